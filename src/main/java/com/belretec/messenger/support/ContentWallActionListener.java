package com.belretec.messenger.support;

/**
 * Written from its implementers (DeepLinkRouter, the notification and content-wall screens, the
 * thank-you survey) and its caller ContentActionEvents: takes a link opened on a screen and routes
 * it in the given activity (an app link to its screen, any other to the web view).
 */
public interface ContentWallActionListener {
    void route(BaseNavigationActivity activity, String link, String source, boolean forceInternalRoute);
}
