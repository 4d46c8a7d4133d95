package com.belretec.messenger.support;

/**
 * Declared from least to most output; reordering changes ordinal values.
 */
public enum LogLevel2 {
    NONE,
    ERROR,
    WARNING,
    ALL
}
