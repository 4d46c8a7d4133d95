/*
 * Abstract base for an operation run against a ClientContext and tagged with featureId; subclasses
 * decide whether it can run, which features it needs, how it executes and how it fails.
 */
package com.belretec.messenger.support;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
   public final int featureId;

   public ApiCall(int featureId) {
      this.featureId = featureId;
   }

   public abstract boolean canRun(ClientContext context);

   public abstract ApiFeature[] getFeatures(ClientContext context);

   public abstract void fail(Status status);

   public abstract void failWith(RuntimeException exception);

   public abstract void execute(ClientContext context) throws DeadObjectException;

   public abstract void notifyListener(CounterIterator listeners, boolean flag);

   /**
    * Turns a remote failure into a Status with the fixed code 19 and the message "SimpleName:
    * message"; for example, a DeadObjectException with message x gives "DeadObjectException: x".
    */
   public static Status toStatus(RemoteException exception) {
      String simpleName = exception.getClass().getSimpleName();
      String localizedMessage = exception.getLocalizedMessage();
      return new Status(19, simpleName + ": " + localizedMessage);
   }
}
