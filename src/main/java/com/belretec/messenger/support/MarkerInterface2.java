/*
 * Empty interface that declares no members; implementing it adds no methods.
 */
package com.belretec.messenger.support;

public interface MarkerInterface2 {
}
