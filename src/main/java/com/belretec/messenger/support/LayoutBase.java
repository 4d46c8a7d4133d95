/*
 * Declares an empty abstract subclass of JsonCodecKt that adds no members.
 */
package com.belretec.messenger.support;

public abstract class LayoutBase extends JsonCodecKt {
}
