/*
 * Classifies a camera surface by format type and size class, rejecting nulls, and builds that pair
 * from an image format code and a Size.
 */
package com.belretec.messenger.support;

import android.util.Size;

public final class SurfaceConfig {
    public final ConfigType configType;
    public final ConfigSize configSize;

    public SurfaceConfig(ConfigType configType, ConfigSize configSize) {
        if (configType == null) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        if (configSize == null) {
            throw new NullPointerException("Null configSize");
        }
        this.configSize = configSize;
    }

    public static SurfaceConfig fromFormatAndSize(int i, Size size, SurfaceSizes sizes) {
        ConfigType type;
        // Only 35, 256 and 32 map to YUV, JPEG and RAW. Every other format code becomes PRIV.
        if (i == 35) {
            type = ConfigType.YUV;
        } else if (i == 256) {
            type = ConfigType.JPEG;
        } else {
            type = i == 32 ? ConfigType.RAW : ConfigType.PRIV;
        }
        // This starting value is always overwritten by one of the branches below.
        ConfigSize sizeClass = ConfigSize.VGA;
        int area = CameraResolutions.getArea(size);
        // Thresholds are tested in ascending order and the first that holds wins. For example,
        // with a 640x480 VGA size (307,200) and a 1920x1080 preview size (2,073,600), a 1280x720
        // size (921,600) exceeds VGA but fits preview, so it becomes PREVIEW. Anything above the
        // record size becomes MAXIMUM.
        if (area <= sizes.vgaSize.getWidth() * sizes.vgaSize.getHeight()) {
            sizeClass = ConfigSize.VGA;
        } else if (area <= CameraResolutions.getArea(sizes.previewSize)) {
            sizeClass = ConfigSize.PREVIEW;
        } else if (area <= CameraResolutions.getArea(sizes.recordSize)) {
            sizeClass = ConfigSize.RECORD;
        } else {
            sizeClass = ConfigSize.MAXIMUM;
        }
        return new SurfaceConfig(type, sizeClass);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof SurfaceConfig) && this.configType.equals(((SurfaceConfig) other).configType) && this.configSize.equals(((SurfaceConfig) other).configSize);
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the constant 1000003, in the same way as equals, which compares
        // both fields.
        return ((this.configType.hashCode() ^ 1000003) * 1000003) ^ this.configSize.hashCode();
    }

    @Override
    public final String toString() {
        return "SurfaceConfig{configType=" + this.configType + ", configSize=" + this.configSize + "}";
    }
}
