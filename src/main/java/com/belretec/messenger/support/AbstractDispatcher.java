/*
 * Abstract base for click listeners that declares no members of its own.
 */
package com.belretec.messenger.support;

public abstract class AbstractDispatcher implements ClickListener {
}
