/*
 * Holds three integer settings and answers numbered requests through dynamicMethod, which the
 * SettingsOwner base uses to get a new instance, a WrappedStream over the shared default, schema
 * info, the default itself or a parser. The static block creates the single DEFAULT_INSTANCE and
 * registers it with SettingsOwner under this class as soon as the class loads. The parser is built
 * lazily and shared by every caller.
 */
package com.belretec.messenger.support;

public final class AppSettings2 extends SettingsOwner {
    private static final AppSettings2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private int cacheTtlSeconds_;
    private int maxAttempts_;
    private int retryCount_;

    static {
        AppSettings2 appSettings2 = new AppSettings2();
        DEFAULT_INSTANCE = appSettings2;
        SettingsOwner.registerDefaultInstance(AppSettings2.class, appSettings2);
    }

    /**
     * Every new instance, the default included, starts with retryCount_ 14, maxAttempts_ 11 and
     * cacheTtlSeconds_ 60 rather than zero.
     */
    public AppSettings2() {
        this.retryCount_ = 14;
        this.maxAttempts_ = 11;
        this.cacheTtlSeconds_ = 60;
    }

    @Override // com.belretec.messenger.support.SettingsOwner
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one before it indexes MethodMap.indices, so an i
        // of 0 reads index -1 and throws ArrayIndexOutOfBoundsException.
        int i2 = MethodMap.indices[i - 1];
        if (i2 == 1) {
            return new AppSettings2();
        }
        if (i2 == 2) {
            return new WrappedStream(DEFAULT_INSTANCE);
        }
        if (i2 == 3) {
            Object[] objArr = {"", "", "", ""};
            AppSettings2 appSettings2 = DEFAULT_INSTANCE;
            return new ProtoInfo(appSettings2, "", objArr);
        } else if (i2 != 4) {
            if (i2 != 5) {
                if (i2 == 6) {
                    return (byte) 1;
                }
                if (i2 == 7) {
                    return null;
                }
                // Any mapped value outside 1 to 7 is refused with UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
            // PARSER is volatile, so the unlocked read sees either null or a fully built parser,
            // and the second read under the class lock stops two threads from each creating one.
            ProtoParser protoParser = PARSER;
            if (protoParser == null) {
                synchronized (AppSettings2.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new ProtoLazyParser();
                        PARSER = protoParser;
                    }
                }
            }
            return protoParser;
        } else {
            return DEFAULT_INSTANCE;
        }
    }
}
