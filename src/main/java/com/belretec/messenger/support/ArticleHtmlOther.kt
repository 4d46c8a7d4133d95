package com.belretec.messenger.support

/**
 * Moved out of ArticleHtml.kt (the rest of that file renders the articles' blocks as HTML):
 * kotlinx.coroutines' thread-context bookkeeping and a paging load-hint rule, which need
 * NamedSymbol, ExecutionContext, ThreadStateSnapshot, LoadHint and more (not in the tree); out of
 * the build.
 */
object ArticleHtmlOther {
    val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 3)

    fun restoreThreadState(context: ExecutionContext, oldState: Any?) {
        // Sentinel returned by updateThreadState when the context holds no elements.
        if (oldState === NO_THREAD_ELEMENTS) return
        // A non-snapshot state belongs to the single element found in the context.
        if (oldState !is ThreadStateSnapshot) {
            val element = context.fold(null, ContextFolds.findElement) as ThreadElement
            element.restore(context, oldState)
            return
        }
        // Elements are restored in the reverse order of their update
        val elements = oldState.elements
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restore(context, oldState.values[i])
        }
    }

    /**
     * True with no previous hint or when an access hint follows an initial one. An initial hint
     * never replaces an access hint. Otherwise true on changed offsets or a shorter distance.
     */
    fun LoadHint.shouldReplace(previous: LoadHint?, loadType: LoadType): Boolean =
        previous == null ||
            (previous is InitialLoadHint && this is AccessLoadHint) ||
            (!(this is InitialLoadHint && previous is AccessLoadHint) &&
                (startOffset != previous.startOffset || endOffset != previous.endOffset ||
                    previous.distance(loadType) > distance(loadType)))

    fun threadElementCount(context: ExecutionContext): Any =
        context.fold(0, ElementCounter.countElements)!!

    fun updateThreadState(context: ExecutionContext, countOrElement: Any?): Any? {
        val value = countOrElement ?: threadElementCount(context)
        // Identity works here because boxed 0 is taken from the Integer cache.
        return if (value === 0) {
            NO_THREAD_ELEMENTS
        } else if (value is Int) {
            context.fold(ThreadStateSnapshot(value, context), ContextFolds.updateState)
        } else {
            (value as ThreadElement).update(context)
        }
    }
}
