/*
 * Static one-line wrappers that forward to framework methods on PrecomputedText.Params.Builder,
 * JobInfo.Builder and JobParameters. Callers pass in the framework object, and each wrapper makes
 * exactly one call on it.
 */
package com.belretec.messenger.support;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class JobCompatUtils {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Asks the scheduler to treat the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // Makes the job wait until a network matching the given request is available.
        builder.setRequiredNetwork(networkRequest);
    }

    public static void readNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
