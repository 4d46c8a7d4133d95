/*
 * Empty interface that declares no members, so implementing it only tags a type.
 */
package com.belretec.messenger.support;

public interface Marker4 {
}
