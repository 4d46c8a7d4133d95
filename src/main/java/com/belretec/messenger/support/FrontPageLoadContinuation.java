/*
 * Suspension state for FrontPageRepository.load. savedRepository keeps the repository across a
 * suspension. On resumption, invokeSuspend stores the value, sets the sign bit of state and
 * re-enters load with this continuation.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrontPageLoadContinuation extends ContinuationImpl {
   public FrontPageRepository savedRepository;
   public Object result;
   public int state;
   public final FrontPageRepository delegate;

   public FrontPageLoadContinuation(FrontPageRepository delegate, ContinuationImpl continuation) {
      super(continuation);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return this.delegate.load(this);
   }
}
