/*
 * Records the last tracked event as a URI string plus timestamp in the owner's TrackerPrefs and
 * answers whether a session is active or has timed out. hasActiveSession treats a stored time
 * above zero as active, and isSessionExpired compares elapsed time with the configured
 * SESSION_TIMEOUT.
 */
package com.belretec.messenger.support;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

public final class SessionEventTracker {

    public ActivityState owner;

    public void logEvent(String name, Bundle bundle) {
        ActivityState activityState = this.owner;
        cJ1 scheduler = activityState.scheduler;
        ActivityState.checkActive(scheduler);
        scheduler.Y0();
        // While the owner is suppressed, nothing is recorded.
        if (activityState.isSuppressed()) {
            return;
        }
        String uriString = null;
        // An empty bundle leaves the URI null, so nothing is stored; an empty name with parameters
        // becomes "auto", e.g. ("", {id=7}) gives auto?id=7.
        if (!bundle.isEmpty()) {
            if (name.isEmpty()) {
                name = "auto";
            }
            Uri.Builder path = new Uri.Builder().path(name);
            Iterator it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Each bundle key becomes a query parameter holding its getString value.
                path.appendQueryParameter(key, bundle.getString(key));
            }
            uriString = path.build().toString();
        }
        if (TextUtils.isEmpty(uriString)) {
            return;
        }
        TrackerPrefs prefs = activityState.prefs;
        ActivityState.checkInitialized(prefs);
        // The URI is saved before the time; hasActiveSession reads only the time.
        prefs.eventUri.set(uriString);
        ActivityState.checkInitialized(prefs);
        activityState.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        LongPreference eventTime = prefs.eventTime;
        eventTime.set(currentTimeMillis);
    }

    public boolean hasActiveSession() {
        ActivityState mainActivity = this.owner;
        TrackerPrefs prefs = mainActivity.prefs;
        ActivityState.checkInitialized(prefs);
        return prefs.eventTime.get() > 0;
    }

    public boolean isSessionExpired() {
        if (!hasActiveSession()) {
            return false;
        }
        ActivityState mainActivity = this.owner;
        mainActivity.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        TrackerPrefs prefs = mainActivity.prefs;
        ActivityState.checkInitialized(prefs);
        // Expired once elapsed time strictly exceeds the timeout: stored 1000, now 5000 and
        // timeout 3000 give 4000 > 3000, so true.
        return currentTimeMillis - prefs.eventTime.get() > mainActivity.config.getLong(null, ConfigFlags.SESSION_TIMEOUT);
    }
}
