/*
 * Empty abstract base class with no members, for subclasses to extend.
 */
package com.belretec.messenger.support;

public abstract class BaseEntity3 {}
