package com.belretec.messenger.ofs

// Written for WsEventDto.DeliverMessage.toMessage(), which picks the constant whose value equals a
// customer satisfaction request's "rating_type". The constants are the two that the chat's rating
// view tells apart (support/CustomerSatisfactionItem.kt: TEXT, EMOJI); the wire values are their
// lower-case names, as nothing in the first commit gives them.
enum class RatingType(val value: String) {
    TEXT("text"),
    EMOJI("emoji"),
}
