/*
 * Runs a dropdown popup's resize task as soon as its list starts scrolling under touch, rather
 * than waiting for a queued run.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropDownPopup popup;

    public PopupScrollListener(DropDownPopup dropDownPopup) {
        this.popup = dropDownPopup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // 1 is SCROLL_STATE_TOUCH_SCROLL; an input method mode of 2 (INPUT_METHOD_NOT_NEEDED) or a
        // missing content view means nothing is done.
        if (i == 1) {
            DropDownPopup dropDownPopup = this.popup;
            if (dropDownPopup.popupWindow.getInputMethodMode() != 2 && dropDownPopup.popupWindow.getContentView() != null) {
                Handler handler = dropDownPopup.handler;
                PopupResizeTask resizeTask = dropDownPopup.resizeTask;
                // Pending callbacks are removed first, so the queued copy of the task does not run
                // a second time.
                handler.removeCallbacks(resizeTask);
                resizeTask.run();
            }
        }
    }
}
