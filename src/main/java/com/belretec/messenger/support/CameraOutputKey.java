/*
 * Key that pairs a camera OutputConfiguration with an optional camera id, so equal configurations
 * on different cameras compare and hash as distinct. cameraId is mutable and takes part in both
 * equals and hashCode, so changing it after the key is in a hashed collection makes the entry
 * unreachable.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class CameraOutputKey {
    public String cameraId;
    public final OutputConfiguration outputConfiguration;

    public CameraOutputKey(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CameraOutputKey)) {
            return false;
        }
        CameraOutputKey other = (CameraOutputKey) o;
        return Objects.equals(this.outputConfiguration, other.outputConfiguration) && Objects.equals(this.cameraId, other.cameraId);
    }

    @Override
    public final int hashCode() {
        int hash = outputConfiguration.hashCode() ^ 0x1f;
        String id = this.cameraId;
        // By operator precedence this computes idHash XOR (31 × hash), because (hash << 5) - hash
        // equals hash × 31; a null id contributes 0.
        return (id == null ? 0 : id.hashCode()) ^ (hash << 5) - hash;
    }
}
