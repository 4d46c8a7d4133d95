/*
 * Empty abstract class that declares no state or behaviour of its own.
 */
package com.belretec.messenger.support;

public abstract class Base2 {}
