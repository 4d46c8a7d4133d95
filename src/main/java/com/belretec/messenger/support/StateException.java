/*
 * Throwable subclass that adds no fields, constructors or methods.
 */
package com.belretec.messenger.support;

public final class StateException extends Throwable {
}
