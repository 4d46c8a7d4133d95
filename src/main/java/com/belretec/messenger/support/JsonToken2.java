/*
 * Names ten JSON token kinds: structure bounds, field names, scalar values and document end.
 */
package com.belretec.messenger.support;

public enum JsonToken2 {
  BEGIN_ARRAY,
  END_ARRAY,
  BEGIN_OBJECT,
  END_OBJECT,
  NAME,
  STRING,
  NUMBER,
  BOOLEAN,
  NULL,
  END_DOCUMENT,
}
