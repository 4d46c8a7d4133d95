package com.belretec.messenger.ofs

import java.util.logging.Logger

// Written for WsEventDto.DeliverMessage.toMessage(), which logs the events it can't turn into a
// message. Only log(String) is called.
object Diagnostics {
    private val logger: Logger = Logger.getLogger("Messenger")

    fun log(message: String) {
        logger.warning(message)
    }
}
