/*
 * Stages a load passes through; ordinals follow declaration order.
 */
package com.belretec.messenger.support;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}
