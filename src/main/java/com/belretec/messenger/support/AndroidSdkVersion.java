/*
 * Reads the platform SDK level once, through reflection, so the class loads even where
 * android.os.Build is absent.
 */
package com.belretec.messenger.support;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer version;
        Integer result = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            version = (Integer) obj;
        } catch (Throwable e) {
            version = null;
        }
        if (version != null && version.intValue() > 0) {
            result = version;
        }
        sdkInt = result;
    }
}
