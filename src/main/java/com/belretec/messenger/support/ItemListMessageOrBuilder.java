/*
 * Shared accessor type for the item-list message and its builder; it adds no members.
 */
package com.belretec.messenger.support;

public interface ItemListMessageOrBuilder extends MessageAccessor {}
