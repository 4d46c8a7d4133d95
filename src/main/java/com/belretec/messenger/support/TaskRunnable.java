/*
 * A single Runnable type carries many unrelated deferred jobs. run() casts target to whatever the
 * chosen branch needs and performs that job. UI jobs show a toolbar menu, flush a pending
 * data-binding rebind, settle a pager, show the soft keyboard or scroll to the end. Background
 * jobs run a worker, time out a wake lock or RPC, release a shared client, start the upload
 * service, record a background transition or register a trigger. Kind and target must agree, or
 * the cast throws ClassCastException. The typed constructors pin kinds 10, 13 and 16.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.List;

// Runs one of several deferred tasks, selected by taskKind, against target.
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 16 have their own branch; any other value, including negatives, falls to the
     * trigger-registration default.
     */
    public final int taskKind;
    /**
     * Not final: the one-argument constructor leaves it null, so it must be assigned before run()
     * for any branch that reads it.
     */
    public Object target;

    public TaskRunnable(int taskKind) {
        this.taskKind = taskKind;
    }

    public TaskRunnable(int taskKind, Object target) {
        this.taskKind = taskKind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0: {
                Toolbar toolbar = (Toolbar) target;
                toolbar.showOverflowMenu();
                return;
            }
            case 1: {
                // The pending flag is cleared before the rebind so a later change can post another
                // one; the lock taken is this runnable's monitor.
                synchronized (this) {
                    ((ViewDataBinding) target).mPendingRebind = false;
                }

                // Drains the shared reference queue first, unbinding each collected weak listener,
                // and leaves the loop only once poll() returns null.
                while (true) {
                    Reference reference = (Reference) ViewDataBinding.sReferenceQueue.poll();
                    if (reference == null) {
                        // A detached root is not bound now. The reattach listener is removed and
                        // re-added so just one copy stays registered to run the bindings on
                        // attach.
                        if (!((ViewDataBinding) target).mRoot.isAttachedToWindow()) {
                            ((ViewDataBinding) target).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                            ((ViewDataBinding) target).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                        } else {
                            ViewDataBinding binding = (ViewDataBinding) target;
                            // A re-entrant call requests another rebind instead of nesting.
                            // Otherwise bindings run only when something is pending, with the
                            // executing flag set around executeBindings.
                            if (binding.mIsExecutingPendingBindings) {
                                binding.requestRebind();
                            } else if (binding.hasPendingBindings()) {
                                binding.mIsExecutingPendingBindings = true;
                                binding.executeBindings();
                                binding.mIsExecutingPendingBindings = false;
                            }
                        }

                        return;
                    }

                    if (reference instanceof WeakListenerRef) {
                        ((WeakListenerRef) reference).unbind();
                    }
                }
            }
            case 2: {
                ((IdleStateOwner) target).setState(0);
                return;
            }
            case 3: {
                ViewPager viewPager = (ViewPager) target;
                // Scroll state 0 is ViewPager's idle state; populate() then lays out pages around
                // the settled position.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 4: {
                View view = (View) target;
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            }
            case 5: {
                Worker worker = (Worker) this.target;

                try {
                    // The worker's future is settled on both paths: with doWork's result, or
                    // exceptionally with anything it throws.
                    WorkResult result = worker.doWork();
                    worker.mFuture.set(result);
                } catch (Throwable throwable) {
                    worker.mFuture.setException(throwable);
                }

                return;
            }
            case 6: {
                ChatFragment fragment = (ChatFragment) this.target;
                List<Object> currentList = fragment.getMessageAdapter().getCurrentList();
                int lastIndex = ListUtils.lastIndex(currentList);
                // A result of -1 skips the scroll; otherwise the list jumps to the returned
                // position.
                if (lastIndex != -1) {
                    fragment.getBinding().messageList.scrollToPosition(lastIndex);
                }

                return;
            }
            case 7: {
                NestedScrollView scrollView = (NestedScrollView) target;
                // Only the vertical offset moves, to the view's bottom coordinate; x stays 0.
                scrollView.scrollTo(0, scrollView.getBottom());
                return;
            }
            case 8:
                ((ClientConnection) target).onConnected();
                return;
            case 9: {
                // The client is reached through the sign-out callback's connection, and the
                // disconnect reason names the client's runtime class.
                ApiClient client = ((ClientConnection) ((SignOutCallback) target).connection).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 10:
                // Kind 10, set by the CallbackHost constructor, throws a NullPointerException as
                // soon as it runs, without reading target.
                throw null;
            case 11: {
                TimedWakeLock wakeLock = (TimedWakeLock) target;
                Object lock;
                lock = wakeLock.lock;
                // The held check and the release both happen under the wake lock's own lock
                // object.
                synchronized (lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        // If releaseAll left it held, the count is forced to 1 so the single
                        // release() that follows drops the last hold.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            case 12: {
                IOException exception = new IOException("TIMEOUT");
                // Logs only when this timeout actually set the exception; if the task had already
                // completed, trySetException returns false and nothing is logged.
                if (((RpcTask) target).trySetException(exception)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 13:
                ((UploadController) target).service.runUploads();
                return;
            case 14: {
                SharedClient client = (SharedClient) target;
                // Reference-counted release: each run drops one reference, and checkState fails if
                // the count goes below 0. Only the last release, e.g. 1 to 0, shuts the
                // connection, sets the static closed flag and clears initialized.
                int remaining = client.refCount.decrementAndGet();
                Checks.checkState(remaining >= 0);
                if (remaining == 0) {
                    synchronized (client) {
                        client.connection.shutdown();
                        SharedClient.closed = true;
                    }
                    client.initialized.set(false);
                }
                // Both caches are cleared on every run, even while other references remain.
                ClientCache.entries.clear();
                ResultCache.entries.clear();
                return;
            }
            case 15: {
                BackgroundTransition transition = (BackgroundTransition) target;
                ServiceRef trackerRef = transition.trackerRef;
                ((LifecycleTracker) trackerRef.target).checkOnWorkerThread();
                LifecycleTracker tracker = (LifecycleTracker) trackerRef.target;
                tracker.getLogger().verbose.logMessage("Application going to the background");
                tracker.getSettings().appBackgrounded.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                MeasurementHost host = (MeasurementHost) tracker.host;
                // With automatic sessions enabled, the session timer is cancelled and the session
                // ended at the transition's elapsed time.
                if (!host.config.isAutoSessionDisabled()) {
                    long elapsedMillis = transition.elapsedMillis;
                    SessionTracker sessionTracker = tracker.sessionTracker;
                    sessionTracker.timer.cancel();
                    sessionTracker.endSession(false, false, elapsedMillis);
                }
                FeatureFlags.SUPPLIER.get();
                boolean logTimestamp = host.config.isEnabled(null, ConfigFlags.LOG_BACKGROUND_TIMESTAMP);
                long timestampMillis = transition.timestampMillis;
                // With the timestamp flag on, the time is only logged at debug level; otherwise an
                // "_ab" event with origin "auto" records it.
                if (logTimestamp) {
                    MeasurementLog log = tracker.getLogger();
                    Long timestamp = timestampMillis;
                    log.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                } else {
                    tracker.getEventLogger().logEvent(timestampMillis, new Bundle(), "auto", "_ab");
                }
                return;
            }
            case 16: {
                UploadService service = (UploadService) target;
                // Startup order: each component is created, initialized and then stored on the
                // service, and the upload controller comes last.
                service.getWorker().checkOnWorkerThread();
                service.uploadRunner = new UploadRunner(service);
                LocalStore localStore = new LocalStore(service);
                localStore.initialize();
                service.localStore = localStore;
                ServiceConfig config = service.getConfig();
                ConfigProvider configProvider = service.configProvider;
                Checks.checkNotNull(configProvider);
                config.provider = configProvider;
                SessionStore sessionStore = new SessionStore(service);
                sessionStore.initialize();
                service.sessionStore = sessionStore;
                EventStore eventStore = new EventStore(service);
                eventStore.initialize();
                service.eventStore = eventStore;
                ConnectionComponent connection = new ConnectionComponent(service, 1);
                connection.initialize();
                service.connection = connection;
                ReportComponent reportComponent = new ReportComponent(service);
                reportComponent.initialize();
                service.reportComponent = reportComponent;
                service.uploadController = new UploadController(service);
                // A count mismatch is only logged; startup continues and the service is still
                // marked initialized.
                if (service.initializedCount != service.componentCount) {
                    MeasurementLog log = service.getLogger();
                    Integer initializedCount = service.initializedCount;
                    Integer componentCount = service.componentCount;
                    log.error.logValues(initializedCount, componentCount, "Not all upload components initialized");
                }
                service.initialized = true;
                service.getWorker().checkOnWorkerThread();
                LocalStore store = service.localStore;
                UploadService.ensureInitialized(store);
                store.prepare();
                // A stored 0 is treated as unset and replaced by the current wall-clock time, so
                // the first-run time is written once.
                if (service.sessionStore.firstRunTime.get() == 0L) {
                    LongPref firstRunTime = service.sessionStore.firstRunTime;
                    service.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Uploads start only after every store and component above is in place.
                service.runUploads();
                return;
            }
            default: {
                // Each dependency passes its require check before use. An eligibility of exactly 1
                // starts trigger registration on a new thread through MeasurementTask kind 3 aimed
                // at the trigger manager; any other value only logs a warning.
                MeasurementHost host = (MeasurementHost) target;
                AppUtils utils = host.utils;
                MeasurementHost.requireUtils(utils);
                utils.checkOnWorkerThread();
                if (utils.getTriggerEligibility() == 1L) {
                    TriggerManager triggerManager = host.triggerManager;
                    MeasurementHost.requireTriggerManager(triggerManager);
                    MeasurementTask task = new MeasurementTask(3);
                    task.target = triggerManager;
                    new Thread(task).start();
                } else {
                    MeasurementLog log = host.log;
                    MeasurementHost.requireLog(log);
                    log.warning.logMessage("registerTrigger called but app not eligible");
                }
                return;
            }
        }
    }

    /**
     * Pins kind 10 for a CallbackTarget.
     */
    public TaskRunnable(CallbackHost host, CallbackTarget target) {
        this.taskKind = 10;
        this.target = target;
    }

    /**
     * Pins kind 13, which runs uploads on the controller's service.
     */
    public TaskRunnable(UploadController target, boolean flag) {
        this.taskKind = 13;
        this.target = target;
    }

    /**
     * Pins kind 16, the upload service startup sequence.
     */
    public TaskRunnable(UploadService target, StartupOptions options) {
        this.taskKind = 16;
        this.target = target;
    }
}
