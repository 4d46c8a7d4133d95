/*
 * Read-only preview configuration that wraps a SettingsUtil store and declares three option keys
 * for it. Each key pairs a string id with the type its value must have, and getOutputRotation
 * reads the rotation option out of the same store.
 */
package com.belretec.messenger.support;

public final class CameraPreviewConfigImpl implements SettingKeys, SettingKeysExtra, CameraConfigExtension {

    public static final CameraOption IMAGE_INFO_PROCESSOR;

    public static final CameraOption CAPTURE_PROCESSOR;

    public static final CameraOption IS_RGBA8888_SURFACE_REQUIRED;

    public final SettingsUtil config;

    @Override
    public final MergeableOptions getConfig() {
        return this.config;
    }

    @Override
    public final int getOutputRotation() {
        // The stored value is cast to Integer and unboxed, so the rotation option must hold an
        // Integer.
        return ((Integer) retrieveOption(ImageOutputOptions.ROTATION)).intValue();
    }

    static {
        IMAGE_INFO_PROCESSOR = new CameraOption("camerax.core.preview.imageInfoProcessor", ImageInfoHook.class, null);
        CAPTURE_PROCESSOR = new CameraOption("camerax.core.preview.captureProcessor", CaptureHook.class, null);
        IS_RGBA8888_SURFACE_REQUIRED = new CameraOption("camerax.core.preview.isRgba8888SurfaceRequired", Boolean.class, null);
    }

    public CameraPreviewConfigImpl(SettingsUtil settingsUtil) {
        this.config = settingsUtil;
    }
}
