package com.belretec.messenger.support;

/**
 * EventTracker's sendEvent, moved here so that the tracker (which the graph's
 * ContentWallTracker and most screens call) builds without the navigation base this one takes.
 */
public abstract class ContentActionEvents {

    public static void sendEvent(ContentWallActionListener listener, BaseNavigationActivity activity, String eventName, String str, int i) {
        listener.route(activity, eventName, (i & 2) != 0 ? null : str, false);
    }
}
