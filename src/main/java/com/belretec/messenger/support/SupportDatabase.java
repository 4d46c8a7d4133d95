/*
 * Closeable database handle that exposes a writable helper and a write-ahead logging switch.
 */
package com.belretec.messenger.support;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    WritableDatabase getOpenHelper();

    void setWriteAheadLoggingEnabled(boolean z);
}
