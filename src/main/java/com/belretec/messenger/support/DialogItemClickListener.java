/*
 * Forwards a click on a dialog list item to the controller's neutralButtonListener, passing the
 * clicked position, and closes the dialog when the controller is not cancelable.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogParams controller;
    public final DialogHolder dialogHolder;

    public DialogItemClickListener(AlertDialogParams alertDialogParams, DialogHolder dialogHolder2) {
        this.controller = alertDialogParams;
        this.dialogHolder = dialogHolder2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.controller.neutralButtonListener.onClick(this.dialogHolder.dialog, position);
        // With cancelable true the dialog stays open after a pick; with false every pick closes it
        // right after the listener runs.
        if (!this.controller.cancelable) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
