/*
 * Annotation with no elements; with no Retention given it defaults to class retention, so
 * reflection cannot see it at runtime.
 */
package com.belretec.messenger.support;

public @interface MarkerAnnotation {
}
