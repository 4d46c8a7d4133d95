/*
 * Callback contract with a single run method that takes no arguments and returns nothing.
 */
package com.belretec.messenger.support;

public interface Task {
    void run();
}
