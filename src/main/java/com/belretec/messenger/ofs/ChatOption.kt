package com.belretec.messenger.ofs

// Written for WsEventDto.DeliverMessage.toMessage(): one option of a chat menu request, as it
// builds them (id, label, Kind.Default).
data class ChatOption(
    val id: String,
    val label: String,
    val kind: Kind,
) {
    enum class Kind {
        Default,
    }
}
