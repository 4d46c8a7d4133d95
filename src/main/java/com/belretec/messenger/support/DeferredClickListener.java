/*
 * Click listener with two behaviours, picked by which constructor built it. The Context and Intent
 * form starts that activity when clicked, and logs instead of crashing if no activity handles the
 * intent. The ToolbarWrapper form builds a menu item holding the toolbar's title and, on click,
 * hands it to the wrapper's window callback as the selected item.
 */
package com.belretec.messenger.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

public final class DeferredClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public DeferredClickListener(Context context, Intent intent) {
        this.kind = 1;
        this.receiver = context;
        this.payload = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ToolbarWrapper wrapper = (ToolbarWrapper) this.payload;
                Window.Callback callback = wrapper.windowCallback;
                // Clicks are dropped while no window callback is set or before the menu has been
                // prepared.
                if (callback != null && wrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (ActionItem) this.receiver);
                    return;
                }
                return;
            default:
                try {
                    ((Context) this.receiver).startActivity((Intent) this.payload);
                    return;
                } catch (ActivityNotFoundException e) {
                    // A missing target activity is only logged, so the click does nothing.
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }

    public DeferredClickListener(ToolbarWrapper wrapper) {
        this.kind = 0;
        this.payload = wrapper;
        // The item is built once here, so it keeps the title object read at construction.
        Context context = wrapper.toolbar.getContext();
        CharSequence title = wrapper.title;
        ActionItem menuItem = new ActionItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.receiver = menuItem;
    }
}
