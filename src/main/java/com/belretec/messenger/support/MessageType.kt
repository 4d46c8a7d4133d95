package com.belretec.messenger.support

/** Written from SnackbarHelper's callers: the kind of message a snackbar shows. */
enum class MessageType {
    SUCCESS,
    ERROR
}
