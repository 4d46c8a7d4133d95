/*
 * Type adapter for Short values: a null token reads as null, an integer inside the accepted range
 * becomes a Short, and writing passes the value on as a Number.
 */
package com.belretec.messenger.support;

public class ShortTypeAdapter extends nf1 {
    @Override
    public final Object a(sc0 reader) {
        Short sh;
        if (reader.q0() == wc0.NULL) {
            reader.m0();
            sh = null;
        } else {
            try {
                int i = reader.i0();
                // The accepted range runs from -32768 to 65535, so 300 becomes a Short, while
                // 70000 throws vc0 with the reader's path in the message.
                if (i <= 65535 && i >= -32768) {
                    sh = Short.valueOf((short) i);
                } else {
                    throw new vc0("Lossy conversion from " + i + " to short; at path " + reader.c0());
                }
            } catch (NumberFormatException e) {
                // A number the reader cannot parse is rethrown as vc0 wrapping the original
                // exception.
                throw new vc0(e);
            }
        }
        return sh;
    }

    @Override
    public final void b(Oc0 writer, Object obj) {
        writer.g0((Number) obj);
    }
}
