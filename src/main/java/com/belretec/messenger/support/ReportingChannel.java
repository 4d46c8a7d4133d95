/*
 * Declares three fixed reporting channel constants, in declaration order.
 */
package com.belretec.messenger.support;

public enum ReportingChannel {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
