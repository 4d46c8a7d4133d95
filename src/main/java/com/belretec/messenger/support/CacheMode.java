/*
 * Names two cache modes, MEMORY and QUALITY, with no fields or behaviour.
 */
package com.belretec.messenger.support;

public enum CacheMode {
    MEMORY,
    QUALITY
}
