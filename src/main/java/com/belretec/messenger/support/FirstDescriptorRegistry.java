/*
 * Singleton qA0. When the class loads, its static initializer passes two uB1 values for NB1,
 * numbered 1 and 2 and each with KB1.DEFAULT, through JD1.a and then JD1.e. Its a() never returns
 * normally and throws whatever Strings.createException builds from the first argument.
 */
package com.belretec.messenger.support;

public final class FirstDescriptorRegistry implements qA0 {
    public static final FirstDescriptorRegistry INSTANCE = new FirstDescriptorRegistry();

    static {
        Class<NB1> serviceComponent = NB1.class;
        KB1 signingMode = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent, new uB1(1, signingMode)));
        Class<NB1> serviceComponent2 = NB1.class;
        KB1 signingMode2 = KB1.DEFAULT;
        JD1.e(JD1.a(serviceComponent2, new uB1(2, signingMode2)));
    }

    @Override
    public final void a(Object obj, Object other) {
        throw Strings.createException(obj);
    }
}
