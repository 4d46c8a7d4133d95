/*
 * Reports every uncaught throwable to the owner's tracker reporter, paired with the tag fixed at
 * construction.
 */
package com.belretec.messenger.support;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final TrackerOwner owner;
    public final String tag;

    public CrashReportHandler(TrackerOwner tracker, String str) {
        this.owner = tracker;
        this.tag = str;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        this.owner.getTracker().reporter.report(e, this.tag);
    }
}
