package com.belretec.messenger.support;

import android.content.Context;

/**
 * Written for the build: the module-version policy role of ContentWallTracker (which of a
 * module's local and remote versions to load); its class line named SettingsParser, whose member
 * (parseSettings, in SettingsJsonParser) it does not have.
 */
public interface VersionPolicy {
    AvailabilityResult selectVersion(Context context, String name, AvailabilityChecker availabilityChecker);
}
