/*
 * Holds one current value that collectors observe in a conflated way. Each collector takes a slot,
 * emits the value whenever it differs from the last one it emitted, and then parks its
 * continuation in that slot. setValue swaps the value under the object's lock and walks the slots
 * to fire or resume them. The version counter makes values set during a pass rerun that pass
 * instead of starting a second one. null is stored as TypeFactory.nullMarker, so _state itself is
 * never null.
 */
package com.belretec.messenger.support

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class MutableStateFlowImpl(initialState: Any?) : SlotSharedFlowBase(), MutableValueFlow, ValueFlow, FusibleValueFlow {

    @Volatile
    private var _state: Any? = initialState

    // Odd while an update pass over the slots is running.
    @JvmField
    var version = 0

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot: StateSlot = allocateSlot() as StateSlot
        try {
            if (collector is CollectingFlowWrapper) collector.collectSafely()
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val curState = stateUpdater.get(this)
                job?.ensureActive()
                // oldState starts null and curState is never null, so the first value is always
                // emitted; later values are compared with equals, so equal but distinct objects
                // are skipped.
                if (oldState == null || oldState != curState) {
                    collector.emit(if (curState === TypeFactory.nullMarker) null else curState)
                    oldState = curState
                }
                // A FIRED slot already has a pending update, so no need to wait.
                if (StateSlot.stateUpdater.getAndSet(slot, SlotMarkers.PARKED) !== SlotMarkers.FIRED) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        while (true) {
                            // If the CAS fails because setValue moved the slot off PARKED, the
                            // continuation is resumed at once, so the update is not missed.
                            if (StateSlot.stateUpdater.compareAndSet(slot, SlotMarkers.PARKED, continuation)) {
                                break
                            }
                            if (StateSlot.stateUpdater.get(slot) !== SlotMarkers.PARKED) {
                                continuation.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // The loop never ends normally, so the slot is freed only when collection fails or is
            // cancelled.
            freeSlot(slot)
            throw e
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueFlow {
        // Returns this only for capacity 0, 1 or -2 together with DROP_OLDEST; capacity 5, for
        // example, goes to fuseFlow.
        return if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) FlowUtilsKt.fuseFlow(this, context, capacity, onBufferOverflow) else this
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    override suspend fun emit(value: Any?) {
        this.setValue(value)
    }

    override fun tryEmit(value: Any?): Boolean {
        // Always true because setValue never suspends or rejects a value.
        this.setValue(value)
        return true
    }

    override fun createSlot(): FlowSlot = StateSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<FlowSlot?> = arrayOfNulls<StateSlot>(2) as Array<FlowSlot?>

    fun getValue(): Any? {
        val state = stateUpdater.get(this)
        return if (state === TypeFactory.nullMarker) null else state
    }

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        val newValue: Any = value ?: TypeFactory.nullMarker
        var slots: Array<FlowSlot?>? = null
        var version = 0

        synchronized(this) {
            // Setting a value equal to the current one changes nothing and wakes no collector.
            if (stateUpdater.get(this) == newValue) return
            stateUpdater.set(this, newValue)
            // Example: version 4 means idle, and this call makes it 5 and starts a pass. A
            // concurrent setValue sees 5 and makes it 7. When this pass ends it finds 7, repeats
            // with the fresh slots, and then stores 8.
            version = this.version
            if ((version and 1) != 0) {
                // A running pass will pick up the new state.
                this.version = version + 2
                return
            }
            version++
            this.version = version
            slots = this.slots
        }

        // Slots are resumed outside the lock, so collectors are not woken while this object's lock
        // is held.
        while (true) {
            (slots as Array<StateSlot?>?)?.forEach { slot ->
                if (slot != null) resumeSlot(slot)
            }
            synchronized(this) {
                val current = this.version
                if (current == version) {
                    this.version = version + 1
                    return
                }
                slots = this.slots
                version = current
            }
        }
    }

    /**
     * A free (null) or already FIRED slot needs nothing. A PARKED slot becomes FIRED, so its
     * collector skips its next wait. A stored continuation is swapped for PARKED and resumed. A
     * lost CAS re-reads the slot and retries.
     */
    private fun resumeSlot(slot: StateSlot) {
        val updater = StateSlot.stateUpdater
        while (true) {
            val state = updater.get(slot) ?: return
            if (state === SlotMarkers.FIRED) return
            if (state === SlotMarkers.PARKED) {
                do {
                    if (updater.compareAndSet(slot, state, SlotMarkers.FIRED)) return
                } while (updater.get(slot) === state)
                continue
            }
            do {
                if (updater.compareAndSet(slot, state, SlotMarkers.PARKED)) {
                    @Suppress("UNCHECKED_CAST")
                    val cancellableContinuation = state as CancellableContinuation<Unit>
                    cancellableContinuation.resume(Unit)
                    return
                }
            } while (updater.get(slot) === state)
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<MutableStateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(MutableStateFlowImpl::class.java, Any::class.java, "_state")
    }
}
