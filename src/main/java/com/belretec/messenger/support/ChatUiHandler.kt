/*
 * Renders the chat screen from a stream of UiState values and handles the fragment's clicks and
 * scroll requests, all in one function object whose integer action picks the branch. Action 0
 * turns a state into view changes on ChatFragment's binding; 1 opens the failed-message sheet; 2
 * to 7 answer clicks; 8 handles a ScrollRequest; any other action closes navigation. The branches
 * share the fragment's lastAgent, mainHandler and messageAdapter. In action 0 the scroll decision
 * must be taken before submitList, because it compares the new message count with the adapter's
 * old list.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.belretec.messenger.support.Cy
import com.belretec.messenger.support.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlin.jvm.internal.Lambda

/**
 * UI state observer, scroll request observer and click callbacks of [ChatFragment];
 * [action] selects which one runs.
 */
class ChatUiHandler(
    private val chatFragment: ChatFragment,
    private val action: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * What value holds depends on action: a UiState for 0, a message id String for 1, a
     * ScrollRequest for 8, and it is ignored otherwise. A value of any other type makes the cast
     * throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> when (val uiState = value as UiState) {
                is ChatUiStateLoaded -> {
                    // Null when there is no current agent id or the map has no entry for it.
                    val agent = uiState.agentsById[uiState.currentAgentId]
                    // A loaded state always turns the shimmer off; a missing header config gives a
                    // null title and false for both flags.
                    chatFragment.updateShimmerState(
                        false,
                        chatFragment.headerConfig()?.title,
                        chatFragment.headerConfig()?.showAvatar ?: false,
                        chatFragment.headerConfig()?.showSubtitle ?: false,
                    )

                    val toolbarMotionLayout = chatFragment.binding.toolbar.motionLayout

                    // Messages with no agent pick the collapsed_no_agent target, and any agent
                    // picks collapsed_with_agent whether or not there are messages. With no
                    // messages and no agent, the toolbar motion is left as it is.
                    if (uiState.messages.isNotEmpty() && agent == null) {
                        with(toolbarMotionLayout) {
                            setTransitionDuration(chatFragment.requireContext().resources.getInteger(R.integer.dixa_toolbar_transition_duration))
                            v(R.id.collapsed_no_agent)
                        }
                    } else if (agent != null) {
                        with(toolbarMotionLayout) {
                            setTransitionDuration(chatFragment.requireContext().resources.getInteger(R.integer.dixa_toolbar_transition_duration))
                            v(R.id.collapsed_with_agent)
                        }
                    }

                    chatFragment.binding.emptyState.visibleOrGone(uiState.messages.isEmpty())

                    with(chatFragment.binding.toolbar) {
                        // The header is rebound only when the agent differs from the last state's
                        // agent, so repeated states for the same agent leave it untouched.
                        if (agent != null && chatFragment.lastAgent != agent) {
                            agentPhoto.applyState(ConnectionState.FAILED)
                            agentPhoto.bindInitials(agent.name, 12, agent.photo)
                            titleText.text = agent.name
                            subtitleText.text = chatFragment.getString(R.string.dixa_toolbar_agent_online)
                        }
                        // This is stored even when null, so an agent that leaves and later returns
                        // is bound again.
                        chatFragment.lastAgent = agent
                    }

                    // Both conditions are needed: an OPEN conversation with messaging not allowed
                    // still hides the input area, chat container and footer.
                    val isConversationActive: Boolean =
                        uiState.isMessagingAllowed && uiState.status == ConversationStatus.OPEN
                    val binding = chatFragment.binding
                    listOf(binding.inputArea, binding.chatContainer, binding.footer).forEach { view ->
                        view.visibleOrGone(isConversationActive)
                    }

                    // While pending events exist, the conversation-ended view keeps whatever
                    // visibility it had.
                    if (chatFragment.chatViewModel.pendingEvents.value == null) {
                        binding.conversationEnded.visibleOrGone(!isConversationActive)
                    }

                    // Shown only for a CLOSED conversation while the keyboard is hidden; any other
                    // non-OPEN status leaves the banner gone.
                    chatFragment.binding.offlineBanner.visibleOrGone(
                        uiState.status == ConversationStatus.CLOSED && !chatFragment.keyboardObserver.isVisible
                    )

                    // If there are new messages, scroll recyclerView to the last item
                    val currentMessagesCount = uiState.messages.size
                    val isLastItemCustomerSatisfaction =
                        uiState.messages.lastOrNull()?.item is CustomerSatisfaction
                    val layoutManager = chatFragment.binding.recyclerView.layoutManager
                    val isRecyclerViewScrolledToBottom =
                        (layoutManager as LinearLayoutManager).b1() ==
                                chatFragment.messageAdapter.currentList.lastIndex
                    // Example: the adapter holds 5 items and the last visible position is 4, its
                    // lastIndex, so a state with 6 messages scrolls. At position 2 it scrolls only
                    // if the new last item is a CustomerSatisfaction.
                    val doScrollForNewMessages = currentMessagesCount > chatFragment.messageAdapter.currentList.size &&
                            (isRecyclerViewScrolledToBottom || isLastItemCustomerSatisfaction)

                    chatFragment.messageAdapter.submitList(uiState.messages)

                    if (doScrollForNewMessages) {
                        // Scroll once the list has been laid out again
                        chatFragment.mainHandler.removeCallbacksAndMessages(null)
                        chatFragment.binding.recyclerView.addOnLayoutChangeListener(ScrollOnLayoutChange(4, chatFragment))
                    }

                    // For an enum, identity comparison behaves like equality, so this branch runs
                    // for every status except OPEN.
                    if (uiState.status !== ConversationStatus.OPEN) {
                        with(chatFragment.binding) {
                            chatFragment.view?.hideKeyboard()
                            if (uiState.currentAgentId != null) {
                                toolbar.agentPhoto.applyState(ConnectionState.LOADING)
                                toolbar.subtitleText.text =
                                    chatFragment.getString(R.string.dixa_toolbar_agent_away)
                            }
                            // The list's bottom is anchored to the top of the ended-conversation
                            // card.
                            recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                bottomToTop = R.id.cardViewEndedConversationContainer
                            }
                        }
                    }

                    val unseenMessagesCounter = uiState.unseenMessagesCounter

                    with(chatFragment.binding.toolbar.unreadBadge) {
                        visibleOrGone(unseenMessagesCounter != 0)
                        // A counter of 0 hides the badge; 1 to 99 is shown as is, and 100 or more
                        // shows "99+".
                        text = if (unseenMessagesCounter <= 99) {
                            "$unseenMessagesCounter"
                        } else {
                            "99+"
                        }
                    }
                }

                EmptyState -> {
                    // Inside this branch uiState is EmptyState, so isLoading is true and the
                    // shimmer is shown.
                    val isLoading = uiState == EmptyState
                    chatFragment.updateShimmerState(
                        isLoading,
                        chatFragment.headerConfig()?.title,
                        chatFragment.headerConfig()?.showAvatar ?: false,
                        chatFragment.headerConfig()?.showSubtitle ?: false,
                    )
                }

                // Show error snackbar
                is ErrorState -> {
                    // Choose a proper error message
                    val error = uiState.reason
                    // Only a ConversationStartError gets its own text; every other reason shows
                    // the network error message.
                    val errorMessage = when (error) {
                        is ConversationStartError -> R.string.dixa_unable_to_start_new_conversation_error
                        else -> R.string.dixa_network_issues_error_message
                    }

                    // An indefinite snackbar stays until it is dismissed.
                    with(SnackbarFactory.make(chatFragment.binding.snackbarAnchor, Snackbar.LENGTH_INDEFINITE)) {
                        // Add error icon and click handler
                        val content = this.content
                        content.iconImage.setImageResource(R.drawable.ic_dixa_snackbar_error)
                        setText(errorMessage)
                        showCloseButton()
                        // The close handler is a ChatUiHandler with action 9. Action 9 has no case
                        // of its own, so it falls to the else branch and closes navigation.
                        content.closeButton.setOnClick(ClickAction(0, ChatUiHandler(chatFragment, 9)))
                        show()
                    }
                }
            }

            // Failed message: offer resend and delete
            1 -> {
                // The id is passed to both row actions so they act on the same failed message.
                val messageId = value as String
                val dialog = BottomSheetDialog(chatFragment.requireContext())
                dialog.setContentView(R.layout.dixa_chat_failed_message_bottom_sheet)
                // A missing view gives null, so its click action is simply not set. The resend and
                // delete rows get the same id and dialog and differ only in the last argument.
                dialog.findViewById<TextView>(R.id.textViewResend)?.setOnClick(
                    FailedMessageAction(chatFragment, messageId, dialog, 0)
                )
                dialog.findViewById<TextView>(R.id.textViewDelete)?.setOnClick(
                    FailedMessageAction(chatFragment, messageId, dialog, 1)
                )
                dialog.show()
            }

            // Pick an attachment
            2 -> chatFragment.attachmentPicker.launch(
                arrayOf(
                    AttachmentType.JPG.mimeType,
                    AttachmentType.JPEG.mimeType,
                    AttachmentType.PNG.mimeType,
                    AttachmentType.TXT.mimeType,
                    AttachmentType.NFO.mimeType,
                    AttachmentType.LOG.mimeType,
                    AttachmentType.PDF.mimeType,
                    AttachmentType.XML.mimeType,
                )
            )

            // Send the typed text
            3 -> {
                val input = chatFragment.binding.inputArea
                val text = input.text.toString().trim()
                // Pending events allow a send even when the trimmed text is blank, in which case
                // an empty string is sent.
                if (chatFragment.chatViewModel.pendingEvents.value != null || text.isNotBlank()) {
                    chatFragment.binding.apply {
                        // This is the same collapseChat call that action 7 makes when the
                        // container is not visible.
                        if (chatContainer.visibility == View.GONE) {
                            chatFragment.collapseChat()
                        }
                    }
                    chatFragment.chatViewModel.sendMessage(text)
                    // The input is cleared only after a send; a blank input with no pending events
                    // is left as it was.
                    input.setText("")
                }
            }

            // This does the same as the else branch.
            4 -> chatFragment.chatViewModel.navigation.close()

            5 -> chatFragment.chatViewModel.navigation.navigate(ChatMenuScreen(null))

            // The request is not forced, so action 8 acts on it only when the list is already at
            // its last item.
            6 -> chatFragment.chatViewModel.scrollRequests.post(ScrollRequest(false))

            // Expand or collapse the chat
            7 -> {
                val binding = chatFragment.binding
                // While the chat container is visible, this hides the header, swaps the expand
                // icon, sets the input height to 0 and constrains the input to inputAnchor.
                if (binding.chatContainer.visibility == View.VISIBLE) {
                    chatFragment.setHeaderVisible(false)
                    chatFragment.binding.expandButton.setImageDrawable(
                        Cy.b(chatFragment.requireContext(), R.drawable.ic_dixa_collapse_chat)
                    )
                    chatFragment.binding.inputArea.updateLayoutParams {
                        height = 0
                    }
                    chatFragment.constrainInputTo(chatFragment.binding.inputAnchor.id)
                } else {
                    chatFragment.collapseChat()
                }
            }

            // Scroll to the bottom when forced or already at the bottom
            8 -> {
                val scrollRequest = value as ScrollRequest
                val layoutManager = chatFragment.binding.recyclerView.layoutManager
                val isRecyclerViewScrolledToBottom =
                    (layoutManager as LinearLayoutManager).b1() ==
                            chatFragment.messageAdapter.currentList.lastIndex
                // A forced request always scrolls. Otherwise the last visible position must equal
                // the adapter's lastIndex, and for an empty list that index is -1.
                if (scrollRequest.force || isRecyclerViewScrolledToBottom) {
                    chatFragment.mainHandler.removeCallbacksAndMessages(null)
                    chatFragment.binding.recyclerView.addOnLayoutChangeListener(ScrollOnLayoutChange(4, chatFragment))
                }
            }

            else -> chatFragment.chatViewModel.navigation.close()
        }
    }
}
