/*
 * Shared Hashable whose updateDigest leaves the digest untouched, so it adds no bytes to any hash
 * it joins.
 */
package com.belretec.messenger.support;

import java.security.MessageDigest;

public final class EmptySignature implements Hashable {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
