package com.belretec.messenger.support;

public interface SuspendTransform {
    Object collect(Transformer collector, Continuation continuation);
}
