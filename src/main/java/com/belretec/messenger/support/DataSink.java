/*
 * Sink taking counted writes from a DataBuffer, with flush, close and a timeout policy.
 */
package com.belretec.messenger.support;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
   @Override
   void close();

   @Override
   void flush();

   TimeoutPolicy timeout();

   void write(DataBuffer source, long byteCount);
}
