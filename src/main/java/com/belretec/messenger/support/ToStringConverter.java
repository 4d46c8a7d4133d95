/*
 * Writes a value's toString text into a RequestAssembler with the configured flag, and skips null
 * values entirely.
 */
package com.belretec.messenger.support;

public final class ToStringConverter extends ParamHandler {
    public final boolean flag;

    public ToStringConverter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void write(RequestAssembler builder, Object obj) {
        if (obj == null) {
            return;
        }
        builder.addValue(obj.toString(), null, this.flag);
    }
}
