package com.renvitor.vidselectgallery_vid;

import android.app.Activity;

/** A screen that the home screen opens; its content is not part of this project. */
public class GallaryListActivity extends Activity {
}
