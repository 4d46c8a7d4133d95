/*
 * Photo origins, each carrying a fixed int code from 1 to 3 that getSource returns.
 */
package com.belretec.messenger.support;

public enum PhotoSource {
    GALLERY(1),
    CAMERA(2),
    DUM(3);

    private final int source;

    private PhotoSource(int i) {
        this.source = i;
    }

    public final int getSource() {
        return this.source;
    }
}
