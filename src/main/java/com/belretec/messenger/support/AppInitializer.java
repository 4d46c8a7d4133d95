package com.belretec.messenger.support;

/**
 * Loading the class runs Bootstrap.init once. Instances add nothing further.
 */
public final class AppInitializer implements StartupComponent {
    // one-time setup when the class is loaded
    static {
        Bootstrap.init();
    }
}
