/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.belretec.messenger.support;

public abstract class AbstractBase {}
