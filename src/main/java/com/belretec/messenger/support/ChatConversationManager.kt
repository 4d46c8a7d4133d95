/*
 * Coordinates one chat conversation over a socket and a repository. Outgoing events go to the
 * socket and are mirrored into the all-conversations holder. Messages and conversation starts run
 * through socketComponent.execute, and attachments are uploaded through a pre-signed URL before
 * their event is published. refreshConversationState fetches a conversation's full event list and
 * rebuilds ConversationState from it, carrying over per-item UI state (expansion, download
 * progress, local files, unsent statuses) from the holder's previous state. Several methods read
 * conversationStateHolder, which must be assigned before they run, and connection checks read only
 * the first non-null value of the socket's connection state.
 */
package com.belretec.messenger.support

import android.util.Log
import com.belretec.messenger.chat.domain.entity.PreSignedUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class ChatConversationManager(
    val socketComponent: SocketComponent,
    val chatRepository: ChatRepository,
    val authRepository: AuthRepository,
    val conversationStateMerger: ConversationStateMerger,
    val allConversationsStateHolder: AllConversationsStateHolder,
    val attachmentDownloader: AttachmentDownloader,
    val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Must be assigned before sendContactFormResponse, uploadAttachment, waitForConnection,
     * refreshConversationState, or a sendMessageOrFallback that fails without a fallback; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var conversationStateHolder: ConversationStateHolder
    /**
     * Runs on the IO dispatcher under a SupervisorJob, so a failing child coroutine does not
     * cancel the scope or its other children.
     */
    val scope = CoroutineScope(dispatchersProvider.io + SupervisorJob())

    /**
     * Suspends until connectionState yields a non-null value and returns true only when that value
     * equals DisconnectedState; a connected or any other state gives false.
     */
    suspend fun fetchConversationState(): Boolean =
        socketComponent.connectionState.filterNotNull().first() == DisconnectedState

    fun publishEvent(event: ChatEvent) {
        val socketMessage = event.toSocketMessage()
        // The event goes to the socket before the all-conversations holder sees it; if send
        // throws, the holder is left unchanged.
        socketComponent.socket.send(socketMessage)
        allConversationsStateHolder.onEvent(event)
    }

    suspend fun sendContactFormResponse(response: ContactFormResponseSubmitted) {
        // Only the first non-null connection state is checked; the method does not wait for a
        // later connected state.
        val conversationState = socketComponent.connectionState.filterNotNull().first()
        if (conversationState is ConnectedState &&
            conversationState.verificationState == VerificationState.VERIFICATION_SUCCEED
        ) {
            // The conversation id comes from the holder's current state, so the response is tied
            // to whatever conversation the holder has at this moment.
            val conversationId = conversationStateHolder.state.conversationId
            publishEvent(
                ContactFormResponse(
                    conversationId,
                    response.messageId,
                    CustomerAuthor,
                    null,
                    response.question,
                    response.answer,
                    response.name,
                    response.email,
                ),
            )

            // Identity is stored only when none is set yet and the form supplied both email and
            // name; an existing identity is never replaced here.
            if (socketComponent.identity is EmptyCredentials) {
                val userEmail = response.email
                val userName = response.name

                if (userEmail != null && userName != null) {
                    val credentials = Credentials(userEmail, userName)
                    // The identity is persisted through authRepository before the socket's
                    // identity is switched, so both hold the same email and name.
                    authRepository.saveIdentity(Credentials(userEmail, userName))
                    socketComponent.identity = credentials
                    return
                }
                Logger.log("ChatComponent - unable to save identity email or name is null - $response", Log.ERROR, null)
            }
            // Reached both after publishing with an identity already set and after the missing
            // email or name log; neither case falls through to the not-connected log below.
            return
        }
        Logger.debug("ChatComponent - unable to send ContactFormResponse - not connected")
    }

    suspend fun sendMessageOrFallback(
        messageId: String,
        message: OutgoingMessage,
        fallback: (() -> Unit)?,
    ) {
        try {
            // Only NotConnectedException is handled; any other exception from execute or
            // sendMessage propagates to the caller.
            socketComponent.execute(null) { chatRepository.sendMessage(messageId, message) }
        } catch (ex: NotConnectedException) {
            // A caller-provided fallback replaces marking the message failed, so exactly one of
            // the two happens when the socket is not connected.
            if (fallback != null) {
                fallback()
            } else {
                conversationStateHolder.markFailed(messageId)
            }
        }
    }

    suspend fun downloadAttachment(request: DownloadRequest) {
        // Moves the download onto the IO dispatcher; the caller suspends until it finishes and
        // receives any exception it throws.
        withContext(dispatchersProvider.io) { attachmentDownloader.download(request) }
    }

    suspend fun dispatchMessage(message: UnsentMessage) {
        // Resending runs on the IO dispatcher; waitForConnection uses this to push a stored unsent
        // message.
        withContext(dispatchersProvider.io) { chatRepository.resendMessage(message) }
    }

    suspend fun startNewConversation(message: String): Any? {
        // Up to three attempts, and the first successful result returns straight out of the
        // function. Each failure is logged and followed by a one-second delay, including the
        // third, so a caller waits about three seconds plus call time before
        // StartConversationException is thrown.
        repeat(3) {
            try {
                return socketComponent.execute(null) { chatRepository.startConversation(message) }
            } catch (t: Exception) {
                Logger.log("Failed to start a new conversation: ", Log.VERBOSE, t)
                delay(1000L)
            }
        }

        throw StartConversationException()
    }

    suspend fun uploadAttachment(
        message: UnsentAttachmentMessage,
        conversationId: String,
    ) {
        try {
            // Both the pre-signed URL request and the upload happen inside requestPreSignedUpload;
            // a failure in either skips the state update and event below and lands in the catch
            // block.
            val (preSignedUrl, attachmentId) = requestPreSignedUpload(message)
            // The item is marked AttachmentUploaded before the event is published; if publishing
            // then throws, the catch block marks the same message failed.
            conversationStateHolder.updateAttachment(message, attachmentId, AttachmentUploaded)
            // The public address joins the pre-signed base URL and the form's key field with a
            // slash: base U and key K give U/K.
            val url = "${preSignedUrl.url}/${preSignedUrl.fields["key"]}"
            val attachment = message.attachment

            publishEvent(
                AttachmentMessageEvent(
                    conversationId,
                    message.id,
                    CustomerAuthor,
                    url,
                    attachment.fileName,
                    attachment.contentType,
                    attachment.size,
                    attachmentId,
                    null,
                ),
            )
        } catch (ex: Exception) {
            // Any exception in the whole sequence, including publishing, marks the message failed
            // and is logged instead of rethrown.
            conversationStateHolder.markFailed(message.id)
            Logger.log("Failed to upload the attachment. Error = ", Log.VERBOSE, ex)
        }
    }

    /**
     * Checks the first non-null connection state once and returns false unless it is connected
     * with verification succeeded.
     */
    suspend fun waitForConnection(messageId: String): Boolean {
        val conversationState = socketComponent.connectionState.filterNotNull().first()
        if (conversationState !is ConnectedState) return false
        if (conversationState.verificationState != VerificationState.VERIFICATION_SUCCEED) return false

        val conversationId = conversationStateHolder.state.conversationId
        // Looks up the stored unsent message with this id in the holder's current conversation; no
        // match returns false without sending.
        val unsentMessage = chatRepository.unsentMessages.all().firstOrNull {
            it.conversationId == conversationId && it.message.id == messageId
        }?.message ?: return false

        // True means resendMessage finished without throwing on the IO dispatcher.
        dispatchMessage(unsentMessage)
        return true
    }

    suspend fun refreshConversationState(conversationId: String) {
        // The fetch runs as a child of the repository's scope and this call only awaits it; a null
        // result aborts the rebuild with StateException before the holder is touched.
        val events = chatRepository.scope.async { chatRepository.fetchEvents(conversationId) }.await()
            ?: throw StateException()
        // The previous state supplies the conversation id, version and per-item UI details that
        // the events do not carry.
        val oldState = conversationStateHolder.state
        val unsentMessages = chatRepository.unsentMessages.all()
            .filter { it.conversationId == conversationId }
            .map { it.message }

        // A later AgentJoinedEvent for the same agent id overwrites the earlier name and avatar,
        // while map order follows each agent's first join.
        val agents = LinkedHashMap<String, Agent>()
        for (joined in events.filterIsInstance<AgentJoinedEvent>()) {
            agents[joined.agentId] = Agent(joined.agentName, joined.agentAvatarUrl)
        }

        // Latest delivery status per message id
        val statuses = LinkedHashMap<String, DeliveryStatus>()
        // Order matters: a sent event only fills an empty slot, while delivered and seen always
        // overwrite. Example: Sent(t1) then Delivered with a null timestamp gives
        // DeliveredStatus(t1); Delivered(t2) then Sent(t3) keeps DeliveredStatus(t2).
        for (event in events) {
            when (event) {
                is MessageSentEvent -> if (statuses[event.messageId] == null) {
                    statuses[event.messageId] = SentStatus(event.timestamp)
                }
                is MessageDeliveredEvent -> statuses[event.messageId] =
                    DeliveredStatus(event.timestamp ?: (statuses[event.messageId] as? SentStatus)?.timestamp ?: "")
                is MessageSeenEvent -> statuses[event.messageId] = SeenStatus(event.timestamp)
                else -> {}
            }
        }

        val readMessages = LinkedHashMap<String, Boolean>()
        // Any read event marks its message as read; ids without one default to unread wherever
        // they are looked up.
        events.filterIsInstance<MessageReadEvent>().map { readMessages[it.messageId] = true }

        // The current agent is whoever joined last; leave events do not clear it.
        val currentAgentId = events.filterIsInstance<AgentJoinedEvent>().lastOrNull()?.agentId

        val oldItems = oldState.items
        // Keyed by the old item's id and later looked up by an event's messageId, so expansion
        // carries over only where those two values match.
        val expandedCustomerMessages = LinkedHashMap<String, Boolean>()
        for (item in oldItems) {
            // Every other item kind is listed explicitly with no else branch, so a new item kind
            // has to be added here and in the download loop below.
            when (item) {
                is CustomerMessageItem -> expandedCustomerMessages[item.id] = item.isExpanded
                is CustomerAttachmentItem -> expandedCustomerMessages[item.id] = item.isExpanded
                is NoticeItem, is AgentJoinedItem, is AgentLeftItem, is AgentMessageItem, is BotMessageItem,
                is AgentAttachmentItem, is RatingItem, is ContactFormItem, is QuickReplyItem,
                is InputRequestItem, is NewMessagesDividerItem -> {}
            }
        }

        // Download progress survives the rebuild the same way; items with no saved entry start as
        // NOT_STARTED.
        val downloadStates = LinkedHashMap<String, DownloadState>()
        for (item in oldItems) {
            when (item) {
                is AgentAttachmentItem -> downloadStates[item.id] = item.downloadState
                is CustomerAttachmentItem -> downloadStates[item.id] = item.downloadState
                is NoticeItem, is AgentJoinedItem, is AgentLeftItem, is AgentMessageItem, is BotMessageItem,
                is CustomerMessageItem, is RatingItem, is ContactFormItem, is QuickReplyItem,
                is InputRequestItem, is NewMessagesDividerItem -> {}
            }
        }

        // Unsent messages keep the status they had in the previous state
        val unsentItems = unsentMessages.map { message ->
            val oldItem = oldItems.firstOrNull { it.messageId == message.id }
            // The match is by messageId against the old items; a message with no old customer
            // item, or whose old status was null, gets PendingStatus.
            val status = when (oldItem) {
                is CustomerMessageItem -> oldItem.status
                is CustomerAttachmentItem -> oldItem.status
                else -> null
            } ?: PendingStatus
            // Unsent text items are built with the last flag set to true, and all unsent items are
            // appended after the rebuilt event items.
            when (message) {
                is UnsentAttachmentMessage -> message.toChatItem("", status)
                is UnsentTextMessage -> CustomerMessageItem(message.id, status, false, null, message.text, true)
            }
        }

        val localAttachments = LinkedHashMap<String, LocalAttachment>()
        // Only attachments still backed by a local file are kept, so a customer attachment keeps
        // its local source instead of the remote URL; agent entries are collected too, but only
        // customer items read this map.
        val localAttachmentPairs = oldItems.mapNotNull { item ->
            when (item) {
                is AgentAttachmentItem -> (item.attachment as? LocalAttachment)?.let { item.id to it }
                is CustomerAttachmentItem -> (item.attachment as? LocalAttachment)?.let { item.id to it }
                else -> null
            }
        }
        for ((id, attachment) in localAttachmentPairs) {
            localAttachments[id] = attachment
        }

        val currentAgent = agents[currentAgentId]
        // The first rating request is used but the last rating response. No rating item appears
        // unless a request exists and the current agent id resolves to a known agent.
        val ratingRequest = events.firstOrNull { it is RatingRequestEvent } as? RatingRequestEvent
        val ratingItem = if (ratingRequest == null || currentAgent == null) {
            null
        } else {
            val ratingResponse = events.filterIsInstance<RatingResponseEvent>().lastOrNull()
            val ratingState = if (ratingResponse == null) {
                NotRated
            } else {
                val comment = ratingResponse.comment
                // A response with a comment becomes RatedWithComment(score, comment); with a null
                // comment it becomes Rated(score).
                if (comment != null) RatedWithComment(ratingResponse.score, comment) else Rated(ratingResponse.score)
            }
            RatingItem(
                ratingRequest.messageId,
                emptyList(),
                ratingState,
                readMessages[ratingRequest.messageId] ?: false,
                ratingRequest.text,
                ratingRequest.scale,
                currentAgent,
                ratingRequest.question,
                ratingRequest.commentPrompt,
                ratingRequest.submitLabel,
                ratingRequest.thanksText,
            )
        }

        // The form item uses the first request and the last response; its state is submitted as
        // soon as any ContactFormResponse exists, whatever its message id.
        val contactFormRequest = events.firstOrNull { it is ContactFormRequestEvent } as? ContactFormRequestEvent
        val contactFormItem = if (contactFormRequest == null) {
            null
        } else {
            val formResponse = events.filterIsInstance<ContactFormResponse>().lastOrNull()
            val formState = if (formResponse != null) {
                SubmittedContactForm(formResponse.details, formResponse.name, formResponse.email)
            } else {
                PendingContactForm
            }
            ContactFormItem(
                contactFormRequest.messageId,
                emptyList(),
                contactFormRequest.text,
                formState,
                readMessages[contactFormRequest.messageId] ?: false,
            )
        }

        // The most recent SubjectEvent wins; with none the subject stays null.
        val subject = events.filterIsInstance<SubjectEvent>().lastOrNull()?.subject

        val closedEvent = events.filterIsInstance<ConversationClosedEvent>().lastOrNull()
        // Only the last close event counts: reason TERMINAL gives TERMINAL_CLOSE, any other reason
        // gives CLOSED, and no close event gives OPEN.
        val status = when {
            closedEvent == null -> ConversationStatus.OPEN
            closedEvent.reason == CloseReason.TERMINAL -> ConversationStatus.TERMINAL_CLOSE
            else -> ConversationStatus.CLOSED
        }

        // Typing is on only when the latest typing event is a start; no typing events at all gives
        // false.
        val isAgentTyping = events.lastOrNull {
            it is TypingStartedEvent || it is TypingStoppedEvent
        } is TypingStartedEvent

        // Only these kinds become timeline items, and the id of the last one decides which item is
        // flagged as the latest.
        val chatEvents = events.filter {
            it is MessageEvent || it is AgentJoinedEvent || it is AgentLeftEvent || it is NoticeEvent
        }
        val lastMessageId = chatEvents.lastOrNull()?.eventId

        // Grouping looks one event ahead: a message is last in its group when the next event is
        // not by the same kind of author. Example: agent, agent, customer gives false and then
        // true for the two agent messages.
        val items = chatEvents.mapIndexed { index, event ->
            val next = chatEvents.getOrNull(index + 1)
            val nextAuthor = (next as? MessageEvent)?.author
            when (event) {
                is TextMessageEvent -> when (val author = event.author) {
                    is AgentAuthor -> AgentMessageItem(
                        event.messageId,
                        nextAuthor !is AgentAuthor,
                        event.id == lastMessageId,
                        event.createdAt ?: "",
                        readMessages[event.messageId] ?: false,
                        event.text,
                        agents[author.agentId],
                        event.details,
                    )
                    // Customer messages with no tracked status default to DeliveredStatus with an
                    // empty timestamp.
                    CustomerAuthor -> CustomerMessageItem(
                        event.messageId,
                        statuses[event.messageId] ?: DeliveredStatus(""),
                        expandedCustomerMessages[event.messageId] ?: false,
                        event.createdAt,
                        event.text,
                        event.id == lastMessageId,
                    )
                    // Messages whose author is none of the three kinds produce null and are
                    // dropped later.
                    SystemAuthor -> BotMessageItem(
                        event.messageId,
                        event.createdAt ?: "",
                        readMessages[event.messageId] ?: false,
                        event.id == lastMessageId,
                        nextAuthor !is SystemAuthor,
                        event.text,
                        event.details,
                    )
                    else -> null
                }
                is AttachmentMessageEvent -> {
                    val nextIsAgent = nextAuthor is AgentAuthor
                    val downloadState = downloadStates[event.messageId] ?: DownloadState.NOT_STARTED
                    when (val author = event.author) {
                        is AgentAuthor -> {
                            // The file type is matched case-insensitively against each FileType's
                            // mimeType, falling back to UNKNOWN.
                            val fileType = FileType.values()
                                .firstOrNull { it.mimeType.equals(event.contentType, ignoreCase = true) }
                                ?: FileType.UNKNOWN
                            val attachment = RemoteAttachment(
                                event.url,
                                fileType,
                                event.size,
                                event.fileName,
                                event.attachmentId,
                            )
                            AgentAttachmentItem(
                                event.messageId,
                                !nextIsAgent,
                                event.id == lastMessageId,
                                event.createdAt ?: "",
                                readMessages[event.messageId] ?: false,
                                attachment,
                                downloadState,
                                agents[author.agentId],
                            )
                        }
                        CustomerAuthor -> {
                            // A retained local file takes precedence over the remote URL from the
                            // event.
                            val attachment: AttachmentSource = localAttachments[event.messageId]
                                ?: RemoteAttachment(
                                    event.url,
                                    FileType.values()
                                        .firstOrNull { it.mimeType.equals(event.contentType, ignoreCase = true) }
                                        ?: FileType.UNKNOWN,
                                    event.size,
                                    event.fileName,
                                    event.attachmentId,
                                )
                            CustomerAttachmentItem(
                                event.messageId,
                                statuses[event.messageId] ?: DeliveredStatus(""),
                                expandedCustomerMessages[event.messageId] ?: false,
                                event.createdAt,
                                attachment,
                                downloadState,
                                event.id == lastMessageId,
                            )
                        }
                        // System-authored attachments produce no item.
                        SystemAuthor -> null
                    }
                }
                // Consecutive notices collapse into the last one
                is NoticeEvent -> if (next !is NoticeEvent) NoticeItem(event.id, event.text) else null
                is AgentJoinedEvent -> AgentJoinedItem(
                    event.id,
                    event.text,
                    Agent(event.agentName, event.agentAvatarUrl),
                )
                is AgentLeftEvent -> agents[event.agentId]?.let { AgentLeftItem(event.id, event.text, it) }
                is QuickReplyEvent -> {
                    val nextIsSystem = nextAuthor is SystemAuthor
                    // The answer is searched across all events by question id, not only later
                    // ones. Without an answer, an open conversation awaits a reply and a closed
                    // one shows it as expired.
                    val answer = events.firstOrNull {
                        it is QuickReplyAnswerEvent && it.questionId == event.messageId
                    } as? QuickReplyAnswerEvent
                    val replyState = if (answer != null) {
                        AnsweredQuickReply(answer.answer)
                    } else if (status == ConversationStatus.OPEN) {
                        AwaitingQuickReply
                    } else {
                        ExpiredQuickReply
                    }
                    QuickReplyItem(
                        event.messageId,
                        emptyList(),
                        event.createdAt ?: "",
                        !nextIsSystem,
                        false,
                        replyState,
                        readMessages[event.messageId] ?: false,
                        event.text,
                        event.options,
                    )
                }
                is InputRequestEvent -> {
                    val nextIsSystem = nextAuthor is SystemAuthor
                    // Same rule as quick replies: a matching response by request id answers it,
                    // otherwise the input awaits while OPEN and expires once closed.
                    val inputResponse = events.firstOrNull {
                        it is InputResponseEvent && it.requestId == event.messageId
                    } as? InputResponseEvent
                    val inputState = if (inputResponse != null) {
                        AnsweredInput(inputResponse.value)
                    } else if (status == ConversationStatus.OPEN) {
                        AwaitingInput
                    } else {
                        ExpiredInput
                    }
                    InputRequestItem(
                        event.messageId,
                        emptyList(),
                        event.createdAt ?: "",
                        !nextIsSystem,
                        false,
                        inputState,
                        readMessages[event.messageId] ?: false,
                        event.text,
                        event.label,
                        event.inputType,
                    )
                }
                else -> null
            }
        }

        // Dropping nulls removes collapsed notices, unknown authors, system attachments and leave
        // events for agents that never joined.
        var visibleItems: List<ChatItem> = items.filterNotNull()

        // A divider goes before the first unread agent or bot message
        val unreadItems = visibleItems.mapNotNull { item ->
            when (item) {
                is AgentMessageItem -> if (item.isRead) null else item
                is AgentAttachmentItem -> if (item.isRead) null else item
                is BotMessageItem -> if (item.isRead) null else item
                else -> null
            }
        }
        // indexOf on null returns -1 when nothing is unread, which skips the divider. Example:
        // [A0, A1 unread] gives index 1, the list becomes [A0, divider, A1], and A0 is marked last
        // in its group so the group ends before the divider.
        val dividerIndex = visibleItems.indexOf(unreadItems.firstOrNull())
        if (dividerIndex != -1) {
            val itemsWithDivider = visibleItems.toMutableList()
            // The divider takes the id of the unread item it precedes.
            itemsWithDivider.add(dividerIndex, NewMessagesDividerItem(visibleItems[dividerIndex].id))
            val previousIndex = dividerIndex - 1
            // After insertion the previous index still holds the item before the divider; other
            // item kinds are left unchanged.
            when (val previous = itemsWithDivider.getOrNull(previousIndex)) {
                is AgentMessageItem -> itemsWithDivider[previousIndex] = previous.copy(isLastInGroup = true)
                is BotMessageItem -> itemsWithDivider[previousIndex] = previous.copy(isLastInGroup = true)
                is AgentAttachmentItem -> itemsWithDivider[previousIndex] = previous.copy(isLastInGroup = true)
                else -> {}
            }
            visibleItems = itemsWithDivider
        }

        // Final order: timeline items, then unsent messages, then the contact form and rating
        // items when present.
        val allItems = visibleItems + unsentItems + listOfNotNull(contactFormItem, ratingItem)
        // Conversation id and version are copied unchanged from the old state.
        val newState = ConversationState(
            oldState.conversationId,
            allItems,
            subject,
            currentAgentId,
            agents,
            status,
            isAgentTyping,
            oldState.version,
        )
        val holder = conversationStateHolder
        // Only the holder update itself runs under the holder's lock; all the computation above
        // happens outside it.
        synchronized(holder.lock) {
            holder.update(newState)
        }
    }

    suspend fun requestPreSignedUpload(message: UnsentAttachmentMessage): Pair<PreSignedUrl, String> {
        val attachment = message.attachment
        // Requests a pre-signed URL for the file name and content type, then uploads the file from
        // its uri with the returned fields; failures in either call propagate to the caller.
        val preSignedUrl = chatRepository.getPreSignedUrl(
            attachment.fileName,
            attachment.contentType,
        )
        val attachmentId = chatRepository.uploadAttachment(
            preSignedUrl.url,
            preSignedUrl.fields,
            attachment.uri,
            attachment.contentType,
        )

        // Returns the pre-signed URL together with the attachment id from the upload.
        return preSignedUrl to attachmentId
    }
}
