/*
 * Wraps one non-cancelable ProgressDialog tied to the given activity; showLoading sets the message
 * and shows it, and dismiss does nothing unless the dialog is showing.
 */
package com.zalnorex.picedit.weight.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A loading prompt over an activity.
 */
public class PromptDialog {

    private final ProgressDialog mDialog;

    public PromptDialog(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(false);
    }

    public void showLoading(String text) {
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
