/*
 * Abstract task holding a fixed int priority set at construction; subclasses supply produce.
 */
package com.belretec.messenger.support;

public abstract class PrioritizedTask {
   public final int priority;

   public PrioritizedTask(int priority) {
      this.priority = priority;
   }

   public abstract Object produce();
}
