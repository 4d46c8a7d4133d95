/*
 * A single Runnable class carries twelve numbered jobs plus a default one: the constructor stores
 * three untyped arguments and the id, and run() switches on the id and casts each argument to the
 * type that case expects. The caller must pair id and argument types exactly, or the cast throws
 * ClassCastException when the task runs rather than when it is created. Jobs include filling a
 * design picker, registering an executor-bound listener, relaying camera and HTTP callbacks,
 * loading an emoji font, binding a camera to an activity, and calling a JavaScript function in a
 * web view.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.horizontalselector.LilHorizontalSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/* Runs one of several deferred tasks, selected by taskId, on up to three captured arguments. */
public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * taskId comes last in the parameter list even though it is the first field, so positional
     * calls must put the three arguments first.
     */
    public MultiTaskRunnable(Object arg1, Object arg2, Object arg3, int taskId) {
        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Any id outside 0–11, including negatives, falls through to the JavaScript call in the
        // default branch.
        switch (this.taskId) {
            case 0: {
                // Expects a design item holder, the fragment and its layout binding. The photo
                // view's size is read when the task runs and handed to the new adapter, so before
                // layout both values would be 0.
                DesignItemHolder designItemHolder = (DesignItemHolder) arg1;
                AddSpecificationsFragment addSpecificationsFragment = (AddSpecificationsFragment) arg2;
                Intrinsics.checkNotNullParameter(addSpecificationsFragment, "");
                LayoutBinding2 layoutBinding2 = (LayoutBinding2) arg3;
                Intrinsics.checkNotNullParameter(layoutBinding2, "$this_with");
                NamesignDesignItemBinding namesignDesignItemBinding = designItemHolder.binding;
                int width = ((FrameLayout) namesignDesignItemBinding.photoView).getWidth();
                int height = ((FrameLayout) namesignDesignItemBinding.photoView).getHeight();
                AppUtils.setButtonState(addSpecificationsFragment.requireContext(), (RelativeLayout) layoutBinding2.secondaryView, (TextView) layoutBinding2.actionView, (ImageView) layoutBinding2.imageView, false);
                KeyValuePair keyValuePair = new KeyValuePair(Integer.valueOf(width), Integer.valueOf(height));
                NameSignDesignsAdapter nameSignDesignsAdapter = new NameSignDesignsAdapter(keyValuePair, new NameSignUpdateAction(addSpecificationsFragment, layoutBinding2, 0));
                ChildProfile childProfile = addSpecificationsFragment.getViewModel().childProfile;
                Intrinsics.checkNotNullParameter(childProfile, "data");
                // Set before setAdapter and submitList, so the profile is in place before any rows
                // are submitted.
                nameSignDesignsAdapter.userData = childProfile;
                ((RecyclerView) layoutBinding2.footerView).setAdapter(nameSignDesignsAdapter);
                // Three groups in fixed order, of 5, 6 and 12 entries; the order here is the order
                // the adapter receives.
                nameSignDesignsAdapter.submitList(CollectionsUtil.listOf(new ArrayList[]{CollectionsUtil.arrayListOf(new KeyedEntry[]{BlowballsStyle.blowballs, GreenStyle.INSTANCE, LittleSailorTheme.INSTANCE, PinkStyle.INSTANCE, NameSignDefaults.INSTANCE}), CollectionsUtil.arrayListOf(new KeyedEntry[]{CollectionsRoot.ROOT, OurCollectionsTag.DEFAULT, YellowStyle.INSTANCE, EmptyOurCollections.EMPTY, TealStyle.INSTANCE, EmptyCollection.EMPTY}), CollectionsUtil.arrayListOf(new KeyedEntry[]{NeutralStyle.INSTANCE, SilverStyle.INSTANCE, GoldStyle.INSTANCE, EmptyStatusEntry.EMPTY, BronzeStyle.INSTANCE, MintStyle.INSTANCE, StarsText.INSTANCE, DefaultStateItem.DEFAULT, CoralStyle.INSTANCE, MaskedText.EMPTY, IndigoStyle.INSTANCE, AmberStyle.INSTANCE})}));
                return;
            }
            case 1: {
                // arg1 holds the registry, arg2 the executor and arg3 the listener. The set
                // ignores a duplicate listener, while the map put replaces its executor, so
                // re-registering switches the executor recorded for it.
                ListenerRegistry listenerRegistry = ((RegistryHolder) arg1).registry;
                ((HashSet) listenerRegistry.listeners).add((ProgressController) arg3);
                ((ArrayMap) listenerRegistry.executors).put((ProgressController) arg3, (Executor) arg2);
                return;
            }
            case 2:
                // Relays the camera's surface-prepared event for this session and surface to the
                // stored callback.
                CaptureSessionCompat.onSurfacePrepared(((SurfaceStateHolder) arg1).callback, (CameraCaptureSession) arg2, (Surface) arg3);
                return;
            case 3: {
                ChildAddListener childAddListener = (ChildAddListener) arg1;
                Intrinsics.checkNotNullParameter(childAddListener, "");
                ScreenBinding screenBinding = (ScreenBinding) arg2;
                Intrinsics.checkNotNullParameter(screenBinding, "$this_with");
                ArrayList arrayList = (ArrayList) arg3;
                // Nothing happens while scrolling is locked; otherwise scrollInProgress is set
                // true just around the two RecyclerView calls below, which use the list size taken
                // from arg3.
                if (!childAddListener.scrollLocked) {
                    childAddListener.scrollInProgress = true;
                    LilHorizontalSelector lilHorizontalSelector = screenBinding.horizontalSelector;
                    int size = arrayList.size();
                    RecyclerView recyclerView = lilHorizontalSelector.recyclerView;
                    recyclerView.f0(size);
                    recyclerView.g0(1, 0, false);
                    childAddListener.scrollInProgress = false;
                    return;
                }
                return;
            }
            case 4: {
                CallWrapper callWrapper = (CallWrapper) ((ChannelFlowCollector) arg1).delegate;
                // Cancellation is checked at delivery time: a canceled call reports onFailure with
                // an IOException saying Canceled, even when a response is present in arg3.
                boolean isCanceled = callWrapper.call.isCanceled();
                CallResponseHandler callResponseHandler = (CallResponseHandler) arg2;
                if (isCanceled) {
                    callResponseHandler.onFailure(callWrapper, new IOException("Canceled"));
                    return;
                } else {
                    callResponseHandler.onResponse(callWrapper, (ApiResponse) arg3);
                    return;
                }
            }
            // Delivers the throwable in arg3 as a failure for the wrapped call, with no
            // cancellation check.
            case 5:
                ((CallResponseHandler) arg2).onFailure((CallWrapper) ((ChannelFlowCollector) arg1).delegate, (Throwable) arg3);
                return;
            case 6: {
                // Wraps the listener and combiner in a dispatch runnable and hands it to the
                // execute method of the executor in arg1.
                DispatchRunnable2 dispatchRunnable = new DispatchRunnable2((ListenerHolder) arg2, 17, (FutureCombiner) arg3);
                ((TaskExecutor) arg1).execute(dispatchRunnable);
                return;
            }
            case 7: {
                LottieNetworkComponent lottieNetworkComponent = (LottieNetworkComponent) arg1;
                LoadCallback loadCallback = (LoadCallback) arg2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) arg3;
                lottieNetworkComponent.getClass();
                try {
                    // A null result is thrown as a RuntimeException inside the try, so it takes
                    // the same path as any other failure: onError is called and the executor is
                    // shut down.
                    FontLoadResult fontLoadResult = FontProviderHelper.create(lottieNetworkComponent.context);
                    if (fontLoadResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiFontRequest emojiFontRequest = (EmojiFontRequest) ((ResultCallback3) fontLoadResult.callback);
                    // Stored under the request's own lock, before onResult is invoked with the
                    // adapter.
                    synchronized (emojiFontRequest.lock) {
                        emojiFontRequest.executor = threadPoolExecutor;
                    }
                    ((ResultCallback3) fontLoadResult.callback).onResult(new FontResultCallbackAdapter(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loadCallback.onError(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 8: {
                Intent intent = (Intent) arg2;
                TaskCallback taskCallback = (TaskCallback) arg3;
                IntentHandler intentHandler = (IntentHandler) arg1;
                intentHandler.getClass();
                try {
                    // The finally block reports onResult(null) whether handle returns or throws;
                    // an exception still propagates after the callback has run.
                    intentHandler.handle(intent);
                    return;
                } finally {
                    taskCallback.onResult(null);
                }
            }
            case 9: {
                androidx.lifecycle.LiveData liveData = (MutableLoadingState) ((BackPressHandler) arg1).loadingState;
                ExecutorObserver executorObserver = (ExecutorObserver) arg2;
                // Swaps observers on the loading LiveData: a non-null old observer is removed,
                // then the new one observes forever. LiveData requires both calls on the main
                // thread.
                if (executorObserver != null) {
                    liveData.removeObserver(executorObserver);
                }
                liveData.observeForever((ExecutorObserver) arg3);
                return;
            }
            case 10: {
                int i2 = PhotoStepsCustomCameraActivity.requestCode;
                CameraProviderFuture cameraProviderFuture = (CameraProviderFuture) arg1;
                PhotoStepsCustomCameraActivity photoStepsCustomCameraActivity = (PhotoStepsCustomCameraActivity) arg2;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "");
                CameraType cameraType = (CameraType) arg3;
                Intrinsics.checkNotNullParameter(cameraType, "$cameraType");
                // A null provider from the future fails at the expression check below.
                Object provider = cameraProviderFuture.get();
                Intrinsics.checkNotNullExpressionValue(provider, "get(...)");
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                LayoutBindings layoutBindings = photoStepsCustomCameraActivity.binding;
                // binding is a lateinit property; each null check throws
                // UninitializedPropertyAccessException if the task runs before the activity has
                // set it.
                if (layoutBindings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) layoutBindings.root).getDisplay().getRealMetrics(displayMetrics);
                LayoutBindings layoutBindings2 = photoStepsCustomCameraActivity.binding;
                if (layoutBindings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int measuredWidth = ((PreviewView) layoutBindings2.content).getMeasuredWidth();
                LayoutBindings layoutBindings3 = photoStepsCustomCameraActivity.binding;
                if (layoutBindings3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int measuredHeight = ((PreviewView) layoutBindings3.content).getMeasuredHeight();
                new Size(measuredWidth, measuredHeight);
                new Rational(displayMetrics.widthPixels, displayMetrics.heightPixels);
                SettingsBuilder settingsBuilder = new SettingsBuilder(2);
                settingsBuilder.options.put(SettingKeysExtra.preferredCamera, 0);
                FocusController focusController = settingsBuilder.createFocusController();
                LayoutBindings layoutBindings4 = photoStepsCustomCameraActivity.binding;
                if (layoutBindings4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                focusController.setSurfaceProvider(((PreviewView) layoutBindings4.content).getSurfaceProvider());
                photoStepsCustomCameraActivity.cameraType = cameraType;
                // cameraType and the settings are stored on the activity before binding, so they
                // hold the new values even when binding then fails.
                photoStepsCustomCameraActivity.cameraSettings = new SettingsBuilder(1).createSettings();
                try {
                    // unbindAll releases every use case bound earlier so the new preview and
                    // settings replace, rather than add to, a previous binding.
                    cameraProvider.unbindAll();
                    CameraPublicApi camera = cameraProvider.bindToLifecycle(photoStepsCustomCameraActivity, cameraType, focusController, photoStepsCustomCameraActivity.cameraSettings);
                    photoStepsCustomCameraActivity.camera = camera;
                    CameraInfoWrapper cameraInfo = camera.getCameraInfo();
                    if (cameraInfo != null) {
                        androidx.lifecycle.LiveData zoomState = cameraInfo.getZoomState();
                        if (zoomState != null) {
                            MultiLambda zoomObserver = new MultiLambda(2, photoStepsCustomCameraActivity);
                            // Zoom state is observed with the activity as lifecycle owner, so the
                            // observer stops when the activity is destroyed.
                            zoomState.observe(photoStepsCustomCameraActivity, new ConsumerAdapter(zoomObserver, 12));
                        }
                    }
                    LayoutBindings layoutBindings5 = photoStepsCustomCameraActivity.binding;
                    if (layoutBindings5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View titleBar = (ImageView) layoutBindings5.titleBar;
                    CameraPublicApi currentCamera = photoStepsCustomCameraActivity.camera;
                    boolean flashAvailable;
                    CameraInfoWrapper currentCameraInfo;
                    if (currentCamera != null && (currentCameraInfo = currentCamera.getCameraInfo()) != null) {
                        flashAvailable = FlashUtils.isFlashAvailable(currentCameraInfo.flashState);
                    } else {
                        flashAvailable = false;
                    }
                    // Visibility 0 is VISIBLE and 8 is GONE: the flash control is hidden when no
                    // camera or camera info is available or flash is unavailable.
                    titleBar.setVisibility(flashAvailable ? 0 : 8);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 11: {
                BackgroundTask backgroundTask = (BackgroundTask) arg1;
                Executor executor = (Executor) arg2;
                TaskCallback taskCallback2 = (TaskCallback) arg3;
                // call() builds the task synchronously; if it throws, onError receives the
                // exception, otherwise completion is reported through a listener run on arg2's
                // executor.
                try {
                    ((ListenableTask) backgroundTask.call()).addListener(executor, new CompletionListener(taskCallback2, 2));
                    return;
                } catch (Exception e2) {
                    taskCallback2.onError(e2);
                    return;
                }
            }
            // Builds a javascript: URL calling the function named by arg2 with arg3's elements
            // joined by commas, e.g. name update and list [1, 2] gives javascript:update(1,2).
            // Elements go in unquoted, so strings must already be JavaScript literals.
            default:
                ((WebViewHost) arg1).loadUrl("javascript:" + ((String) arg2) + "(" + CollectionUtils2.join((ArrayList) arg3, ",", null, null, null, 62) + ")");
                return;
        }
    }
}
