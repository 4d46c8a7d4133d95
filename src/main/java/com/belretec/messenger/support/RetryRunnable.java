/*
 * A Runnable with two jobs chosen by its constructor: mode 0 builds a CameraException from a
 * message, code and cause and prints its stack trace, while mode 1 runs one upload attempt for an
 * UploadCoordinator. The attempt first runs an event cleanup through the coordinator's guard,
 * uploads right away when a network is connected, and otherwise hands a retry task to the guard. A
 * GuardException reschedules with the attempt count raised by one, and the completion callback
 * runs in every case.
 */
package com.belretec.messenger.support;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class RetryRunnable implements Runnable {
    /**
     * Set only by the constructors: 0 for the camera-error form, 1 for the upload form.
     */
    public final int mode;
    public final Object owner;
    public final Object subject;
    /**
     * Error code in mode 0, attempt count in mode 1.
     */
    public final int count;
    public final Object extra;

    public RetryRunnable(ImageResult owner, int count, String subject, Throwable extra) {
        this.mode = 0;
        this.owner = owner;
        this.count = count;
        this.subject = subject;
        this.extra = extra;
    }

    public RetryRunnable(UploadCoordinator owner, TransportTarget subject, int count, Runnable extra) {
        this.mode = 1;
        this.owner = owner;
        this.subject = subject;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ImageResult imageResult = (ImageResult) this.owner;
                imageResult.getClass();
                String message = (String) this.subject;
                Throwable cause = (Throwable) this.extra;
                int code = this.count;
                // The exception is printed, not thrown, so run returns normally.
                Throwable error = new CameraException(message, code, cause);
                Object errorCallback = imageResult.host.errorCallback;
                error.printStackTrace();
                return;
            }
            default: {
                TransportTarget destination = (TransportTarget) this.subject;
                int attempts = this.count;
                Runnable onComplete = (Runnable) this.extra;
                UploadCoordinator coordinator = (UploadCoordinator) this.owner;
                CriticalSectionGuard guard = coordinator.guard;
                try {
                    EventCleaner eventStore = coordinator.eventStore;
                    // Fails fast with NullPointerException if the coordinator has no event store.
                    Objects.requireNonNull(eventStore);
                    DispatchingCallback2 cleanup = new DispatchingCallback2(12, eventStore);
                    ((EventDatabase) guard).runGuarded(cleanup);
                    // Queries the platform connectivity service; no active network, or one that is
                    // not connected, takes the retry path.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) coordinator.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        coordinator.upload(destination, attempts);
                        return;
                    }
                    UploadRetryTask retryTask = new UploadRetryTask(coordinator, attempts, destination);
                    ((EventDatabase) guard).runGuarded(retryTask);
                } catch (GuardException e) {
                    RetryScheduler scheduler = coordinator.scheduler;
                    // Example: a guard failure on attempt 2 reschedules as attempt 3.
                    attempts++;
                    scheduler.schedule(destination, attempts, false);
                } finally {
                    // Runs whether the attempt uploaded, queued a retry or rescheduled, so the
                    // caller is notified each time.
                    onComplete.run();
                }
                return;
            }
        }
    }
}
