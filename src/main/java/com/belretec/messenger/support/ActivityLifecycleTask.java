/*
 * Runnable that applies one activity lifecycle event to a Navigator at a recorded timestamp: a
 * resume when action is 0 and a pause for any other value. Both paths first call checkThread and
 * ensureInitialized, then log the event time. A pause posts a PendingPause on the navigator's
 * handler and stores it in the PauseScheduler's transport field. A later resume uses that shared
 * field to remove the callback, clears the paused state and may restart the session timer.
 */
package com.belretec.messenger.support;

public final class ActivityLifecycleTask implements Runnable {

    public final int action;

    public final long timestamp;

    public final Navigator tracker;

    /**
     * The argument order (tracker, timestamp, action) differs from the order in which the fields
     * are assigned.
     */
    public ActivityLifecycleTask(Navigator tracker, long timestamp, int action) {
        this.action = action;
        this.timestamp = timestamp;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Navigator tracker2 = this.tracker;
                tracker2.checkThread();
                tracker2.ensureInitialized();
                long time = this.timestamp;
                tracker2.getLogger().eventLog.log(Long.valueOf(time), "Activity resumed, time");
                ActivityState state = (ActivityState) tracker2.state;
                // With RESUME_SESSION_CHECK on, the session restarts when foreground tracking is
                // on or the navigator is marked paused. With it off, the persisted sessionFlag
                // takes the place of the paused test. A restart cancels the timer and sets both
                // startTime and lastTime to the resume timestamp, so a resume at 5000 makes both
                // equal 5000.
                boolean enabled = state.flags.isFeatureEnabled(null, MeasurementFlags.RESUME_SESSION_CHECK);
                FeatureFlags featureFlags = state.flags;
                SessionTracker sessionTracker2 = tracker2.sessionTracker;
                if (enabled) {
                    if (featureFlags.isForegroundTracking() || tracker2.paused) {
                        sessionTracker2.navigator.checkThread();
                        sessionTracker2.timer.cancel();
                        sessionTracker2.startTime = time;
                        sessionTracker2.lastTime = time;
                    }
                } else if (featureFlags.isForegroundTracking() || tracker2.getSettings().sessionFlag.get()) {
                    sessionTracker2.navigator.checkThread();
                    sessionTracker2.timer.cancel();
                    sessionTracker2.startTime = time;
                    sessionTracker2.lastTime = time;
                }
                // Cancel a pause that is still waiting to be handled.
                PauseScheduler pauseScheduler = tracker2.ipc;
                Navigator owner = (Navigator) pauseScheduler.handlers;
                owner.checkThread();
                PendingPause pendingPause = (PendingPause) pauseScheduler.transport;
                if (pendingPause != null) {
                    owner.handler.removeCallbacks(pendingPause);
                }
                // Both the flag and paused are reset only after the pending pause is removed. A
                // pause posted less than 2000 ms earlier therefore never runs, and the session
                // carries on.
                owner.getSettings().sessionFlag.set(false);
                owner.checkThread();
                owner.paused = false;
                ComponentWrapper componentWrapper = tracker2.wrapper;
                ((Navigator) componentWrapper.target).checkThread();
                Navigator wrapper2 = (Navigator) componentWrapper.target;
                if (((ActivityState) wrapper2.state).isEnabled()) {
                    ((ActivityState) wrapper2.state).timeSource.getClass();
                    componentWrapper.onSessionCheck(System.currentTimeMillis(), false);
                }
                return;
            default:
                Navigator tracker3 = this.tracker;
                tracker3.checkThread();
                tracker3.ensureInitialized();
                long time2 = this.timestamp;
                tracker3.getLogger().eventLog.log(Long.valueOf(time2), "Activity paused, time");
                PauseScheduler pauseScheduler2 = tracker3.ipc;
                Navigator handlers = (Navigator) pauseScheduler2.handlers;
                ((ActivityState) handlers.state).timeSource.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The pause carries both the wall-clock time at which it was scheduled and the
                // event timestamp. It is kept in transport so that a resume arriving within the
                // 2000 ms delay can cancel it with removeCallbacks.
                PendingPause transport = new PendingPause(pauseScheduler2, currentTimeMillis, time2);
                pauseScheduler2.transport = transport;
                handlers.handler.postDelayed(transport, 2000L);
                if (((ActivityState) tracker3.state).flags.isForegroundTracking()) {
                    tracker3.sessionTracker.timer.cancel();
                }
                return;
        }
    }
}
