package com.belretec.messenger.support;

/**
 * Empty checked exception base that declares no constructors of its own.
 */
public abstract class BaseException extends Exception {}
