/*
 * Lite protocol message with two int fields, version and key size, using field numbers 1 and 2. A
 * static block creates and registers the shared default instance. parseFrom decodes bytes against
 * that instance, and dynamicMethod answers the runtime's requests for new instances, builders,
 * field layout and the parser. Only the key size has a getter here.
 */
package com.belretec.messenger.support;

public final class CryptoKeyFormat extends LiteMessage {
    private static final CryptoKeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int keySize_;
    private int version_;

    static {
        CryptoKeyFormat cryptoKeyFormat = new CryptoKeyFormat();
        DEFAULT_INSTANCE = cryptoKeyFormat;
        LiteMessage.registerDefaultInstance(CryptoKeyFormat.class, cryptoKeyFormat);
    }

    public static CryptoKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) throws InvalidMessageException {
        return (CryptoKeyFormat) LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CryptoKeyFormat();
            case NEW_BUILDER:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field-name array lists version_ then keySize_, the same order as their field
                // numbers.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first calls create only one parser.
                if (parser == null) {
                    synchronized (CryptoKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized every time, and the matching set request is
                // ignored by returning null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method request is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }
}
