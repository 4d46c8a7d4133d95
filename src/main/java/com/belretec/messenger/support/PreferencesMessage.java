/*
 * Message type whose behaviour is reached through dynamicMethod; the static block creates the
 * default instance and registers it with ProtoMessageBase under this class, and items starts as
 * the shared ProtoArrayList.EMPTY.
 */
package com.belretec.messenger.support;

public final class PreferencesMessage extends ProtoMessageBase {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        PreferencesMessage instance = new PreferencesMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(PreferencesMessage.class, instance);
    }

    // Dispatches on the requested operation; unsupported operations yield null
    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // Operations are numbered from 1, so i=1 returns the byte 1, i=3 a RawMessageInfo built on
        // the default instance, i=4 a fresh instance, i=5 a factory and i=6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", MessageInfoTypes.ITEM_TYPE, "", "", ""};
                PreferencesMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new PreferencesMessage();
            case 4:
                return new MessageFactory(18, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
