package com.belretec.messenger.support

import okhttp3.MultipartBody

// Written (missing from the tree): the screens' request helpers. multipartBuilder shows the
// loading state it is given and starts the multipart form of the request (AddNameCoroutine).
object UiHelper {

    fun <T> multipartBuilder(loadingState: MutableLoadingState<T>, loading: T): MultipartBody.Builder {
        loadingState.post(loading)
        return MultipartBody.Builder()
    }
}
