/*
 * Protocol buffer lite message with an int version in field 1 and a bytes keyValue in field 3. A
 * shared default instance is registered in the static block and backs builders and parsing, and
 * dynamicMethod answers the runtime's requests for new instances, builders, message info, the
 * default instance and the parser.
 */
package com.belretec.messenger.support;

public final class VersionedKeyValue extends LiteMessage {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Unset fields read as empty bytes and 0.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static void clearVersion(VersionedKeyValue message) {
        message.version_ = 0;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        // Parsing starts from the default instance; with no required fields the partial result is
        // complete.
        return (VersionedKeyValue) parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry2);
    }

    public static void setKeyValue(VersionedKeyValue message, ByteStringValue value) {
        message.getClass();
        message.keyValue_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order, version_ then keyValue_.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is built lazily with double-checked locking; PARSER is volatile, so a
                // thread that sees it non-null also sees it fully built.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself initialized, so nothing needs to be memoized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
