/*
 * Declares four prefix-type constants. Their order fixes each ordinal and the order of values().
 */
package com.belretec.messenger.support;

public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
