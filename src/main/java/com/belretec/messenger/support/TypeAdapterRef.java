/*
 * Runtime-visible annotation that names an adapter class; nullSafe defaults to true.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterRef {
    boolean nullSafe() default true;

    Class<?> value();
}
