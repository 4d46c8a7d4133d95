/*
 * Runs one of many small deferred jobs chosen by an integer action code, casting the stored target
 * to the type that code expects and acting on it. Each instance pairs one code with one target, so
 * one Runnable class can be posted to handlers or executors for jobs as varied as recreating an
 * activity, rebuilding camera pipelines, focusing fields, cancelling futures and stopping threads.
 * The run method is a single dispatch over the code. Action 15 hands off to a private helper that
 * loads an emoji font and reports the result to a callback under the request's lock. A target of
 * the wrong type fails with a ClassCastException when the job runs.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService

/**
 * Holds the job code and its target as public JVM fields, so Java callers read them directly;
 * codes 0 to 28 each select a case in run, and any other value falls through to the
 * process-lifecycle case.
 */
class ActionRunnable2(@JvmField val action: Int, @JvmField val target: Any) : Runnable {

    // The third argument is not used.
    constructor(target: Any, action: Int, extra: Any?) : this(action, target)

    // Loads the emoji font and hands the resulting metadata (or the failure) to the waiting callback.
    private fun loadEmojiFont() {
        // The target must be an EmojiFontRequest, whose lock guards the loader callback on every
        // access below.
        val request = target as EmojiFontRequest
        synchronized(request.lock) {
            // If no callback is registered, nobody can receive a result, so the load is skipped
            // entirely.
            if (request.loaderCallback == null) {
                return
            }
        }
        try {
            val fontInfo = request.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(request.lock) {}
            }
            // Any non-zero result code, 2 included, goes through the catch below so that onFailed
            // receives the exception; for example, code 1 gives the message "fetchFonts result is
            // not OK. (1)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The outer trace section wraps typeface creation and file mapping, and the inner one
            // wraps metadata parsing; each finally closes its own section, so the trace stays
            // balanced even when a step throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(request.context, arrayOf(fontInfo), 0)
                val buffer: MappedByteBuffer? = BufferUtils.mapReadOnly(fontInfo.uri, request.context)
                // Both the typeface and the read-only mapped font file are required, and either
                // one missing is treated as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared since the
            // first check; a null callback drops the result silently.
            synchronized(request.lock) {
                request.loaderCallback?.onLoaded(metadataRepo)
            }
            // cleanUp runs on both the success path and the failure path.
            request.cleanUp()
        } catch (t: Throwable) {
            synchronized(request.lock) {
                request.loaderCallback?.onFailed(t)
            }
            request.cleanUp()
        }
    }

    override fun run() {
        when (action) {
            // Recreates an activity only if it is not already finishing.
            0 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 onward, the platform recreate is used directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch goes through a reflected method; on older
                        // versions recreate is called inside the same callback bracket.
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod: Method? = ReflectionCache.registerMethod
                        // The reflective path is tried only when the needed reflected members
                        // exist: the relaunch method on 26 or 27, plus at least one of the two
                        // fields. Otherwise the code drops to the plain recreate.
                        if ((!needsRelaunchCall || relaunchMethod != null) &&
                            (ReflectionCache.serviceField != null || ReflectionCache.apkField != null)
                        ) {
                            try {
                                val token = ReflectionCache.tokenField.get(activity)
                                // The activity thread is looked up only after a token has been
                                // found.
                                val activityThread = if (token != null) ReflectionCache.mainField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application: Application = activity.application
                                    // The callbacks are registered on the application before
                                    // anything is posted; the code-2 job is posted in finally, so
                                    // it is queued even if the relaunch throws.
                                    val activityCallbacks = ActivityCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(activityCallbacks)
                                    val handler: Handler = ReflectionCache.mainHandler
                                    handler.post(TaskRunnable3(activityCallbacks, 1, token))
                                    try {
                                        if (needsRelaunchCall) {
                                            // The reflected method receives the token followed by
                                            // fixed arguments: null values, a zero and false
                                            // flags.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(PostedRunnable(application, 2, activityCallbacks))
                                    }
                                    // Returning here skips the fallback below, so the activity is
                                    // recreated only once.
                                    return
                                }
                            } catch (t: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the reflected members are missing, or when the token or
                        // thread lookup returns null.
                        activity.recreate()
                    }
                }
            }
            // Focuses the review fragment's text field and moves its caret to the end.
            1 -> {
                val fragment = target as ReviewFragment
                (fragment.binding.sixthView as NestedScrollView).e(View.FOCUS_DOWN)
                (fragment.binding.ninthView as TextInputEditText).requestFocus()
                val binding = fragment.binding
                val text = (fragment.binding.ninthView as TextInputEditText).text
                // A null text puts the caret at 0; otherwise, for example, 12 characters put it at
                // position 12, after the last character.
                val cursorPosition = text?.length ?: 0
                (binding.ninthView as TextInputEditText).setSelection(cursorPosition)
            }
            2 -> {
                (target as Item).refresh()
            }
            // Rebuilds a camera use case's pipeline for the task's camera, config and resolution;
            // task.kind selects preview (0), capture (1) or, for any other value, analysis.
            3 -> {
                val task = target as CameraTask
                when (task.kind) {
                    0 -> {
                        val useCase = task.useCase as PreviewCase
                        // The thread check runs before the surface is touched.
                        Threads.checkMainThread()
                        // A deferred surface left from the previous pipeline is closed and cleared
                        // so that it is not reused.
                        val surface = useCase.deferredSurface
                        if (surface != null) {
                            surface.close()
                            useCase.deferredSurface = null
                        }
                        useCase.surfaceSet.clear()
                        val cameraId = task.cameraId
                        // The pipeline is rebuilt only if the use case is still on the camera the
                        // task was made for; otherwise only the teardown above happens.
                        if (useCase.isCurrentCamera(cameraId)) {
                            val resolution: Size = task.resolution
                            useCase.updateSessionConfig(
                                useCase.createPipeline(cameraId, task.config as PreviewCaseConfig, resolution).build()
                            )
                            useCase.notifyReset()
                        }
                    }
                    1 -> {
                        val useCase = task.useCase as CaptureCase
                        val cameraId = task.cameraId
                        val config = task.config as CaptureCaseConfig
                        val resolution: Size = task.resolution
                        val delegate = useCase.delegate
                        // Pending captures are taken out of the delegate under its lock so they
                        // can be resubmitted after the rebuild.
                        val pending: List<PendingCapture> = if (delegate != null) {
                            synchronized(delegate.lock) {
                                val requests = ArrayList<PendingCapture>(delegate.pendingRequests)
                                delegate.pendingRequests.clear()
                                val current = delegate.currentRequest
                                delegate.currentRequest = null
                                if (current != null) {
                                    val future = delegate.currentFuture
                                    // The in-flight request is put back at the front only if its
                                    // future was actually cancelled, so pending [B, C] with a
                                    // cancelled current A becomes [A, B, C]; an uncancellable
                                    // current request is dropped.
                                    if (future != null && future.cancel(true)) {
                                        requests.add(0, current)
                                    }
                                }
                                requests
                            }
                        } else {
                            Collections.emptyList()
                        }
                        // The old pipeline is cleared even when the camera no longer matches, and
                        // in that case the drained requests are not resubmitted.
                        useCase.clearPipeline()
                        if (useCase.isCurrentCamera(cameraId)) {
                            // The builder is stored before resubmission, so the resubmitted
                            // requests and the session config both come from this new builder.
                            useCase.sessionBuilder = useCase.createPipeline(cameraId, config, resolution)
                            if (useCase.delegate != null) {
                                for (request in pending) {
                                    useCase.delegate.submit(request)
                                }
                            }
                            useCase.updateSessionConfig(useCase.sessionBuilder.build())
                            useCase.notifyReset()
                        }
                    }
                    else -> {
                        // Analysis has no teardown step; its pipeline is rebuilt only when the
                        // camera still matches.
                        val useCase = task.useCase as AnalysisCase
                        val cameraId = task.cameraId
                        if (useCase.isCurrentCamera(cameraId)) {
                            useCase.updateSessionConfig(
                                useCase.createPipeline(cameraId, task.config as AnalysisConfig, task.resolution).build()
                            )
                            useCase.notifyReset()
                        }
                    }
                }
            }
            // Reopens the camera unless the task was cancelled, and first checks that the camera
            // is still in the REOPENING state.
            4 -> {
                val task = target as ReopenTask
                if (!task.cancelled) {
                    Checks.checkState(null, (task.owner as ReopenHandler).camera.state == OpenState.REOPENING)
                    // When shouldReopenLater is true the open is forced; otherwise a normal open
                    // is tried. Both calls pass true.
                    if ((task.owner as ReopenHandler).shouldReopenLater()) {
                        (task.owner as ReopenHandler).camera.tryForceOpen(true)
                    } else {
                        (task.owner as ReopenHandler).camera.tryOpen(true)
                    }
                }
            }
            5 -> {
                (target as ResumeController).resume()
            }
            6 -> {
                ResultNotifier.complete((target as ViewHolderTask).result)
            }
            // The camera is opened only if it is still waiting in PENDING_OPEN, so a task that
            // runs after the state has changed does nothing.
            7 -> {
                val task = target as PendingOpenTask
                if (task.camera.state == OpenState.PENDING_OPEN) {
                    task.camera.tryOpen(false)
                }
            }
            8 -> {
                (target as ListenerHolder).dispatch(null)
            }
            9 -> {
                // Dispatches every observer entry in insertion order, each with itself as the
                // argument.
                for (entry in target as LinkedHashSet<ObserverEntry>) entry.dispatch(entry)
            }
            10 -> {
                (target as HostActivity).invalidateMenu()
            }
            11 -> {
                ActivityHelper.recordLaunch(target as ActivityHelper)
            }
            12 -> {
                val b = target as ConfigAdditionalItemsView
                b.binding.itemList.h0(0)
            }
            13 -> {
                (target as FutureCombiner).cancel(true)
            }
            14 -> {
                val b = target as FamilyCelebrationFragment
                val binding = b.binding
                // Each of the three images slides from its current position in a different
                // direction: right, left and down.
                val firstObject: View = binding.fifthView as ImageView
                SlideAnimator.slide(firstObject, SlideDirection.RIGHT, firstObject.x, firstObject.y)
                val fifthObject: View = binding.fourthView as ImageView
                SlideAnimator.slide(fifthObject, SlideDirection.LEFT, fifthObject.x, fifthObject.y)
                val seventhObject: View = binding.sixthView as ImageView
                SlideAnimator.slide(seventhObject, SlideDirection.DOWN, seventhObject.x, seventhObject.y)
            }
            15 -> {
                loadEmojiFont()
            }
            16 -> {
                val b = target as HomeActivity
                b.backPressedOnce = false
            }
            17 -> {
                val host = target as CameraSessionHost
                // Under the host lock, the close future is dropped and any pending session is
                // detached before it is closed, so a second run does not close the same session
                // again.
                synchronized(host.lock) {
                    host.closeFuture = null
                    val session = host.pendingSession
                    if (session != null) {
                        host.pendingSession = null
                        host.closeSession(session)
                    }
                }
            }
            18 -> {
                (target as CancelableTask2).cancel(true)
            }
            19 -> {
                (target as ExecutorService).shutdown()
            }
            20 -> {
                val b = target as CaptureCase
                // Builds an error with code 4 that names the capture case, and only prints its
                // stack trace; nothing is thrown.
                val message = "Not bound to a valid Camera [$b]"
                ErrorWithCode(message, 4, null).printStackTrace()
            }
            21 -> {
                (target as CameraDelegate).clear()
            }
            22 -> {
                // Reaches the camera activity through the host's callback delegate, then finishes
                // it with RESULT_OK and its own launch intent as the result data.
                val activity = ((target as CameraHost).callback.delegate as CaptureListener).activity as PhotoStepsCustomCameraActivity
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            23 -> {
                val item = target as ViewThankYouMsgItem
                // The title and icon are hidden only when the holder, its views and both widgets
                // are non-null; if any of them is missing, nothing changes.
                val holder = item.boundView as ThankYouHolder?
                val views = holder?.views
                val title = if (views != null) views.titleText as TextView? else null
                if (title != null) {
                    var icon: ImageView? = null
                    if (holder != null) {
                        val currentViews = holder.views
                        if (currentViews != null) {
                            icon = currentViews.iconImage as ImageView?
                        }
                    }
                    if (icon != null) {
                        ViewUtils.setVisible(title, false)
                        ViewUtils.setVisible(icon, false)
                    }
                }
            }
            24 -> {
                val editText = target as EditText;
                editText.requestFocus();
                // The soft keyboard is requested after focus, using SHOW_IMPLICIT.
                val imm = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            25 -> {
                val fragment = target as PreviewFragment
                // Posts a one-shot event carrying false, then shows a success snackbar with an
                // empty title, the image-saved message and 64 as its last argument.
                fragment.viewModel.saveEvents.post(OneShot(false))
                val activity = fragment.requireActivity()
                val root = fragment.binding.root as RelativeLayout
                activity.showSnackBarWithHeight(
                    root,
                    "",
                    fragment.requireResources().getString(R.string.norrifen_app_namefinder_namesign_image_saved),
                    MessageType.SUCCESS,
                    null,
                    64
                )
            }
            26 -> {
                (target as androidx.activity.b).b()
            }
            27 -> {
                // The preview view is prepared before startCamera runs in the activity's lifecycle
                // scope, which cancels the coroutine if the activity is destroyed.
                val activity = target as PhotoStepsCustomCameraActivity
                PreviewSetup.prepare(activity.binding.previewView as PreviewView)
                activity.lifecycleScope.launch {
                    activity.startCamera()
                }
            }
            // quitSafely lets messages that are already due finish before the looper stops.
            28 -> {
                (target as HandlerThread).quitSafely()
            }
            else -> {
                // Sends ON_PAUSE when no activity is resumed, then sends ON_STOP only if none is
                // started and a pause was sent; with both counters at 0 both events go out in
                // order, and with one started activity only the pause is sent.
                val b = target as ProcessLifecycle
                val resumedCounter = b.resumedCounter
                val registry: androidx.lifecycle.a = b.registry

                if (resumedCounter == 0) {
                    b.pauseSent = true;
                    registry.e(LifecycleEvent.ON_PAUSE);
                }
                if (b.startedCounter == 0 && b.pauseSent) {
                    registry.e(LifecycleEvent.ON_STOP);
                    b.stopSent = true;
                }
            }
        }
    }
}
