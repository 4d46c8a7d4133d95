/*
 * Stateless value type used through its single shared INSTANCE.
 */
package com.belretec.messenger.support;

public final class EmptyValueType extends BaseValueType {
    public static final EmptyValueType INSTANCE = new EmptyValueType();
}
