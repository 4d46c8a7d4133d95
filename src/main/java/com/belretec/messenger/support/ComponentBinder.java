/*
 * Contract pairing a target class with a bind method that turns an object into a BoundComponent.
 */
package com.belretec.messenger.support;

public interface ComponentBinder {
    BoundComponent bind(Object obj);

    Class<?> getTargetClass();
}
