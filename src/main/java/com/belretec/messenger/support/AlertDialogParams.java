/*
 * Mutable bag of settings for building an alert dialog: title, icon, button texts and listeners,
 * list adapter and selection, and custom and header views. Only the context and the inflater are
 * fixed by the constructor; callers fill in the rest before the dialog is built.
 */
package com.belretec.messenger.support;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

public final class AlertDialogParams {
    public DialogListAdapter adapter;
    public boolean cancelable;
    public int checkedItem;
    public final ContextThemeWrapper context;
    public View customView;
    public boolean hasDefaults;
    public Drawable icon;
    public final LayoutInflater inflater;
    public DialogInterface.OnClickListener itemsListener;
    public DialogButtonListener negativeButtonListener;
    public String negativeButtonText;
    public String neutralButtonText;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;
    public Object selectedItem;
    public int themeResId;
    public CharSequence title;
    public View headerView;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.hasDefaults = true;
        // Taken from the themed wrapper, so views inflated with it use that wrapper's theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
        this.themeResId = 0;
        this.checkedItem = -1;
    }
}
