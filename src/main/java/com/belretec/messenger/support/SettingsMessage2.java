/*
 * Holds a settings message with a count, a name, two booleans and a bit field, and registers a
 * shared default instance when the class loads. dispatchMethod answers numbered requests for new
 * instances, builders, schema info, the default instance and a lazily created parser. setName
 * writes the name and its bit, and the getters read fields or single bits.
 */
package com.belretec.messenger.support;

public final class SettingsMessage2 extends SettingsOwner {
    private static volatile ProtoParser parser;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private int count;
    private String name = "";
    private boolean enabled;
    private boolean hidden;

    static {
        SettingsOwner.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setName(SettingsMessage2 settingsMessage2, String str) {
        // These getClass calls make a null message or a null string throw NullPointerException
        // before anything is written.
        settingsMessage2.getClass();
        str.getClass();
        // Bit 1 marks the name as set, while getFlagTwo, getFlagThree and getFlagFour read bits 2,
        // 4 and 8.
        settingsMessage2.bitField0 |= 1;
        settingsMessage2.name = str;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // The request number is a 1-based index into MethodIndex.ordinals, and ordinals outside 1
        // to 7 throw UnsupportedOperationException.
        switch (MethodIndex.ordinals[method - 1]) {
            case 1:
                return new SettingsMessage2();
            case 2:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser parser2 = parser;
                // The volatile field is read again under the class lock, so concurrent first
                // callers end up sharing one parser.
                if (parser2 == null) {
                    synchronized (SettingsMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoLazyParser();
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getHidden() {
        return this.hidden;
    }

    public final boolean getFlagTwo() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean getFlagThree() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getFlagFour() {
        return (this.bitField0 & 8) != 0;
    }
}
