/*
 * Combines the latest values of several suspend blocks. One collector per block is launched in the
 * given scope and sends indexed values into a shared channel. This coroutine keeps one slot per
 * block and calls action with the whole slot array once every slot holds a value, then again after
 * each later batch. It runs as a resumable state machine in which label picks the resume point and
 * the fields carry the loop state across each suspension, and it ends when a receive yields a
 * failure result.
 */
package com.belretec.messenger.support

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AwaitAllCoroutine(
    private val blocks: Array<SuspendTransform>,
    private val action: SuspendFunction3<Transformer, Array<Any?>, Continuation<*>?, Any?>,
    private val collector: Transformer,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation<*>?, Any?> {

    lateinit var channel: ResultChannel
    /**
     * Per slot, the pass number in which that slot was last written; a second write to the same
     * slot within one pass ends that pass.
     */
    lateinit var lastPasses: ByteArray
    var pendingCount = 0
    var pass = 0
    var label = 0
    /**
     * Holds the CoroutineScope given to create until label 0 runs, and the slot array after that.
     */
    var receiver: Any? = null

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val ft1 = AwaitAllCoroutine(blocks, action, collector, completion)
        ft1.receiver = value
        return ft1
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>?): Any? =
        (create(p2, p1) as AwaitAllCoroutine).invokeSuspend(Unit)

    // Each block reports its latest value through the channel; the action runs once every block has delivered one.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        val currentLabel = this.label
        val doneMarker = FlowMarkers.DONE_MARKER
        var jobsLeft: Int
        val anItByte: ByteArray
        val chan: ResultChannel
        val employeeWatchResultsArr: Array<Any?>
        var passCounter: Int
        var channalTask: Any?

        if (currentLabel == 1) {
            // Label 1 is a resume from a suspended receive: locals are restored and the received
            // value unwrapped, with a failure rethrown first.
            passCounter = pass
            jobsLeft = pendingCount
            anItByte = lastPasses
            chan = channel
            employeeWatchResultsArr = receiver as Array<Any?>
            ResultChecks.throwOnFailure(o)
            channalTask = (o as ReceiveResult).value
        } else {
            val previousPass: Int
            when (currentLabel) {
                0 -> {
                    ResultChecks.throwOnFailure(o)
                    val results = receiver as CoroutineScope
                    val taskCount = blocks.size
                    // With no blocks nothing is launched and action is never called.
                    if (taskCount == 0) {
                        return Unit
                    }
                    employeeWatchResultsArr = arrayOfNulls(taskCount)
                    // A slot holding the done marker means its block has not delivered a value
                    // yet.
                    employeeWatchResultsArr.fill(doneMarker, 0, taskCount)

                    val resultChannel = ChannelFactory.createChannel(taskCount)

                    val initialJobCounter = AtomicInteger(taskCount)
                    for (i in 0 until taskCount) {
                        CoroutineLauncher.launch(
                            results, null, null, ParallelFlowCollector(
                                blocks, i,
                                initialJobCounter, resultChannel, null
                            ), 3
                        )
                    }
                    jobsLeft = taskCount
                    // Starts as all zeros and the first pass is 1, so no slot counts as already
                    // written.
                    anItByte = ByteArray(taskCount)
                    chan = resultChannel
                    previousPass = 0
                }

                2, 3 -> {
                    previousPass = pass
                    jobsLeft = pendingCount
                    anItByte = lastPasses
                    chan = channel
                    employeeWatchResultsArr = receiver as Array<Any?>
                    ResultChecks.throwOnFailure(o)
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Example: pass 0 becomes 1; pass 127 wraps through toByte to -128.
            passCounter = (previousPass + 1).toByte().toInt()
            receiver = employeeWatchResultsArr
            channel = chan
            lastPasses = anItByte
            pendingCount = jobsLeft
            pass = passCounter
            this.label = 1
            channalTask = chan.receiveResult(this)
            if (channalTask === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        do {
            // A failure result becomes null here and completes the coroutine with Unit.
            if (channalTask is ReceiveFailure) {
                channalTask = null
            }
            var update = (channalTask as IndexedValue<*>?) ?: return Unit
            while (true) {
                val index = update.index

                val previousResult = employeeWatchResultsArr[index]
                employeeWatchResultsArr[index] = update.value
                // Only a block's first value counts jobsLeft down; later values just overwrite its
                // slot.
                if (previousResult === doneMarker) {
                    jobsLeft--
                }

                // Example with two blocks in pass 1: block 0 sends, then tryReceive finds block 0
                // again. The newer value is already stored above, this check matches and the pass
                // ends, so action sees it.
                if (anItByte[index].toInt() == passCounter) {
                    break
                }
                anItByte[index] = passCounter.toByte()
                // Takes values already queued without suspending; an empty queue ends the batch.
                var next = chan.tryReceiveResult()
                if (next is ReceiveFailure) {
                    next = null
                }
                update = (next as IndexedValue<*>?) ?: break
            }

            if (jobsLeft == 0) {
                receiver = employeeWatchResultsArr
                channel = chan
                lastPasses = anItByte
                pendingCount = jobsLeft
                pass = passCounter
                this.label = 2
                // If action suspends, the resume enters at label 2, which advances the pass before
                // receiving again.
                if (action.invoke(collector, employeeWatchResultsArr, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            passCounter = (passCounter + 1).toByte().toInt()
            receiver = employeeWatchResultsArr
            channel = chan
            lastPasses = anItByte
            pendingCount = jobsLeft
            pass = passCounter
            this.label = 1
            channalTask = chan.receiveResult(this)
        } while (channalTask !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }
}
