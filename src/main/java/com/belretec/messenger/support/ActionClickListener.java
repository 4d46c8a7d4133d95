/*
 * Handles a click by stepping back once in the hosting activity and then opening a chat there with
 * the ids, title and subtitle fixed at construction.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final FamilyCelebrationFragment fragment;

    public final String title;

    public final String subtitle;

    public final int startId;
    public final int endId;

    public ActionClickListener(FamilyCelebrationFragment fragment, String title, String subtitle, int startId, int endId) {
        this.fragment = fragment;
        this.title = title;
        this.subtitle = subtitle;
        this.startId = startId;
        this.endId = endId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // Only the fragment and the subtitle go through a null check here; the title and both ids
        // are passed on as stored.
        NullChecks.checkNotNullParameter(fragment, "");
        String subtitle = this.subtitle;
        NullChecks.checkNotNullParameter(subtitle, "");
        // The back press runs before the cast and the chat call, so the chat opens after the
        // current screen has been popped; the activity must be a BaseNavigationActivity or the
        // cast throws ClassCastException.
        fragment.requireActivity().onBackPressed();
        BaseNavigationActivity activity = (BaseNavigationActivity) fragment.requireActivity();
        activity.openBestChat(Integer.valueOf(this.startId), this.title, Integer.valueOf(this.endId), subtitle, false);
    }
}
