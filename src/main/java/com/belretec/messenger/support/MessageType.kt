package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written from the callers of SnackbarHelper: the kind of a message that a screen shows, which
// sets the colour of its snackbar.
enum class MessageType(val colorRes: Int) {
    SUCCESS(R.color.snackBarSuccess),
    ERROR(R.color.snackBarError),
    WARNING(R.color.snackBarWarning),
    NEUTRAL(R.color.snackBarNeutral),
}
