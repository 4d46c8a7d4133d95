/*
 * Defines a message record with first name, email and last name strings that start empty, plus a
 * shared default instance that is registered with SettingsOwner when the class loads. invokeMethod
 * answers numbered requests through ProtoMethodMap.INDEX: it returns a new instance, the default
 * instance, schema data, or a parser created lazily.
 */
package com.belretec.messenger.support;

public final class ProtoRecord extends SettingsOwner {
    private static volatile ProtoParser parser;
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private String firstName_ = "";
    private String email_ = "";
    private String lastName_ = "";

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        SettingsOwner.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lookup is at i - 1, so i must be at least 1. Table value 6 returns byte 1, 7 returns
     * null, and any other value throws UnsupportedOperationException.
     */
    @Override
    public final Object invokeMethod(int i) {
        switch (ProtoMethodMap.INDEX[i - 1]) {
            case 1:
                return new ProtoRecord();
            case 2:
                return new WrappedStream(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field lets threads skip the lock once a
                // parser exists, and the second read inside the lock stops two threads from each
                // creating one.
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoRecord.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new ProtoLazyParser();
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getEmail_() {
        return this.email_;
    }

    public final String getFirstName_() {
        return this.firstName_;
    }
}
