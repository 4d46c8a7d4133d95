/*
 * Abstract base class with no members; it only supplies a common type.
 */
package com.belretec.messenger.support;

public abstract class BaseSentinel {}
