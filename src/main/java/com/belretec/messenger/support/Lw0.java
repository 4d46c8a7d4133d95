/*
 * Abstract base whose subclasses supply a (a key and a Bundle to an object), b (a string name,
 * which toString returns), c (a string to an object) and e (a Bundle, key and value). Eleven
 * shared Fw0 constants each take a distinct integer from 0 to 10 and a boolean, which the
 * constructor keeps in the final field a.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

public abstract class Lw0 {
    public static final Fw0 b = new Fw0(5, false);
    public static final Fw0 c = new Fw0(8, false);
    public static final Fw0 d = new Fw0(4, true);
    public static final Fw0 e = new Fw0(7, false);
    public static final Fw0 f = new Fw0(6, true);
    public static final Fw0 g = new Fw0(3, false);
    public static final Fw0 h = new Fw0(2, true);
    public static final Fw0 i = new Fw0(1, false);
    public static final Fw0 j = new Fw0(0, true);
    public static final Fw0 k = new Fw0(10, true);
    public static final Fw0 l = new Fw0(9, true);
    public final boolean a;

    public abstract Object a(String key, Bundle bundle);

    public abstract String b();

    public abstract Object c(String value);

    public abstract void e(Bundle bundle, String key, Object value);

    public Lw0(boolean a) {
        this.a = a;
    }

    /**
     * By default ignores the existing value and parses the string alone through c; subclasses may
     * override this to combine the two.
     */
    public Object d(String value, Object existing) {
        return c(value);
    }

    @Override
    public final String toString() {
        return b();
    }
}
