/*
 * Coroutine body that reports progress for one item of a VideoFragment, then asks the fragment to
 * run a dialog action on the UI thread. create copies the item index, fragment and completion
 * callback into a new instance. invoke runs that copy's invokeSuspend at once. The body has no
 * suspension points and always returns Unit.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshProgressSuspend extends SuspendLambda implements Function2 {
    public final int $itemIndex;
    public final VideoFragment this$0;
    public final Lambda $onComplete;

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Lambda onComplete = this.$onComplete;
        return new RefreshProgressSuspend(this.$itemIndex, this.this$0, (Function0) onComplete, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        CoroutineScope scope = (CoroutineScope) value;
        RefreshProgressSuspend block = (RefreshProgressSuspend) create((Continuation) value2, scope);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }


    public RefreshProgressSuspend(int i, VideoFragment videoFragment, Function0 function0, Continuation continuation) {
        super(2, continuation);

        this.$itemIndex = i;
        this.this$0 = videoFragment;
        this.$onComplete = (Lambda) function0;
    }

    @Override
    public final Object invokeSuspend(Object result) {


        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption before any work starts.
        ResultKt.throwOnFailure(result);
        // Posts the progress update on the main thread, then runs the completion callback
        try {
            int i2 = this.$itemIndex;
            ItemSource videoSource = this.this$0.videoSource;
            // The total is the item count of the fragment's video source, or -1 when there is no
            // source. For example, index 3 with 10 items gives ProgressUpdate(3, 10).
            ProgressUpdate runnable = new ProgressUpdate(i2, videoSource != null ? ((ArrayList) videoSource.items).size() : -1);
            // Runs the update inline when already on the main thread; otherwise it is posted
            // through the editor activity, which must be set.
            if (Looper.getMainLooper().isCurrentThread()) {
                runnable.invoke();
            } else {
                Activity activity = BusyDialogFragment.videoEditor;
                if (activity != null) {
                    activity.runOnUiThread(new RunOnUiTask(runnable, 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            ((Function0) this.$onComplete).invoke();
        } catch (Exception e) {
            // Any exception, including the one thrown when the editor activity is unset, is
            // printed and swallowed. The completion callback is then skipped, but the dialog
            // action below still runs.
            e.printStackTrace();
        }
        DialogActionFunction dialogActionFunction = new DialogActionFunction(this.this$0, 2);
        Activity hostActivity = this.this$0.getHostActivity();
        // With no host activity the dialog action is skipped silently.
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new RunOnUiTask(dialogActionFunction, 2));
        }
        return Unit.INSTANCE;
    }
}
