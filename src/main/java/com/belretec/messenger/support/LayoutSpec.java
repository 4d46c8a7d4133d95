/*
 * Immutable record of a name, code, type and index; the three-argument constructor fills index
 * with -1 instead of taking one.
 */
package com.belretec.messenger.support;

public final class LayoutSpec {
    public final String name;
    public final int code;
    public final int type;
    public final int index;

    public LayoutSpec(String name, int code, int type) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.index = -1;
    }

    public LayoutSpec(String name, int code, int type, int index) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.index = index;
    }
}
