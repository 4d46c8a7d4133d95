/*
 * Adapts a view model to a suspending collector callback: mode 0 treats each emitted Boolean as a
 * trigger to fetch conversations, and any other mode stores each emitted label in the
 * all-conversations state holder.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationAction implements Transformer {

    public final int mode;
    public final FrontPageViewModel viewModel;

    public ContinuationAction(FrontPageViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object transform(Object value, Continuation cont) {
        switch (this.mode) {
            case 0: {
                ((Boolean) value).booleanValue();
                Object result = this.viewModel.fetchConversationsOnConnect(cont);
                // Passes the suspension marker through unchanged so the coroutine suspends; any
                // completed result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }

            default: {
                FrontPageViewModel viewModel = this.viewModel;
                viewModel.allConversationsStateHolder.update((IdentifiedLabel) value);
                return Unit.INSTANCE;
            }
        }
    }
}
