/*
 * Protobuf-lite style message whose dispatch method answers framework requests by code. Code 1
 * returns the memoized initialization byte, 3 returns message info, 4 a new instance, 5 a builder,
 * and 6 the shared default instance. Any other code, including 0 and 2, records the initialization
 * byte and returns null.
 */
package com.belretec.messenger.support;

public final class SettingsProto extends ProtoMessageBase {
    private byte memoizedIsInitialized;
    private int tag;
    private int count;
    private int version;

    private SettingsExtension extensions;
    private int flags;
    private SettingsData settings;
    private SettingsSchema schema;

    private ProtoList emptyValue;
    private ProtoList value;

    @Override
    public final Object dispatch(int methodToInvoke, ProtoMessageBase message) {
        switch(methodToInvoke) {
            case 0b01:
                return Byte.valueOf(memoizedIsInitialized);
            case 0b11:{
                final Object[] objects = new Object[]{"", "", FieldVerifier.INSTANCE, "", SettingsEntry.class, "", "", "", "", "", SettingsItem.class, ""};

                SettingsProto defaultInstance = SettingsProto.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance,  "",  objects);
            }
            case 0b100: {
                return new SettingsProto();
            }
            case 0b101: {
                return new MessageFactory(13, SettingsProto.DEFAULT_INSTANCE);
            }

            case 0b110:{
                return SettingsProto.DEFAULT_INSTANCE;
            }
            default: {
                // A null message stores 0 and any other message stores 1.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public SettingsProto(){
        ProtoList emptyList = EmptyValues.EMPTY_LIST;

        // The value 2 is the initialization byte before anything is recorded, and it differs from
        // both 0 and 1 set by dispatch.
        this.memoizedIsInitialized = 2;
        this.tag = 0x11;
        this.emptyValue = emptyList;
        this.value = emptyList;
    }

    /**
     * Initialized before the static block below by textual order, so the registration never sees
     * null.
     */
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

    static {
        ProtoMessageBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }


}
