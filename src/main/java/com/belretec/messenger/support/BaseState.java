/*
 * Empty abstract base class; subclasses share only this type.
 */
package com.belretec.messenger.support;

public abstract class BaseState {
}
