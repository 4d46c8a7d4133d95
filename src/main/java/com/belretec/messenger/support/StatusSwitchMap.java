/*
 * Table that maps raw status indices to the case numbers 1 to 7; for example, index 3 gets 1 and
 * index 0 gets 6. Each store is guarded separately against NoSuchFieldError.
 */
package com.belretec.messenger.support;

public abstract class StatusSwitchMap {
    /**
     * The clone only supplies a length, which must be at least 7 or the stores below go out of
     * bounds.
     */
    public static final int[] mapping = new int[((int[]) StatusValues.ALL.clone()).length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
