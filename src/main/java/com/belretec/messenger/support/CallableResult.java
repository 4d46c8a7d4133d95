/*
 * Runs a Callable on one shared cached thread pool and keeps its single outcome, a TaskResult
 * holding a value or an error, for success and failure listeners. Work starts in the constructor.
 * setResult stores the outcome and posts to the main looper. Listeners added after the outcome
 * exists are called at once.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CallableResult {

	public static final ExecutorService executor = Executors.newCachedThreadPool();

	public final LinkedHashSet failureListeners = new LinkedHashSet<>(1);

	public final LinkedHashSet successListeners = new LinkedHashSet<>(1);

	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public volatile TaskResult result = null;

	public CallableResult(Callable callable) {
		// The task is submitted here, so it can finish before any listener is added.
		executor.execute(new CallableRunner(this, callable));
	}

	public final synchronized void addSuccessListener(ResultListener listener) {
		TaskResult result = this.result;
		// A late listener gets the stored value immediately, on the calling thread, and is still
		// added to the set.
		if (result != null && result.value != null) {
			listener.onResult(result.value);
		}
		this.successListeners.add(listener);
	}

	public final synchronized void addFailureListener(ResultListener listener) {
		TaskResult result = this.result;
		if (result != null && result.error != null) {
			listener.onResult(result.error);
		}
		this.failureListeners.add(listener);
	}

	public final void setResult(TaskResult result) {
		// A second call throws instead of replacing the stored outcome.
		if (this.result != null) {
			throw new IllegalStateException("A task may only be set once.");
		} else {
			this.result = result;
			SwitchRunnable runnable = new SwitchRunnable(22, this);
			this.mainHandler.post(runnable);
		}
	}
}
