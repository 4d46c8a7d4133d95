/*
 * Implements many callback interfaces in one class and picks the behaviour from the integer kind
 * given at construction, casting target to whatever type that branch expects. Several interface
 * methods switch on kind; onImageAvailable, then, create and onApplyWindowInsets ignore it. The
 * branches route to a camera image buffer, a countdown latch, consumer handlers, SQLite
 * maintenance on an event store, future completers, activity-result handling and window-inset
 * handling. Each instance only works through the interface whose branch matches its kind and
 * target type; any other pairing fails with ClassCastException when called.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class DispatchingCallback2 implements ValueConsumer, ActivityResultHandler, FutureResolver, TaskContinuation, TaskCompleteListener, InsetsListener, ImageAvailableListener, EventListener.Factory, GuardedBlock {

    /**
     * Selects the branch in each method that switches on it. Values a switch does not list fall to
     * that switch's default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onImageAvailable(ImageReaderSource source) {
        // getClass() throws NullPointerException on a null target, so a missing controller fails
        // before any image is acquired.
        ZslController zslController = (ZslController) this.target;
        zslController.getClass();
        try {
            ImageFrame latestImage = source.acquireLatestImage();
            if (latestImage != null) {
                zslController.imageBuffer.enqueue(latestImage);
            }
        } catch (IllegalStateException e) {
            WindowController.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object then(PendingTask task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 3 and 4 both go to a ValueHandler. Kind 17 and any unlisted kind go to an
        // UpdateHandler.
        switch (this.kind) {
            case 0:
            case 1:
                ((SelectionHandler) this.target).invoke(obj);
                break;
            case 3:
                ((ValueHandler) this.target).invoke(obj);
                break;
            case 4:
                ((ValueHandler) this.target).invoke(obj);
                break;
            case 6:
                ((MultiLambda) this.target).invoke(obj);
                break;
            case 9:
            case 10:
                ((ResultHandler) this.target).invoke(obj);
                break;
            case 17:
            default:
                ((UpdateHandler) this.target).invoke(obj);
                break;
        }
    }

    @Override
    public EventListener create(Call call) {
        // Ignores kind and hands the target listener and the call to the okhttp utility.
        return _UtilJvmKt.a((EventListener) this.target, call);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 11:
                EventStore eventStore = (EventStore) ((MetricsStore) this.target);
                eventStore.getClass();
                int initMarker = UploadMetrics.INIT_MARKER;
                UploadMetricsBuilder builder = new UploadMetricsBuilder();
                builder.timeWindow = null;
                builder.sourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                UploadMetrics metrics;
                try {
                    // The dropped-event counts are read inside a transaction. The CursorFunction
                    // fills map and builder from each row and yields the UploadMetrics that is
                    // returned.
                    metrics = (UploadMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorFunction(eventStore, map, builder, 10));
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally rolls the work back whenever
                    // setTransactionSuccessful was not reached, for example when the query throws.
                    database.endTransaction();
                }
                return metrics;
            case 12:
                EventStore cleanupStore = (EventStore) ((EventCleanup) this.target);
                // Example: with the clock at 1,000,000 ms and cleanUpAge at 600,000 ms, the cutoff
                // is 400,000, and only events stamped before 400,000 are counted and deleted.
                long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.cleanUpAge;
                SQLiteDatabase cleanupDatabase = cleanupStore.getDatabase();
                cleanupDatabase.beginTransaction();
                int deleted;
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Per-transport counts are recorded as MESSAGE_TOO_OLD drops before the
                    // delete. Both statements use the same cutoff argument in one transaction, so
                    // the recorded counts cover the deleted rows.
                    Cursor cursorRawQuery = cleanupDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursorRawQuery.moveToNext()) {
                            int i = cursorRawQuery.getInt(0);
                            String string = cursorRawQuery.getString(1);
                            cleanupStore.recordDroppedEvents(i, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        cursorRawQuery.close();
                    }
                    // The returned value is the number of rows the delete removed.
                    deleted = cleanupDatabase.delete("events", "timestamp_ms < ?", strArr);
                    cleanupDatabase.setTransactionSuccessful();
                } finally {
                    cleanupDatabase.endTransaction();
                }
                return deleted;
            case 13:
                EventStore resetStore = (EventStore) ((MetricsResetTask) this.target).store;
                SQLiteDatabase resetDatabase = resetStore.getDatabase();
                resetDatabase.beginTransaction();
                try {
                    // Clearing the drop counts and stamping last_metrics_upload_ms with the
                    // current clock time happen in one transaction, so neither is kept without the
                    // other.
                    resetDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    resetDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + resetStore.clock.getTime()).execute();
                    resetDatabase.setTransactionSuccessful();
                } finally {
                    resetDatabase.endTransaction();
                }
                return null;
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Default branch: it fetches the transport targets through the store's
                // inTransaction with StoreFunction(26) and passes each one to the scheduler with
                // the arguments 1 and false.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) initializer.store).inTransaction(new StoreFunction(26))) {
                    initializer.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // Stores the completer for later completion and returns a descriptive string. Kind 8 keeps
        // it in the preview's nextFrameCompleter, and any other kind keeps it in the waiter's
        // completer field.
        switch (this.kind) {
            case 8:
                ((TextureViewPreview) this.target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            default:
                RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        // Kind 16 dispatches the target intent, and kind 19 completes the holder's completer with
        // null. Any other kind cancels the scheduled future, with mayInterruptIfRunning set to
        // false.
        switch (this.kind) {
            case 16:
                IntentDispatcher.dispatch((Intent) this.target);
                return;
            case 19:
                ((FutureHolder) this.target).completer.complete(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Object obj2 = this.target;
        // The result is cast before the switch, so any argument must be an ActivityResultData even
        // in branch 2, which does not read it.
        ActivityResultData result = (ActivityResultData) obj;
        switch (this.kind) {
            case 2:
                int i = SplashActivity.DEFAULT_CODE;
                SplashActivity splashActivity = (SplashActivity) obj2;
                ParameterChecks.checkNotNull(splashActivity, "this$0");
                SplashActivity.Destination destination = splashActivity.pendingDestination;
                // If the splash screen has no pending destination, it falls back to SHOW_INTRO, so
                // a destination is always shown.
                if (destination == null) {
                    destination = SplashActivity.Destination.SHOW_INTRO;
                }
                splashActivity.showDestination(destination);
                break;
            default:
                SubListFragment subListFragment = (SubListFragment) obj2;
                ParameterChecks.checkNotNull(subListFragment, "this$0");
                // A result code of -1 (Activity.RESULT_OK) reloads the list; any other code leaves
                // it unchanged.
                if (result.resultCode == -1) {
                    subListFragment.getViewModel().reload();
                    break;
                }
                break;
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        ImageLoaderFactory companion = ArticleDetailsFragment.Companion;
        ArticleDetailsFragment articleDetailsFragment = (ArticleDetailsFragment) this.target;
        ParameterChecks.checkNotNull(articleDetailsFragment, "this$0");
        ParameterChecks.checkNotNull(view, "$noName_0");
        // A layout listener is added only when the insets for type mask 8 have a positive bottom
        // edge. The insets are returned unchanged, so they are not consumed here.
        if (insets.impl.getInsets(8).bottom > 0) {
            View insetView = articleDetailsFragment.getBinding4().insetView;
            insetView.addOnLayoutChangeListener(new LayoutChangeHandler(5, insetView));
        }
        return insets;
    }
}
