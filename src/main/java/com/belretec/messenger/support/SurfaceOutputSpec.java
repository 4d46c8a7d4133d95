/*
 * Describes an output surface and how to obtain it. Kind 0 wraps a ready Surface, and kind 1
 * defers to a CornerPathBuilder whose surface arrives later.
 */
package com.belretec.messenger.support;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputSpec extends SurfaceConfigBase {

    public final int kind;
    public final Object source;

    public SurfaceOutputSpec(Surface surface, Size size, int format) {
        super(size, format);
        kind = 0;
        source = surface;
    }

    public SurfaceOutputSpec(Surface surface) {
        // Without a size, the base default size and format 0 are used.
        super(SurfaceConfigBase.DEFAULT_SIZE, 0);
        kind = 0;
        source = surface;
    }

    public SurfaceOutputSpec(CornerPathBuilder cornerPathBuilder, Size size) {
        super(size, 34);
        kind = 1;
        this.source = cornerPathBuilder;
    }

    @Override
    public final CancelableTask2 createSurfaceProvider() {
        switch (kind) {
            case 0:
                Surface surface = (Surface) source;
                return ParcelWriter.immediateFuture(surface);
            default:
                CornerPathBuilder cornerPathBuilder = (CornerPathBuilder) source;
                // The builder's future is returned as is, so the caller waits for that surface.
                return (SurfaceFuture) cornerPathBuilder.surfaceFuture;
        }
    }
}
