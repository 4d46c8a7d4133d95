/*
 * Exposes an error's reason text and its integer status code.
 */
package com.belretec.messenger.support;

public interface ErrorInfo {
    String getReason();

    int getStatus();
}
