/*
 * A Transformer that converts each incoming value and forwards the result to upstream, with mode
 * choosing the mapping. Mode 0 turns an event into a Boolean. Any other mode turns a state into an
 * ErrorComponent or a ConversationsComponent, reading its settings from the FrontPageViewModel.
 */
package com.belretec.messenger.support

class FilterMapFlow(
    val upstream: Transformer,
    val state: FrontPageViewModel,
  val mode: Int
) : Transformer {
    override suspend fun transform(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as PlaceholderBase?
                val result = event is ConnectedState && state.verificationStatuses.contains(event.verificationState)
                upstream.transform(result)
            }
            else -> {
                val event = value as AbstractMarker?
              val result: BaseComponent = when(event) {
                    is ErrorResult2 -> {
                        ErrorComponent(event.reason)
                    }
                    is ConversationsState -> {
                        ConversationsComponent(
                            state.appConfig,
                            event.openConversations,
                            event.previousConversations,
                            event.bulletinBoard,
                            state.isElevioEnabled
                        )
                    }
                    else -> {
                        // Any other state type, including null, ends the transform with an
                        // exception and forwards nothing.
                        throw ApiException(7)
                    }
                }
                upstream.transform(result)
            }
        }
    }
}
