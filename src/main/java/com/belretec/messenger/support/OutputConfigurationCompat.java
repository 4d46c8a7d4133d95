/*
 * Wraps a camera2 OutputConfiguration in an implementation class chosen by the running SDK level.
 * Equality and hashing of instances go through that wrapper.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationCompat {
    public final OutputConfigurationImpl a;

    public OutputConfigurationCompat(OutputConfigurationImpl outputConfigurationImpl) {
        this.a = outputConfigurationImpl;
    }

    public OutputConfigurationCompat(int surfaceGroupId, Surface surface) {
        int i = Build.VERSION.SDK_INT;
        // The checks run from the highest level down: SDK 34 picks OutputConfigurationApi33, SDK
        // 30 picks OutputConfigurationApi28, SDK 27 wraps a CameraOutputKey in
        // OutputConfigurationApi26, and any level below 26 uses the base OutputConfigurationImpl.
        this.a = i >= 33 ? new OutputConfigurationApi33(new OutputConfiguration(surfaceGroupId, surface)) : i >= 28 ? new OutputConfigurationApi28(new OutputConfiguration(surfaceGroupId, surface)) : i >= 26 ? new OutputConfigurationApi26(new CameraOutputKey(new OutputConfiguration(surfaceGroupId, surface))) : new OutputConfigurationImpl(new OutputConfigurationBase(new OutputConfiguration(surfaceGroupId, surface)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationCompat)) {
            return false;
        }
        return this.a.equals(((OutputConfigurationCompat) obj).a);
    }

    @Override
    public final int hashCode() {
        // Hashes the impl's wrapped object, whereas equals compares the impl objects themselves.
        return this.a.wrapped.hashCode();
    }
}
