package com.norrifen.app.android.lillydoonamesfinderapp;

/**
 * The build's constants (Gradle generates this class; Maven does not): only the fields the code
 * reads. One flavour is built here, its production environment.
 */
public final class BuildConfig {
    public static final String FLAVOR = "exampleBrand";
    public static final String BUILD_FLAVOR_ENV = "production";
}
