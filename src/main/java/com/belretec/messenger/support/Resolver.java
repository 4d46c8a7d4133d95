/*
 * Single-method contract that produces an object from a ResolveContext.
 */
package com.belretec.messenger.support;

public interface Resolver {
    Object resolve(ResolveContext resolveContext);
}
