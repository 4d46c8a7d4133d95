/*
 * Holds one shared MapEntrySpec for entries with string keys and message values, defaulting to
 * ValueMessage's default instance.
 */
package com.belretec.messenger.support;

public abstract class MapEntryMetadata {
    public static final MapEntrySpec defaultMetadata = new MapEntrySpec(ProtoFieldType.STRING, ProtoFieldType.MESSAGE, ValueMessage.getDefaultInstance());
}
