/*
 * Anything that can report its KotlinType2 through getType implements this.
 */
package com.belretec.messenger.support;

public interface Typed {
    KotlinType2 getType();
}
