/*
 * Keeps the wrapper's wrapped object, cast to Value2; a mismatched type throws.
 */
package com.belretec.messenger.support;

public final class ValueHolder3 {

    public final Value2 value;


    public ValueHolder3(ImageWrapper builderWrapper) {
        this.value = (Value2)builderWrapper.wrapped;
    }
}
