/*
 * Contract for a component that handles an Intent, runs a job from JobParameters and stops itself
 * by start id.
 */
package com.belretec.messenger.support;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    boolean stopSelfResult(int startId);

    void handleIntent(Intent intent);

    void runJob(JobParameters params);
}
