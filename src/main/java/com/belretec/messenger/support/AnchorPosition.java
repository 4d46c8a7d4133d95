/*
 * Enumerates four anchor positions: none, start, end and center.
 */
package com.belretec.messenger.support;

public enum AnchorPosition {
    NONE, START, END, CENTER
}
