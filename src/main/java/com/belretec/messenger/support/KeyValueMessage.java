/*
 * Protocol buffer lite message with an int version (field 1) and a byte-string key value (field
 * 3). One shared default instance, registered when the class loads, backs the builder, parser and
 * default lookups. The runtime reaches everything else through dispatch.
 */
package com.belretec.messenger.support;

public final class KeyValueMessage extends ProtoMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        ProtoMessage.registerDefaultInstance(KeyValueMessage.class, keyValueMessage);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void clearVersion(KeyValueMessage keyValueMessage) {
        keyValueMessage.version_ = 0;
    }

    public static void setKeyValue(KeyValueMessage keyValueMessage, ByteStringValue byteString) {
        // Throws NullPointerException if the target message is null, before the field is written.
        keyValueMessage.getClass();
        keyValueMessage.keyValue_ = byteString;
    }

    public static SimpleLambdaWrapper newBuilder() {
        return (SimpleLambdaWrapper) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static KeyValueMessage parseFrom(ByteString byteString, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        return (KeyValueMessage)
                ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry2);
    }

    @Override
    public final Object dispatch(MessageMethod methodToInvoke) {
        KeyValueMessage keyValueMessage;
        // Answers protobuf runtime requests by kind. Fresh instances and builders are created on
        // each call, the default instance and parser are shared, and unknown requests throw.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new SimpleLambdaWrapper(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order: version_, then keyValue_.
                Object[] objArr = new Object[] {"version_", "keyValue_"};
                keyValueMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyValueMessage, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                // The parser is created lazily under the class lock and published through the
                // volatile field, so concurrent callers share one instance.
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, so initialization checks pass without inspecting any fields.
                // The matching set request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
