/*
 * Singleton error handler whose handle method always throws the exception that
 * Strings.createException builds from its first argument, ignoring the message. INSTANCE is
 * created before the static block runs, because static initializers execute in textual order. The
 * block then builds one field descriptor per tag through FieldDescriptors, each with
 * FieldAnnotation as the annotation type and default integer encoding, and keeps none of the
 * results.
 */
package com.belretec.messenger.support;

public final class LargeConverterRegistrar implements ErrorHandler {
    public static final LargeConverterRegistrar INSTANCE = new LargeConverterRegistrar();

    // Builds the descriptors for tags 1 to 7
    static {
        // Each tag repeats the same three steps (annotation type, IntegerEncoding.DEFAULT, then
        // annotate and build), so adding a tag means copying one trio with the next number.
        Class<FieldAnnotation> type1 = FieldAnnotation.class;
        IntegerEncoding encoding1 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type1, new TagAnnotation(1, encoding1)));
        Class<FieldAnnotation> type2 = FieldAnnotation.class;
        IntegerEncoding encoding2 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type2, new TagAnnotation(2, encoding2)));
        Class<FieldAnnotation> type3 = FieldAnnotation.class;
        IntegerEncoding encoding3 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type3, new TagAnnotation(3, encoding3)));
        Class<FieldAnnotation> type4 = FieldAnnotation.class;
        IntegerEncoding encoding4 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type4, new TagAnnotation(4, encoding4)));
        Class<FieldAnnotation> type5 = FieldAnnotation.class;
        IntegerEncoding encoding5 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type5, new TagAnnotation(5, encoding5)));
        Class<FieldAnnotation> type6 = FieldAnnotation.class;
        IntegerEncoding encoding6 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type6, new TagAnnotation(6, encoding6)));
        Class<FieldAnnotation> type7 = FieldAnnotation.class;
        IntegerEncoding encoding7 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type7, new TagAnnotation(7, encoding7)));
    }

    @Override
    public final void handle(Object ex, Object message) {
        // The method never returns normally, so code calling it cannot continue past the call.
        throw Strings.createException(ex);
    }
}
