/*
 * Empty interface that adds no members to the types implementing it.
 */
package com.belretec.messenger.support;

public interface EmptyMarker2 {
}
