/*
 * Marker interface that adds no members of its own to u6.
 */
package com.belretec.messenger.support;

public interface LifecycleMarker extends u6 {
}
