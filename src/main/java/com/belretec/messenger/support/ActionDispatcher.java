/*
 * Holds an event processor and four UI callbacks, all fixed at construction, and offers a static
 * helper that defers an action to the Android main thread. The constructor rejects null for every
 * argument through the Kotlin null checks, so each field is non-null once built.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher {
    public final UiCallback closeCheckoutDialogWithError;
    public final EventProcessor eventProcessor;
    public final UiCallback setProgressBarVisibility;
    public final UiCallback toggleHeader;
    public final UiCallback updateProgressBarPercentage;
    public ActionDispatcher(final EventProcessor eventProcessor, final UiCallback toggleHeader, final UiCallback closeCheckoutDialogWithError, final UiCallback setProgressBarVisibility, final UiCallback updateProgressBarPercentage) {
		Intrinsics.checkNotNullParameter(eventProcessor, "eventProcessor");
		Intrinsics.checkNotNullParameter(toggleHeader, "toggleHeader");
		Intrinsics.checkNotNullParameter(closeCheckoutDialogWithError, "closeCheckoutDialogWithError");
		Intrinsics.checkNotNullParameter(setProgressBarVisibility, "setProgressBarVisibility");
		Intrinsics.checkNotNullParameter(updateProgressBarPercentage, "updateProgressBarPercentage");
		this.eventProcessor = eventProcessor;
		this.toggleHeader = toggleHeader;
		this.closeCheckoutDialogWithError = closeCheckoutDialogWithError;
		this.setProgressBarVisibility = setProgressBarVisibility;
		this.updateProgressBarPercentage = updateProgressBarPercentage;
    }

    /**
     * Wraps the action in a RunnableAdapter and posts it to a new Handler on the main looper. The
     * action runs later on the main thread, even when the caller is already on it.
     */
    public static void postToMainThread(final UiAction action) {
		new Handler(Looper.getMainLooper()).post(new RunnableAdapter(action, 1));
    }
}
