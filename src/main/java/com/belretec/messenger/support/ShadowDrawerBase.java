package com.belretec.messenger.support;

/**
 * Abstract type with no members of its own; it only extends JsonCodecKt.
 */
public abstract class ShadowDrawerBase extends JsonCodecKt {
}
