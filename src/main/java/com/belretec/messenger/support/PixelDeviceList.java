/*
 * Exposes a fixed-size list of the two Pixel 3a model names in upper case.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.List;

public final class PixelDeviceList implements DeviceSource {
    public static final List PIXEL_3A_MODELS = Arrays.asList("PIXEL 3A", "PIXEL 3A XL");
}
