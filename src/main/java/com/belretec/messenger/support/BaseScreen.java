/*
 * Abstract base adding no members; subclasses get JsonCodecKt's behaviour unchanged.
 */
package com.belretec.messenger.support;

public abstract class BaseScreen extends JsonCodecKt {
}
