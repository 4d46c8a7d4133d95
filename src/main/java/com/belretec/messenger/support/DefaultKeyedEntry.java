/*
 * Keyed entry type with a shared EMPTY instance holding empty text and the STARS style.
 */
package com.belretec.messenger.support;

public final class DefaultKeyedEntry extends KeyedEntry {
  public static final DefaultKeyedEntry EMPTY = new DefaultKeyedEntry("", CardStyle.STARS);
  
  public DefaultKeyedEntry(String text, CardStyle style) {
    super(text, style);
  }
}
