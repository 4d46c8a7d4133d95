/*
 * Runs one of many unrelated small tasks, chosen by an integer code, so a single Runnable class
 * can carry a target object and one argument to any executor or handler. The constructor only
 * stores the three values. run() casts target and argument to the types its code expects, so each
 * caller must pair a code with matching objects or hit a ClassCastException. Codes 0 to 28 have
 * their own branches, and every other value falls to the default, which passes a counter to an
 * event listener. Any Throwable, checked or not, leaves run() unwrapped.
 */
package com.belretec.messenger.support;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.FunctionAdapter;

public final class DispatchRunnable2 implements Runnable {
    public final Object argument;
    /**
     * Selects the branch in run(); any value outside 0 to 28, including a negative one, takes the
     * default branch.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable2(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    private final void checkSurfaceTermination() {
        SurfaceConfigBase surface = (SurfaceConfigBase) this.target;
        String callStackString = (String) this.argument;
        surface.getClass();
        try {
            // Blocks the calling thread until the surface's termination future settles.
            surface.terminationFuture.get();
            // On normal completion the shared use counter is decremented and logged together with
            // the total count.
            surface.logTermination("Surface terminated", SurfaceConfigBase.USE_COUNT.decrementAndGet(),
                    SurfaceConfigBase.TOTAL_COUNT.get());
        } catch (Exception e) {
            // The argument string is appended to the log as the stack trace for this surface.
            WindowController.logError("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + callStackString);
            // closed and useCount are read under the surface lock so the message shows a
            // consistent pair. The thrown exception keeps the original failure as its cause.
            synchronized (surface.lock) {
                Object[] args = new Object[3];
                args[0] = surface;
                args[1] = surface.closed;
                args[2] = surface.useCount;
                String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
                throw new IllegalArgumentException(message, e);
            }
        }
    }

    @Override
    public final void run() {
        // Checked exceptions (such as those from writing the image file) are rethrown unchanged.
        try {
            switch (this.type) {
                case 0:
                    LayoutBinding2 emojiBinding = (LayoutBinding2) target;
                    RuntimeChecks.checkParam(emojiBinding, "$this_with");
                    AddEmojiFragment fragment = (AddEmojiFragment) argument;
                    RuntimeChecks.checkParam(fragment, "this$0");
                    RelativeLayout view = (RelativeLayout) emojiBinding.secondaryView;
                    // A view that has not been laid out has zero size, and createBitmap rejects
                    // zero dimensions, so the task quits without output.
                    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                        return;
                    }
                    Bitmap bitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    RuntimeChecks.checkExpression(bitmap2, "createBitmap(...)");
                    Canvas canvas = new Canvas(bitmap2);
                    // The view is laid out at its requested size before it is drawn into the
                    // snapshot bitmap.
                    view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
                    view.draw(canvas);
                    Bitmap resultingImage;
                    try {
                        LayoutBinding2 layoutBinding2 = fragment.binding;
                        if (layoutBinding2 == null) {
                            RuntimeChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ImageView emojiImage = (ImageView) layoutBinding2.footerView;
                        // Crops the snapshot to the emoji image's position and size. A crop
                        // rectangle outside the snapshot makes createBitmap throw
                        // IllegalArgumentException, which is treated below as a failed crop.
                        resultingImage = Bitmap.createBitmap(bitmap2, (int) emojiImage.getX(), (int) emojiImage.getY(), emojiImage.getWidth(), emojiImage.getHeight());
                    } catch (IllegalArgumentException illegalArgumentException) {
                        resultingImage = null;
                    }
                    // A failed crop shows an error snackbar and schedules a follow-up task one
                    // second later on the current thread's looper.
                    if (resultingImage == null) {
                        SnackbarHelper.showSnackbar(fragment.requireActivity(), view, "", fragment.requireContext().getResources().getString(R.string.an_unexpected_error_occurred), MessageType.ERROR, null, 64);
                        new Handler().postDelayed(new RepeatTask(fragment, 4), 1000L);
                        return;
                    }
                    // The name is "image" plus the current epoch milliseconds plus ".png", so
                    // saves made in different milliseconds get distinct names.
                    String fileName = "image" + new Date().getTime() + ".png";
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app and
                    // replaces any existing file with the same name.
                    FileOutputStream fos = fragment.requireActivity().openFileOutput(fileName, 0);
                    // PNG is lossless, so quality 100 has no effect. The bitmap is recycled only
                    // after the stream has been closed.
                    resultingImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    resultingImage.recycle();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("filename", fileName);
                    // Result code -1 is Activity.RESULT_OK. The calling activity reads the saved
                    // file's name from the "filename" extra.
                    fragment.requireActivity().setResult(-1, returnIntent);
                    fragment.requireActivity().finish();
                    return;
                case 1:
                    AlbumPhotoAdapter adapter = (AlbumPhotoAdapter) target;
                    RuntimeChecks.checkParam(adapter, "this$0");
                    ViewGroup view2 = (ViewGroup) argument;
                    RuntimeChecks.checkParam(view2, "$view");
                    // Makes each item square by setting its height to the view's current width,
                    // and caches that size in the adapter.
                    int itemSize = adapter.height = view2.getWidth();
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    layoutParams.height = itemSize;
                    view2.setLayoutParams(layoutParams);
                    view2.invalidate();
                    return;
                case 2:
                    Event event = (Event) target;
                    event.getClass();
                    ((EventListener2) argument).onEvent(event);
                    return;
                case 3:
                    Runnable runnable = (Runnable) argument;
                    ExecutionGuard guard = (ExecutionGuard) target;
                    guard.getClass();
                    // The guard is released in finally, so it is freed even when the runnable
                    // throws.
                    try {
                        runnable.run();
                        return;
                    } finally {
                        guard.release();
                    }
                case 4:
                    ListenerRegistry cameraEventListenerRegistry = ((CameraSession) target).registry;
                    HashSet pendingSet = (HashSet) cameraEventListenerRegistry.pending;
                    ProgressController controller = (ProgressController) argument;
                    // The controller is removed from both the pending set and the listener map, so
                    // neither of them keeps a reference to it.
                    pendingSet.remove(controller);
                    ((ArrayMap) cameraEventListenerRegistry.listeners).remove(controller);
                    return;
                case 5:
                    CameraSession cameraSession = (CameraSession) target;
                    ParcelWriter.propagate(true, TagLogUtil.launchRequest(new ClockTask(cameraSession, cameraSession.currentTimestamp())),
                            (ListenerHolder) argument, AppHolder.mainExecutor());
                    return;
                case 6:
                    CaptureMetadata metadata = (CaptureMetadata) argument;
                    ((ProgressController) target).onCaptureMetadata(metadata);
                    return;
                case 7:
                    CaptureEvent captureEvent = (CaptureEvent) argument;
                    ((ProgressController) target).onCaptureFailed(captureEvent);
                    return;
                case 8:
                    CaptureTracker tracker = (CaptureTracker) target;
                    tracker.getClass();
                    // Matches are collected first and removed after the loop, because removing
                    // from the HashSet while iterating it would throw
                    // ConcurrentModificationException.
                    Set foundCaptures = new HashSet();
                    HashSet pendingCaptures = (HashSet) tracker.pending;
                    for (CaptureCallback capture : (HashSet<CaptureCallback>) pendingCaptures) {
                        if (capture.matches((TotalCaptureResult) argument)) {
                            foundCaptures.add(capture);
                        }
                    }
                    if (!foundCaptures.isEmpty()) {
                        pendingCaptures.removeAll(foundCaptures);
                    }
                    return;
                case 9:
                    ((Surface) target).release();
                    ((SurfaceTexture) argument).release();
                    return;
                case 10:
                    UseCaseManager useCaseManager = (UseCaseManager) target;
                    String useCaseId = (String) argument;
                    useCaseManager.log("Use case " + useCaseId + " INACTIVE", null);
                    LinkedHashMap entries = (LinkedHashMap) useCaseManager.state.entries;
                    // An inactive entry stays in the map only if hasChanged is set. updateState
                    // runs in every case, even when the id is unknown.
                    if (entries.containsKey(useCaseId)) {
                        UiState uiState = (UiState) entries.get(useCaseId);
                        uiState.isActive = false;
                        if (!uiState.hasChanged) {
                            entries.remove(useCaseId);
                        }
                    }
                    useCaseManager.updateState();
                    return;
                case 11:
                    ImageProcessor processor = (ImageProcessor) target;
                    ImageProxy image = (ImageProxy) argument;
                    boolean closing;
                    // Only the closing flag is read under the lock; the image work below runs
                    // outside it.
                    synchronized (processor.lock) {
                        closing = processor.closing;
                    }
                    if (!closing) {
                        int width = image.getWidth();
                        int height = image.getHeight();
                        Size size = new Size(width, height);
                        // The first key of the tag map becomes the bundle id and its mapped value
                        // the single stage id. An empty map makes next() throw
                        // NoSuchElementException, and a missing value fails at getClass() with a
                        // NullPointerException.
                        String bundleId = (String) processor.config.getTags().map.keySet().iterator().next();
                        Integer stageId = (Integer) processor.config.getTags().map.get(bundleId);
                        stageId.getClass();
                        ImageWrapper wrappedImageProxy = new ImageWrapper(image, size, processor.config);
                        // Each config is used for exactly one image, so a new config must be set
                        // before the next image reaches this branch.
                        processor.config = null;
                        List stageIds = Collections.singletonList(stageId);
                        ProcessingRequest settableImageProxyBundle = new ProcessingRequest(stageIds, bundleId);
                        settableImageProxyBundle.setImage(wrappedImageProxy);
                        try {
                            processor.pipeline.process(settableImageProxyBundle);
                        } catch (Exception processingError) {
                            WindowController.logError("CaptureProcessorPipeline", "Post processing image failed! " + processingError.getMessage());
                        }
                    }
                    // processing is cleared on every path, including when closing was already set,
                    // before closeIfIdle checks whether the processor can shut down.
                    synchronized (processor.lock) {
                        processor.processing = false;
                    }
                    processor.closeIfIdle();
                    return;
                case 12:
                    CheckoutLogger checkoutLogger = (CheckoutLogger) target;
                    RuntimeChecks.checkParam(checkoutLogger, "$it");
                    // The previous logger's web view is destroyed before the static logger is
                    // replaced with the argument.
                    checkoutLogger.webView.destroy();
                    CheckoutWebView.sLogger = (CheckoutLogger) argument;
                    return;
                case 13:
                    SingleProvider provider = (SingleProvider) target;
                    SuppliedValue value = (SuppliedValue) argument;
                    // A second provide fails here, because value no longer equals the NOT_PROVIDED
                    // marker.
                    if (provider.value != SingleProvider.NOT_PROVIDED) {
                        throw new IllegalStateException("provide() can be called only once.");
                    } else {
                        ValueCallback callback;
                        // The pending callback is taken and cleared while holding the provider's
                        // monitor, and it is called only after the lock is released, so callback
                        // code never runs under that lock.
                        synchronized (provider) {
                            callback = provider.pendingCallback;
                            provider.pendingCallback = null;
                            provider.value = value;
                        }
                        callback.onValue(value);
                        return;
                    }
                case 14:
                    LazySet lazySet = (LazySet) target;
                    SuppliedValue dep = (SuppliedValue) argument;
                    synchronized (lazySet) {
                        // While resolved is null, dependencies are queued without being evaluated.
                        // Once it exists, each new dependency is evaluated with get() and its
                        // result is added directly.
                        if (lazySet.resolved == null) {
                            lazySet.pending.add(dep);
                        } else {
                            lazySet.resolved.add(dep.get());
                        }
                    }
                    return;
                case 15:
                    NamedThreadFactory2 namedFactory = (NamedThreadFactory2) target;
                    // Priority and StrictMode policy are applied to the current thread before the
                    // wrapped runnable starts, so they hold for the runnable's whole run. A null
                    // policy leaves the thread's current policy in place.
                    Process.setThreadPriority(namedFactory.priority);
                    StrictMode.ThreadPolicy policy = namedFactory.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    ((Runnable) argument).run();
                    return;
                case 16:
                    checkSurfaceTermination();
                    return;
                case 17:
                    FutureCombiner combiner = (FutureCombiner) target;
                    // The timeout path runs only if the combined future is not done yet. The
                    // holder is failed first, and then the combiner is cancelled with interruption
                    // allowed.
                    if (!combiner.combined.isDone()) {
                        TimeoutException timeout = new TimeoutException("Cannot complete surfaceList within 5000");
                        ((ListenerHolder) argument).fail(timeout);
                        combiner.cancel(true);
                        return;
                    }
                    return;
                case 18:
                    Callable computation = (Callable) target;
                    CompleterImpl futureCompleter = (CompleterImpl) ((TypedWrapper) argument).value;
                    try {
                        // Anything call() throws is stored in the completer instead of propagating
                        // to the executor.
                        futureCompleter.setResult(computation.call());
                        return;
                    } catch (Exception callError) {
                        futureCompleter.setException(callError);
                        return;
                    }

                case 19:
                    QueueDrainer drainer = (QueueDrainer) target;
                    RuntimeChecks.checkParam(drainer, "this$0");
                    Runnable queuedRunnable = (Runnable) argument;
                    RuntimeChecks.checkParam(queuedRunnable, "$runnable");
                    // offer returns false when the queue cannot take more, and that becomes an
                    // IllegalStateException instead of a silent drop. On success the queue is
                    // drained immediately.
                    if (drainer.queue.offer(queuedRunnable)) {
                        drainer.drainQueue();
                        return;
                    } else {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                case 20:
                    Intent intent2 = (Intent) argument;
                    IntentHandler intentHandler = (IntentHandler) target;
                    intentHandler.getClass();
                    IntentHandler.handle(intent2);
                    return;
                case 21:
                    TaskCompleter tokenCompleter = (TaskCompleter) argument;
                    SearchFilterHolder store = FirebaseMessaging.l;
                    FirebaseMessaging messaging = (FirebaseMessaging) target;
                    messaging.getClass();
                    try {
                        // A failure from messaging's call completes the task with that exception
                        // instead of escaping run().
                        tokenCompleter.setResult(messaging.a());
                        return;
                    } catch (Exception tokenError) {
                        tokenCompleter.setException(tokenError);
                        return;
                    }

                case 22:
                    ((ImageReaderProxy) target).closeWhenIdle();
                    ImageReaderProxy otherReader = (ImageReaderProxy) argument;
                    if (otherReader != null) {
                        otherReader.closeWhenIdle();
                        return;
                    }
                    return;
                case 23:
                    CaptureSession session = ((ImageResult) target).session;
                    ImageWrapper capturedImage = (ImageWrapper) argument;
                    ((CameraController) session.owner).executor.execute(new CameraHost(capturedImage, (MultiRoleHandler) session.handler, capturedImage.getMetadata().getRotation(),
                            session.code, (Executor) session.executor, ((CameraController) session.owner).stateHolder, (SearchFilterHolder) session.listener));
                    return;
                case 24:
                    TaskCompleter resultCompleter = (TaskCompleter) argument;
                    ResultSupplier supplier = (ResultSupplier) target;
                    try {
                        resultCompleter.setResult(supplier.get());
                        return;
                    } catch (Exception supplyError) {
                        resultCompleter.setException(supplyError);
                        return;
                    }
                case 25:
                    CameraHost executionGuard = (CameraHost) target;
                    MultiRoleHandler onImageCapturedCallback = executionGuard.handler;
                    File file = (File) argument;
                    String errorMessage = null;
                    Throwable cause = null;
                    ImageSaveError errorCode = null;
                    try {
                        // IOException and IllegalArgumentException both map to FILE_IO_FAILED with
                        // the same message. The file is deleted in finally whether the write
                        // succeeds or fails.
                        CameraHost.writeTo(file, (OutputStream) onImageCapturedCallback.outputStream);
                    } catch (IOException writeError) {
                        errorCode = ImageSaveError.FILE_IO_FAILED;
                        errorMessage = "Failed to write destination file.";
                        cause = writeError;
                    } catch (IllegalArgumentException argumentError) {
                        errorCode = ImageSaveError.FILE_IO_FAILED;
                        errorMessage = "Failed to write destination file.";
                        cause = argumentError;
                    } finally {
                        file.delete();
                    }
                    if (errorCode != null) {
                        executionGuard.notifyError(errorCode, errorMessage, cause);
                        return;
                    }
                    try {
                        // The success callback runs through the callback executor. If that
                        // executor rejects it, the callback is skipped and the rejection is only
                        // logged.
                        executionGuard.callbackExecutor.execute(new ActionRunnable2(22, executionGuard));
                        return;
                    } catch (RejectedExecutionException rejected) {
                        WindowController.logError("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.");
                        return;
                    }
                case 26:
                    int serviceConstant = JobInfoSchedulerService.a;
                    ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                    return;
                case 27:
                    ((MutableLoadingState) ((BackPressHandler) target).state).removeObserver((ExecutorObserver) argument);
                    return;
                case 28:
                    ExecutorObserver observer = (ExecutorObserver) target;
                    // Camera states are handled only while the observer's started flag is set.
                    if (observer.started.get()) {
                        CameraStateEvent cameraState = (CameraStateEvent) argument;
                        cameraState.getClass();
                        androidx.camera.view.a processCameraState = observer.callback;
                        processCameraState.getClass();
                        // Closing, closed, releasing and released reset the stream state to IDLE
                        // and cancel any chain that is in progress. Opening, open and pending-open
                        // start the chain only once, until a closing state resets it.
                        if (!(cameraState.state == CameraPhase.CLOSING || cameraState.state == CameraPhase.CLOSED
                                || cameraState.state == CameraPhase.RELEASING || cameraState.state == CameraPhase.RELEASED)) {
                            if ((cameraState.state == CameraPhase.OPENING || cameraState.state == CameraPhase.OPEN
                                    || cameraState.state == CameraPhase.PENDING_OPEN) && !processCameraState.f) {
                                processCameraState.a(PreviewView.StreamState.IDLE);
                                ArrayList completeFutures = new ArrayList();
                                StateChannel previewStateObservable = processCameraState.a;
                                FutureChain captureCancelledFuture = FutureChain.from(TagLogUtil.launchRequest(new ListPopulator(processCameraState, previewStateObservable, completeFutures, 5)));
                                StreamStateFunction onError = new StreamStateFunction(processCameraState);
                                captureCancelledFuture.getClass();
                                Chain transformed = ParcelWriter.transform(captureCancelledFuture, onError, AppHolder.mainExecutor());
                                // The request is transformed twice on the main executor. The final
                                // future is stored so that a later closing state can cancel it.
                                FutureChain onComplete = ParcelWriter.transform(transformed, new FunctionAdapter(5, new StreamStateFunction(processCameraState)), AppHolder.mainExecutor());
                                processCameraState.e = onComplete;
                                onComplete.addListener(new TaskRunnable3(onComplete, 0,
                                        new HandlerHolder(processCameraState, completeFutures, previewStateObservable)), AppHolder.mainExecutor());
                                processCameraState.f = true;
                            }
                        } else {
                            processCameraState.a(PreviewView.StreamState.IDLE);
                            if (processCameraState.f) {
                                processCameraState.f = false;
                                if (processCameraState.e != null) {
                                    // cancel(false) lets a step that is already running finish
                                    // instead of interrupting it.
                                    processCameraState.e.cancel(false);
                                    processCameraState.e = null;
                                }
                            }
                        }
                    }
                    return;
                default:
                    // Reached by every code that has no case above.
                    Counter counter = (Counter) target;
                    counter.getClass();
                    ((EventListener2) argument).onEvent(counter);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement is never reached; it only
            // marks the branch as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
