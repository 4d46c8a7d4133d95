/*
 * Three load directions whose ordinals follow declaration order.
 */
package com.belretec.messenger.support;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
