/*
 * Immutable value object pairing a required string id and value class with an optional camera2
 * capture-request key. The constructor rejects a null id or class but accepts a null key, and
 * equals, hashCode and toString all treat the key as nullable. Two options are equal only when id,
 * class and key all match, with two null keys counting as a match.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption
{
    public final String id;
    public final Class valueClass;
    public final CaptureRequest.Key token;
    
    public CameraOption(final String id, final Class clazz, final CaptureRequest.Key token) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (clazz == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = clazz;
        this.token = token;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraOption) {
            final CameraOption cameraOption = (CameraOption)o;
            if (this.id.equals(cameraOption.id) && this.valueClass.equals(cameraOption.valueClass)) {
                final CaptureRequest.Key otherToken = cameraOption.token;
                final CaptureRequest.Key token = this.token;
                // A null token matches only a null other token; a non-null token falls through to
                // false unless its equals accepts the other one.
                if (token == null) {
                    if (otherToken == null) {
                        return true;
                    }
                }
                else if (token.equals(otherToken)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Mixes id, then valueClass, then token using the multiplier 1000003 and XOR; a null token
        // contributes 0, which agrees with equals treating two null tokens as equal.
        final int n = (this.id.hashCode() ^ 0xF4243) * 1000003 ^ this.valueClass.hashCode();
        final CaptureRequest.Key token = this.token;
        int hashCode;
        if (token == null) {
            hashCode = 0;
        }
        else {
            hashCode = token.hashCode();
        }
        return n * 1000003 ^ hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Option{id=");
        sb.append(this.id);
        sb.append(", valueClass=");
        sb.append(this.valueClass);
        sb.append(", token=");
        sb.append(this.token);
        sb.append("}");
        return sb.toString();
    }
}
