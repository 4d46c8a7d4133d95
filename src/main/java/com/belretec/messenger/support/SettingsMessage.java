/*
 * Message type with a flag, a mode, a kind, three states, an active switch that starts true and
 * two texts that start empty. One default instance is created and registered at class load.
 */
package com.belretec.messenger.support;

public final class SettingsMessage extends ProtoMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag;
    private int mode;
    private int kind;
    private int primaryState;
    private int secondaryState;
    private int tertiaryState;
    private boolean active = true;
    private String primaryText = "";
    private String secondaryText = "";

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // Dispatches on i-1: i=1 gives byte 1; i=3 gives the layout with a mode verifier, a kind
        // verifier and three state verifiers; i=4 a new instance; i=5 a factory; i=6 the default
        // instance; any other i gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumValueVerifier.MODE_VERIFIER, "", "", EnumValueVerifier.KIND_VERIFIER, "", EnumValueVerifier.STATE_VERIFIER, "", EnumValueVerifier.STATE_VERIFIER, "", EnumValueVerifier.STATE_VERIFIER, "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageFactory(22, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
