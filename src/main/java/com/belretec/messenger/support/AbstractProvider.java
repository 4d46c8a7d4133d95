/*
 * Abstract base that adds no members to ClickListener; subclasses supply all behaviour.
 */
package com.belretec.messenger.support;

public abstract class AbstractProvider implements ClickListener {
}
