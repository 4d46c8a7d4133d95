/*
 * Empty abstract base with no members; subclasses add all behaviour.
 */
package com.belretec.messenger.support;

public abstract class EmptyBase3 {}
