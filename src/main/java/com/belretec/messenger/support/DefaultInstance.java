/*
 * Exposes one shared instance of this AlbumListItem subclass through INSTANCE.
 */
package com.belretec.messenger.support;

public final class DefaultInstance extends AlbumListItem {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
