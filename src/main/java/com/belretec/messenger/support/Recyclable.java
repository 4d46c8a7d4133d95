/*
 * Marker interface that adds no members to Qa0.
 */
package com.belretec.messenger.support;

public interface Recyclable extends Qa0 {
}
