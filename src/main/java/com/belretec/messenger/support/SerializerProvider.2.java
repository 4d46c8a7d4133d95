package com.belretec.messenger.support;

public final class SerializerProvider {

    public final KSerializer serializer() {
        return CheckoutPixelEventSerializer.INSTANCE;
    }
}
