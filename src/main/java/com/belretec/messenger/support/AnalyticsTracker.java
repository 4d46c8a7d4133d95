/*
 * Rate-limits tracking events per key and hands the due ones to a main-thread executor together
 * with an id token. The constructor starts two background tasks through MultiAdapter: one computes
 * a token from the user agent, and the other works from the session store. sendIfDue compares the
 * elapsed-realtime clock with lastSentTimes, records the new send time and posts a SendRunnable
 * with the event payload and the token. resolveToken uses the background result once that task is
 * complete and otherwise computes the token directly, so a send does not wait on the task.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class AnalyticsTracker {
    public static ArrayImmutableList instance;
    /**
     * Maps each EventKey to the elapsedRealtime milliseconds of its last accepted send; sendIfDue
     * is the only writer shown.
     */
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap pendingTimes = new HashMap();
    public final String packageName;
    public final String appId;
    public final SessionStore sessionStore;
    public final ConfigStore configStore;
    public final String userAgent;
    public final TaskHandle idTokenTask;
    public final TaskHandle installIdTask;

    public AnalyticsTracker(Context context, SessionStore sessionStore, ConfigStore configStore, String userAgent) {
        this.packageName = context.getPackageName();
        this.appId = AppIdHelper.getAppId(context);

        this.sessionStore = sessionStore;
        this.configStore = configStore;
        this.userAgent = userAgent;

        MultiAdapter executor = MultiAdapter.getHandler();
        LookupCallable callable = new LookupCallable(userAgent, 2);
        executor.getClass();
        idTokenTask = MultiAdapter.submit(callable);

        MultiAdapter executor2 = MultiAdapter.getHandler();
        sessionStore.getClass();
        InstallIdCallable installIdCallable = new InstallIdCallable(sessionStore, 2);
        executor2.getClass();
        installIdTask = MultiAdapter.submit(installIdCallable);
    }

    // Events with the same key are sent at most once every 30 seconds
    public final boolean isDue(EventKey eventKey, long now) {
        if (this.lastSentTimes.get(eventKey) == null) {
            return true;
        }
        // The gap must exceed 30,000 ms strictly: with a last send at 10,000 and now at 40,000 the
        // gap is exactly 30,000, so the event is not due, while at 40,001 it is due.
        return now - ((Long) this.lastSentTimes.get(eventKey)).longValue() > TimeUnit.SECONDS.toMillis(30L);
    }

    public final void sendIfDue(TrackingEvent trackingEvent, EventKey eventKey) {
        // elapsedRealtime is monotonic and counts time in deep sleep, so changes to the wall clock
        // cannot open or close the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!isDue(eventKey, elapsedRealtime)) {
            return;
        }
        // The time is recorded before the runnable is posted, so a second call within 30 s is
        // dropped even if the first send has not run yet.
        this.lastSentTimes.put(eventKey, Long.valueOf(elapsedRealtime));
        MainThreadExecutor2.INSTANCE.execute(new SendRunnable(this, trackingEvent.toPayload(), eventKey, resolveToken(), 6));
    }

    public static long percentile(MapBackedCollection values, double percent) {
        // Nearest-rank index, ceil(p/100 × n) − 1, clamped at 0: for n = 10 and p = 90 this gives
        // index 8, and p = 0 gives index 0; values are read in their stored order and nothing is
        // sorted here.
        return ((Long) values.get(Math.max(((int) Math.ceil(percent / 100.0d * values.size())) - 1, 0))).longValue();
    }

    public final String resolveToken() {
        TaskHandle taskHandle = this.idTokenTask;
        if (taskHandle.isComplete()) {
            return (String) taskHandle.getResult();
        }
        return IdResolver.DEFAULT.resolve(this.userAgent);
    }
}
