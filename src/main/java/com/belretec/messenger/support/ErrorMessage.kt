package com.belretec.messenger.support

// Written for the build: the error the screens show, from the server's JSON error body ("message",
// "description") and the HTTP code. ErrorMapper fills it.
class ErrorMessage(var message: String) {
    var description: String = ""
    var code: Int = 0
}
