/*
 * Empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package com.belretec.messenger.support;

public interface Marker18 {
}
