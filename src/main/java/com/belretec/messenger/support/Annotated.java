/*
 * Marker annotation with no elements; lacking @Retention, it defaults to class retention.
 */
package com.belretec.messenger.support;

public @interface Annotated {
}
