/*
 * Subscribes to IdentifiedLabel events on the chat socket's event bus and collects them with a
 * KeyedEventCollector for categoryId that wraps an ArticleEventHandler for the same category.
 * Invoke suspends until that flow completes.
 */
package com.belretec.messenger.support

class ObserveArticleLambda(
    private val articleRepository: ChatConversationManager,
    private val categoryId: String
) {

    suspend operator fun invoke() {
        articleRepository.chatRepository.socketComponent.eventBus.subscribe(IdentifiedLabel::class)
            .collect(
                KeyedEventCollector(
                    ArticleEventHandler(
                        articleRepository,
                        categoryId
                    ),
                    categoryId
                )
            )
    }
}
