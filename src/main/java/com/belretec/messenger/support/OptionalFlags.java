/*
 * Marker interface with no methods; implementers gain only the type.
 */
package com.belretec.messenger.support;

public interface OptionalFlags
{
}
