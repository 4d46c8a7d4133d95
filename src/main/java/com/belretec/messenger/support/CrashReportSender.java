/*
 * Sends crash reports through an event sender and keeps a step value, from 0 to 100, that climbs
 * while a single-thread executor's bounded queue stays full and falls while it has room. Settings
 * fix the queue size, the step period and two doubles at construction. currentStep reads and
 * rewrites step and lastUpdateTime. Each send hands this sender to an sR0 callback, along with the
 * completion and a flag for sends made in the first two seconds.
 */
package com.belretec.messenger.support;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CrashReportSender {

    public final EventSender eventSender;

    public final long startTime;

    public final int queueCapacity;

    public final double capacity;

    public long lastUpdateTime;

    public final double base;

    public final ArrayBlockingQueue queue;

    public final long stepMillis;

    public final ThreadPoolExecutor executor;

    public int step;

    public final BackPressHandler backPressHandler;

    public CrashReportSender(EventSender eventSender, AppSettings appSettings, BackPressHandler backPressHandler) {
        this.capacity = appSettings.d;
        this.base = appSettings.e;
        // The setting is in seconds, so 30 becomes 30000 ms.
        this.stepMillis = appSettings.f * 1000L;
        this.eventSender = eventSender;
        this.backPressHandler = backPressHandler;
        this.startTime = SystemClock.elapsedRealtime();
        // The cast truncates, so 2.7 gives 2. A result below 1 makes the ArrayBlockingQueue
        // constructor throw IllegalArgumentException.
        this.queueCapacity = (int) this.capacity;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        // The executor works from this same queue, so currentStep sees the tasks waiting behind
        // its one thread.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.step = 0;
        this.lastUpdateTime = 0L;
    }

    // Raises the step while the queue is full and lowers it otherwise, by the number of elapsed step periods.
    public final int currentStep() {
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // Example with stepMillis 1000: at step 5, with the queue not full and 3500 ms since the
        // last change, this gives 3 periods and step 2.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.stepMillis);
        int newStep;
        if (this.queue.size() == this.queueCapacity) {
            newStep = Math.min(100, this.step + elapsedSteps);
        } else {
            newStep = Math.max(0, this.step - elapsedSteps);
        }
        // lastUpdateTime moves only when the step changes, so partial periods keep adding up
        // across calls.
        if (this.step != newStep) {
            this.step = newStep;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return newStep;
    }

    public final void sendReport(Pb pb, lc1 completion) {
        String message = "Sending report through Google DataTransport: " + pb.b;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // This uses the elapsed clock that startTime uses, so wall clock changes do not affect it.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.startTime < 2000;
        pK0 priority = pK0.HIGHEST;
        Ob ob = pb.a;
        sc event = new sc(ob, priority, null);
        this.eventSender.a(event, new sR0(this, completion, recentlyStarted, pb));
    }
}
