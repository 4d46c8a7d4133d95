/*
 * Exposes FontRequestConfig.DEFAULT as the constant FALLBACK on this interface.
 */
package com.belretec.messenger.support;

public interface DefaultsHolder {

    FontRequestConfig FALLBACK=FontRequestConfig.DEFAULT;
}
