/*
 * Empty marker interface; implementing it adds no behaviour.
 */
package com.belretec.messenger.support;

public interface Marker29 {
}
