/*
 * Message type on xD1 whose single default instance is passed to xD1.e when the class is
 * initialized.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.LH1;
import com.belretec.messenger.support.MM1;
import com.belretec.messenger.support.QR1;
import com.belretec.messenger.support.xD1;

public final class VersionedMessage extends xD1 {
  private static final VersionedMessage DEFAULT_INSTANCE = new VersionedMessage();

  // The message schema finds these fields reflectively by name.
  private int zze;
  private int zzf = 0x1111;
  private String zzg = "";

  static {
    xD1.e(VersionedMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Maps method through index = method - 1: 1 gives the byte 1, 3 an LH1 over the default instance
   * and its field objects, 4 a new instance, 5 an MM1 with 3 and the default instance, 6 the
   * default instance itself, and any other value null; other is never read.
   */
  @Override
  public final Object h(int method, xD1 other) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return VersionedMessage.DEFAULT_INSTANCE;
          }
          return new MM1(3, VersionedMessage.DEFAULT_INSTANCE);
        }
        return new VersionedMessage();
      }
      Object[] objects = {"", "", QR1.zzc(), ""};
      VersionedMessage defaultInstance = VersionedMessage.DEFAULT_INSTANCE;
      return new LH1(defaultInstance, "", objects);
    }
    return (byte) 1;
  }
}
