/*
 * Calls onScrollEnded once each time a RecyclerView comes to rest after it has actually moved.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollEndListener extends RecyclerScrollListener2 {
    public final ScrollEndCallback listener;
    public boolean scrolled;

    public ScrollEndListener(ScrollEndCallback callback) {
        this.listener = callback;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // 0 is SCROLL_STATE_IDLE; the flag is set only by a nonzero delta in onScrolled, so a
        // touch that moves nothing does not fire the callback.
        if (i == 0 && this.scrolled) {
            this.scrolled = false;
            this.listener.onScrollEnded();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            this.scrolled = true;
        }
    }
}
