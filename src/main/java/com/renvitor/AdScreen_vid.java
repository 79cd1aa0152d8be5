/*
 * Shows a yes/no exit dialog over an otherwise empty activity. Yes sends message 111 to the home
 * screen's static handler and then closes this activity. No only closes this activity.
 */
package com.renvitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** The exit screen: yes finishes the home screen through its handler, no goes back to it. */
public class AdScreen_vid extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it and leave this
        // blank activity open with no answer given.
        builder.setCancelable(false);
        builder.setMessage(R.string.sure_exit);
        builder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity_vid.handler.sendEmptyMessage(111);
                finish();
            }
        });
        builder.setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }
}
