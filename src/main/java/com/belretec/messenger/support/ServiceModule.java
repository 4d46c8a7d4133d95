package com.belretec.messenger.support;

/**
 * A stateless module instance the singleton component (AppComponent) is built with; the recipes
 * are in ServiceFactory.
 */
public final class ServiceModule {
}
