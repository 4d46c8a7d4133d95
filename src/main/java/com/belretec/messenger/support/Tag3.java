/*
 * Runtime-retained annotation, readable by reflection, holding one optional string value.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag3 {
    String value() default "";
}
