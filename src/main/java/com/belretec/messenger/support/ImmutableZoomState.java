/*
 * Immutable value object that holds four zoom figures. Its equals and hashCode compare the raw
 * float bit patterns, so two instances are equal only when all four fields match bit for bit.
 */
package com.belretec.messenger.support;

public final class ImmutableZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    /**
     * The parameter order is zoom, max, min, then linear, which is not the field declaration
     * order, so callers must pass arguments in this order.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableZoomState)) {
            return false;
        }
        ImmutableZoomState immutableZoomState = (ImmutableZoomState) obj;
        // Because floatToIntBits is compared, NaN equals NaN, while 0.0f and -0.0f count as
        // different values.
        if (Float.floatToIntBits(this.zoomRatio) != Float.floatToIntBits(immutableZoomState.zoomRatio) || Float.floatToIntBits(this.maxZoomRatio) != Float.floatToIntBits(immutableZoomState.maxZoomRatio) || Float.floatToIntBits(this.minZoomRatio) != Float.floatToIntBits(immutableZoomState.minZoomRatio) || Float.floatToIntBits(this.linearZoom) != Float.floatToIntBits(immutableZoomState.linearZoom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes each field's bits in the same order equals checks them, using a multiply-xor
        // chain with 1000003, so equal instances always hash alike.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
