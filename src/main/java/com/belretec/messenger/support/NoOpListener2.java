/*
 * Implements ClickListener with an empty body and adds no behavior of its own.
 */
package com.belretec.messenger.support;

public final class NoOpListener2 implements ClickListener {}
