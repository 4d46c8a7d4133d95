/*
 * Message type built on ProtoMessageBase, with one shared default instance registered at class
 * load and builders made from it. The static setters assign a field and set its bit in bitField0,
 * and dynamicMethod answers the base class's numbered requests with instances, builders or the
 * default.
 */
package com.belretec.messenger.support;

public final class ProcessorOptions extends ProtoMessageBase {
    private static final ProcessorOptions DEFAULT_INSTANCE;
    /**
     * Presence bits: setFormat sets bit 2 and setSettings sets bit 32; e.g. after both calls
     * bitField0 is 34.
     */
    private int bitField0;
    private ProcessorSettings settings;
    private String name = "";
    private ByteData format = ByteData.EMPTY;

    /**
     * Starting values every new instance has until a setter or builder changes them.
     */
    private int maxCount = 10;
    private float threshold = 0.5F;
    private float tolerance = 0.05F;
    private ProtoList fieldList = ProtoArrayList.EMPTY;
    private int version = 1;
    private int width = 320;
    private int depth = 4;
    private int channels = 2;
    private ExtraOptions extraOptions;

    static {
        ProcessorOptions defaultInstance = new ProcessorOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProcessorOptions.class, defaultInstance);
    }

    public static DelegatingWrapper newBuilder() {
        return (DelegatingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSettings(ProcessorOptions options, ProcessorSettings settings) {
        options.settings = settings;
        options.bitField0 |= 32;
    }

    public static void setFormat(ProcessorOptions options, ByteData format) {
        // A null format fails here before bitField0 changes, leaving the message as it was.
        format.getClass();
        options.bitField0 |= 2;
        options.format = format;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final ProtoMessageBase arg1) {
        // Requests are numbered from 1, so after the shift 0 returns the byte 1, 2 returns an LH1
        // over the default instance, 3 a new instance, 4 a builder and 5 the default; any other
        // value returns null.
        final int switchIndex = methodToInvoke - 1;
        if (switchIndex != 0) {
            if (switchIndex != 2) {
                if (switchIndex != 3) {
                    if (switchIndex != 4) {
                        if (switchIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DelegatingWrapper(DEFAULT_INSTANCE);
                }
                return new ProcessorOptions();
            }
            return new LH1(DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                    });
        }
        return (byte) 1;
    }
}
