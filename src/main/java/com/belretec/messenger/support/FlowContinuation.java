package com.belretec.messenger.support;

import java.util.List;

public final class FlowContinuation extends Continuation2 {

    public SettingsRepository flow;
    public List items;
    public Object value;
    public int labelState;
    public final SettingsRepository flowCollector;

    public FlowContinuation(SettingsRepository repository, Continuation2 continuation) {
        super(continuation);
        this.flowCollector = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit tells the resumed call that it is re-entering its state machine
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters fetchSettings with this continuation so it resumes at the stored labelState,
        // with value holding the resumed result.
        return this.flowCollector.fetchSettings(null, null, this);
    }
}
