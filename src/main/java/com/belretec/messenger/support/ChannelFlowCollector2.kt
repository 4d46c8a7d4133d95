package com.belretec.messenger.support

class ChannelFlowCollector2(
    private val co: MessageTimeFormatterCollector,

    private val block: suspend (Any?) -> Unit
) {

    // Runs the producer in its own job, forwards everything it sends to the collector,
    // then cancels the producer job.
    suspend operator fun invoke(scope: LaunchScope) {

        // Producer-side sends go into this channel; the loop below drains it in order.
        val channel = ChannelFactory.createChannel(0, 6, null)

        val launched = CoroutineLauncher.launch(
            scope,
            null,
            null,
            ChannelProducerBlock(channel, this.block, null),
            3
        )

        val channelIterator = ChannelElementIterator(channel)
        while (channelIterator.hasNext()) {
            this.co.transform(channelIterator.next())
        }

        // Cancelled only after the loop ends, so every element sent before closing has already
        // reached the collector.
        launched.cancel(null)
    }

}
