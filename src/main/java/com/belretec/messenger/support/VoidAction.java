/*
 * Callback interface whose run method takes no arguments and returns nothing.
 */
package com.belretec.messenger.support;

public interface VoidAction {
    void run();
}
