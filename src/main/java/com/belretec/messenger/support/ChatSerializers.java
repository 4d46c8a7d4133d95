/*
 * Returns the Mf0 read through getValue on the shared ModeBase.lazyInstance field.
 */
package com.belretec.messenger.support;

public final class ChatSerializers {

    public final Mf0 serializer() {
        return (Mf0) ((Yh0) ModeBase.lazyInstance).getValue();
    }
}
