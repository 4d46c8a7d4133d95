/*
 * Runs one of four reads chosen by action against a coordinator's activity state and delivers the
 * value through a shared AtomicReference. Action 0 queues a RemoteRequest on the session with the
 * reference and the store's default parameters; every other action reads a preference for the
 * device id and sets it directly. Each of those synchronous actions sets the value and calls
 * notify while holding the reference's monitor, so a caller waits on that same reference.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class QueryRunnable implements Runnable {
    public final int action;
    public AtomicReference result;
    public Coordinator coordinator;

    /**
     * Leaves result and coordinator null; both must be assigned before run(), which dereferences
     * coordinator in every action.
     */
    public QueryRunnable() {
        this.action = 0;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BaseFragmentDelegate baseFragmentDelegate = this.coordinator;
                Bundle bundle = baseFragmentDelegate.getStore().defaultParams.get();
                SessionState session = ((ActivityState) baseFragmentDelegate.state).getSession();
                // Missing default parameters become an empty Bundle.
                Bundle params = bundle == null ? new Bundle() : bundle;
                // Both session checks run before the connection info is read and the request is
                // queued.
                session.checkOnWorker();
                session.checkInitialized();
                ConnectionInfo connectionInfo = session.connectionInfo(false);
                // This action does not notify; the RemoteRequest receives the reference to fill
                // later.
                session.runWhenConnected(new RemoteRequest(session, this.result, connectionInfo, params, 4));
                return;
            }
            case 1:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        ActivityState activityState = (ActivityState) this.coordinator.state;
                        PreferenceStore preferences = activityState.preferences;
                        String deviceId = activityState.getDevice().getDeviceId();
                        atomicReference.set(preferences.getSetting(deviceId, StorageKeys.COUNT_SETTING));
                    } finally {
                        // notify in finally wakes one waiter even when the read throws, and in
                        // that case the reference keeps its earlier value.
                        this.result.notify();
                    }
                }
                return;
            case 2:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        ActivityState activityState = (ActivityState) this.coordinator.state;
                        PreferenceStore preferences = activityState.preferences;
                        String deviceId = activityState.getDevice().getDeviceId();
                        atomicReference.set(preferences.getFlag(deviceId, StorageKeys.FLAG_SETTING));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            // Any action other than 0, 1 and 2 reads VALUE_SETTING.
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        ActivityState activityState = (ActivityState) this.coordinator.state;
                        atomicReference.set(activityState.preferences.getEntry(activityState.getDevice().getDeviceId(), StorageKeys.VALUE_SETTING));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }

    public QueryRunnable(Coordinator coordinator, AtomicReference atomicReference, int i) {
        this.action = i;
        this.result = atomicReference;
        this.coordinator = coordinator;
    }
}
