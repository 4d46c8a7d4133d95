/*
 * Converter factory whose behaviour depends on kind. Kind 0, exposed as DEFAULT, only handles
 * Optional results, wrapping the converter the serializer supplies for the element type. Kind 1
 * covers String and the primitive and boxed scalar types for both request parameters and results,
 * and returns null for anything else. Other kinds leave parameters to the parent and treat results
 * like kind 1.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class StandardTypeAdapters extends ConverterFactory {
    public static final StandardTypeAdapters DEFAULT = new StandardTypeAdapters(0);
    public final int kind;

    public StandardTypeAdapters(int i) {
        this.kind = i;
    }

    @Override
    public ValueConverter parameterConverter(Type type, Annotation[] annotationArr) {
        switch (this.kind) {
            case 1:
                // Matches String and the eight primitive types, each in primitive and boxed form,
                // by identity. Any other Type returns null, and every match shares one request
                // converter.
                if (type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class) {
                    return null;
                }
                return ScalarRequestConverter.INSTANCE;
            default:
                return super.parameterConverter(type, annotationArr);
        }
    }

    @Override
    public final ValueConverter resultConverter(Type type, Annotation[] annotationArr, Serializer2 serializer2) {
        ValueConverter uy;
        boolean z;
        switch (this.kind) {
            case 0:
                // rawType drops type arguments, so Optional<String> matches. Its element converter
                // is looked up for String and wrapped, while every other raw type gives null.
                if (TypeUtils.rawType(type) == Optional.class) {
                    ValueConverter elementConverter = serializer2.findConverter(TypeUtils.parameterType(0, (ParameterizedType) type), annotationArr);
                    // The element converter is looked up once here, when the converter is created,
                    // not for each response.
                    uy = new ConverterWrapper(20, elementConverter);
                } else {
                    uy = null;
                }
                return uy;
            default:
                // String is matched only by exact class. Each later check pairs the boxed class
                // with its primitive TYPE, so both int and Integer get INTEGER_CONVERTER.
                if (type == String.class) {
                    return AbbreviatedTypes.STRING_CONVERTER;
                }
                if (type != Boolean.class && type != Boolean.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return BooleanResponseConverter.INSTANCE;
                }
                if (type != Byte.class && type != Byte.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return ByteResponseConverter.INSTANCE;
                }
                if (type != Character.class && type != Character.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return FontRequestConfig.CHARACTER_CONVERTER;
                }
                if (type != Double.class && type != Double.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return DoubleResponseConverter.INSTANCE;
                }
                if (type != Float.class && type != Float.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return EdgeTreatment.FLOAT_CONVERTER;
                }
                if (type != Integer.class && type != Integer.TYPE) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    return TypeAdapters.INTEGER_CONVERTER;
                }
                if (type == Long.class || type == Long.TYPE) {
                    return SharedValue.LONG_CONVERTER;
                }
                // Short is the last case; every other type, including parameterized ones, returns
                // null.
                if (type != Short.class && type != Short.TYPE) {
                    return null;
                }
                return PrimaryHandler.SHORT_CONVERTER;
        }
    }
}
