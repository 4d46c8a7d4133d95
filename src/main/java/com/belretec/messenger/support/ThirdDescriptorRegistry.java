/*
 * Singleton qA0. When the class loads, it passes five uB1 values for NB1, numbered 1 to 5 and each
 * with KB1.DEFAULT, through JD1.a and then JD1.e, one after another in ascending order. Its a()
 * has no normal return path: it always throws what Strings.createException builds from its first
 * argument, and the second argument is ignored.
 */
package com.belretec.messenger.support;

public final class ThirdDescriptorRegistry implements qA0 {
    public static final ThirdDescriptorRegistry INSTANCE = new ThirdDescriptorRegistry();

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
        Class<NB1> serviceComponent4 = NB1.class;
        KB1 signingMode4 = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent4, new uB1(4, signingMode4)));
        Class<NB1> serviceComponent5 = NB1.class;
        KB1 signingMode5 = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent5, new uB1(5, signingMode5)));
    }

    @Override
    public final void a(Object obj, Object other) {
        throw Strings.createException(obj);
    }
}
