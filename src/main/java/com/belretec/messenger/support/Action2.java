/*
 * No-argument callback whose run method performs an action and returns nothing.
 */
package com.belretec.messenger.support;

public interface Action2 {
    void run();
}
