/*
 * A single Runnable that chooses by kind among many small, unrelated jobs, each reading its inputs
 * from the two shared slots target and payload. The constructors fix kind and fill the slots, and
 * several of them pick the kind themselves. Most cases cast target and payload to the types their
 * kind expects, so a mismatched pair fails with a ClassCastException only when run() executes.
 * Some cases also use the slots as working state: the serial-executor worker keeps its current
 * task in payload, the limited-dispatcher loop replaces payload with each next task, and the swipe
 * case posts this same instance again to retry.
 */
package com.belretec.messenger.support;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches.FamilyMatchesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification.MainNotificationViewModel;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {
    /**
     * Chooses the branch of run(). The values 0 to 28 have their own cases, and any other value
     * falls to the default, which handles a measurement-service disconnect.
     */
    public final int kind;
    /**
     * Second operand of the job. It is not final because the serial-executor worker and the
     * limited-dispatcher loop overwrite it with the task they are running.
     */
    public Object payload;
    /**
     * First operand, usually the object whose state the job reads or updates.
     */
    public Object target;

    /**
     * The boolean is not stored. This constructor takes (kind, target, payload), unlike the
     * (payload, kind, target) constructor further down.
     */
    public TaskRunnable3(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Holding the client's lock, passes the task's exception to the failure listener if one is
     * set. checkNotNull makes a task that has no exception throw rather than report null. The cast
     * assumes completer holds a TaskFailureListener.
     */
    private final void deliverError() {
        synchronized (((TaskClient) this.target).lock) {
            TaskFailureListener onFailureListener = (TaskFailureListener) ((TaskClient) this.target).completer;
            if (onFailureListener != null) {
                Exception exception = ((Task) this.payload).getException();
                ValidationUtils.checkNotNull(exception);
                onFailureListener.setException(exception);
            }
        }
    }

    /**
     * Holding the same lock as deliverError, hands the whole task, not its result value, to the
     * completer. There is no null check here, so a missing completer throws.
     */
    private final void deliverResult() {
        synchronized (((TaskClient) this.target).lock) {
            TaskCompleter onSuccessListener = (TaskCompleter) ((TaskClient) this.target).completer;
            onSuccessListener.setResult((Task) this.payload);
        }
    }

    /**
     * Looks up the pending request by the id stored on target. If the request is already gone, for
     * example because a reply removed it, nothing happens. Otherwise it logs, removes the request,
     * fails it with a timeout and flushes what remains, all under the manager's monitor.
     */
    private final void timeoutRequest() {
        RequestManager requestManager = (RequestManager) this.payload;
        int i = ((PendingRequest) this.target).requestId;
        synchronized (requestManager) {
            PendingRequest request = (PendingRequest) requestManager.pending.get(i);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + i);
                requestManager.pending.remove(i);
                request.fail(new StatusException("Timed out waiting for response", null));
                requestManager.flushPending();
            }
        }
    }

    /**
     * Runs queued tasks one at a time on this thread until the queue is empty. On the first pass
     * it claims the executor by switching the state to RUNNING and incrementing count. If another
     * worker already holds RUNNING, it returns at once without running anything. Each poll and the
     * final reset to IDLE happen under the queue lock.
     */
    public void drainQueue() {
        // Interrupt status is cleared before each task so one task's interrupt does not carry into
        // the next. If any interrupt was seen, the status is restored on exit.
        boolean interrupted = false;
        try {
            boolean started = false;
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!started) {
                        if (((SerialExecutor) this.target).state != WorkerState.RUNNING) {
                            ((SerialExecutor) this.target).count++;
                            ((SerialExecutor) this.target).state = WorkerState.RUNNING;
                            started = true;
                        } else {
                            return;
                        }
                    }
                    // payload doubles as the task now running, which toString reports for this
                    // kind.
                    Runnable poll = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    this.payload = poll;
                    // An empty poll ends the worker. IDLE is set inside the same lock, so the next
                    // worker's start check above finds IDLE and can claim the executor.
                    if (poll == null) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        return;
                    }
                }
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop continues. An Error
                    // leaves this method, and run() resets the state for it.
                    SerialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Every case ends in a return or a throw, so no case falls into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView;
        switch (this.kind) {
            // Blocks on the task and forwards its outcome to source. An ExecutionException is
            // unwrapped to its cause when it has one. Other runtime exceptions and errors are
            // passed on unchanged, and only a normal return reaches setResult.
            case 0:
                TaskSource source = (TaskSource) this.target;
                Object awaitImpl;
                try {
                    awaitImpl = Tasks.await((CancelableTask2) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        source.setException(e);
                        return;
                    } else {
                        source.setException(cause);
                        return;
                    }
                } catch (RuntimeException | Error e2) {
                    source.setException(e2);
                    return;
                }
                source.setResult(awaitImpl);
                return;
            case 1:
                ((ActivityCallbacks) this.payload).callback = this.target;
                return;
            case 2:
                // Calls the cached stop method by reflection, with payload as the receiver and
                // target as the first argument. The variant that takes a reason string is used
                // when it was found; otherwise the method without a reason is used.
                try {
                    Method method = ReflectionCache.stopWithReason;
                    Object obj = this.target;
                    Object obj2 = this.payload;
                    if (method != null) {
                        method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        ReflectionCache.stopLegacy.invoke(obj2, obj, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Other runtime exceptions are swallowed, and
                    // any other throwable, including a reflection failure, is only logged.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            // Applies a computed list only if no newer submission has arrived. The differ's
            // generation must still equal the one captured in the update; otherwise the result is
            // dropped silently.
            case 3:
                ListUpdate update = (ListUpdate) this.target;
                ChildListDiffer d = (ChildListDiffer) update.owner;
                if (d.generation == update.generation) {
                    List list = d.readOnlyList;
                    List list2 = (List) update.list;
                    // The mutable list is replaced and a read-only view of it is published before
                    // listeners are told. The previous read-only list is passed to dispatch
                    // together with the commit callback.
                    d.mutableList = list2;
                    d.readOnlyList = Collections.unmodifiableList(list2);
                    ((ListUpdateCallback) this.payload).dispatchInserted(d.current);
                    d.dispatch(list, (Runnable) update.commitCallback);
                    return;
                }
                return;
            case 4:
                // A null holder means there is no view to style, so the loaded typeface is
                // discarded.
                TypefaceHolder typefaceHolder = (TypefaceHolder) ((SearchFilterHolder) this.payload).holder;
                if (typefaceHolder != null) {
                    typefaceHolder.apply((Typeface) this.target);
                }
                return;
            case 5:
                EventEnvelope eventEnvelope = (EventEnvelope) this.target;
                // The watcher is taken from the delegate before attach(true) runs, so the instance
                // removed from the edit text is the one the delegate held at that moment.
                MultiTextWatcher watcher = ((SuffixDelegate) eventEnvelope.payload).watcher;
                ((EditText) this.payload).removeTextChangedListener(watcher);
                ((SuffixDelegate) eventEnvelope.payload).attach(true);
                return;
            case 6:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // Holding the worker's lock, completes the worker's future. When h is true, the
                // future is set to a new ConstraintsData; otherwise it follows the inner future
                // from payload.
                synchronized (constraintTrackingWorker.g) {
                    if (((ConstraintTrackingWorker) this.target).h) {
                        ConstraintTrackingWorker constraintTrackingWorker2 = (ConstraintTrackingWorker) this.target;
                        ConstraintsData retryResult = new ConstraintsData();
                        constraintTrackingWorker2.i.set(retryResult);
                    } else {
                        ((ConstraintTrackingWorker) this.target).i.setFuture((CancelableTask2) this.payload);
                    }
                }
                return;
            case 7:
                // The popup state is read once. While onPopupChanged runs, popupShowing still
                // holds the previous value, and it is updated only afterwards.
                boolean isPopupShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                FocusListener focusListener = (FocusListener) this.target;
                ((TextInputHolder) focusListener.holder).onPopupChanged(isPopupShowing);
                ((TextInputHolder) focusListener.holder).popupShowing = isPopupShowing;
                return;
            case 8:
                ((ResourceHolder) this.payload).lifecycle.start();
                synchronized (((ResourceHolder) this.payload).lock) {
                    synchronized ((JobHolder) this.target) {
                        Registry registry = ((JobHolder) this.target).registry;
                        ResourceHolder entry = (ResourceHolder) this.payload;
                        registry.getClass();
                        // The entry is invoked with the job's token only if the registry still
                        // holds it under the default executor. A failure is wrapped in
                        // TaskException, and the release below is then skipped.
                        if (registry.entries.contains(new ExecutorKey(entry, DefaultExecutor.DEFAULT))) {
                            JobHolder jobHolder = (JobHolder) this.target;
                            ResourceHolder entry2 = (ResourceHolder) this.payload;
                            jobHolder.getClass();
                            try {
                                entry2.invoke(jobHolder.token, 5);
                            } catch (Throwable th2) {
                                throw new TaskException(th2);
                            }
                        }
                        ((JobHolder) this.target).release();
                    }
                }
                return;
            case 9:
                // In strict mode, the thread policy makes any network access on this thread
                // terminate the process before the task runs.
                if (((StrictRunner) this.target).strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th3) {
                    ((StrictRunner) this.target).throwableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                        return;
                    }
                    return;
                }
            case 10:
                // Acts on a finished swipe only while the list view exists and its flag C is set,
                // the item has not been recycled, and its holder still has an adapter position.
                recyclerView = ((ItemTouchHelper) this.target).recyclerView;
                if (recyclerView != null && recyclerView.C) {
                    ItemInfo itemInfo = (ItemInfo) this.payload;
                    if (!itemInfo.recycled) {
                        RecyclerView.ViewHolder viewHolder = itemInfo.holder;
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = ((ItemTouchHelper) this.target).recyclerView.getItemAnimator();
                            // If the item animator is running, or the scan below stops before the
                            // end, control reaches the post at the end of this branch and this
                            // runnable retries on a later pass of the view's message queue.
                            if (itemAnimator == null || !itemAnimator.isRunning()) {
                                ArrayList arrayList = ((ItemTouchHelper) this.target).pendingItems;
                                int size = arrayList.size();
                                int i = 0;
                                while (i < size && ((ItemInfo) arrayList.get(i)).animating) {
                                    i++;
                                }
                                // the swipe is handled only when every pending item is flagged; otherwise it is retried later
                                if (i >= size) {
                                    // The callback's mode picks the screen. Mode 0 unmatches a
                                    // profile, mode 1 removes a chat row, and any other value
                                    // deletes a notification.
                                    SwipeCallback swipeCallback = (SwipeCallback) ((ItemTouchHelper) this.target).callback;
                                    switch (swipeCallback.mode) {
                                        case 0:
                                            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                                            FamilyMatchesFragment familyMatchesFragment = (FamilyMatchesFragment) swipeCallback.fragment;
                                            MultiTypeListAdapter multiTypeListAdapter = familyMatchesFragment.adapter;
                                            if (multiTypeListAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition = viewHolder.getAdapterPosition();
                                            ArrayList arrayList2 = (ArrayList) multiTypeListAdapter.items;
                                            Object obj3 = arrayList2.get(adapterPosition);
                                            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                                            Long user_id = ((ProfileBabyBuddiesResponse) obj3).getUser_id();
                                            // A missing user id becomes -1. The long is narrowed
                                            // to int before it becomes the profile id string, so
                                            // an id outside the int range wraps: 4294967297 is
                                            // sent as "1".
                                            long longValue = user_id != null ? user_id.longValue() : -1L;
                                            FamilyMatchesViewModel viewModel = familyMatchesFragment.getViewModel();
                                            String valueOf = String.valueOf((int) longValue);
                                            ContentRepository contentRepository = viewModel.contentRepository;
                                            contentRepository.getClass();
                                            Intrinsics.checkNotNullParameter(valueOf, "profileId");
                                            // The request subscribes on PrimitiveTypes.INSTANCE
                                            // and delivers on the shared scheduler. Its disposable
                                            // joins the view model's set, and the row is removed
                                            // locally without waiting for the response.
                                            SingleResumeNext unmatchRequest = contentRepository.contentService.unmatchProfile(valueOf).subscribeOn(PrimitiveTypes.INSTANCE);
                                            HandlerScheduler observeOn = SchedulerHolder.getScheduler();
                                            Factory factory = new Factory(16);
                                            Factory factory2 = new Factory(17);
                                            CompositeAction compositeAction = new CompositeAction(factory, factory2);
                                            try {
                                                unmatchRequest.subscribe(new SingleObserver(compositeAction, observeOn));
                                            } catch (NullPointerException e10) {
                                                // A NullPointerException thrown during subscription
                                                // passes through unchanged. Any other throwable is
                                                // wrapped by ErrorHelper before it is rethrown.
                                                throw e10;
                                            } catch (Throwable th6) {
                                                throw ErrorHelper.subscribeFailure(th6, "subscribeActual failed", th6);
                                            }
                                            viewModel.disposables.add(compositeAction);
                                            MultiTypeListAdapter multiTypeListAdapter2 = familyMatchesFragment.adapter;
                                            if (multiTypeListAdapter2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition2 = viewHolder.getAdapterPosition();
                                            ArrayList arrayList3 = (ArrayList) multiTypeListAdapter2.items;
                                            arrayList3.remove(adapterPosition2);
                                            multiTypeListAdapter2.notifyItemRemoved(adapterPosition2);
                                            return;
                                        case 1:
                                            // Removes the swiped chat row from the adapter and
                                            // notifies the removal. No network request is made in
                                            // this mode.
                                            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                                            FamilyMessagesFragment familyMessagesFragment = (FamilyMessagesFragment) swipeCallback.fragment;
                                            NotificationAdapter notificationAdapter = familyMessagesFragment.adapter;
                                            if (notificationAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition3 = viewHolder.getAdapterPosition();
                                            Object obj4 = notificationAdapter.items.get(adapterPosition3);
                                            Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                                            ChatResponse chatResponse = (ChatResponse) obj4;
                                            NotificationAdapter notificationAdapter2 = familyMessagesFragment.adapter;
                                            if (notificationAdapter2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition4 = viewHolder.getAdapterPosition();
                                            notificationAdapter2.items.remove(adapterPosition4);
                                            notificationAdapter2.notifyItemRemoved(adapterPosition4);
                                            return;
                                        default:
                                            // A deletion event carrying the notification type is
                                            // tracked before any other step, including for type
                                            // 11.
                                            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                                            MainNotificationFragment mainNotificationFragment = (MainNotificationFragment) swipeCallback.fragment;
                                            NotificationAdapter notificationAdapter4 = mainNotificationFragment.adapter;
                                            if (notificationAdapter4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition5 = viewHolder.getAdapterPosition();
                                            Object obj5 = notificationAdapter4.items.get(adapterPosition5);
                                            Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                                            NotificationContentResponse notificationContentResponse = (NotificationContentResponse) obj5;
                                            String valueOf2 = String.valueOf(notificationContentResponse.getType());
                                            mainNotificationFragment.listeners.getClass();
                                            LinkedHashMap userParams = EventTracker.getUserParams();
                                            userParams.put("notification_type", valueOf2);
                                            EventTracker.trackEvent("notification_deleted_from_list", null, userParams);
                                            Integer type = notificationContentResponse.getType();
                                            // A type 11 notification is not deleted. Its item
                                            // stays in the list and the adapter is refreshed in
                                            // full, so the swiped row is drawn again.
                                            if (type != null && type.intValue() == 11) {
                                                RecyclerView.Adapter adapter2 = mainNotificationFragment.adapter;
                                                if (adapter2 != null) {
                                                    adapter2.notifyDataSetChanged();
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                }
                                            }
                                            MainNotificationViewModel viewModel2 = mainNotificationFragment.getViewModel();
                                            Integer id = notificationContentResponse.getId();
                                            // A missing notification id is sent as 0.
                                            int intValue = id != null ? id.intValue() : 0;
                                            SingleResumeNext deleteRequest = viewModel2.contentRepository.contentService.deleteNotification(intValue).subscribeOn(PrimitiveTypes.INSTANCE);
                                            HandlerScheduler observeOn2 = SchedulerHolder.getScheduler();
                                            ResponseHandler handler = new ResponseHandler(14);
                                            ResponseHandler handler2 = new ResponseHandler(15);
                                            CompositeAction compositeAction2 = new CompositeAction(handler, handler2);
                                            try {
                                                deleteRequest.subscribe(new SingleObserver(compositeAction2, observeOn2));
                                            } catch (NullPointerException e13) {
                                                throw e13;
                                            } catch (Throwable th7) {
                                                throw ErrorHelper.subscribeFailure(th7, "subscribeActual failed", th7);
                                            }
                                            viewModel2.disposables.add(compositeAction2);
                                            NotificationAdapter notificationAdapter5 = mainNotificationFragment.adapter;
                                            if (notificationAdapter5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            int adapterPosition6 = viewHolder.getAdapterPosition();
                                            notificationAdapter5.items.remove(adapterPosition6);
                                            notificationAdapter5.notifyItemRemoved(adapterPosition6);
                                            return;
                                    }
                                }
                            }
                            ((ItemTouchHelper) this.target).recyclerView.post(this);
                        }
                    }
                }
                return;
            case 11:
                // Runs the given task and then keeps taking tasks from the limited dispatcher on
                // this thread. A throwable from any task goes to the coroutine exception handler
                // and the loop continues. An empty dispatcher ends the loop with a return.
                LimitedWorkerDispatcher limitedDispatcher = (LimitedWorkerDispatcher) this.target;
                int i2 = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th4) {
                        CoroutineErrors.handleException(EmptyContext.INSTANCE, th4);
                    }
                    Runnable runnable = limitedDispatcher.obtainTask();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                    // The count limits a single run to 16 tasks. After the sixteenth, the task
                    // already taken stays in payload and this runnable is dispatched again, so
                    // other work on the underlying dispatcher gets a turn.
                    i2++;
                } while (i2 < 16);
                BaseDispatcher baseDispatcher = limitedDispatcher.dispatcher;
                baseDispatcher.getClass();
                baseDispatcher.dispatch(limitedDispatcher, this);
                return;
            case 12:
                ((ContinuationImpl) ((ResumableContinuation) this.payload)).resumeUndispatched((ElapsedTime) this.target, Unit.INSTANCE);
                return;
            case 13:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            // An Error escapes drainQueue past its own handler. The state is reset to IDLE under
            // the queue lock before the rethrow; otherwise it would stay RUNNING, and drainQueue's
            // start check would turn away every later worker.
            case 14:
                try {
                    drainQueue();
                    return;
                } catch (Error e11) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                    }
                    throw e11;
                }
            case 15:
                PendingOperation operation = (PendingOperation) this.payload;
                // The final state is applied to the fragment only while the controller still lists
                // the operation as pending. An operation that has already been removed is skipped.
                if (((EffectsController) this.target).pendingOperations.contains(operation)) {
                    operation.finalState.applyState(operation.fragment.t0);
                }
                return;
            case 16:
                // The view is prepared before the animator starts.
                ViewAnimations.prepare((View) this.payload);
                ((ValueAnimator) this.target).start();
                return;
            case 17:
                WorkRunnable workRunnable = (WorkRunnable) this.target;
                try {
                    // Reads the foreground details the worker produced. A null result means the
                    // worker was marked important without supplying them, and the throw is caught
                    // below like any other failure.
                    ForegroundDetails foregroundDetails = (ForegroundDetails) ((WorkFuture) this.payload).get();
                    if (foregroundDetails == null) {
                        String errorMessage = "Worker was marked important (" + workRunnable.workSpec.id + ") but did not provide ForegroundInfo";
                        throw new IllegalStateException(errorMessage);
                    }
                    WorkLogger logger = WorkLogger.get();
                    String str = WorkRunnable.TAG;
                    logger.debug(str, "Updating notification for " + workRunnable.workSpec.id);
                    ListenableWorker listenableWorker = workRunnable.listenableWorker;
                    // Sets e on the worker to true and starts a foreground update on the updater's
                    // executor. Chaining the completer to the update's future means the work
                    // completes only when that update does.
                    listenableWorker.e = true;
                    WorkFuture workCompleter = workRunnable.workCompleter;
                    WorkForegroundUpdater foregroundUpdater = workRunnable.foregroundUpdater;
                    Context appContext = workRunnable.appContext;
                    UUID workId = listenableWorker.b.a;
                    foregroundUpdater.getClass();
                    WorkFuture updateFuture = new WorkFuture();
                    ForegroundUpdateTask updateTask = new ForegroundUpdateTask(foregroundUpdater, updateFuture, workId, foregroundDetails, appContext, 0);
                    foregroundUpdater.taskExecutor.execute(updateTask);
                    workCompleter.setFuture(updateFuture);
                    return;
                } catch (Throwable th5) {
                    // Any throwable from this case, including the one for missing details,
                    // completes the work with that exception.
                    workRunnable.workCompleter.setException(th5);
                    return;
                }
            case 18:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // Keeps draining the reference queue while the tracked set is non-empty, and
                // remove() blocks until a reference is enqueued. A reference is cleared only if
                // its owners set still contained it, so a repeated dequeue is skipped. An
                // interrupt does not stop the loop.
                while (!((Set) this.target).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        if (!reference.owners.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                        reference.action.getClass();
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 19:
                // A canceled antecedent cancels the continuation without calling the function.
                if (((Task) this.payload).canceled) {
                    ((ContinuationRunner) this.target).mode.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((ContinuationRunner) this.target).function.then((Task) this.payload);
                } catch (WrappedException e5) {
                    // A WrappedException is unwrapped when its cause is an Exception and is
                    // reported as itself otherwise. Any other Exception from then is reported
                    // unchanged, and Errors propagate.
                    if (e5.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).mode.setException((Exception) e5.getCause());
                        return;
                    } else {
                        ((ContinuationRunner) this.target).mode.setException(e5);
                        return;
                    }
                } catch (Exception e6) {
                    ((ContinuationRunner) this.target).mode.setException(e6);
                    return;
                }
                ((ContinuationRunner) this.target).mode.setResult(continuationResult);
                return;
            case 20:
                Callable callable = (Callable) this.payload;
                ResultSink resultSink = (ResultSink) this.target;
                Object call;
                try {
                    // Runs the callable and reports the result to the sink. A ProcessingException
                    // is passed on as is, while any other exception is wrapped in a new
                    // ProcessingException with a fixed internal-error message.
                    call = callable.call();
                } catch (ProcessingException e7) {
                    resultSink.fail(e7);
                    return;
                } catch (Exception e8) {
                    resultSink.fail(new ProcessingException("Internal error has occurred when executing ML Kit tasks", e8));
                    return;
                }
                resultSink.succeed(call);
                return;
            case 21:
                ReferrerRequest referrerRequest = (ReferrerRequest) this.target;
                ReferrerConnection connection = referrerRequest.connection;
                ActivityState activityState = (ActivityState) connection.host;
                WorkerScheduler scheduler = activityState.scheduler;
                // Must run on the measurement worker thread, which is checked before any binder
                // call.
                ActivityState.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                ReferrerService referrerService = (ReferrerService) this.payload;
                MeasurementLogger referrerLog = activityState.logger;
                Bundle bundle = new Bundle();
                // Sends a bundle with the package name to the referrer service over the binder and
                // recycles the reply. A null response bundle or any exception is only logged.
                bundle.putString("package_name", referrerRequest.packageName);
                try {
                    BinderProxy proxy = (ReferrerServiceProxy) referrerService;
                    Parcel data = proxy.obtainData();
                    ParcelHelper.writeTypedObject(data, bundle);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        ActivityState.checkInitialized(referrerLog);
                        referrerLog.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e12) {
                    ActivityState.checkInitialized(referrerLog);
                    String message = e12.getMessage();
                    referrerLog.error.logWithValue(message, "Exception occurred while retrieving the Install Referrer");
                }
                WorkerScheduler scheduler2 = ((ActivityState) connection.host).scheduler;
                ActivityState.checkInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 22:
                ServiceTask serviceTask = (ServiceTask) this.target;
                // The connection is made ready first, and the node's key must be non-null. If no
                // app record matches the key, nothing changes.
                serviceTask.connection.ensureReady();
                ChainNode node = (ChainNode) this.payload;
                Object value = node.property.getValue();
                IncrementalConnector connector = serviceTask.connection;
                // A null property value clears the property on the matching record, and a non-null
                // value sets it.
                if (value == null) {
                    connector.getClass();
                    String key = node.key;
                    ValidationUtils.checkNotNull(key);
                    AppRecord record = connector.lookup(key);
                    if (record != null) {
                        connector.clearProperty(node, record);
                        return;
                    }
                    return;
                }
                connector.getClass();
                String key2 = node.key;
                ValidationUtils.checkNotNull(key2);
                AppRecord record2 = connector.lookup(key2);
                if (record2 != null) {
                    connector.setProperty(node, record2);
                    return;
                }
                return;
            case 23:
                deliverResult();
                return;
            case 24:
                ScopedComponent component = (Coordinator) this.payload;
                IdentityState identity = ((ActivityState) component.host).identityState();
                String str2 = identity.instanceId;
                String str3 = (String) this.target;
                // The identity state is reset only when a previous id existed and differs from the
                // new one. A first assignment from null does not reset, and neither does the same
                // id again. The new id is stored in both cases.
                boolean changed = (str2 == null || str2.equals(str3)) ? false : true;
                identity.instanceId = str3;
                if (changed) {
                    ((ActivityState) component.host).identityState().reset();
                    return;
                }
                return;
            case 25:
                ActivityState measurementState = ((AppMeasurementDynamiteService) this.target).e;
                Coordinator coordinator = measurementState.frontend;
                ActivityState.checkFrontendInitialized(coordinator);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                // Installs the interceptor on the worker thread. Setting the same interceptor
                // again, or setting one when none is present, passes. Changing a set interceptor
                // to a different one, or to null, fails checkState.
                coordinator.checkOnWorkerThread();
                coordinator.ensureActive();
                EventInterceptor current = coordinator.eventInterceptor;
                if (interceptor != current) {
                    ValidationUtils.checkState("EventInterceptor already set.", current == null);
                }
                coordinator.eventInterceptor = interceptor;
                return;
            case 26:
                Coordinator coordinator2 = (Coordinator) this.target;
                ScopedComponent analytics = coordinator2.analyticsComponent();
                SessionIdFlags.SUPPLIER.get();
                ActivityState state = (ActivityState) analytics.host;
                Long sessionId = null;
                // A session id is returned only when the feature is enabled, analytics-storage
                // consent is granted, the stored session has not expired at the current time, and
                // the stored id is non-zero. In every other case sessionId stays null.
                if (state.config.isEnabled(null, FeatureKeys.SESSION_ID)) {
                    if (!analytics.storage().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        analytics.logger().verbose.log("Analytics storage consent denied; will not get session id");
                    } else {
                        PersistedState persistedState = analytics.storage();
                        state.clock.getClass();
                        if (!persistedState.isSessionExpired(System.currentTimeMillis()) && analytics.storage().sessionId.get() != 0) {
                            sessionId = Long.valueOf(analytics.storage().sessionId.get());
                        }
                    }
                } else {
                    analytics.logger().verbose.log("getSessionId has been disabled.");
                }
                ActivityState state2 = (ActivityState) coordinator2.host;
                SessionIdCallback callback = (SessionIdCallback) this.payload;
                if (sessionId != null) {
                    MeasurementUtils sessionUtils = state2.utils;
                    ActivityState.checkUtilsInitialized(sessionUtils);
                    sessionUtils.sendLong(callback, sessionId);
                    return;
                }
                // With no session id, the callback receives null, and a RemoteException from that
                // delivery is logged rather than thrown.
                try {
                    callback.deliver(null);
                    return;
                } catch (RemoteException e9) {
                    MeasurementLogger sessionLog = state2.logger;
                    ActivityState.checkInitialized(sessionLog);
                    sessionLog.error.logWithValue(e9, "getSessionId failed with exception");
                    return;
                }
            case 27:
                deliverError();
                return;
            case 28:
                timeoutRequest();
                return;
            default:
                // Handles a disconnect from the measurement service. It acts only while a service
                // reference is still held, so a second disconnect notice does nothing.
                ServiceClient serviceClient = ((ServiceConnectionHandler) this.target).client;
                serviceClient.checkOnWorkerThread();
                if (serviceClient.service != null) {
                    serviceClient.service = null;
                    serviceClient.logger().debug.logWithValue((ComponentName) this.payload, "Disconnected from device MeasurementService");
                    serviceClient.checkOnWorkerThread();
                    serviceClient.onDisconnected();
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // For kind 0, names the task source. For the serial worker, shows the running task, or the
        // executor state between tasks. Other kinds use Object's default.
        switch (this.kind) {
            case 0:
                return TaskRunnable3.class.getSimpleName() + "," + ((TaskSource) this.target);
            case 14:
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + ((SerialExecutor) this.target).state + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The argument order here is (payload, kind, target).
     */
    public TaskRunnable3(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Creates the serial-executor worker. payload starts empty and is filled by drainQueue.
     */
    public TaskRunnable3(SerialExecutor serialExecutor) {
        this.kind = 14;
        this.target = serialExecutor;
    }

    /**
     * Kind is fixed at 10, with the helper as target and the item as payload, which is what the
     * swipe case casts them to.
     */
    public TaskRunnable3(ItemTouchHelper itemTouchHelper, ItemInfo itemInfo, int i) {
        this.kind = 10;
        this.target = itemTouchHelper;
        this.payload = itemInfo;
    }

    /**
     * Kind is fixed at 16, with the view to prepare as payload and the animator to start as
     * target.
     */
    public TaskRunnable3(View view, LayoutHelper layoutHelper, CounterIterator counterIterator, ValueAnimator valueAnimator) {
        this.kind = 16;
        this.payload = view;
        this.target = valueAnimator;
    }

    /**
     * Case 21 casts the service to ReferrerServiceProxy, so the object passed here must be one at
     * run time.
     */
    public TaskRunnable3(ReferrerRequest referrerRequest, ReferrerService referrerService, ReferrerRequest otherRequest) {
        this.kind = 21;
        this.payload = referrerService;
        this.target = referrerRequest;
    }

    /**
     * Both slots start null. payload must be set to a component before run(), because case 24
     * reads its host, and target supplies the new id.
     */
    public TaskRunnable3() {
        this.kind = 24;
    }
}
