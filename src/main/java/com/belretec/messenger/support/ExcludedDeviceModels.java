/*
 * Exposes a fixed-size static list of two lowercase device model strings.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.List;

public final class ExcludedDeviceModels implements ClickListener {
    public static final List excludedModels = Arrays.asList("sm-j700f", "sm-j710f");
}
