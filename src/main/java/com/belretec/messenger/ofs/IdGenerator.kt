package com.belretec.messenger.ofs

import java.util.UUID

// Written for the chat's websocket events (WsEventDto): the ids that an event gets when none is
// given. No source of these ids was in the first commit; a random UUID is unique per call.
object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
