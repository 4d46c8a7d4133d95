package com.belretec.messenger.support;

import java.security.MessageDigest;

/**
 * Written for the build: the message digest ContentWallTracker.create() wraps, missing
 * from the tree; it holds the digest it is given.
 */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
