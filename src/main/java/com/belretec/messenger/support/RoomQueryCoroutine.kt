package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Observes [tableNames], runs [callable] on the database's query dispatcher
 * and emits the results into [collector].
 */
internal suspend fun <R> AppDatabase_Impl.roomQueryCoroutine(
    scope: qz,
    collector: DS,
    tableNames: Array<String>,
    callable: Callable<R>,
) {
    // 1. Create a conflated channel for table invalidation events.
    val conflatedChannel = qL1.a(-1, 6, null)

    // 2. Create the observer for the tables
    val observer = Qt(tableNames, conflatedChannel)

    // 3. Send an initial event into the channel
    conflatedChannel.o(Unit)

    // 4. A transaction element in the scope's context is rejected
    if (scope.g().O(xe1.a) != null) {
        // The check runs before the query dispatcher is looked up or any job starts, so nothing is
        // launched for a rejected scope.
        throw ClassCastException()
    }
    // The worker below runs on this dispatcher, not on the scope's own dispatcher.
    val queryDispatcher = MN1.d(this)

    // 5. Open a second channel for the query results
    val resultChannel = qL1.a(0, 7, null)

    // 6. Launch the worker job on the query dispatcher
    QI1.c(
        scope,
        queryDispatcher,
        null,
        yz(
            this,
            observer,
            conflatedChannel,
            callable,
            resultChannel,
            null
        ),
        2
    )

    // 7. Emit all results into the collector
    Ny1.a(
        collector,
        resultChannel,
        true
    )
}
