/*
 * Message type holding a flag, two strings, a repeated list, an enum number and a double,
 * registered as its type's default instance when the class loads. The runtime asks dynamicMethod
 * for the parts it needs, such as a new instance, a builder, field layout data or the parser. The
 * getters expose the stored fields, and bitField0 records which optional fields are present.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class MetricMessage extends GeneratedMessage {
    private static volatile ProtoParser PARSER;
    private static final MetricMessage DEFAULT_INSTANCE = new MetricMessage();
    private int bitField0;
    private boolean enabled;
    private String label = "";
    private String name = "";
    private ProtobufList items = ProtoArrayList.EMPTY;
    private int type_ = 0;
    private double score_ = 0.0d;

    static {
        GeneratedMessage.registerDefaultInstance(MetricMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is one-based and passes through a remapping table, so the case labels are
        // table values, not the raw argument.
        switch (StatusSwitchMap.statusOrdinals[i - 1]) {
            case 1:
                return new MetricMessage();
            case 2:
                return new WrappedStream(DEFAULT_INSTANCE);
            case 3:
                // Field layout data pairs the default instance with an object array that includes
                // the enum verifier and this message class.
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", JsonTokenType.getVerifier(), "", MetricMessage.class, "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile field means racing threads create at most
                // one parser and all of them return it.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (MetricMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoLazyParser();
                            PARSER = protoParser;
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

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final JsonTokenType getType() {
        JsonTokenType forNumber = JsonTokenType.forNumber(this.type_);
        // An enum number with no known constant maps to UNKNOWN, so callers never get null here.
        return forNumber == null ? JsonTokenType.UNKNOWN : forNumber;
    }

    public final boolean hasOptionalEight() {
        // Presence is tested by single bits: 4, 8 and 16 each flag one optional field.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasOptionalFour() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasOptionalSixteen() {
        return (this.bitField0 & 16) != 0;
    }

    public final double getScore() {
        return this.score_;
    }
}
