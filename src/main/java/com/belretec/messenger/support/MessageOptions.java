/*
 * Message with two string fields that start empty. Its default instance is created and registered
 * with ProtoMessageBase once, when the class loads.
 */
package com.belretec.messenger.support;

public final class MessageOptions extends ProtoMessageBase {
    private static final MessageOptions DEFAULT_INSTANCE;
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        MessageOptions defaultInstance = new MessageOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(MessageOptions.class, defaultInstance);
    }

    public static MessageOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase additional) {
        // Operations are 1-based. Operation 1 returns the stored flag byte, 3 the field info, 4 a
        // new message, 5 a factory and 6 the default instance. Every other number, such as 2,
        // stores 1 or 0 depending on whether additional is non-null, then returns null.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageOptions();
            case 4:
                return new MessageFactory(4, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = additional == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getFirstValue() {
        return this.firstValue_;
    }

    public final String getSecondValue() {
        return this.secondValue_;
    }
}
