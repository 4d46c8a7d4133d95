/*
 * Chains several transformations into one: transform feeds each output into the next in list
 * order. The disk cache key is built from each member's key in the same order, so equal lists give
 * equal keys, equality and hash codes.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    public MultiTransformation(Transformation... transformArr) {
        if (transformArr.length == 0) {
            // An empty chain is rejected here, so transform always runs at least one member.
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = (List) Arrays.asList(transformArr);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        Iterator it = this.transformations.iterator();
        Resource previous = resource;
        while (it.hasNext()) {
            Resource transformed = ((Transformation) it.next()).transform(context, previous, i, i2);
            // Recycle intermediate results that are neither the input nor the new output
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
