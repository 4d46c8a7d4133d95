/*
 * Bundles many small callbacks into one object: caseId picks the behaviour each interface method
 * runs, and owner and payload hold that behaviour's two captured values, whose types differ per
 * case. Callers build an instance with the right caseId and values, then pass it wherever one of
 * the implemented interfaces is expected. Several methods ignore caseId and always cast owner and
 * payload the same way. The branches cover several areas: capture-session surface checks,
 * event-store batching, deletion and drop counting, pull-to-refresh reloads, camera start-up and
 * picture capture, window-inset padding and margins, keyboard visibility, and app-info values for
 * a service container.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belretec.messenger.chat.ui.util.SoftKeyboardVisibilityObserver;
import com.google.firebase.FirebaseCommonRegistrar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages.FamilyMessagesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingCallback implements TaskCallback, EventHandler, Dispatcher, Refreshable, Receiver, EventSink, Observer, Emitter, EventListener2, Runner, Tracker {
    /**
     * Selects the branch in refresh, execute, startTask, applyWindowInsets and createAppInfo;
     * methods without a switch ignore it.
     */
    public final int caseId;
    /**
     * Second captured value, cast per branch; in some refresh cases it holds the fragment and in
     * others the binding.
     */
    public final Object payload;
    /**
     * First captured value, cast to whatever type the running branch expects.
     */
    public final Object owner;

    /**
     * Fixes caseId to 14, the startTask branch that reads payload as the camera provider and owner
     * as the initializer.
     */
    public DispatchingCallback(androidx.camera.lifecycle.b cameraProvider, CameraInitializer cameraInitializer) {
        this.caseId = 14;
        this.payload = cameraProvider;
        this.owner = cameraInitializer;
    }

    /**
     * Argument order is owner, caseId, payload; swapping owner and payload makes the casts in the
     * chosen branch fail.
     */
    public DispatchingCallback(Object owner, int caseId, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Checks the surfaces resolved for a capture session, whose list is indexed in parallel with
     * the requests in payload. A null entry fails with the matching request, an empty list fails,
     * and otherwise the surfaces are combined into one task.
     */
    @Override
    public CancelableTask2 apply(Object obj) {
        List list = (List) obj;
        ObserverEntry observerEntry = (ObserverEntry) this.owner;
        // Calling getClass throws on a null owner before the owner is used in the log message.
        observerEntry.getClass();
        WindowController.debug("SyncCaptureSessionBase", "[" + observerEntry + "] getSurface...done");
        // For [s0, null, s2], indexOf(null) is 1, so the failure carries the request at payload
        // index 1; only the first null is reported.
        if (list.contains(null)) {
            CancelableTask2 closedFailure = new ImmediateFailure(1, new SurfaceClosedException("Surface closed", (CaptureRequest2) ((ArrayList) this.payload).get(list.indexOf(null))));
            return closedFailure;
        }
        // An empty list contains no null, so it passes the first check and fails here.
        if (list.isEmpty()) {
            CancelableTask2 emptyFailure = new ImmediateFailure(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
            return emptyFailure;
        }
        CancelableTask2 combined = ParcelWriter.combine(list);
        return combined;
    }

    /**
     * Forwards to the listener in payload, passing the owner image reader; the subscription
     * argument is not used.
     */
    @Override
    public void onEvent(Subscription subscription) {
        ((EventListener2) this.payload).onEvent((ImageReaderProxy) this.owner);
    }

    /**
     * Removes the payload key from the handler's entries map and returns the token it was given.
     */
    @Override
    public Object removeKey(Token token) {
        BackPressHandler backPressHandler = (BackPressHandler) this.owner;
        String key = (String) this.payload;
        // Locks the handler itself, so this removal does not interleave with other code that
        // synchronizes on the same handler.
        synchronized (backPressHandler) {
            ((KeyedMap) backPressHandler.entries).remove(key);
        }
        return token;
    }

    /**
     * Loads up to loadBatchSize stored events for a query, topping up from other priorities, then
     * attaches each event's rows from event_metadata and returns the list.
     */
    @Override
    public Object queryEventsWithMetadata(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.owner;
        EventStoreConfig eventStoreConfig = eventStore.config;
        int batchSize = eventStoreConfig.loadBatchSize;
        EventCursorQuery eventCursorQuery = (EventCursorQuery) this.payload;
        // The query's own priority is loaded first with the full batch size.
        ArrayList events = eventStore.loadEvents(database, eventCursorQuery, batchSize);
        // Fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != eventCursorQuery.priority) {
                int size = events.size();
                // Example: a batch size of 200 with 150 events so far leaves 50 for the next
                // priority; once the batch is full the loop stops early.
                int remaining = eventStoreConfig.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, eventCursorQuery.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list, e.g. ids 4, 7 and 9 give event_id IN (4,7,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((StoredEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Columns come back in the order read below: 0 is event_id, 1 is name, 2 is value.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata by event id, creating each set the first time that id appears.
                Set metadataSet = (Set) map.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet();
                    map.put(eventId, metadataSet);
                }
                metadataSet.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        // A list iterator lets matching events be swapped in place, keeping the list order.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            // Events with no metadata rows are left untouched.
            if (map.containsKey(storedEvent.id)) {
                BuiltEventBuilder builder = storedEvent.data.newBuilder();
                long id = storedEvent.id;
                for (EventMetadata eventMetadata : (Set<EventMetadata>) map.get(id)) {
                    builder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                BuiltEvent builtEvent = builder.build();
                // Rebuilds the event with its original id and status and its data extended by
                // every metadata pair.
                iterator.set(new StoredEvent(id, storedEvent.status, builtEvent));
            }
        }
        return events;
    }

    /**
     * Delivers to the owner sink first, then to the payload sink; if the first throws, the second
     * is not reached.
     */
    @Override
    public void fanOut(EventPayload eventPayload) {
        ((EventSink) this.owner).fanOut(eventPayload);
        EventSink eventSink = (EventSink) this.payload;
        eventSink.fanOut(eventPayload);
    }

    /**
     * Pull-to-refresh handler: each case reloads one screen's data through its view model and, in
     * most cases, stops the binding's refresh indicator. The null checks fail fast when a captured
     * value is missing.
     */
    @Override
    public void refresh() {
        SwipeRefreshLayout swipeRefreshLayout;
        switch (this.caseId) {
            case 5:
                FamilyLikesFragment familyLikesFragment = (FamilyLikesFragment) this.owner;
                Intrinsics.checkNotNullParameter(familyLikesFragment, "this$0");
                ListScreenBinding listScreenBinding = (ListScreenBinding) this.payload;
                Intrinsics.checkNotNullParameter(listScreenBinding, "$this_with");
                // The indicator is turned off right after the reload call returns.
                familyLikesFragment.getViewModel().loadItems();
                swipeRefreshLayout = listScreenBinding.swipeRefreshLayout;
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6:
                FamilyListFragment familyListFragment = (FamilyListFragment) this.owner;
                Intrinsics.checkNotNullParameter(familyListFragment, "this$0");
                ListScreenBinding listScreenBinding2 = (ListScreenBinding) this.payload;
                Intrinsics.checkNotNullParameter(listScreenBinding2, "$this_with");
                familyListFragment.getViewModel().loadItems();
                swipeRefreshLayout = listScreenBinding2.swipeRefreshLayout;
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 7:
                FamilyMessagesFragment familyMessagesFragment = (FamilyMessagesFragment) this.owner;
                Intrinsics.checkNotNullParameter(familyMessagesFragment, "this$0");
                MultiLayoutBinding2 multiLayoutBinding2 = (MultiLayoutBinding2) this.payload;
                Intrinsics.checkNotNullParameter(multiLayoutBinding2, "$this_with");
                ((FamilyMessagesViewModel) familyMessagesFragment.viewModelDelegate.getValue()).loadMessages();
                ((SwipeRefreshLayout) multiLayoutBinding2.finalImage).setRefreshing(false);
                break;
            case 8:
                // Here owner is the binding and payload the fragment, the reverse of cases 5 to 7.
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) this.owner;
                Intrinsics.checkNotNullParameter(viewBindingHolder, "$this_with");
                NameListFragment nameListFragment = (NameListFragment) this.payload;
                Intrinsics.checkNotNullParameter(nameListFragment, "this$0");
                ((LilButtonSelector) viewBindingHolder.selectorView).setValue(0);
                nameListFragment.getViewModel().refreshData();
                break;
            case 12:
                MatchesFragment matchesFragment = (MatchesFragment) this.owner;
                Intrinsics.checkNotNullParameter(matchesFragment, "this$0");
                MatchesFragmentBinding matchesFragmentBinding = (MatchesFragmentBinding) this.payload;
                Intrinsics.checkNotNullParameter(matchesFragmentBinding, "$this_with");
                // Before data has loaded, only the indicator is stopped; once loaded, matches are
                // reloaded with the current filter and the indicator is left as it is. A missing
                // view model on the binding skips the reload.
                if (matchesFragment.dataLoaded) {
                    MatchesViewModel viewModel = matchesFragmentBinding.viewModel;
                    if (viewModel != null) {
                        viewModel.loadMatches(matchesFragment.getFilterParams());
                    }
                } else {
                    swipeRefreshLayout = matchesFragmentBinding.refreshLayout;
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 15:
                LayoutBindings layoutBindings = (LayoutBindings) this.owner;
                Intrinsics.checkNotNullParameter(layoutBindings, "$this_with");
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) this.payload;
                Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                ((SwipeRefreshLayout) layoutBindings.button).setRefreshing(false);
                MainSettingsViewModel settingsViewModel = mainSettingsFragment.getViewModel();
                settingsViewModel.progressState.emit(new Event(Boolean.TRUE));
                // The current-user request runs on the IO scheduler and its result is observed on
                // the main thread, with success going to handler mode 0 and errors to mode 1.
                ScheduledTask userRequest = settingsViewModel.userRepository.api.getCurrentUser().runOn(BackgroundSchedulers.IO);
                TaskScheduler mainScheduler = MainThreadScheduler.get();
                SettingsResultHandler successHandler = new SettingsResultHandler(settingsViewModel, 0);
                ConsumerAdapter onSuccess = new ConsumerAdapter(2, successHandler);
                SettingsResultHandler errorHandler = new SettingsResultHandler(settingsViewModel, 1);
                ConsumerAdapter onError = new ConsumerAdapter(3, errorHandler);
                ResultObserver resultObserver = new ResultObserver(onSuccess, onError);
                // A NullPointerException from subscribing is rethrown unchanged; any other
                // throwable is passed to ErrorUtils and the result thrown.
                try {
                    userRequest.subscribe(new ObserveOnObserver(resultObserver, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ErrorUtils.toNullPointerException(e, "subscribeActual failed", e);
                }
                // The observer is kept in the view model's disposables collection.
                settingsViewModel.disposables.add(resultObserver);
                break;
            case 20:
                ConfigScreenBinding configScreenBinding = (ConfigScreenBinding) this.owner;
                Intrinsics.checkNotNullParameter(configScreenBinding, "$this_with");
                SubscriptionDetailsFragment subscriptionDetailsFragment = (SubscriptionDetailsFragment) this.payload;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment, "this$0");
                // Stops the indicator before reloading, unlike cases 5 to 7, which reload first.
                configScreenBinding.refreshLayout.setRefreshing(false);
                subscriptionDetailsFragment.getViewModel().reload();
                break;
            // Handles every caseId not listed above.
            default:
                SubListFragment subListFragment = (SubListFragment) this.owner;
                Intrinsics.checkNotNullParameter(subListFragment, "this$0");
                FragmentBinding2 fragmentBinding = (FragmentBinding2) this.payload;
                Intrinsics.checkNotNullParameter(fragmentBinding, "$this_with");
                subListFragment.getViewModel().loadItems();
                ((SwipeRefreshLayout) fragmentBinding.refreshLayout).setRefreshing(false);
                break;
        }
    }

    /**
     * Database work chosen by caseId: case 25 deletes events by id, and any other case records
     * dropped-event counts; both return null.
     */
    @Override
    public Object execute() {
        Object payloadRef = this.payload;
        Object ownerRef = this.owner;
        switch (this.caseId) {
            case 25:
                EventStore eventStore = (EventStore) ((EventStoreHolder) ownerRef).store;
                eventStore.getClass();
                Iterable iterable = (Iterable) payloadRef;
                // Skips the statement entirely when there are no ids to delete.
                if (iterable.iterator().hasNext()) {
                    eventStore.getWritableDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable)).execute();
                }
                return null;
            default:
                EventStoreHolder eventStoreHolder = (EventStoreHolder) ownerRef;
                // Each entry maps a key string to an Integer count; the count is widened to long
                // and recorded with the same reject reason for every key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payloadRef).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    ((EventStore) eventStoreHolder.metricsStore).recordDroppedEvents(count, RejectReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Starts work that reports through listenerHolder and returns a label string (or, for case 3,
     * the payload) describing what was started.
     */
    @Override
    public Object startTask(ListenerHolder listenerHolder) {
        Object ownerRef = this.owner;
        Object payloadRef = this.payload;
        switch (this.caseId) {
            case 0:
                CameraInitializer cameraInitializer = (CameraInitializer) ownerRef;
                // Start-up runs on the initializer's own executor, which is also passed into the
                // task along with the current elapsed-realtime clock.
                cameraInitializer.executor.execute(new InitTask(cameraInitializer, (ContextWrapper) payloadRef, cameraInitializer.executor, listenerHolder, SystemClock.elapsedRealtime(), 1));
                return "CameraX initInternal";
            case 3:
                // Subscribes an event consumer bound to the holder and the source, then returns
                // payload unchanged.
                CoroutineSource coroutineSource = (DeferredResult) ownerRef;
                coroutineSource.subscribe(new EventConsumer(listenerHolder, 7, coroutineSource));
                return payloadRef;
            case 9:
                CameraController cameraController = (CameraController) ownerRef;
                ImageResult imageResult = (ImageResult) payloadRef;
                // Posts a listener bound to the holder on the main executor before the capture
                // starts.
                cameraController.dispatcher.post(new RefreshListener(15, listenerHolder), AppHolder.mainExecutor());
                AtomicReference pendingRequest = cameraController.pendingRequest;
                // Check and set run under the reference's monitor, so two calls here cannot both
                // create a pending request.
                synchronized (pendingRequest) {
                    if (cameraController.pendingRequest.get() == null) {
                        cameraController.pendingRequest.set(cameraController.createRequest());
                    }
                }
                WindowController.debug("ImageCapture", "issueTakePicture");
                ArrayList captureSettingsList = new ArrayList();
                // Stays null while the capture bundle is valid
                CancelableTask2 captureFuture = null;
                CaptureBundle captureBundle;
                String tagKey = null;
                // With a processing reader, stages must be non-null, more than one stage needs a
                // capture processor, and the count may not exceed maxCaptureStages; e.g. with a
                // maximum of 2, a 3-stage bundle with a processor fails at the third check.
                if (cameraController.processingReader != null) {
                    captureBundle = cameraController.resolveCaptureBundle(CaptureBundles.defaultBundle());
                    List stages = captureBundle.stages;
                    if (stages == null) {
                        captureFuture = new ImmediateFailure(1, new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                    } else if (cameraController.captureProcessor == null && stages.size() > 1) {
                        captureFuture = new ImmediateFailure(1, new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                    } else if (stages.size() > cameraController.maxCaptureStages) {
                        captureFuture = new ImmediateFailure(1, new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                    } else {
                        cameraController.processingReader.setCaptureBundle(captureBundle);
                        CaptureImageReader processingReader = cameraController.processingReader;
                        TaskExecutor readerExecutor = AppHolder.backgroundExecutor();
                        RefreshListener captureListener = new RefreshListener(16, imageResult);
                        // Executor and listener are set together under the reader's lock, so other
                        // holders of that lock see a matching pair.
                        synchronized (processingReader.lock) {
                            processingReader.listenerExecutor = readerExecutor;
                            processingReader.captureListener = captureListener;
                        }
                        // The reader's tag key is carried into each stage's tag bundle below.
                        tagKey = cameraController.processingReader.tagKey;
                    }
                } else {
                    // Without a reader, only bundles with non-null stages and at most one stage
                    // pass.
                    captureBundle = cameraController.resolveCaptureBundle(CaptureBundles.defaultBundle());
                    List stages = captureBundle.stages;
                    if (stages == null) {
                        captureFuture = new ImmediateFailure(1, new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                    } else if (stages.size() > 1) {
                        captureFuture = new ImmediateFailure(1, new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                    }
                }
                // Runs only when validation left no failure; each stage yields one capture
                // settings object.
                if (captureFuture == null) {
                    for (CaptureStage captureStage : (List<CaptureStage>) captureBundle.stages) {
                        CaptureSettingsBuilder settingsBuilder = new CaptureSettingsBuilder();
                        CaptureSettings baseSettings = cameraController.baseCaptureSettings;
                        // Base template and options go in first, then session callbacks and the
                        // output surface; the stage's own options are added after the JPEG values.
                        settingsBuilder.templateType = baseSettings.templateType;
                        settingsBuilder.addOptions(baseSettings.options);
                        settingsBuilder.addCameraCallbacks(Collections.unmodifiableList(cameraController.sessionConfig.captureCallbacks));
                        DeferredSurface imageSurface = cameraController.imageSurface;
                        settingsBuilder.surfaces.add(imageSurface);
                        // 256 is the JPEG image format
                        if (cameraController.currentConfig.getInputFormat() == 256) {
                            // Rotation is written only when no RotationQuirk is registered; JPEG
                            // quality is written either way.
                            if ((RotationQuirk) DeviceQuirks.quirks.get(RotationQuirk.class) == null) {
                                settingsBuilder.options.insert(CaptureSettings.ROTATION, imageResult.rotationDegrees);
                            }
                            settingsBuilder.options.insert(CaptureSettings.JPEG_QUALITY, imageResult.jpegQuality);
                        }
                        settingsBuilder.addOptions(captureStage.captureSettings.options);
                        if (tagKey != null) {
                            // Tags the capture with the reader's key and the value 0.
                            settingsBuilder.tagBundle.tags.put(tagKey, 0);
                        }
                        settingsBuilder.addCameraCallback(cameraController.captureCallback);
                        captureSettingsList.add(settingsBuilder.build());
                    }
                    ThreadChecks.checkMainThread();
                    CancelableTask2 submitFuture = cameraController.getCaptureCoordinator().submitCaptures(captureSettingsList, cameraController.captureMode, cameraController.timeout);
                    NoOpFunction noOpFunction = new NoOpFunction(11);
                    TaskExecutor transformExecutor = AppHolder.backgroundExecutor();
                    captureFuture = ParcelWriter.transform(submitFuture, new FunctionAdapter(5, noOpFunction), transformExecutor);
                }
                // Whether validation failed or capture was submitted, the capture future reports
                // to the result collector on the controller's executor service.
                ChannelFlowCollector resultCollector = new ChannelFlowCollector(29, cameraController, listenerHolder, false);
                ExecutorService executorService = cameraController.executorService;
                captureFuture.addListener(new TaskRunnable3(captureFuture, 0, resultCollector), executorService);
                ActionRunnable2 cancelAction = new ActionRunnable2(18, captureFuture);
                TaskExecutor cancelExecutor = AppHolder.backgroundExecutor();
                // When the holder has a callback, an action bound to the capture future is added
                // as its listener on a background executor.
                ResolvableTask callback = listenerHolder.callback;
                if (callback != null) {
                    callback.addListener(cancelAction, cancelExecutor);
                }
                return "takePictureInternal";
            case 14:
                // Reached through the two-argument constructor.
                androidx.camera.lifecycle.b cameraProvider = (androidx.camera.lifecycle.b) payloadRef;
                CameraInitializer initializer = (CameraInitializer) ownerRef;
                // While holding this monitor, an immediate future is transformed through a
                // callback bound to the initializer on a background executor, and the holder is
                // notified through a completion handler when it finishes.
                synchronized (cameraProvider.a) {
                    FutureHolder emptyFuture = FutureHolder.immediate(ImmediateFailure.EMPTY);
                    MultiCallback multiCallback = new MultiCallback(29, initializer);
                    TaskExecutor initExecutor = AppHolder.backgroundExecutor();
                    emptyFuture.getClass();
                    FutureHolder initFuture = ParcelWriter.transform(emptyFuture, multiCallback, initExecutor);
                    BackPressHandler completionHandler = new BackPressHandler(23, listenerHolder, initializer, false);
                    TaskExecutor listenerExecutor = AppHolder.backgroundExecutor();
                    initFuture.addListener(new TaskRunnable3(initFuture, 0, completionHandler), listenerExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            default:
                // Hands the preview Surface to the path builder with a listener bound to the
                // holder, and returns a label naming the builder and the surface.
                PreviewSurfaceHolder previewSurfaceHolder = (PreviewSurfaceHolder) ownerRef;
                previewSurfaceHolder.getClass();
                WindowController.debug("TextureViewImpl", "Surface set on Preview.");
                CornerPathBuilder cornerPathBuilder = previewSurfaceHolder.pathBuilder;
                TaskExecutor surfaceExecutor = AppHolder.backgroundExecutor();
                SurfaceResultListener surfaceResultListener = new SurfaceResultListener(2, listenerHolder);
                Surface surface = (Surface) payloadRef;
                cornerPathBuilder.provideSurface(surface, surfaceExecutor, surfaceResultListener);
                return "provideSurface[request=" + previewSurfaceHolder.pathBuilder + " surface=" + surface + "]";
        }
    }

    /**
     * Launches the payload intent through the owner launcher; the token is not used.
     */
    @Override
    public void launchIntent(Token token) {
        ((IntentLauncher) this.owner).launch((Intent) this.payload);
    }

    /**
     * Applies insets to a view: case 10 sets padding and margins from configured inset types, and
     * any other case reports keyboard visibility. Both return the insets they received.
     */
    @Override
    public InsetsCompat applyWindowInsets(View view, InsetsCompat insets) {
        switch (this.caseId) {
            case 10:
                InsetterConfig insetterConfig = (InsetterConfig) this.owner;
                InsetState insetState = (InsetState) this.payload;
                // A copy of the latest insets is kept on the config before anything is applied.
                insetterConfig.lastInsets = new InsetsCompat(insets);
                Intrinsics.checkNotNullExpressionValue(view, "v");
                if (Log.isLoggable("Insetter", 3)) {
                    Log.d("Insetter", "applyInsetsToView. View: " + view + ". Insets: " + insets + ". State: " + insetState);
                }
                // The config's type is removed from the flags first. Per side, a type of 0 keeps
                // the current padding; otherwise padding is the selected inset side plus the
                // stored spacing, e.g. a left inset of 24 with spacing 8 gives 32.
                BitMaskSet paddingTypes = ((BitMaskSet) insetterConfig.paddingFlags).withoutFlags(insetterConfig.type);
                int leftType = paddingTypes.flags0;
                int topType = paddingTypes.flags1;
                int rightType = paddingTypes.flags2;
                int bottomType = paddingTypes.flags3;
                // Padding is set only when at least one side has a type.
                if ((rightType | bottomType | leftType | topType) != 0) {
                    InsetsSpacing insetsSpacing = insetState.paddingSpacing;
                    view.setPadding(leftType == 0 ? view.getPaddingLeft() : InsetsHelper.select(insets, leftType).left + insetsSpacing.left, topType == 0 ? view.getPaddingTop() : InsetsHelper.select(insets, topType).top + insetsSpacing.top, rightType == 0 ? view.getPaddingRight() : InsetsHelper.select(insets, rightType).right + insetsSpacing.right, bottomType == 0 ? view.getPaddingBottom() : InsetsHelper.select(insets, bottomType).bottom + insetsSpacing.bottom);
                }
                BitMaskSet marginTypes = ((BitMaskSet) insetterConfig.marginFlags).withoutFlags(insetterConfig.type);
                int leftMarginType = marginTypes.flags0;
                int topMarginType = marginTypes.flags1;
                int rightMarginType = marginTypes.flags2;
                int bottomMarginType = marginTypes.flags3;
                if ((rightMarginType | bottomMarginType | leftMarginType | topMarginType) != 0) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Margins need MarginLayoutParams; any other params type throws.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        InsetsSpacing marginSpacing = insetState.marginSpacing;
                        int leftMargin = leftMarginType == 0 ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : InsetsHelper.select(insets, leftMarginType).left + marginSpacing.left;
                        int topMargin = topMarginType == 0 ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : InsetsHelper.select(insets, topMarginType).top + marginSpacing.top;
                        int rightMargin = rightMarginType == 0 ? ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : InsetsHelper.select(insets, rightMarginType).right + marginSpacing.right;
                        int bottomMargin = bottomMarginType == 0 ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : InsetsHelper.select(insets, bottomMarginType).bottom + marginSpacing.bottom;
                        Intrinsics.checkNotNullExpressionValue(layoutParams, "lp");
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
                        // Layout params are reassigned only when some margin changed, which avoids
                        // a layout request on every insets pass.
                        if (leftMargin != marginLayoutParams.leftMargin || topMargin != marginLayoutParams.topMargin || rightMargin != marginLayoutParams.rightMargin || bottomMargin != marginLayoutParams.bottomMargin) {
                            marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                            view.setLayoutParams(layoutParams);
                            // Below SDK 26 the parent is also asked for a layout after the change.
                            if (Build.VERSION.SDK_INT < 26) {
                                view.getParent().requestLayout();
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Margin window insets handling requested but View's LayoutParams do not extend MarginLayoutParams");
                    }
                }
                return insets;
            default:
                SoftKeyboardVisibilityObserver softKeyboardVisibilityObserver = (SoftKeyboardVisibilityObserver) this.owner;
                Intrinsics.checkNotNullParameter(softKeyboardVisibilityObserver, "this$0");
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.payload;
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                // The visibility is stored on the observer before the callback runs, so the field
                // is current during the callback.
                boolean imeVisible = insets.platformInsets.isImeVisible(8);
                softKeyboardVisibilityObserver.keyboardVisible = imeVisible;
                callbackAdapter.invoke(imeVisible);
                return insets;
        }
    }

    /**
     * Builds a ScopeEntry named by owner with a computed value; case 2 instead delegates to a
     * wrapped component inside a trace section.
     */
    @Override
    public Object createAppInfo(ServiceContainer serviceContainer) {
        String version;
        Object payloadRef = this.payload;
        Object ownerRef = this.owner;
        switch (this.caseId) {
            case 2:
                String sectionName = (String) ownerRef;
                TracedComponent tracedComponent = (TracedComponent) payloadRef;
                // The finally block ends the trace section even when the delegate throws, keeping
                // begin and end paired; this branch returns the delegate's result directly.
                try {
                    Trace.beginSection(sectionName);
                    return tracedComponent.delegate.createAppInfo(serviceContainer);
                } finally {
                    Trace.endSection();
                }
            default:
                Context context = (Context) serviceContainer.get(Context.class);
                // Kind 20 gives targetSdkVersion, 21 gives minSdkVersion, 22 gives a device type,
                // and anything else gives a value derived from the installer package name; missing
                // info falls back to an empty string.
                switch (((AppInfoSpec) payloadRef).kind) {
                    case 20:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 21:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        version = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 22:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in the order tv, watch, auto, then embedded only on SDK 26 or
                        // later; a device matching several gets the first.
                        version = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            version = "";
                        }
                        break;
                }
                break;
        }
        // Owner is the entry's name here, while in case 2 it was the trace section name.
        return new ScopeEntry((String) ownerRef, version);
    }
}
