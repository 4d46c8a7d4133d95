package com.belretec.messenger.support

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// Written: the base DeleteAccountFragment names, not in the tree. A BaseFragment (its view
// models come from the app's factory) with the answers of the screen's request: postApiLiveData (the
// server's answer: status, message) and errorApiLiveData (a failed call, once).
abstract class BaseViewModelFragment : BaseFragment() {
    val postApiLiveData = MutableLiveData<PostApiResponse>()
    val errorApiLiveData = MutableLiveData<Event<ApiErrorResult>>()
}

/** The server's answer to a request: status true when it was done, else message says why. */
class PostApiResult(val status: Boolean?, val message: String?)

class PostApiResponse(val data: PostApiResult?)

/** A request that failed: status false, data the message. */
class ApiErrorResult(val status: Boolean?, val data: String?)

/**
 * Observes the values posted while [owner] lives; the value held from before (an answer an earlier
 * view already handled) is not handed on again.
 */
fun <T> LiveData<T>.observeUnhandledEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    val held = value
    var first = true
    observe(owner) {
        val skip = first && held != null && it === held
        first = false
        if (!skip) block(it)
    }
}
