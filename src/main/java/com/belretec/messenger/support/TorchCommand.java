/*
 * Two steps of turning the torch on: apply registers a fresh ResultWaiter with the shared result
 * timeout on the controller's capture control and returns its future, and handle enables the torch
 * through the given completer.
 */
package com.belretec.messenger.support;

import java.util.Set;

public final class TorchCommand implements AsyncTransform, FutureResolver {
    public final TorchStep controller;

    public TorchCommand(TorchStep controller) {
        this.controller = controller;
    }

    @Override
    public PendingFuture apply(Object obj) {
        // A new checker and waiter are built per call, so separate calls never share a pending
        // future.
        MultiDispatcher checker = new MultiDispatcher(11);
        long timeout = TorchStep.resultTimeout;
        CaptureControl captureControl = this.controller.captureControl;
        Set states = PipelineConstants.stateSet;
        ResultWaiter waiter = new ResultWaiter(timeout, checker);
        captureControl.addResultListener(waiter);
        return waiter.future;
    }

    @Override
    public Object handle(FutureCompleter completer) {
        this.controller.captureControl.torch.setEnabled(completer, true);
        return "TorchOn";
    }
}
