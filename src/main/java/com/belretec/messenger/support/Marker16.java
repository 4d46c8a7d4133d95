/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.belretec.messenger.support;

public interface Marker16 {
}
