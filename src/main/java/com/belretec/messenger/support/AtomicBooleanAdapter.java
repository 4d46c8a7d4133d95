/*
 * a wraps the boolean from reader.g0() in a new AtomicBoolean; b passes the held value to oc0.i0.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends nf1 {
    @Override
    public final Object a(sc0 reader) {
        return new AtomicBoolean(reader.g0());
    }

    @Override
    public final void b(Oc0 oc0, Object obj) {
        oc0.i0(((AtomicBoolean) obj).get());
    }
}
