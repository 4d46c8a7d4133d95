/*
 * Singleton whose static block hands JD1.e two uB1 entries, numbered 1 and 2, and whose a method
 * always throws.
 */
package com.belretec.messenger.ofs;

public final class zI1 implements qA0 {
    public static final zI1 a = new zI1();

    static {
        JD1.e(JD1.a(NB1.class, new uB1(1, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(2, KB1.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw WQ.f(obj);
    }
}
