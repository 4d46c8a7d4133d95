/*
 * Six autofocus states, from UNKNOWN and INACTIVE through SEARCHING to CONVERGED and LOCKED.
 */
package com.belretec.messenger.support;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
