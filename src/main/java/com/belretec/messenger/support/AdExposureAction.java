/*
 * Runs one analytics call, chosen by actionType, against the API held by an AnalyticsHolder,
 * passing the stored ad unit id and a timestamp inherited from GuardedRunnable. The constructor
 * hands the holder and true to the superclass, and addNotitfy is the overridden step that performs
 * the call.
 */
package com.belretec.messenger.support;

public final class AdExposureAction extends GuardedRunnable {
   public final int actionType;
   public final String adUnitId;
   public final AnalyticsHolder analyticsHolder;

   public AdExposureAction(AnalyticsHolder analyticsHolder, String adUnitId, int actionType) {
      super(analyticsHolder, true);
      this.actionType = actionType;
      this.adUnitId = adUnitId;
      this.analyticsHolder = analyticsHolder;
   }

   @Override
   public final void addNotitfy() {
      // Cases 1 and 2 pass the elapsed-time stamp, while case 0 and the default pass the
      // wall-clock stamp. Any actionType other than 0, 1 or 2 takes the default branch.
      switch(this.actionType) {
      case 0: {
         AnalyticsApi api = this.analyticsHolder.api;
         Checks.checkNotNull(api);
         api.setUserId(this.adUnitId, this.startedAtWall);
         return;
      }
      case 1: {
         AnalyticsApi api = this.analyticsHolder.api;
         Checks.checkNotNull(api);
         api.endAdUnitExposure(this.adUnitId, this.startedAtElapsed);
         return;
      }
      case 2: {
         AnalyticsApi api = this.analyticsHolder.api;
         Checks.checkNotNull(api);
         api.beginAdUnitExposure(this.adUnitId, this.startedAtElapsed);
         return;
      }
      default: {
         AnalyticsApi api = this.analyticsHolder.api;
         Checks.checkNotNull(api);
         String id = this.adUnitId;
         api.setUserProperty("", "", new BarcodeOptions(id), true, this.startedAtWall);
         return;
      }
      }
   }
}
