/*
 * Abstract base that adds no members of its own to JsonCodecKt.
 */
package com.belretec.messenger.support;

public abstract class AbstractDelegate extends JsonCodecKt {}
