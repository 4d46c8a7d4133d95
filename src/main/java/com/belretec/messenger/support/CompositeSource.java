/*
 * Joins ListHolder and ScreenState into one type and declares no members of its own.
 */
package com.belretec.messenger.support;

public interface CompositeSource extends ListHolder, ScreenState {
}
