/*
 * Two possible results: the configuration is accepted, or it is flagged as bad.
 */
package com.belretec.messenger.support;

public enum ConfigStatus {
    OK,
    BAD_CONFIG
}
