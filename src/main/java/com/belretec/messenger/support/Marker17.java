/*
 * Empty marker interface that declares no members of its own.
 */
package com.belretec.messenger.support;

public interface Marker17
{
}
