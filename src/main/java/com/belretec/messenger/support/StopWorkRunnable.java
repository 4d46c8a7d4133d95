/*
 * Stops one piece of work by id inside a WorkDatabase transaction. It first checks, under the
 * processor lock, whether the work runs in the foreground. It then either asks the processor to
 * stop foreground work, or sets running non-foreground work back to ENQUEUED before stopping it.
 * Finally it logs the result.
 */
package com.belretec.messenger.support;

import androidx.work.impl.WorkDatabase;

public final class StopWorkRunnable implements Runnable {
   public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");
   public final WorkManagerImpl mWorkManagerImpl;
   public final boolean mStopInForegroundService;
   public final String mWorkSpecId;

   public StopWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, boolean stopInForegroundService) {
      this.mWorkManagerImpl = workManagerImpl;
      this.mWorkSpecId = workSpecId;
      this.mStopInForegroundService = stopInForegroundService;
   }

   public void run() {
      WorkManagerImpl workManagerImpl = this.mWorkManagerImpl;
      WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
      Processor processor = workManagerImpl.mProcessor;
      WorkSpecDao workSpecDao = workDatabase.workSpecDao();
      // Database changes here commit only if the whole block finishes. An exception skips
      // setTransactionSuccessful, and endTransaction in the finally block then ends the
      // transaction without committing.
      workDatabase.beginTransaction();

      try {
         boolean isForeground;
         // The foreground map is read while holding processor.mLock, and the result is a snapshot
         // taken at that moment.
         synchronized (processor.mLock) {
            isForeground = processor.mForegroundWorkMap.containsKey(this.mWorkSpecId);
         }

         boolean isStopped;
         // On this path the stored state is left untouched and only stopForegroundWork runs; the
         // foreground check plays no part.
         if (this.mStopInForegroundService) {
            isStopped = this.mWorkManagerImpl.mProcessor.stopForegroundWork(this.mWorkSpecId);
         } else {
            // Work that is not running in the foreground goes back to the queue.
            if (!isForeground && workSpecDao.getState(this.mWorkSpecId) == zo1.RUNNING) {
               workSpecDao.setState(zo1.ENQUEUED, this.mWorkSpecId);
            }
            // stopWork runs after the state change, and both happen within the same transaction.
            isStopped = this.mWorkManagerImpl.mProcessor.stopWork(this.mWorkSpecId);
         }

         Logger.get().b(TAG, "StopWorkRunnable for " + this.mWorkSpecId + "; Processor.stopWork = " + isStopped);
         workDatabase.setTransactionSuccessful();
      } finally {
         workDatabase.endTransaction();
      }

   }
}
