/*
 * Marker interface extending SchemaBase, adding no members of its own.
 */
package com.belretec.messenger.support;

public interface MessageSchema extends SchemaBase {}
