/*
 * Marker interface that adds no members to java.io.Serializable.
 */
package com.belretec.messenger.support;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
