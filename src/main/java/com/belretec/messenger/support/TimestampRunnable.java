/*
 * Runnable that passes a stored long to a delegate when run, with the type code choosing which
 * delegate class and callback receive it.
 */
package com.belretec.messenger.support;

public final class TimestampRunnable implements Runnable {
    public final int type;
    public final long version;
    public final BaseDelegate delegate;

    public TimestampRunnable(BaseDelegate baseDelegate, long j, int i) {
        this.type = i;
        this.version = j;
        this.delegate = baseDelegate;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((TimedScheduler) this.delegate).onTime(this.version);
                return;
            // Any type other than 0 treats the delegate as a Router and reaches its timer through
            // the guava field.
            default:
                Router router = (Router) this.delegate;
                ((ActivityState) router.guava).getTimer().onTimeElapsed(this.version);
                // The router's pending field is cleared only after the timer has received the
                // value.
                router.pending = null;
                return;
        }
    }
}
