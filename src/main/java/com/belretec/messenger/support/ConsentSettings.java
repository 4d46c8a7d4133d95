/*
 * A generated-style message that stores two consent fields, ad storage and analytics storage, as
 * raw ints alongside a bit field. One static default instance is registered with the base class
 * when the class loads. dynamicMethod answers framework requests by selector: it can return a new
 * instance, a builder wrapping the default, field schema info, the default itself, a lazily
 * created parser, or a fixed byte.
 */
package com.belretec.messenger.support;

public final class ConsentSettings extends SettingsOwner {
    private static volatile ProtoParser PARSER;
    private static final ConsentSettings DEFAULT_INSTANCE = new ConsentSettings();
    private int bitField0_;
    private int analyticsStorage_;
    private int adStorage_;

    static {
        SettingsOwner.registerDefaultInstance(ConsentSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // The selector n starts at 1 and is first mapped through a shared index table. Results
        // that match none of the listed cases throw UnsupportedOperationException.
        switch (MethodToInvokeMap.indexes[n - 1]) {
            case 1:
                return new ConsentSettings();
            case 2:
                return new WrappedStream(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentType.verifier(), "", ConsentType.verifier()});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ProtoParser parser = PARSER;
                // Double-checked locking: the volatile field is read without the lock and then
                // again inside it, so callers racing here create at most one parser.
                if (parser == null) {
                    synchronized (ConsentSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLazyParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ConsentType getAdStorage() {
        // A stored number with no matching enum constant is returned as CONSENT_TYPE_UNSPECIFIED
        // instead of null.
        ConsentType forNumber = ConsentType.forNumber(this.adStorage_);
        return forNumber == null ? ConsentType.CONSENT_TYPE_UNSPECIFIED : forNumber;
    }

    public final ConsentType getAnalyticsStorage() {
        ConsentType forNumber = ConsentType.forNumber(this.analyticsStorage_);
        return forNumber == null ? ConsentType.CONSENT_TYPE_UNSPECIFIED : forNumber;
    }
}
