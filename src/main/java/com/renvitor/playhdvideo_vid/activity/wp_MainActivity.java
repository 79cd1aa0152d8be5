package com.renvitor.playhdvideo_vid.activity;

import android.app.Activity;

/** A screen that the home screen opens; its content is not part of this project. */
public class wp_MainActivity extends Activity {
}
