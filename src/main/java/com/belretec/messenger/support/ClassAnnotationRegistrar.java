/*
 * Singleton whose static initializer builds nine property maps for iS1 when the class loads and
 * passes each one to JD1.e. Its only instance method rejects every value it is given.
 */
package com.belretec.messenger.support;

public final class ClassAnnotationRegistrar implements qA0 {
    public static final ClassAnnotationRegistrar INSTANCE = new ClassAnnotationRegistrar();

    // Field properties with tags 1 to 9, all using the default integer encoding.
    static {
        // The return value of each call is discarded, so these lines matter only for what JD1.e
        // does with the map. They run once, when the class is first initialized.
        JD1.e(Strings.propertyMap(iS1.class, new RR1(1, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(2, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(3, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(4, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(5, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(6, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(7, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(8, dS1.DEFAULT)));
        JD1.e(Strings.propertyMap(iS1.class, new RR1(9, dS1.DEFAULT)));
    }

    /**
     * Never returns normally: the Throwable from Strings.unsupportedValue for value is thrown
     * here, and context is ignored.
     */
    @Override
    public final void a(Object value, Object context) {
        throw Strings.unsupportedValue(value);
    }
}
