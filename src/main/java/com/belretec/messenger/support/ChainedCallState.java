/*
 * Coroutine continuation for ContentWallRepository.removeItem: its public fields carry that call's
 * state across suspension, and when resumed it stores the result in value and calls removeItem
 * again with a null first argument and itself as the continuation.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedCallState extends ContinuationImpl {
   public ContentWallRepository previous;
   public Object value;
   public String key;
   public int flags;
   public final ContentWallRepository owner;

   public ChainedCallState(ContentWallRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // mark the call as resumed before re-entering it
      this.flags |= Integer.MIN_VALUE;
      return this.owner.removeItem(null, this);
   }
}
