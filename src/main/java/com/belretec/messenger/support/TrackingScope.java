/*
 * Four tracking scopes, each with a fixed integer code from 0 to 3 returned by getCode.
 */
package com.belretec.messenger.support;

public enum TrackingScope {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    TrackingScope(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
