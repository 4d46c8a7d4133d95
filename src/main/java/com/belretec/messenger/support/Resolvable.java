/*
 * Contract with an enabled flag and a mapping from a KotlinType2 to a KotlinType.
 */
package com.belretec.messenger.support;

public interface Resolvable {
    boolean isEnabled();

    KotlinType resolve(KotlinType2 kotlinType2);
}
