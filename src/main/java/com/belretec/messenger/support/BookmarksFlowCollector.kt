/*
 * Runs as a suspend lambda that collects the bookmarksState flow of the fragment's
 * BookmarksViewModel and hands each value to a MapperFunction(5, fragment) collector. The label
 * field records where to resume: 0 starts collection, and 1 only checks the resumed result with
 * Failures.throwOnFailure. invoke creates a fresh instance through create and starts it with Unit.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class BookmarksFlowCollector(
    val fragment: BookmarksFragment,
    completion: Continuation<Any?>?
) : CoroutineLambdaBase(2, completion), TwoArgFunction<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> {
                Failures.throwOnFailure(o)
                val info: BookmarksViewModel = fragment.getViewModel()
                val mapper = MapperFunction(5, fragment)
                // The label is set before collect, so a suspended call resumes in branch 1 instead
                // of starting a second collection.
                label = 1
                if (info.bookmarksState.collect(mapper, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> Failures.throwOnFailure(o)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(ny: Continuation<*>, o: Any?): Continuation<*> {
        return BookmarksFlowCollector(fragment, ny as Continuation<Any?>)
    }

    override fun invoke(o: CoroutineScope, o1: Continuation<Any?>): Any? {
        return (create(o1, o) as BookmarksFlowCollector).invokeSuspend(Unit)
    }
}
