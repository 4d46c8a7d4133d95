/*
 * CameraX configuration options for a target's name, typed as String, and its class, typed as
 * Class.
 */
package com.belretec.messenger.support;

public interface TargetConfig extends ConfigBase2 {
    public static final CameraOption TARGET_NAME = new CameraOption("camerax.core.target.name", String.class, null);
    public static final CameraOption TARGET_CLASS = new CameraOption("camerax.core.target.class", Class.class, null);
}
