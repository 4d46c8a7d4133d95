/*
 * Generated-message class with two optional scalar fields, count and timestampMicros. Each field's
 * presence is recorded in bitField0: bit 1 for count, bit 2 for timestampMicros. The static
 * setters write the field and set its bit, and the hasX methods read the bit. The getters return
 * the raw value, which stays 0 until set. dynamicMethod answers the message runtime's requests:
 * new instances, builders, schema info, the default instance and a lazily created shared parser.
 */
package com.belretec.messenger.support;

public final class TimingMessage extends GeneratedMessage {
    private static final TimingMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField0;
    private int count_;
    private long timestampMicros_;

    static {
        // The default instance is built and registered once at class load, so the runtime can look
        // it up by class and newBuilder can derive builders from it.
        DEFAULT_INSTANCE = new TimingMessage();
        GeneratedMessage.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }

    public static void setCount(TimingMessage timingMessage, int count) {
        timingMessage.bitField0 |= 1;
        timingMessage.count_ = count;
    }

    public static void setTimestampMicros(TimingMessage timingMessage, long timestampMicros) {
        timingMessage.bitField0 |= 2;
        timingMessage.timestampMicros_ = timestampMicros;
    }

    public static TimingMessageBuilder newBuilder() {
        return (TimingMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        ProtoParser protoParser;
        // The method number is 1-based and is mapped through METHOD_ORDINALS to one of the seven
        // cases.
        switch (ProtoDispatch.METHOD_ORDINALS[method - 1]) {
            case 1:
                return new TimingMessage();
            case 2:
                return new TimingMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // This is double-checked locking. The volatile field is read once without a lock,
                // and only if it is null is it rechecked and assigned under the class lock, so all
                // callers share one parser.
                ProtoParser protoParser2 = parser;
                if (protoParser2 != null) {
                    return protoParser2;
                }
                synchronized (TimingMessage.class) {
                    protoParser = parser;
                    if (protoParser == null) {
                        protoParser = new ProtoLazyParser();
                        parser = protoParser;
                    }
                }
                return protoParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any ordinal outside 1 to 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final long getTimestampMicros() {
        return this.timestampMicros_;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasTimestampMicros() {
        return (this.bitField0 & 2) != 0;
    }
}
