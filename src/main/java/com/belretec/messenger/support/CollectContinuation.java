/*
 * Suspension state for SC0.a. Its fields keep the collections, iterators, current entry, load type
 * and collector across suspension points. When the coroutine resumes, invokeSuspend re-enters
 * owner.a with null as the first argument and this object.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public Collection batch;
   public Iterator batchIterator;
   public GroupEntry current;
   public Collection items;
   public Iterator itemIterator;
   public yl0 loadType;
   public Collection pending;
   public Object result;
   public Collection resultItems;
   public final SC0 owner;
   public int state;
   public kW collector;
   public SC0 sourceFlow;
   public int[] indices;

   public CollectContinuation(final SC0 owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of state to mark the call as a resumption and leaves the lower bits
      // intact. The resumed value is stored first so that owner.a can read it.
      this.state |= Integer.MIN_VALUE;
      return this.owner.a(null, this);
   }
}
