package com.belretec.messenger.support;

public final class LayoutSpec {
    public final String name;
    public final int code;
    public final int type;
    public final int index;

    /**
     * Without an explicit index, index is set to -1.
     */
    public LayoutSpec(String str, int i, int i2) {
        this.name = str;
        this.code = i;
        this.type = i2;
        this.index = -1;
    }

    public LayoutSpec(String str, int i, int i2, int i3) {
        this.name = str;
        this.code = i;
        this.type = i2;
        this.index = i3;
    }
}
