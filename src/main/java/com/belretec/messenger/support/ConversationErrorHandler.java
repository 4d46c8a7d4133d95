/*
 * Coroutine exception handler that turns failures in conversation work into UI error events. Each
 * exception is logged first. The two known conversation exception types get a fixed message and no
 * throwable, and anything else is logged with the throwable itself. The exception is then wrapped
 * in a ConversationError and posted to the view model's errorEvents stream.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConversationErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SettingsViewModel errorViewModel;

    public ConversationErrorHandler(SettingsViewModel errorViewModel) {
        // Registering under ExceptionHandlerKey.KEY is what lets the coroutine runtime find this
        // element as the context's exception handler.
        super(ExceptionHandlerKey.KEY);
        this.errorViewModel = errorViewModel;
    }

    @Override
    public final void handleException(CoroutineContext2 context, Throwable thr) {
        SettingsViewModel errorViewModel = this.errorViewModel;
        String message;
        if (thr instanceof ConversationCreationException) {
            message = "Failed to create a conversation";
            MessengerLogger.log(message, 6, null);
        } else if (!(thr instanceof ConversationHistoryException)) {
            MessengerLogger.log("Unexpected error during conversation processing", 2, thr);
        } else {
            message = "Failed to fetch conversation history";
            MessengerLogger.log(message, 6, null);
        }
        // Posting runs after every branch, so observers of errorEvents see known and unexpected
        // failures alike.
        ConversationError error = new ConversationError(thr);
        errorViewModel.errorEvents.post(error);
    }
}
