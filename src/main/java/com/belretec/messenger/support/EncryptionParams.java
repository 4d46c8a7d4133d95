/*
 * Protocol-buffers lite message with a single int field, ivSize, field number 1; dynamicMethod is
 * the hook the lite runtime calls to create instances, builders, schema info and the shared
 * parser.
 */
package com.belretec.messenger.support;

public final class EncryptionParams extends LiteMessage {
    public static final int IV_SIZE_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final EncryptionParams DEFAULT_INSTANCE = new EncryptionParams();
    private int ivSize_;

    static {
        // Registered at class load so the runtime can find the default instance before any message
        // is parsed or built.
        LiteMessage.registerDefaultInstance(EncryptionParams.class, DEFAULT_INSTANCE);
    }

    public static EncryptionParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new EncryptionParams();
            case NEW_BUILDER:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"ivSize_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: the unsynchronised read skips the
                // lock once set, and the second read inside the lock keeps two racing threads from
                // each creating a parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EncryptionParams.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserImpl();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // With no required fields the message always reports itself initialized, so
                // nothing needs memoizing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getIvSize() {
        return this.ivSize_;
    }
}
