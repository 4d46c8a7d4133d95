/*
 * Declares one no-argument, no-result dispose operation for implementers.
 */
package com.belretec.messenger.support;

public interface Disposable {
    void dispose();
}
