/*
 * Empty abstract layer over JsonCodecKt that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class CheckoutBase extends JsonCodecKt {}
