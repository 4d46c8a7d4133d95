package com.belretec.messenger.support

// A value posted through LiveData that its observers act on once (a loading flag, an error), while
// peekContent still reads it. The transport event that stood under this name is TransportEvent.
class Event<out T>(val content: T) {
    private var handled = false

    /** The content the first time, null after that. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    /** getContentIfNotHandled under the name GameFilterObserver calls. */
    fun take(): T? = getContentIfNotHandled()

    /** Whether the content was handed out already. */
    val hasBeenHandled: Boolean get() = handled

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}
