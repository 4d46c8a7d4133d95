/*
 * Abstract toolbar contract: subclasses supply display options, visibility, title, key and
 * action-mode handling. onDetach is the only member with a body, and it does nothing.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ToolbarAdapter {
    public abstract void dismiss();

    public abstract int getDisplayOptions();

    public abstract Context getContext();

    public abstract boolean isShowing();

    public abstract boolean onKeyEvent(int keyCode, KeyEvent keyEvent);

    public abstract ActionModeHandle startActionMode(KoinRegistry koinRegistry);

    public abstract void setTitle(CharSequence title);

    public abstract void setVisible(boolean visible);

    /**
     * Empty by default, so subclasses override it only when detaching needs work.
     */
    public void onDetach() {
    }

    public abstract void setUpEnabled(boolean enabled);

    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setCustomViewVisible(boolean visible);

    public abstract void invalidate();
}
