/*
 * Cache key wrapping one non-null object; equality and hashing defer to that object, while the
 * digest is fed from its toString text.
 */
package com.belretec.messenger.support;

import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class ObjectKey implements Hashable {

    public final Object object;

    public ObjectKey(Object obj) {
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Digest input depends only on toString, encoded with Hashable.CHARSET, so equal objects
        // with different string forms digest differently.
        messageDigest.update(this.object.toString().getBytes(Hashable.CHARSET));
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
