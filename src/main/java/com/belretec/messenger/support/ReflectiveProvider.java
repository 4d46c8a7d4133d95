/*
 * Creates objects by calling a static method reflectively with the stored class and integer as its
 * two arguments; toString shows the class name.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;

public final class ReflectiveProvider extends StringBuilderFactory {
    public final Method method;
    public final Class type;
    public final int index;

    public ReflectiveProvider(Method method, Class cls, int i) {
        this.method = method;
        this.type = cls;
        this.index = i;
    }

    @Override
    public final Object construct() {
        try {
            Method method = this.method;
            Integer num = this.index;
            Object[] args = new Object[2];
            Class cls = this.type;
            args[0] = cls;
            args[1] = num;
            // The null receiver means the method must be static; a failure inside it arrives as an
            // InvocationTargetException and is rethrown as that wrapper, not as its cause.
            return method.invoke(null, args);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
