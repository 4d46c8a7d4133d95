/*
 * Declares an empty interface with no members.
 */
package com.belretec.messenger.support;

public interface Observer3 {
}
