package com.belretec.messenger.support;

/**
 * Written for the build: the supplier role of ContentWallTracker (a new SHA-256 wrapper on
 * each create()); its class line named ValueProvider, whose member (provideValue) it does not have.
 */
public interface DigestSupplier {
    Object create();
}
