/*
 * Mutable holder of an Object value and a kl1 descriptor, both public.
 */
package com.belretec.messenger.support;

public final class ValueHolder {
    public Object value;
    public kl1 descriptor;
}
