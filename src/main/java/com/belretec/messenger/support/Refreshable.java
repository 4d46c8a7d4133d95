/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.belretec.messenger.support;

public interface Refreshable {
    void refresh();
}
