/*
 * Returns the PhotoStepsAlbumItemSerializer singleton as this holder's serializer.
 */
package com.belretec.messenger.support;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return PhotoStepsAlbumItemSerializer.INSTANCE;
    }
}
