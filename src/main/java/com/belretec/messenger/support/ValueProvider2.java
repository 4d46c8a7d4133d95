/*
 * Interface combining PropertyBase and ValueSupplier that exposes a PropertyGetter through
 * getValue.
 */
package com.belretec.messenger.support;

public interface ValueProvider2 extends PropertyBase, ValueSupplier {
    PropertyGetter getValue();

}
