/*
 * Lists a request's lifecycle: not started, running, and the two end results.
 */
package com.belretec.messenger.support;

public enum RequestState {
    NONE,
    IN_PROGRESS,
    SUCCEED,
    FAILED
}
