/*
 * Implements ClickListener without adding or overriding any members.
 */
package com.belretec.messenger.support;

public final class NoOpListener implements ClickListener { }
