/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.belretec.messenger.support;

public abstract class AbstractViewState {
}
