package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class EventBuffer {

    public final AlbumUseCase events;
    public PresentedCounts job;

    public EventBuffer(SearchFilterHolder searchFilterHolder) {
        // searchFilterHolder is only null-checked and never stored.
        Intrinsics.f(searchFilterHolder, "this$0");
        this.events = FlowUtilsKt.createSharedFlowWithDefaults(1, 2, BufferPolicy.DROP_OLDEST);
    }
}
