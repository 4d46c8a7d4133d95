/*
 * Empty marker interface with no methods to implement.
 */
package com.belretec.messenger.support;

public interface Marker5 {
}
