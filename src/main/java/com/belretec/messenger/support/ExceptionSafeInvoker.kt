/*
 * Passes each input to source.parentJob.handle, cast by kind; only non-zero kinds swallow
 * IgnorableException.
 */
package com.belretec.messenger.support

internal class ExceptionSafeInvoker(private val source: CoroutineScopeDelegate, private val kind: Int) : Transformer {
    override suspend fun transform(o: Any?) {
        when (kind) {
            0 -> {
    val jd = o as FlowWrapper
                source.parentJob.handle(jd)
}
            else -> {
    // Any kind other than 0 arrives here; an input that is not an EventWrapper throws
    // ClassCastException.
    val uc = o as EventWrapper
                // Failures of this kind are deliberately swallowed.
                try {
    source.parentJob.handle(uc)
                } catch (tr: IgnorableException) {
                }
}
        }
    }
}
