/*
 * Loading this class runs ExtensionRegistry2.getInstance() once, from its static initializer.
 */
package com.belretec.messenger.support;

public final class RegistryInitializer implements InitializerMarker {
    static {
        ExtensionRegistry2.getInstance();
    }
}
