package com.belretec.messenger.support;

/**
 * Empty interface that declares no members and serves only as a type tag.
 */
public interface MarkerInterface3 {
}
