package com.renvitor;

import android.app.Activity;

/** A screen that the home screen opens; its content is not part of this project. */
public class DownloadListActivity_vid extends Activity {
}
