/*
 * Keeps the progress of each emit in a DropCollectorContinuation frame and returns the suspended
 * marker whenever the downstream emit suspends. The shared IntCounter holds the drop count across
 * calls, so the decision to drop depends on how many values came before.
 */
package com.belretec.messenger.ofs

/**
 * Skips the first [count] values, tracked in [counter], and forwards every later value to [downstream].
 */
class DropCollector(
    @JvmField val count: Int,
    @JvmField val downstream: ValueCollector,
    @JvmField val counter: IntCounter
) : ValueCollector {

    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        // A frame of this class whose label carries the Int.MIN_VALUE bit counts as a resumption,
        // so the bit is cleared and the frame is reused. Otherwise a new frame wraps the caller's
        // continuation.
        val frame = if (continuation is DropCollectorContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            DropCollectorContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = frame.label
        val unit = UnitValue.INSTANCE
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val counter = this.counter
            val current = counter.value
            // With count 2, the first two values move the counter from 0 to 1 to 2 and are
            // dropped. The third sees 2, which is not below 2, and is forwarded. A count of 0 or
            // less forwards everything, and nothing here resets the counter.
            if (current < count) {
                counter.value = current + 1
                return unit
            }
            // Set before the downstream call, so a resume takes the state-1 branch and returns
            // Unit.
            frame.label = 1
            if (downstream.emit(value, frame) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
