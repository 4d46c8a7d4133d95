/*
 * Finishes one start request of a service: asks the service, through its JobCallbacks role, to
 * stop for this startId, and only when that returns true logs completion and hands over the
 * intent.
 */
package com.belretec.messenger.support;

import android.app.Service;
import android.content.Intent;

public final class WakefulIntentRunnable implements Runnable {
    public MultiRoleAdapter serviceHelper;
    public Intent intent;
    public int startId;
    public AnalyticsLog logger;

    @Override // java.lang.Runnable
    public final void run() {
        MultiRoleAdapter helper = this.serviceHelper;
        // The helper's value must be a Service that also implements JobCallbacks, or these casts
        // throw.
        JobCallbacks callbacks = (JobCallbacks) (Service) helper.value;
        int serviceId = this.startId;
        if (callbacks.stopJob(serviceId)) {
            this.logger.verbose.logValue(serviceId, "Local AppMeasurementService processed last upload request. StartId");
            helper.getLog().verbose.log("Completed wakeful intent.");
            callbacks.handleIntent(this.intent);
        }
    }
}
