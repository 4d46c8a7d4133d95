/*
 * Three render modes; $ENTRIES is built once from values() when the enum class initialises.
 */
package com.belretec.messenger.support;

public enum RenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE;

    private static final dM $ENTRIES = Mx1.b(values());
}
