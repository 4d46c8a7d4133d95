/*
 * Message-style config with a count, an enabled flag and two submessage fields. bitField0_ records
 * which fields were set: bit 1 for count, 2 for primary, 4 for secondary and 8 for enabled. Static
 * setters write a field and its bit. Getters return the stored value or the submessage default. g
 * dispatches numbered requests to create instances and builders, return the shared default or
 * supply a lazily created parser.
 */
package com.belretec.messenger.support;

public final class ProtoConfig extends qM1 {
    /**
     * Created in the static block and registered with qM1.i under this class; g returns it for
     * case 4 and hands it to new builders and to ProtoInfo.
     */
    private static final ProtoConfig DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in g publishes a fully built parser to other
     * threads.
     */
    private static volatile ProtoParser PARSER = null;
    private int bitField0_;
    private boolean enabled_;
    private ProtoSubmessage primary_;
    private ProtoSubmessage secondary_;
    private int total_;

    /**
     * Setters take the target message as a parameter and set the presence bit with OR, so setting
     * a field twice leaves its bit at 1.
     */
    public static void setCount(ProtoConfig protoConfig, int count) {
        protoConfig.bitField0_ |= 1;
        protoConfig.total_ = count;
    }

    public static void setEnabled(ProtoConfig protoConfig, boolean enabled) {
        protoConfig.bitField0_ |= 8;
        protoConfig.enabled_ = enabled;
    }

    /**
     * Only the message is dereferenced through getClass. A null submessage is stored with the
     * primary bit set, and getPrimary then returns the default.
     */
    public static void setPrimary(ProtoConfig protoConfig, ProtoSubmessage protoSubmessage) {
        protoConfig.getClass();
        protoConfig.primary_ = protoSubmessage;
        protoConfig.bitField0_ |= 2;
    }

    /**
     * Both arguments are dereferenced through getClass first, so a null submessage throws
     * NullPointerException before anything is written.
     */
    public static void setSecondary(ProtoConfig protoConfig, ProtoSubmessage protoSubmessage) {
        protoConfig.getClass();
        protoSubmessage.getClass();
        protoConfig.secondary_ = protoSubmessage;
        protoConfig.bitField0_ |= 4;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.j();
    }

    @Override
    public final Object g(int method) {
        // method is 1-based: method - 1 indexes ProtoDispatch.ordinals, and the value found
        // selects the case. A value matching no case throws UnsupportedOperationException, and
        // method 0 gives an out-of-bounds index.
        switch (ProtoDispatch.ordinals[method - 1]) {
            case 1:
                return new ProtoConfig();
            case 2:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 3:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser protoParser = PARSER;
                // The unsynchronized read avoids locking once PARSER exists, and the second read
                // under the class lock stops two threads from each creating a parser.
                if (protoParser == null) {
                    synchronized (ProtoConfig.class) {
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

    public final int getCount() {
        return this.total_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    /**
     * An unset or null primary yields ProtoSubmessage.getDefault() instead of the stored null.
     */
    public final ProtoSubmessage getPrimary() {
        ProtoSubmessage protoSubmessage = this.primary_;
        if (protoSubmessage == null) {
            return ProtoSubmessage.getDefault();
        }
        return protoSubmessage;
    }

    public final ProtoSubmessage getSecondary() {
        ProtoSubmessage protoSubmessage = this.secondary_;
        if (protoSubmessage == null) {
            return ProtoSubmessage.getDefault();
        }
        return protoSubmessage;
    }

    /**
     * Presence comes from bitField0_, not from the value, so a count set to 0 still reports true.
     */
    public final boolean hasCount() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasEnabled() {
        if ((this.bitField0_ & 8) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasSecondary() {
        if ((this.bitField0_ & 4) != 0) {
            return true;
        }
        return false;
    }

    static {
        // Running in the static block makes the default exist before newBuilder or g read
        // DEFAULT_INSTANCE.
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        qM1.i(ProtoConfig.class, protoConfig);
    }
}
