/*
 * Annotation retained at runtime that holds an array of strings, readable through reflection.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Keywords {
    String[] value();
}
