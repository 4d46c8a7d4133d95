/*
 * Protocol-buffer style message holding a name string and a list of items, with a default instance
 * registered once when the class loads. The runtime calls dispatch with an operation code to get a
 * new instance, a builder, schema info, the default or a shared parser.
 */
package com.belretec.messenger.support;

public final class ItemsMessage extends ProtoMessage {

    /**
     * Volatile, so that threads reading the lazily built parser outside the lock see it fully
     * constructed.
     */
    private static volatile ProtoParser PARSER;
    private static final ItemsMessage DEFAULT_INSTANCE;
    // The fields below are accessed reflectively by the message schema
    private int zze;
    private String zzf = "";
    private ProtoList zzg = ProtoArrayList.EMPTY;

    static {
        ItemsMessage instance = new ItemsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefault(ItemsMessage.class, instance);
    }

    @Override
    public final Object dispatch(int i) {
        // i is translated through statusOrdinals at index i - 1, so it must be at least 1 and
        // within the table; otherwise an ArrayIndexOutOfBoundsException is thrown before any case
        // runs.
        switch (StatusSwitchMap.statusOrdinals[i - 1]) {
            case 1:
                return new ItemsMessage();
            case 2:
                return new WrappedStream(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", MetricMessage.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemsMessage.class) {
                        // The second check inside the lock stops two threads from both creating a
                        // parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLazyParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.zzf;
    }

    public final ProtoList getItems() {
        return this.zzg;
    }
}
