/*
 * Wraps another SuspendTransform so that collecting it collects the delegate through a
 * ChatEventMapper built around the downstream collector, the SettingsViewModel and a variant flag.
 * Variant 0 hands 0 to the mapper, and any other value hands it 1.
 */
package com.belretec.messenger.support;

import kotlin.Unit;

public final class DelegatingFlow implements SuspendTransform {
    public final int variant;
    public final SuspendTransform delegate;
    public final SettingsViewModel transform;


    @Override
    public Object collect(Transformer collector, Continuation continuation) {
        // The variant is passed on to the mapper wrapping the collector.
        switch (this.variant) {
            case 0:
                ChatEventMapper mapper = new ChatEventMapper(collector, this.transform, 0);
                Object subscriptionOptions = this.delegate.collect(mapper, continuation);
                // The suspension marker is returned unchanged so the caller suspends. Any other
                // completion result is reported as Unit.
                return subscriptionOptions == CoroutineState3.COROUTINE_SUSPENDED ? subscriptionOptions : Unit.INSTANCE;

            default:
                ChatEventMapper mapper1 = new ChatEventMapper(collector, this.transform, 1);
                Object subscriptionOptions1 = this.delegate.collect(mapper1, continuation);
                // Any variant other than 0, negative numbers included, takes this branch.
                return subscriptionOptions1 == CoroutineState3.COROUTINE_SUSPENDED ? subscriptionOptions1 : Unit.INSTANCE;
        }
    }

    public DelegatingFlow(SuspendTransform suspendTransform, SettingsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.delegate = suspendTransform;

        this.transform = settingsViewModel;
    }
}
