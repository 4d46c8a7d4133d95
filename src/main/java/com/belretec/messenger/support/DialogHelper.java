package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Written (not in the first commit) from BaseNavigationActivity.showLoadingDialog: shows a message
 * with an OK button and tells the callback when the dialog goes away, however it is closed.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showMessage(Activity activity, DialogDismissCallback callback, String message, boolean cancelable, String title) {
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

    /**
     * A message with a positive and a negative button (PhotoStepsAlbumFragment's camera permission
     * dialog): each button hands on to its listener; a title and a dismiss callback are optional.
     */
    public static AlertDialog showDialog(Context context, String message, String positive, String negative,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener,
            String title, DialogDismissCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .create();
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onDone());
        }
        dialog.show();
        return dialog;
    }

    /**
     * A titled message with a confirm and a close button and an optional icon (0: none), as the
     * subscription details' notices and the photo steps reminder's notification dialog show it.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positive, String negative,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener);
        if (icon != 0) {
            builder.setIcon(icon);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Shares a content-wall item (ContentWallFragment's share tap): its title and link (button_url,
     * else the PDF's) through the system's share sheet.
     */
    public static void shareItem(Context context, com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem item) {
        String link = item.getButton_url() != null ? item.getButton_url() : item.getPdf_url();
        String text = item.getTitle() == null ? link : (link == null ? item.getTitle() : item.getTitle() + "\n" + link);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(android.content.Intent.createChooser(intent, item.getTitle()));
    }
}
