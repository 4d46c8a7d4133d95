/*
 * Mutable record of a code, a URL and a time in milliseconds. The empty constructor leaves them as
 * 0, null and 0.
 */
package com.belretec.messenger.support;

import java.net.URL;

public final class UrlEntry {
   public int code;
   public long timestampMillis;
   public Object url;

   public UrlEntry(int code, URL url, long timestampMillis) {
      this.code = code;
      this.url = url;
      this.timestampMillis = timestampMillis;
   }

   public UrlEntry() {
   }
}
