package com.renvitor.Insta_vid;

import android.app.Activity;

/** A screen that the home screen opens; its content is not part of this project. */
public class InstaURLactivity extends Activity {
}
