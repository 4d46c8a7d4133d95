/*
 * Serves three unrelated provider roles: wrapping a data binding in a weak listener, folding two
 * availability checks into one status, and turning a settings JSON object into AppSettings with
 * defaults for missing fields. The methods share no state.
 */
package com.belretec.messenger.support;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonParser implements BindingProvider, AvailabilityProvider, SettingsParser {
    @Override
    public WeakListenerRef createBinding(ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
        // Returns only the listener field of a new WeakBinding and keeps no reference to the
        // WeakBinding itself.
        return new WeakBinding(binding, localFieldId, referenceQueue).listener;
    }

    @Override
    public AvailabilityResult checkAvailability(Context context, String moduleId, AvailabilityChecker checker) {
        AvailabilityResult result = new AvailabilityResult();
        // The secondary check runs only when the primary returns 0; a nonzero primary gives status
        // -1, a nonzero secondary gives 1, and if both are 0 the status keeps AvailabilityResult's
        // initial value.
        if ((result.primaryResult = checker.isPrimaryAvailable(context, moduleId)) != 0) {
            result.status = -1;
        } else if ((result.secondaryResult = checker.isSecondaryAvailable(context, moduleId, true)) != 0) {
            result.status = 1;
        }

        return result;
    }


    @Override
    public AppSettings parseSettings(DefaultScheduler scheduler, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        WorkLogger sessionSettings;
        // A missing session object gives the same default of 8 as a session object that lacks the
        // field.
        if (json.has("session")) {
            int maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            sessionSettings = new WorkLogger(maxCustomExceptionEvents);
        } else {
            int maxCustomExceptionEvents = (new JSONObject()).optInt("max_custom_exception_events", 8);
            sessionSettings = new WorkLogger(maxCustomExceptionEvents);
        }

        // Unlike the other fields, features is required: getJSONObject throws JSONException when
        // it is absent.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // Expiry is now plus the cache duration in milliseconds, so the default 3600 s adds
            // 3,600,000 ms; the long cast keeps large durations from overflowing int arithmetic.
            expiresAt = (long)cacheDuration * 1000L + System.currentTimeMillis();
        }

        return new AppSettings(expiresAt, sessionSettings, featureFlags, uploadRatePerMinute, backoffBase, backoffStepDurationSeconds);
    }
}
