/*
 * When timeMillis is zero or negative, the select's `e` is set to Unit and nothing is scheduled.
 * Otherwise a TaskRunnable3 is scheduled timeMillis later through WorkManagerWrapper for the
 * select's `a`, and the returned handle is stored in `c`.
 */
package com.belretec.messenger.support

internal object SelectDelayRegister {

    internal fun selectDelayRegister(elapsed: ElapsedTime, select: SelectInstance<*>, ignored: Any?) {
        if (elapsed.timeMillis <= 0L) {
            (select as SelectImplementation<*>).e = Unit
        } else {
            val task = TaskRunnable3(select, 12, elapsed)
            select as SelectImplementation<*>
            val coroutineContext = select.a
            select.c =
                WorkManagerWrapper.forContext(coroutineContext).schedule(elapsed.timeMillis, task, coroutineContext)
        }
    }
}
