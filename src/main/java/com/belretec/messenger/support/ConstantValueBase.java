/*
 * Abstract ValueHolder2 subtype that only forwards its wrapped value to the parent constructor.
 */
package com.belretec.messenger.support;

public abstract class ConstantValueBase extends ValueHolder2 {
    public ConstantValueBase(Object obj) {
        super(obj);
    }
}
