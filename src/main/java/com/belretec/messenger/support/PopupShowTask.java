/*
 * Runs one of two deferred jobs on a LocaleHolder, chosen by mode. Mode 0 flushes pending panel
 * menu invalidations recorded in a bitmask, and any other mode shows the action mode popup and
 * fades its view in when possible.
 */
package com.belretec.messenger.support;

public final class PopupShowTask implements Runnable {
    public final int mode;
    public final LocaleHolder popup;

    public PopupShowTask(LocaleHolder localeHolder, int i) {
        this.mode = i;
        this.popup = localeHolder;
    }

    @Override
    public final void run() {
        int i = 1;
        LocaleHolder localeHolder = this.popup;
        switch (this.mode) {
            case 0:
                if ((localeHolder.invalidatedFeatures & 1) != 0) {
                    localeHolder.invalidatePanelMenu(0);
                }
                if ((localeHolder.invalidatedFeatures & 4096) != 0) {
                    localeHolder.invalidatePanelMenu(108);
                }
                // Reset after the flushes so the next invalidation can post a new task and start
                // from an empty mask.
                localeHolder.invalidatePosted = false;
                localeHolder.invalidatedFeatures = 0;
                return;
            default:
                localeHolder.actionModePopup.showAtLocation(localeHolder.actionModeView, 55, 0, 0);
                ViewAnimation fade = localeHolder.fadeAnimation;
                // A fade from an earlier run is cancelled so it cannot fight the new one.
                if (fade != null) {
                    fade.cancel();
                }
                // Fade in only once the decor view has been laid out
                if (!localeHolder.subDecorInstalled || localeHolder.subDecor == null
                        || !localeHolder.subDecor.isLaidOut()) {
                    // i is a flag here: 1 means animate and 0 means show at once.
                    i = 0;
                }
                if (i != 0) {
                    localeHolder.actionModeView.setAlpha(0.0f);
                    ViewAnimation animation = ViewPropertyCache.animate(localeHolder.actionModeView);
                    animation.alpha(1.0f);
                    // The fade is kept on the holder so a later run can cancel it.
                    localeHolder.fadeAnimation = animation;
                    animation.setListener(new TransitionAction(0, this));
                    return;
                }
                localeHolder.actionModeView.setAlpha(1.0f);
                localeHolder.actionModeView.setVisibility(0);
                return;
        }
    }
}
