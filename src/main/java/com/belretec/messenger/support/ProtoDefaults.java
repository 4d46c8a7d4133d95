/*
 * Declares an empty final class with no fields or methods.
 */
package com.belretec.messenger.support;

public final class ProtoDefaults
{
}
