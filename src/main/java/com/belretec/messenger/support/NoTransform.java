/*
 * Identity transform: it returns the given resource unchanged whatever the size arguments, and it
 * writes no bytes into the digest.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.security.MessageDigest;

public final class NoTransform implements Transform {
    public static final NoTransform INSTANCE = new NoTransform();

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

}
