/*
 * Wraps a Runnable as a DelayedTask: y goes to the superclass, run delegates to the runnable, and
 * toString appends it.
 */
package com.belretec.messenger.support;

public final class DelayedRunnable extends DelayedTask {

	public final Runnable runnable;

	public DelayedRunnable(Runnable runnable, long y) {
		super(y);
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		this.runnable.run();
	}

	@Override
	public final String toString() {
		return super.toString() + this.runnable;
	}
}
