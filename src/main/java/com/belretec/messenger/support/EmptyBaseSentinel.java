/*
 * Wraps an EmptyBase3 as a BaseSentinel and holds it in a final field.
 */
package com.belretec.messenger.support;

public final class EmptyBaseSentinel extends BaseSentinel {

    public final EmptyBase3 base;

    public EmptyBaseSentinel(EmptyBase3 empty) {
        this.base = empty;
    }
}
