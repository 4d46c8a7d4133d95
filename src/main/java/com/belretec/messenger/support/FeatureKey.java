/*
 * Pairs a client key with a feature descriptor as a value object that can serve as a map or set
 * key: equality, hash and text form all use exactly these two fields.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class FeatureKey {
    public final FeatureDescriptor feature;
    public final ClientKey key;

    public FeatureKey(ClientKey key, FeatureDescriptor feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (ListUtils.equal(this.key, featureKey.key) && ListUtils.equal(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, in key-then-feature order, so equal
        // instances get equal hashes.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        BackPressHandler backPressHandler = new BackPressHandler(this);
        backPressHandler.add(this.key, "key");
        backPressHandler.add(this.feature, "feature");
        return backPressHandler.toString();
    }
}
