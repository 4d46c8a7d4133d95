/*
 * Declares one accessor for objects that expose a ScopeContext.
 */
package com.belretec.messenger.support;

public interface ScopeContextOwner {
    ScopeContext getHolder();
}
