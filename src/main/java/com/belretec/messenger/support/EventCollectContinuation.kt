package com.belretec.messenger.support

/**
 * Collects this source with an EventForwarder built around the given host.
 */
internal suspend fun EventSource.collectHostEvents(
    host: EventProducer
) {
    collect(
        EventForwarder(15, host)
    )
}
