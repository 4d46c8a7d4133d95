/*
 * Message type with an int, a nested VersionedMessage and a boolean, registered with its shared
 * default instance when the class loads; dynamicMethod answers numbered requests from the base
 * class.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.LH1;

public final class FlagsMessage extends ProtoMessageBase {
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    // field names are read by the message schema at runtime
    private int zze;
    private VersionedMessage zzf;
    private boolean zzg;

    static {
        ProtoMessageBase.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        // Number 1 yields byte 1, 3 an LH1 over the default instance, 4 a fresh message, 5 a
        // MessageFactory and 6 the shared default; 2 and any other number yield null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new LH1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new FlagsMessage();
            }
            case 4: {
                return new MessageFactory(1, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
