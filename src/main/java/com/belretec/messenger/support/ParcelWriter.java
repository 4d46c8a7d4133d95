package com.belretec.messenger.support;

import dagger.hilt.EntryPoints;

/**
 * The entry-point lookup the graph's classes call: Hilt's EntryPoints.get, with the entry point
 * first. owner is a generated component or an owner of one (GeneratedComponentOwner).
 */
public final class ParcelWriter {
    public static Object getEntryPoint(Class entryPoint, Object owner) {
        return EntryPoints.get(owner, entryPoint);
    }
}
