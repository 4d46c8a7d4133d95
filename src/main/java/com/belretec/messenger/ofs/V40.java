/*
 * Delegates a() to source.j() and leaves c() empty. e() gets a task from b(item) and attaches a
 * TaskRunnable3 listener that carries the item in a TaggedHolder tagged 9, run on the shared
 * AppHolder executor.
 */
package com.belretec.messenger.ofs;

import com.belretec.messenger.support.AppHolder;
import com.belretec.messenger.support.CancelableTask2;
import com.belretec.messenger.support.TaggedHolder;
import com.belretec.messenger.support.TaskRunnable3;

public final class V40 extends U40 {
    @Override
    public final M50 a(Q50 source) {
        return source.j();
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e(M50 item) {
        CancelableTask2 task = b(item);
        TaggedHolder taggedHolder = new TaggedHolder(9, item);
        DH executor = AppHolder.executor();
        task.addListener(new TaskRunnable3(task, 0, taggedHolder), executor);
    }
}
