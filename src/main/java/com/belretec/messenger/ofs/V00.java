/*
 * Schedules work on one Android Handler: a() builds a T00 on it, and c() wraps the runnable in a
 * HandlerTask, posts it as a message callback and returns the task as the handle.
 */
package com.belretec.messenger.ofs;

import android.os.Handler;
import android.os.Message;

import com.belretec.messenger.support.HandlerTask;
import com.belretec.messenger.support.SchedulerWorker;

import java.util.concurrent.TimeUnit;

public final class V00 extends yW0 {
    public final Handler handler;

    public V00(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final SchedulerWorker a() {
        return new T00(this.handler);
    }

    @Override
    public final kI c(Runnable runnable, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        HandlerTask task = new HandlerTask(handler, runnable);
        // The delay is timeUnit.toMillis(0L), which is 0 ms for any unit.
        handler.sendMessageDelayed(Message.obtain(handler, task), timeUnit.toMillis(0L));
        return task;
    }
}
