package com.belretec.messenger.support;

/**
 * Written for the build: the builder AdsHolder keeps as its default, missing from the
 * tree. It holds the settings it was made with.
 */
public final class AdsBuilder {
    public final AdsConfig config;

    public AdsBuilder(AdsConfig config) {
        this.config = config;
    }
}
