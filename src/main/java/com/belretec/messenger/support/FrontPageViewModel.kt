/*
 * Builds the front-page conversation list and bulletin board, and writes the results into the
 * shared AllConversationsStateHolder. observeConversations runs one fetch right away. It runs
 * another on every unread-counter emission and on every connect event, and each fetch is handed to
 * socketComponent together with the accepted verification statuses. A fetch loads open and
 * previous conversations and maps each one to an item with its agent or a default placeholder. It
 * then stores the new state under the holder's lock, and a failure becomes an error emitted on the
 * holder's scope. setFilter only flips the toggled flag of a loaded state.
 */
package com.belretec.messenger.support

import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto
import com.belretec.messenger.support.TC1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FrontPageViewModel(
    private val authComponent: SocketSessionStarter,
    private val frontPageRepository: FrontPageRepository,
    private val allConversationsStateHolder: AllConversationsStateHolder,
    private val socketComponent: SocketComponent,
    private val unreadMessagesCounterStorage: UnreadMessagesCounterStorage,
    settingsRepository: SettingsRepository,
    dispatchersProvider: DispatchersProvider
) {

    /**
     * Owns the collectors launched by observeConversations, so cancelling its children stops both
     * of them together.
     */
    private val coroutineScope = CoroutineScope(
        dispatchersProvider.main + TC1.a()
    )

    /**
     * Supplies the default agent name, image and subtitle that mapConversation uses when a
     * conversation has no agent.
     */
    val appConfig = settingsRepository.buildFrontPage()

    /**
     * True only when the company id preference holds a non-blank string; observeConversations
     * pairs this flag with each emitted state.
     */
    private val isElevioEnabled: Boolean = !settingsRepository.storage.preferences
        .getString("integrations_elevio_company_id", null)
        .isNullOrBlank()

    private val isBulletinBoardEnabled = settingsRepository.storage.preferences
        .getBoolean("dixa_messenger_bulletin_board_enabled", false)

    private val bulletinBoardId = settingsRepository.storage.preferences
        .getString("dixa_messenger_bulletin_board_id", null)
        .let { if (it.isNullOrBlank()) "" else it }

    /**
     * These are the statuses passed to socketComponent.runOnVerificationStatuses, which wraps
     * every conversation load.
     */
    private val verificationStatuses = listOf(
        VerificationStatus.VERIFICATION_SUCCEED,
        VerificationStatus.VERIFICATION_DELAYED
    )

    suspend fun observeConversations(): Flow<Pair<ConversationsState, Boolean>> {

        // A repeated call replaces the collectors an earlier call launched, so each event fetches once.
        coroutineScope.coroutineContext.cancelChildren()

        // Each counter emission triggers a refetch; collectLatest cancels a fetch still running,
        // and that cancellation is passed on rather than reported as an error.
        coroutineScope.launch { unreadMessagesCounterStorage.counter.collectLatest { fetchConversationsOnConnect() } }

        // This call suspends in the caller's coroutine for as long as the first fetch takes, so
        // the connect collector below is launched only after that fetch returns.
        fetchConversationsOnConnect()

        coroutineScope.launch {

            // A connect event triggers a refetch, and a newer event cancels a load that is still
            // running.
            authComponent.connectEvents.collectLatest {
                fetchConversationsOnConnect()
            }
        }

        // onStart emits the current state first, so a new collector gets a value before the
        // holder's next update.
        return allConversationsStateHolder.stateFlow
            .onStart { emit(allConversationsStateHolder.state) }
            .map { state -> state to isElevioEnabled }
    }

    /**
     * Only the two toggle actions change the state; any other event returns without writing
     * anything.
     */
    fun setFilter(it: FrontPageEvent) {
        val result = when (it) {
            ToggleAction.Primary, ToggleAction.Secondary -> when (val current = allConversationsStateHolder.state) {
                // A toggle that arrives before the first load finishes writes ConversationsLoading
                // back unchanged.
                ConversationsLoading -> allConversationsStateHolder.state
                is ConversationsLoaded -> current.copy(toggled = !current.toggled)
            }
            else -> return
        }

        allConversationsStateHolder.updateState(result)
    }

    private suspend fun fetchConversationsOnConnect() {
        try {
            socketComponent.runOnVerificationStatuses(
                verificationStatuses
            ) {
                loadAllConversations()
            }
        } catch (error: Exception) {
            // If this coroutine was cancelled, the exception is rethrown here; a
            // CancellationException raised while the coroutine is still active is reported as
            // FAILED_INIT instead.
            currentCoroutineContext().ensureActive()
            val errorType = when (error) {
                is kotlinx.coroutines.CancellationException -> {
                    ConversationLoadError.FAILED_INIT
                }
                else -> {
                    ConversationLoadError.FAILED_TO_FETCH_CONVERSATIONS
                }
            }

            // The error is emitted on the holder's own scope.
            allConversationsStateHolder.coroutineScope.launch {
                allConversationsStateHolder.emitError(errorType)
            }
            Logger2.log("Failed to fetch data for the front page. Error = ", 2, error)
        }
    }

    /**
     * Exceptions from the repository propagate to fetchConversationsOnConnect, and in the combined
     * list the open conversations come before the closed ones.
     */
    private suspend fun loadAllConversations() {
        val allConversations = frontPageRepository.getAllConversations()

        val openConversations = allConversations.openConversations
        val previousConversations = allConversations.previousConversations

        // A failing board request does not fail this load, because fetchBulletinBoard returns an
        // empty list in that case.
        val bulletinBoardContent = fetchBulletinBoard()

        val mappedOpen = openConversations
            .map { it.toDomain() }
            .map { mapConversation(it, ConversationStage.OPEN) }

        val mappedClosed = previousConversations
            .map { it.toDomain() }
            .map { mapConversation(it, ConversationStage.CLOSED) }

        val mappedBoardItems = bulletinBoardContent
            .map { BoardItems(it.id, it.order, it.content, it.title, it.contentType) }

        val allConversationsList = mappedOpen + mappedClosed

        // The board items are only taken over when the first result is stored.
        synchronized(allConversationsStateHolder.lock) {
            // The first load turns ConversationsLoading into a ConversationsLoaded built with the
            // board items and true; each later load keeps the current flag and board items and
            // replaces only the list and the groups.
            val newState = when (val current = allConversationsStateHolder.state) {
                is ConversationsLoading -> ConversationsLoaded(
                    AllConversationsStateHolder.toConversationList(allConversationsList),
                    AllConversationsStateHolder.toConversationGroups(allConversationsList),
                    mappedBoardItems,
                    true
                )
                is ConversationsLoaded -> current.copy(
                    conversations = AllConversationsStateHolder.toConversationList(allConversationsList),
                    conversationGroups = AllConversationsStateHolder.toConversationGroups(allConversationsList),
                )
            }
            allConversationsStateHolder.updateState(newState)
        }
    }

    /**
     * Every field except the agent is copied unchanged; a missing agent becomes a NoAgent filled
     * from the config defaults.
     */
    private fun mapConversation(conversation: Conversation, stage: ConversationStage) = ConversationItem(
        id = conversation.id,
        stage = stage,
        agent = conversation.agent?.let { agent -> AssignedAgent(agent) }
            ?: NoAgent(
                appConfig.agentConfig.defaultAgentName,
                appConfig.agentConfig.defaultAgentImage,
                appConfig.agentConfig.defaultAgentSubtitle,
            ),
        lastMessage = conversation.lastMessage,
        lastMessageCreatedAt = conversation.lastMessageCreatedAt,
        lastMessageReadAt = conversation.lastMessageReadAt,
        conversationTags = conversation.conversationTags,
    )

    /**
     * The first call resolves a content URL from the board id and the second fetches that URL; any
     * exception is logged and yields an empty list.
     */
    private suspend fun fetchBulletinBoard(): List<BulletinBoardContentDto.BoardDataDto> {
        if (!isBulletinBoardEnabled) {
            return emptyList()
        }

        return try {
            val bulletinBoardUrl = frontPageRepository.api.getBulletinBoardUrl(bulletinBoardId)
            frontPageRepository.api.getBulletinBoardContent(bulletinBoardUrl.url).data
        } catch (e: Exception) {
            Logger2.log("Board with id:$bulletinBoardId not found: $e", 6, null)
            emptyList()
        }
    }
}
