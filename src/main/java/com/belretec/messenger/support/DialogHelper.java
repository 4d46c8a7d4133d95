package com.belretec.messenger.support;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Written (not in the first commit) from BaseNavigationActivity.showLoadingDialog: shows a message
 * with an OK button and tells the callback when the dialog goes away, however it is closed.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showMessage(Activity activity, Callback2 callback, String message, boolean cancelable, String title) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onDone());
        }
        dialog.show();
        return dialog;
    }
}
