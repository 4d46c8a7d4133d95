/*
 * Singleton qA0. When the class loads, it passes three uB1 values for NB1, numbered 1 to 3 and
 * each with KB1.DEFAULT, through JD1.a and then JD1.e. Its a() always throws what
 * Strings.createException builds from the first argument, so callers never see a normal return.
 */
package com.belretec.messenger.support;

public final class SecondDescriptorRegistry implements qA0 {
    public static final SecondDescriptorRegistry INSTANCE = new SecondDescriptorRegistry();

    static {
        Class<NB1> serviceComponent = NB1.class;
        KB1 signingMode = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent, new uB1(1, signingMode)));
        Class<NB1> serviceComponent2 = NB1.class;
        KB1 signingMode2 = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent2, new uB1(2, signingMode2)));
        Class<NB1> serviceComponent3 = NB1.class;
        KB1 signingMode3 = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent3, new uB1(3, signingMode3)));
    }

    @Override
    public final void a(Object obj, Object other) {
        throw Strings.createException(obj);
    }
}
