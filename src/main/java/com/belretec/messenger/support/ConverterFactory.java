/*
 * Abstract factory that returns a Converter for a given type and its annotations.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract Converter createConverter(Type type, Annotation[] annotationArr);
}
