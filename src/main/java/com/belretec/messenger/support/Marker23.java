/*
 * An empty marker interface that declares no members to implement.
 */
package com.belretec.messenger.support;

public interface Marker23
{
}
