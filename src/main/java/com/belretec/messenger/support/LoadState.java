/*
 * Lifecycle states of a load, from pending through to complete, failed or cleared.
 */
package com.belretec.messenger.support;

public enum LoadState {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
