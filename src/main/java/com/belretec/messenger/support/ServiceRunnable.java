/*
 * Performs one measurement request chosen by the mode fixed at construction and answers through
 * the stored callback when run. Mode 0 wraps the callback in a TaskRunnable that is queued on the
 * service client together with client metadata and the code 17, while every other mode sends a
 * boolean result at once.
 */
package com.belretec.messenger.support;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceRunnable implements Runnable {
    public final int mode;
    public final MeasurementResultCallback callback;
    public final AppMeasurementDynamiteService service;

    public ServiceRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementResultCallback resultCallback, int i) {
        this.mode = i;
        this.callback = resultCallback;
        this.service = appMeasurementDynamiteService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        MeasurementResultCallback resultCallback = this.callback;
        // mode 0 hands the callback to the service client, any other mode reports the enabled flag
        switch (i) {
            case 0:
                ServiceClient serviceClient = appMeasurementDynamiteService.e.getServiceClient();
                // The thread and readiness checks run before the metadata is built and the task
                // queued.
                serviceClient.checkWorkerThread();
                serviceClient.ensureReady();
                ClientMetadata clientMetadata = serviceClient.createMetadata(false);
                serviceClient.enqueue(new TaskRunnable(serviceClient, clientMetadata, resultCallback, 17));
                break;
            default:
                ResultDispatcher resultDispatcher = appMeasurementDynamiteService.e.resultDispatcher;
                // The dispatcher is checked for initialization before anything is sent through it.
                ActivityState.ensureInitialized(resultDispatcher);
                ActivityState activityState = appMeasurementDynamiteService.e;
                // A null measurementEnabled is reported as false.
                boolean enabled = activityState.measurementEnabled != null && activityState.measurementEnabled.booleanValue();
                resultDispatcher.sendBoolean(resultCallback, enabled);
                break;
        }
    }
}
