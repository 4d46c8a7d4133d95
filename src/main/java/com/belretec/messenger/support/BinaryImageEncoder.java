/*
 * Writes a BuildInfo's arch, libraryName and buildId, in that order, into an ObjectEncoderContext
 * under fixed field descriptors. The single INSTANCE holds no per-call state and can be shared.
 */
package com.belretec.messenger.support;

public final class BinaryImageEncoder implements MessageSchema {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) {
        // The first argument must be a BuildInfo and the second an ObjectEncoderContext. Any other
        // type fails the casts with ClassCastException before anything is written.
        BuildInfo buildInfo = (BuildInfo) ((AbstractHolder) obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ARCH_KEY, buildInfo.arch);
        objectEncoderContext.add(LIBRARY_NAME_KEY, buildInfo.libraryName);
        objectEncoderContext.add(BUILD_ID_KEY, buildInfo.buildId);
    }
}
