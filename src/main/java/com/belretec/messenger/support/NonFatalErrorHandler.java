/*
 * Clock subtype tied to a Job whose handles method declines every Throwable.
 */
package com.belretec.messenger.support;

import kotlinx.coroutines.Job;

public final class NonFatalErrorHandler extends Clock {

    @Override
    public final boolean handles(Throwable throwable) {
        return false;
    }

    public NonFatalErrorHandler(Job job) {
        super(job);
    }
}
