/*
 * Lists logging environments, each with a fixed integer code that getNumber returns, from 0 for
 * unknown to 3 for production.
 */
package com.belretec.messenger.support;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);
    
    private final int number;

    private LogEnvironment(int i) {
        this.number = i;
    }

    @Override // com.belretec.messenger.support.NumberedEnum
    public int getNumber() {
        return this.number;
    }
}
