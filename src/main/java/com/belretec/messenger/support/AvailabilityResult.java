package com.belretec.messenger.support;

/**
 * Written for the build: the choice ContentWallTracker's version policy returns: both
 * versions it read and the selection (1 remote, -1 local, 0 none).
 */
public final class AvailabilityResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
