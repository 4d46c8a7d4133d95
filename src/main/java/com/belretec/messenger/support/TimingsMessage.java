/*
 * Defines a protocol buffer message with an optional int value and a repeated list of longs, built
 * on ProtoMessage's generated-message support. A shared default instance is registered when the
 * class loads and backs newBuilder, while dynamicMethod answers the runtime's requests for new
 * instances, builders, schema info, the default instance and a lazily created parser. The static
 * setValue and addAllItems change a message in place.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class TimingsMessage extends ProtoMessage {
    private static final TimingsMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    // Bit 0 marks that value has been set.
    private int bitField;
    private ProtoList items;
    private int value;

    static {
        TimingsMessage timingsMessage = new TimingsMessage();
        DEFAULT_INSTANCE = timingsMessage;
        ProtoMessage.registerDefaultInstance(TimingsMessage.class, timingsMessage);
    }

    public TimingsMessage() {
        // Starts with the shared empty list, which addAllItems swaps for a mutable copy before the
        // first append.
        PackedLongList emptyList = PackedLongList.EMPTY;
        this.items = emptyList;
    }

    public static void setValue(TimingsMessage timingsMessage, int value) {
        // Setting bit 0 makes hasValue true even when the value stored is 0.
        timingsMessage.bitField |= 1;
        timingsMessage.value = value;
    }

    public static void addAllItems(TimingsMessage timingsMessage, List list) {
        ProtoList items = timingsMessage.items;
        // Copy-on-write: an immutable list, such as the shared empty one, is replaced by a mutable
        // copy before adding, so other messages holding it are untouched.
        if (!((MutableCheck) items).isMutable) {
            timingsMessage.items = ProtoMessage.mutableCopy(items);
        }
        ListHelper.addAll(list, timingsMessage.items);
    }

    public static TimingsMessageBuilder newBuilder() {
        return (TimingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        ProtoParser protoParser;
        // The requested method number is translated through ProtoDispatch.methodIndex, read at
        // method - 1 because the table starts at index 0.
        switch (ProtoDispatch.methodIndex[method - 1]) {
            case 1:
                return new TimingsMessage();
            case 2:
                return new TimingsMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", ""};
                TimingsMessage timingsMessage = DEFAULT_INSTANCE;
                return new ProtoInfo(timingsMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser protoParser2 = PARSER;
                // Double-checked locking: the volatile PARSER is read again inside the lock so
                // racing threads end up sharing a single parser.
                if (protoParser2 == null) {
                    synchronized (TimingsMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoLazyParser();
                            PARSER = protoParser;
                        }
                    }
                    protoParser2 = protoParser;
                }
                return protoParser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getItems(int index) {
        PackedLongList longList = (PackedLongList) this.items;
        // The cast requires items to be a PackedLongList; checkIndex rejects an out-of-range index
        // before the backing array is read.
        longList.checkIndex(index);
        return longList.array[index];
    }

    public final int getValue() {
        return this.value;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final boolean hasValue() {
        // Reports only whether setValue was called, not whether value differs from 0.
        return (this.bitField & 1) != 0;
    }
}
