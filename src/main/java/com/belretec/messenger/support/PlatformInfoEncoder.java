/*
 * Encodes a PlatformInfo as four named fields through an ObjectEncoderContext, using one shared
 * instance and fixed field descriptors.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class PlatformInfoEncoder implements MessageSchema {

    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();

    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");

    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");

    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");

    public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object model, Object writer) throws IOException {
        // model must be a PlatformInfo and writer an ObjectEncoderContext; any other types throw
        // ClassCastException.
        ObjectBase platformInfo = (ObjectBase) model;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) writer;
        PlatformInfo info = (PlatformInfo) platformInfo;
        // Fields are added in a fixed order: platform, version, buildVersion, jailbroken.
        objectEncoderContext.add(platformKey, info.platform);
        objectEncoderContext.add(versionKey, info.version);
        objectEncoderContext.add(buildVersionKey, info.buildVersion);
        objectEncoderContext.add(jailbrokenKey, info.jailbroken);
    }
}
