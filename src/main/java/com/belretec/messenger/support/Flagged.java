/*
 * Marker interface with no members; implementing it only tags a type.
 */
package com.belretec.messenger.support;

public interface Flagged {
}
