/*
 * Singleton error handler whose handle method always throws, using the exception that
 * Strings.createException builds from its first argument and ignoring the message. Loading the
 * class creates INSTANCE first, in textual order, and then runs the static block.
 */
package com.belretec.messenger.support;

public final class ConverterRegistrar implements ErrorHandler {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();

    // Builds the descriptors for tags 1 to 3
    static {
        // Each tag repeats one pattern: a TagAnnotation with IntegerEncoding.DEFAULT is attached
        // to FieldAnnotation.class and passed to build.
        Class<FieldAnnotation> type1 = FieldAnnotation.class;
        IntegerEncoding encoding1 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type1, new TagAnnotation(1, encoding1)));
        Class<FieldAnnotation> type2 = FieldAnnotation.class;
        IntegerEncoding encoding2 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type2, new TagAnnotation(2, encoding2)));
        Class<FieldAnnotation> type3 = FieldAnnotation.class;
        IntegerEncoding encoding3 = IntegerEncoding.DEFAULT;
        FieldDescriptors.build(FieldDescriptors.annotate(type3, new TagAnnotation(3, encoding3)));
    }

    @Override
    public final void handle(Object exception, Object message) {
        // The method never returns normally, so callers cannot continue after it.
        throw Strings.createException(exception);
    }
}
