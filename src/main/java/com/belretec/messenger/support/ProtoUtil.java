/*
 * Shared constants and small helpers for message handling: a UTF-8 charset, an empty byte array, a
 * null check, a long-to-int hash and a two-message merge.
 */
package com.belretec.messenger.support;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        byte[] bArr = new byte[0];
        EMPTY_BYTES = bArr;
        ByteBuffer.wrap(bArr);
        if (((long) bArr.length) + 0 > Integer.MAX_VALUE) {
            try {
                throw InvalidProtoDataException.sizeOverflow();
            } catch (InvalidProtoDataException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Throws NullPointerException with str as its message when obj is null, and returns normally
     * otherwise.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low 32 with XOR, the same formula Long.hashCode uses;
        // for example, j = 0x1_0000_0002 gives 1 ^ 2 = 3.
        return (int) ((j >>> 32) ^ j);
    }

    // Merges the second message into a builder copy of the first one.
    public static LiteMessage mergeFrom2(Object obj, Object obj2) {
        LiteMessage liteMessage = (LiteMessage) ((ProtoMessage4) obj);
        // The builder comes from the first message's own NEW_BUILDER method, and ensureMutable is
        // called before each merge into builder.instance.
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) liteMessage.invokeMethod(MethodToInvoke.NEW_BUILDER);
        abstractMessageBuilder.ensureMutable();
        AbstractMessageBuilder.mergeMessage(abstractMessageBuilder.instance, liteMessage);
        ProtoMessage4 protoMessage4 = (ProtoMessage4) obj2;
        // The second message must be an instance of the builder's default-instance class; any
        // other type is rejected before it is merged.
        if (!abstractMessageBuilder.defaultInstance.getClass().isInstance(protoMessage4)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        LiteMessage liteMessage2 = (LiteMessage) protoMessage4;
        abstractMessageBuilder.ensureMutable();
        AbstractMessageBuilder.mergeMessage(abstractMessageBuilder.instance, liteMessage2);
        return abstractMessageBuilder.build();
    }
}
