/*
 * Declares no members, so implementing it adds only the type.
 */
package com.belretec.messenger.support;

public interface MessageMarker2 {
}
