/*
 * A ValueReceiver whose kind picks one of three actions on the received value and target. Kind 0
 * uses the Boolean only for its cast and calls c on the target only when FeatureCheck.isEnabled().
 * Kind 1 logs and fires the owner's releaseListener. Any other kind forwards the SurfaceResult to
 * the target's a.
 */
package com.belretec.messenger.support;

public final class SwitchConsumer implements ValueReceiver {
   public final int kind;
   public final Object target;

   public SwitchConsumer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onValue(Object value) {
      switch (this.kind) {
         case 0:
            Boolean enabled = (Boolean)value;
            androidx.activity.b activityHelper = (androidx.activity.b)this.target;
            activityHelper.getClass();
            if (FeatureCheck.isEnabled()) {
               activityHelper.c();
            }
            break;
         case 1:
            SurfaceResult result = (SurfaceResult)value;
            SurfaceReleaseCallback callback = (SurfaceReleaseCallback)this.target;
            callback.getClass();
            WindowController.log("SurfaceViewImpl", "Safe to release surface.");
            SurfaceViewOwner owner = callback.owner;
            SurfaceReleaseListener listener = owner.releaseListener;
            if (listener != null) {
               listener.onReleased();
               // Clearing the listener after the call makes later values skip it, so it fires at
               // most once per assignment.
               owner.releaseListener = null;
            }
            break;
         default:
            ((dk)this.target).a((SurfaceResult)value);
      }
   }
}
