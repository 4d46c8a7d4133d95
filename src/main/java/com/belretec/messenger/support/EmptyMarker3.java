/*
 * Empty final class with no members, holding no state or behaviour.
 */
package com.belretec.messenger.support;

public final class EmptyMarker3 {
}
