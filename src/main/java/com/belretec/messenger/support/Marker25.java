/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package com.belretec.messenger.support;

public interface Marker25 {
}
