/*
 * Annotation carrying one DispatchTarget, retained at run time so reflection can read it.
 */
package com.belretec.messenger.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface DispatchOn {

    DispatchTarget value();
}
