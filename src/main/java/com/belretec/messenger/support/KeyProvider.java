/*
 * Interface extending CoroutineContext2 whose implementations report their ContextKey through
 * getKey.
 */
package com.belretec.messenger.support;

public interface KeyProvider extends CoroutineContext2 {
    ContextKey getKey();
}
