/*
 * Immutable holder pairing a NavSource, stored in type, with int flags and a NavTarget.
 */
package com.belretec.messenger.support;

public final class NavRequest {

    public final NavSource type;

    public final int flags;

    public final NavTarget target;

    public NavRequest(NavSource source, int flags, NavTarget target) {
        this.type = source;
        this.flags = flags;
        this.target = target;
    }
}
