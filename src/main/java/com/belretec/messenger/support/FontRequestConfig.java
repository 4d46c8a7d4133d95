package com.belretec.messenger.support;

/**
 * A class that serves several roles, picked by variant; BaseApplication hands one (variant 25) to
 * its LazyComponentProvider, which ignores it. Only the constructor is called in the build.
 */
public final class FontRequestConfig {
    public final int variant;

    public FontRequestConfig(int variant) {
        this.variant = variant;
    }
}
