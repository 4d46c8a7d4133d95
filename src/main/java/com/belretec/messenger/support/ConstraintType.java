/*
 * Lists three conditions: unmetered network, device idle and device charging.
 */
package com.belretec.messenger.support;

public enum ConstraintType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,
}
