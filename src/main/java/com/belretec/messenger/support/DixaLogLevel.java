/*
 * Four log levels, declared in order from NONE to ALL.
 */
package com.belretec.messenger.support;

public enum DixaLogLevel {
    NONE,
    ERROR,
    WARNING,
    ALL
}
