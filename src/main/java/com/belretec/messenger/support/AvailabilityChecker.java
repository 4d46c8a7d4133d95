package com.belretec.messenger.support;

import android.content.Context;

/**
 * Written for the build: where ContentWallTracker's version policy reads a module's
 * local and remote versions (0: none); only the members it calls.
 */
public interface AvailabilityChecker {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean forceStaging);
}
