/*
 * Returns the ThemeColor serializer, which is created lazily on the first call.
 */
package com.belretec.messenger.support;

public final class SerializerHolder4 {

    public final KSerializer serializer() {
        return (KSerializer)((LazyValue)ThemeColor.SERIALIZER).getValue();
    }
}
