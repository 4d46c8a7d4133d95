/*
 * Singleton whose class initialiser registers six uB1 entries, numbered 1 to 6 with KB1.DEFAULT,
 * against NB1 through JD1 the first time the class is touched. Its a method never returns
 * normally; it throws whatever WQ.f builds from the first argument.
 */
package com.belretec.messenger.support;

public final class TransportRegistrar implements qA0 {
    public static final TransportRegistrar INSTANCE = new TransportRegistrar();

    static {
        JD1.e(JD1.a(NB1.class, new uB1(1, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(2, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(3, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(4, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(5, KB1.DEFAULT)));
        JD1.e(JD1.a(NB1.class, new uB1(6, KB1.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw WQ.f(obj);
    }
}
