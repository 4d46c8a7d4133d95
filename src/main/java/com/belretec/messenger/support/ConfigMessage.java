/*
 * Declares a message type whose default instance is registered with ProtoMessageBase at class
 * load, and answers numbered requests through dispatchMethod with a new instance, the default,
 * schema information or a factory.
 */
package com.belretec.messenger.support;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    // set through the message schema rather than directly
    private int flags;
    private int mode;
    private int retryLimit = 100;
    private int value;

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, ProtoMessageBase protoMessageBase) {
        // Codes are shifted down by one, so 1 yields the byte 1, 4 a new instance, 6 the default,
        // and 2 or any code above 6 yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Verifiers.ENUM_VERIFIER, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageFactory(23, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
