package com.belretec.messenger.support;

/**
 * Written for the build: the ads settings that AdsHolder's default builder starts from,
 * missing from the tree. Only the default, which AdsHolder names, is known.
 */
public final class AdsConfig {
    public static final AdsConfig defaultConfig = new AdsConfig();
}
