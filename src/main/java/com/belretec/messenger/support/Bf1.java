/*
 * A JSON null token is consumed by m0 and read as null, any other token is read as a string into a
 * new StringBuffer, and null is written as null.
 */
package com.belretec.messenger.support;

/**
 * Reads and writes StringBuffer values as JSON strings.
 */
public class Bf1 extends nf1 {
    @Override
    public final Object a(sc0 reader) {
        if (reader.q0() == wc0.NULL) {
            reader.m0();
            return null;
        }
        return new StringBuffer(reader.o0());
    }

    @Override
    public final void b(Oc0 out, Object value) {
        out.h0(value == null ? null : ((StringBuffer) value).toString());
    }
}
