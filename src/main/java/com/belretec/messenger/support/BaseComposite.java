/*
 * Abstract subclass of JsonCodecKt that declares no members of its own.
 */
package com.belretec.messenger.support;

public abstract class BaseComposite extends JsonCodecKt {}
