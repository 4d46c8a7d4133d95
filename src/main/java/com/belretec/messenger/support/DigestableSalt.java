/*
 * Hashable that adds an int salt to another Hashable's digest. equals and hashCode use both parts,
 * so two wrappers match only when the salt and the inner value both match.
 */
package com.belretec.messenger.support;

import com.bumptech.glide.util.Util;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestableSalt implements Hashable {
    public final int salt;
    public final Hashable inner;

    public DigestableSalt(int salt, Hashable hashable) {
        this.salt = salt;
        this.inner = hashable;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.inner.updateDigest(messageDigest);
        // The salt goes after the inner bytes as four big-endian bytes, ByteBuffer's default
        // order, so salt 1 appends 00 00 00 01. Swapping the two steps changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DigestableSalt)) {
            return false;
        } else {
            DigestableSalt digestableSalt = (DigestableSalt)o;
            return this.salt == digestableSalt.salt && this.inner.equals(digestableSalt.inner);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects keep equal hash
        // codes.
        return Util.hashCode(this.inner, this.salt);
    }
}
