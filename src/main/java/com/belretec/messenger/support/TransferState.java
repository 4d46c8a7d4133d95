/*
 * Immutable record of a named, tagged transfer: offsets, lengths and sizes, plus optional timing
 * and completion values. The full constructor passes name and tag to NN1.e, and the non-negativity
 * conditions for offset, length, position and capacity to NN1.b, before storing anything. The
 * short constructor sets every value to zero or null except size. The with methods return new
 * copies that change only the fields they take.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.NN1;

public final class TransferState {
  public final String name;

  public final String tag;

  public final long offset;

  public final long length;

  public final long position;

  public final long size;

  public final long capacity;

  public final Long startTime;

  public final Long endTime;

  public final Long lastUpdate;

  public final Boolean complete;

  public TransferState(String name, String tag, long offset, long length, long position,
                                 long size, long capacity, Long startTime, Long endTime, Long lastUpdate, Boolean complete) {
    NN1.e(name);
    NN1.e(tag);
    NN1.b(offset >= 0);
    NN1.b(length >= 0);
    NN1.b(position >= 0);
    NN1.b(capacity >= 0);
    this.name = name;
    this.tag = tag;
    this.offset = offset;
    this.length = length;
    this.position = position;
    this.size = size;
    this.capacity = capacity;
    this.startTime = startTime;
    this.endTime = endTime;
    this.lastUpdate = lastUpdate;
    this.complete = complete;
  }

  public TransferState(String name, String tag, long size) {
    this(name, tag, 0L, 0L, 0L, size, 0L, null, null, null, null);
  }

  public final TransferState withRange(Long endTime, Long lastUpdate, Boolean complete) {
    // A Boolean.FALSE completion is stored as null, so after this call complete is either TRUE or
    // null.
    if ((complete != null) && (!complete)) {
      complete = null;
    }
    return new TransferState(
            name, tag, offset, length, position, size, capacity, startTime, endTime, lastUpdate, complete);
  }

  public final TransferState withSize(long size) {
    return new TransferState(
            name, tag, offset, length, position, size, capacity, startTime, endTime, lastUpdate, complete);
  }
}
