/*
 * Protobuf-lite style message holding a name, a label and an integer type, with one default
 * instance registered at class load. dynamicMethod dispatches on a one-based index to return the
 * memoized initialization flag, schema info, a new instance, a factory or the default instance.
 * Any other index sets the flag. getNumber maps the stored type to a number from 1 to 4.
 */
package com.belretec.messenger.support;

public final class NameMessage extends ProtoMessageBase {
    private static final NameMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean hasLabel;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that dynamicMethod writes.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String label = "";
    private int type;

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(NameMessage.class, defaultInstance);
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase protoMessageBase) {
        // The index is shifted down by one, so an argument of 1 reads the flag.
        int method = i - 1;
        if (method == 0) {
            return this.memoizedIsInitialized;
        }
        if (method == 2) {
            Object[] objArr = new Object[6];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = "";
            objArr[3] = TypeVerifier.INSTANCE;
            objArr[4] = "";
            objArr[5] = "";
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (method == 3) {
            return new NameMessage();
        }
        if (method == 4) {
            return new MessageFactory(7, DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        // Every index not handled above lands here: a null argument stores 0 and a non-null one
        // stores 1.
        this.memoizedIsInitialized = protoMessageBase == null ? (byte) 0 : (byte) 1;
        return null;
    }

    public final String getLabel() {
        return label;
    }

    public final String getName() {
        return name;
    }

    public final int getNumber() {
        int i;
        switch (this.type) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            default:
                i = 0;
                break;
        }
        // Types 0 to 3 map to 1 to 4, and any other type falls back to 1; for example, type 2
        // gives 3 and type 7 gives 1.
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
