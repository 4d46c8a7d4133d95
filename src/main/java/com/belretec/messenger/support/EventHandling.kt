package com.belretec.messenger.support

// Written for the screens' observers (`event.handle(::action)`): runs the action with the event's
// content the first time only, as getContentIfNotHandled.
fun <T> Event<T>.handle(action: (T) -> Unit) {
    getContentIfNotHandled()?.let(action)
}
