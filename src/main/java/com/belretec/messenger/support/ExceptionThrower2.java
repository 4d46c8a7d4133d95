/*
 * A MessageSchema whose class initializer builds field descriptors from ProtoTag annotations with
 * tags 1, 2 and 3, and whose encode method cannot encode anything.
 */
package com.belretec.messenger.support;

public final class ExceptionThrower2 implements MessageSchema {

    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    // Builds the descriptors for tags 1 to 3 with the default encoding.
    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        // The built descriptor is discarded. Only the building itself happens, once, when the
        // class is loaded.
        FieldDescriptors.build(Strings.withAnnotation(tagClass, new TagSpec(1, encoding)));
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        FieldDescriptors.build(Strings.withAnnotation(tagClass2, new TagSpec(2, encoding2)));
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        FieldDescriptors.build(Strings.withAnnotation(tagClass3, new TagSpec(3, encoding3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call fails with the exception that Strings.unsupported makes from the first
        // argument; the second argument is ignored.
        throw Strings.unsupported(obj);
    }
}
