package com.belretec.messenger.support

// Written for the view models (not in the first commit): the error a screen shows for a failed
// call. TypedWrapper and ErrorMapper fill it from the server's JSON body {message, description}
// and the HTTP code; screens read message and title. ApiError and AppError in the view models
// are this class under other versions' names.
class ErrorMessage(@JvmField var message: String) {
    @JvmField var description: String? = null
    @JvmField var code: Int = 0
    @JvmField var title: String? = null
}
