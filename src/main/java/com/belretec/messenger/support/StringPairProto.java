/*
 * Message type with two string fields that start empty and a bit field. Its dispatchMethod answers
 * numbered requests from FlexibleDelegate using one shared default instance.
 */
package com.belretec.messenger.support;

public final class StringPairProto extends FlexibleDelegate {
    private static final StringPairProto DEFAULT_INSTANCE = new StringPairProto();
    private int bitField0;
    private String fieldName_ = "";
    private String initArgs_ = "";

    static {
        // The default instance is registered once at class load so it can be looked up by class.
        FlexibleDelegate.registerDefaultInstance(StringPairProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, FlexibleDelegate protoOwner) {
        // Codes are shifted down by one: 1 returns byte 1, 3 returns message info built on the
        // default instance, 4 a new instance, 5 a MessageFactory and 6 the default instance; 2 and
        // any other code return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new StringPairProto();
        }
        if (i2 == 4) {
            return new MessageFactory(29, DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
