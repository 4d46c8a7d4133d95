/*
 * Empty interface declaring no methods; it serves only as a type.
 */
package com.belretec.messenger.support;

public interface SyncOptions {
}
