/*
 * Holds a shared event flow and a job field; the constructor argument is only null-checked and is
 * not kept.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffer {

    public final MutableSharedFlow events;
    public Job job;

    public EventBuffer(Object searchFilterHolder) {
        Intrinsics.checkNotNullParameter(searchFilterHolder, "this$0");
        // Replays the latest event to each new collector and buffers two more; when full, the
        // oldest is dropped, so emits never suspend.
        this.events = SharedFlowKt.MutableSharedFlow(1, 2, BufferOverflow.DROP_OLDEST);
    }
}
