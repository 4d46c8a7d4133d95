/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.belretec.messenger.support;

public interface Marker2 {
}
