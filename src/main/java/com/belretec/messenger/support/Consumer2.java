package com.belretec.messenger.support;

/**
 * Callback that takes one untyped value and returns nothing.
 */
public interface Consumer2 {
    void accept(Object obj);
}
