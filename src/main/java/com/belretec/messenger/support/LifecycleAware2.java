/*
 * Marker interface that adds no members of its own to KeyProvider.
 */
package com.belretec.messenger.support;

public interface LifecycleAware2 extends KeyProvider {}
