/*
 * Each constructor fixes viewType and fills model, extra, factory and stateHolder with values
 * whose meaning depends on that type. layoutRes, viewFactory, attachHolder and rebind all branch
 * on the same viewType. attachHolder does a full bind, reaching most views again through
 * viewHolder and skipping a block when viewHolder is null, while rebind only re-applies a state
 * change carried in the payload. applyContactFormState and applyMessageState turn a form or chat
 * input state into visibility, enabled and text changes, and both bind paths call them. Text
 * watchers are tracked per view in one weak map in the companion, shared by all items, so a rebind
 * replaces a view's watcher instead of adding another.
 */
package com.belretec.messenger.support

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

// One item type for three layouts: conversation (0), contact form (1) and chat input (2).
class MessengerListItem : ConfigFragment {

    /**
     * Set once by the chosen constructor to 0, 1 or 2; layoutRes treats any value other than 0 or
     * 1 as the chat input layout.
     */
    val viewType: Int
    /**
     * Holds the Conversation for type 0 and the ResourceUtils2 for type 1, which attachHolder
     * checks against ArticleAuthor. For type 2 it holds the text string that becomes the avatar
     * initials.
     */
    val model: Any?
    val extra: Serializable?
    val factory: Serializable?
    val stateHolder: Serializable?

    override val layoutRes: Int
        get() = when (viewType) {
            0 -> R.layout.dixa_conversations_item
            1 -> R.layout.dixa_item_contact_form
            else -> R.layout.dixa_item_chat_input
        }

    /**
     * The casts depend on the constructor pairing: type 0 reads VideoStepBindingFactory from
     * stateHolder, type 1 reads ContactFormBinder from factory, and type 2 reads
     * ChatInputCardBinding from stateHolder.
     */
    override val viewFactory: BindingInflater
        get() = when (viewType) {
            0 -> stateHolder as VideoStepBindingFactory
            1 -> factory as ContactFormBinder
            else -> stateHolder as ChatInputCardBinding
        }

    /**
     * A conversation row stores ConversationStage.CLOSED in extra, and attachHolder reads its
     * stage from there.
     */
    constructor(conversation: Conversation, factory: CallbackAdapter?) : super(conversation) {
        viewType = 0
        model = conversation
        extra = ConversationStage.CLOSED
        this.factory = factory
        stateHolder = VideoStepBindingFactory
    }

    constructor(
        message: ContactFormMessage,
        resources: ResourceUtils2?,
        action: Action?
    ) : super(message) {
        viewType = 1
        model = resources
        extra = action
        factory = ContactFormBinder
        stateHolder = LazyFactory.create(SwitchInvoker(15, this))
    }

    constructor(message: ChatInputItem, text: String?, action: Action?) : super(message) {
        viewType = 2
        model = text
        extra = action
        factory = LazyFactory.create(SwitchInvoker(16, this))
        stateHolder = ChatInputCardBinding
    }

    /**
     * Full bind for the current viewType; binding is cast directly only for the timestamp, closed
     * label and chat branch, while other views are fetched again from viewHolder.
     */
    override fun attachHolder(binding: ViewProvider) {
        val data = model
        when (viewType) {
            0 -> {
                val kr = binding as ConversationItemBinding
                val conversation = data as Conversation
                val assignee = conversation.assignee
                // The stage taken from extra drives the photo state, margins, timestamp and closed
                // label; the default subtitle below uses conversation.stage instead.
                val stage = extra as ConversationStage

                // One assigned agent shows the large photo with that agent's name and initials;
                // NoAgent shows the conversation title and the three small faces instead, via
                // setBubbleVisible(false).
                if (assignee is SingleAgent) {
                    val itemBinding = viewHolder as ConversationItemBinding?
                    if (itemBinding != null) {
                        setBubbleVisible(true)
                        itemBinding.agentName.text = assignee.agentInfo.name
                        val agentPhoto = itemBinding.agentPhoto
                        // OPEN sets the photo to ConnectionState.FAILED and CLOSED resets it; any
                        // other stage keeps the photo's current state before the initials are
                        // bound.
                        when (stage) {
                            ConversationStage.OPEN -> agentPhoto.applyState(ConnectionState.FAILED)
                            ConversationStage.CLOSED -> agentPhoto.reset()
                            else -> {}
                        }
                        val agentInfo = assignee.agentInfo
                        agentPhoto.bindInitials(agentInfo.name, 12, agentInfo.photoUrl)
                    }
                } else if (assignee is NoAgent) {
                    val itemBinding = viewHolder as ConversationItemBinding?
                    if (itemBinding != null) {
                        setBubbleVisible(false)
                        itemBinding.agentName.text = conversation.title
                        val firstAgent = assignee.firstAgent
                        bindAgentPhoto(itemBinding.agentFace1, firstAgent.name, firstAgent.photoState)
                        val secondAgent = assignee.secondAgent
                        bindAgentPhoto(itemBinding.agentFace2, secondAgent.name, secondAgent.photoState)
                        val thirdAgent = assignee.thirdAgent
                        bindAgentPhoto(itemBinding.agentFace3, thirdAgent.name, thirdAgent.photoState)
                    }
                }

                val conversationStage = (item as Conversation).stage
                val subtitleBinding = viewHolder as ConversationItemBinding?
                if (subtitleBinding != null) {
                    // This fallback is used only when there is no last message: an OPEN
                    // conversation gets the no-text string, and every other stage gets the
                    // no-messages-sent string.
                    val subtitle = if (conversationStage == ConversationStage.OPEN) {
                        R.string.dixa_last_message_no_text
                    } else {
                        R.string.dixa_no_messages_sent
                    }
                    // Only attachments and conversation messages sent by a UserSender get the user
                    // prefix format around their text. Other kinds show their own text or a fixed
                    // string. A satisfaction response without a comment falls back to the score
                    // string; for example, score 4 formats "4" into the reply template.
                    val text: String? = when (val message = conversation.lastMessage) {
                        is Attachment -> {
                            if (message.sender is UserSender) {
                                subtitleBinding.getFormattedString(R.string.dixa_last_message_user_prefix, message.name)
                            } else {
                                message.name
                            }
                        }

                        is ConversationMessage -> {
                            // Content is turned into plain text according to its content type, so
                            // markup does not reach the one-line subtitle.
                            val lastMessage = message.content.toPlainText(message.contentType)
                            if (message.sender is UserSender) {
                                subtitleBinding.getFormattedString(R.string.dixa_last_message_user_prefix, lastMessage)
                            } else {
                                lastMessage
                            }
                        }

                        is CustomerSatisfactionRequest -> message.followUpQuestion
                        is CustomerSatisfactionResponse -> message.comment
                            ?: subtitleBinding.getFormattedString(R.string.dixa_csat_score_reply, message.score.toString())

                        is ContactFormRequest -> subtitleBinding.getString(R.string.dixa_contact_form)
                        is ContactFormResponse -> message.formMessage
                        is ChatTextMessage -> message.text
                        is ChatMenuResponse -> subtitleBinding.getString(R.string.dixa_chat_menu_reply)
                        is ChatInputRequest -> message.text
                        is ChatInputResponse -> message.text
                        null -> subtitleBinding.getString(subtitle)
                    }
                    subtitleBinding.subtitle.text = text
                }

                val badgeBinding = viewHolder as ConversationItemBinding?
                if (badgeBinding != null) {
                    val badge = badgeBinding.badge
                    val unread = conversation.unread
                    val card = badgeBinding.card
                    // The count is shown as text capped at two digits: 7 shows "7", 99 shows "99",
                    // and 100 or more shows "99+". Zero or a negative count takes the else branch
                    // and removes the card background.
                    if (unread > 0) {
                        val unreadText = if (unread <= 99) unread.toString() else "99+"
                        badgeBinding.unreadCount.text = unreadText

                        ViewNotificationHelper.setVisibleOrGone(badge, true)

                        card.setBackgroundResource(R.drawable.dixa_rounded_corner_grey_background)
                        card.backgroundTintList
                    } else {
                        ViewNotificationHelper.setVisibleOrGone(badge, false)

                        card.setBackgroundResource(0)
                    }
                }

                val marginBinding = viewHolder as ConversationItemBinding?
                if (marginBinding != null) {
                    val agentPhoto: View = marginBinding.agentPhoto
                    // OPEN uses 16 dp start and 12 dp top and bottom margins on the photo; CLOSED
                    // also formats the timestamp and uses 24/16/16 dp.
                    when (stage) {
                        ConversationStage.OPEN -> {
                            val params = agentPhoto.layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = DimensionUtils.dpToPx(16)
                            params.topMargin = DimensionUtils.dpToPx(12)
                            params.bottomMargin = DimensionUtils.dpToPx(12)
                            agentPhoto.layoutParams = params
                        }

                        ConversationStage.CLOSED -> {
                            val timestampBinding = viewHolder as ConversationItemBinding?
                            if (timestampBinding != null) {
                                // A null lastUpdate leaves the timestamp text null; a parse or
                                // format failure is logged and shows an empty string.
                                var time: String? = null
                                val updatedAt = conversation.lastUpdate
                                if (updatedAt != null) {
                                    val pattern = timestampBinding.getString(R.string.dixa_conversation_readable_timestamp_pattern)
                                    time = try {
                                        // Parsing expects a UTC string in the form
                                        // yyyy-MM-dd'T'HH:mm:ss.SSS. The same formatter is then
                                        // reused for output.
                                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                                        format.timeZone = TimeZone.getTimeZone("UTC")
                                        val dateToFormat = format.parse(updatedAt)
                                        // The zone is switched only after parsing, so the parsed
                                        // instant is printed in device local time using the
                                        // localized pattern applied next.
                                        format.timeZone = TimeZone.getDefault()
                                        format.applyPattern(pattern)
                                        val formattedText = format.format(dateToFormat!!)
                                        if (formattedText.isNotEmpty()) {
                                            // Only the first character is upper-cased, so a
                                            // pattern that yields "today 09:30" becomes "Today
                                            // 09:30"; an empty result is kept as it is.
                                            formattedText[0].toString().uppercase() + formattedText.substring(1)
                                        } else {
                                            formattedText
                                        }
                                    } catch (t: Exception) {
                                        Logger2.log("Failed timestamp parsing:", 2, t)
                                        ""
                                    }
                                }
                                timestampBinding.timestamp.text = time
                            }

                            val params = agentPhoto.layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = DimensionUtils.dpToPx(24)
                            params.topMargin = DimensionUtils.dpToPx(16)
                            params.bottomMargin = DimensionUtils.dpToPx(16)
                            agentPhoto.layoutParams = params
                        }

                        else -> {}
                    }
                }

                // Both views get true only when the stage is CLOSED.
                ViewNotificationHelper.setVisibleOrGone(kr.timestamp, stage == ConversationStage.CLOSED)
                ViewNotificationHelper.setVisibleOrGone(kr.closedLabel, stage == ConversationStage.CLOSED)

                val clickBinding = viewHolder as ConversationItemBinding?
                if (clickBinding != null) {
                    ClickUtils.setOnClick(clickBinding.root, ClickInvoker(3, this))
                }
            }

            1 -> {
                // The current form state is applied first. If the model is an ArticleAuthor, the
                // email and name are prefilled, the email hint, header, username hint and username
                // field are passed false, and the message hint's top margin is set to zero so it
                // sits at the top.
                applyContactFormState((item as ContactFormMessage).state)
                if (data is ArticleAuthor) {
                    val formBinding = viewHolder as ContactFormBinding?
                    if (formBinding != null) {
                        formBinding.emailText.setText(data.email)
                        ViewNotificationHelper.setVisibleOrGone(formBinding.emailHint, false)
                        ViewNotificationHelper.setVisibleOrGone(formBinding.formHeader, false)
                        val usernameText: TextView = formBinding.usernameText
                        usernameText.text = data.name
                        ViewNotificationHelper.setVisibleOrGone(formBinding.usernameHint, false)
                        ViewNotificationHelper.setVisibleOrGone(usernameText, false)

                        val messageHint = formBinding.messageHint
                        val layoutParams = messageHint.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 0
                        messageHint.layoutParams = layoutParams
                    }
                }
            }

            else -> {
                // Chat input branch: the HTML content is loaded into the message view, and the
                // avatar is shown only when showAvatar is set. The avatar is reset before the
                // initials from the model string are bound.
                val chatBinding = binding as ChatInputBinding
                val chatInputItem = item as ChatInputItem
                val message = chatBinding.messageBinding
                ViewNotificationHelper.setInvisibleOrGone(message.header, false)
                ViewNotificationHelper.loadContent(message.content, chatInputItem.content, "text/html")

                val avatar = message.avatar
                if (chatInputItem.showAvatar) {
                    ViewNotificationHelper.show(avatar)
                } else {
                    ViewNotificationHelper.setInvisibleOrGone(avatar, true)
                }
                avatar.reset()
                avatar.bindInitials(data as String?, 10, null)

                val form = chatBinding.inputBinding
                val title: TextView = form.title as AppCompatTextView
                title.text = chatInputItem.question
                ViewNotificationHelper.applyTextStyle(title)
                (form.input as AppCompatEditText).hint = chatInputItem.hint
                // The state is applied after the title and hint are set; for an editable state
                // this also installs a fresh text watcher on the input.
                applyMessageState(chatInputItem.state)

                val inputBinding = viewHolder as ChatInputBinding?
                if (inputBinding != null) {
                    ClickUtils.setOnClick(inputBinding.inputBinding.sendButton as MaterialButton, ClickHandler(8, this))
                }
            }
        }
    }

    /**
     * Partial update. Types 1 and 2 run the base rebind and then re-apply the new state only if
     * the payload is a RespondableMessageStateChange whose newState matches that type. Other
     * payloads, and type 0, get only the base behavior.
     */
    override fun rebind(payload: Any?, view: View) {
        when (viewType) {
            1 -> {
                super.rebind(payload, view)
                if (payload is RespondableMessageStateChange) {
                    val newState = payload.newState
                    if (newState is ContactFormState) {
                        applyContactFormState(newState)
                    }
                }
            }

            2 -> {
                super.rebind(payload, view)
                if (payload is RespondableMessageStateChange) {
                    val newState = payload.newState
                    if (newState is MessageState) {
                        applyMessageState(newState)
                    }
                }
            }

            else -> super.rebind(payload, view)
        }
    }

    /**
     * Calls action on the message, email and username fields in that order, each paired with its
     * hint view; it does nothing when no contact form is bound.
     */
    fun fillFormFields(action: (AppCompatEditText, View) -> Unit) {
        val formBinding = viewHolder as ContactFormBinding?
        if (formBinding != null) {
            for (field in listOf(
                Pair(formBinding.messageText, formBinding.messageHint),
                Pair(formBinding.emailText, formBinding.emailHint),
                Pair(formBinding.usernameText, formBinding.usernameHint)
            )) {
                action(field.first, field.second)
            }
        }
    }

    /**
     * ChatInputMessageState or DefaultHolder2 shows the input with send disabled and replaces the
     * input's watcher. ChatInputSending keeps the input visible in its loading look. Responded
     * swaps the input for the answer card showing the question and the given text, and
     * ChatInputSent hides both. Any other state changes nothing.
     */
    fun applyMessageState(state: MessageState) {
        val chatBinding = viewHolder as ChatInputBinding?
        if (chatBinding != null) {
            val isEditable = state is ChatInputMessageState || state is DefaultHolder2
            val form = chatBinding.inputBinding
            val card: MaterialCardView = chatBinding.answerCard
            val sendButton = form.sendButton as MaterialButton
            val container = form.container as ConstraintLayout
            if (isEditable) {
                ViewNotificationHelper.setVisibleOrGone(card, false)
                ViewNotificationHelper.setVisibleOrGone(container, true)
                ViewNotificationHelper.setEnabledState(sendButton, false)
                // false here keeps the input enabled, hides the loader and restores the send
                // label.
                setSendEnabled(false)
                replaceWatcher(form.input as AppCompatEditText, NameTextWatcher(form, 2, this))
            } else if (state is ChatInputSending) {
                ViewNotificationHelper.setVisibleOrGone(card, false)
                ViewNotificationHelper.setVisibleOrGone(container, true)
                // true disables the text field, shows the loading bar and empties the button label
                // while the message is sending.
                setSendEnabled(true)
                ViewNotificationHelper.setEnabledState(sendButton, false)
            } else if (state is Responded) {
                ViewNotificationHelper.setVisibleOrGone(container, false)
                ViewNotificationHelper.setVisibleOrGone(card, true)
                chatBinding.answerTitle.text = (item as ChatInputItem).question
                chatBinding.answerText.text = state.text
            } else if (state is ChatInputSent) {
                ViewNotificationHelper.setVisibleOrGone(container, false)
                ViewNotificationHelper.setVisibleOrGone(card, false)
            }
        }
    }

    /**
     * ContactFormFilled writes the submitted values and locks the three fields, then restyles
     * submit as a disabled green response button. ContactFormLoading shows the progress bar and
     * passes submit to setInvisibleOrGone. EmptyState installs watchers and a click action and
     * enables submit from the message text; other states change nothing.
     */
    fun applyContactFormState(state: ContactFormState) {
        val formBinding = viewHolder as ContactFormBinding?
        if (formBinding != null) {
            val progressBar = formBinding.progressBar
            val usernameText = formBinding.usernameText
            val emailText = formBinding.emailText
            val messageText = formBinding.messageText
            val submitButton = formBinding.submitButton
            if (state is ContactFormFilled) {
                emailText.setText(state.email)
                // An inputType of 0 is InputType.TYPE_NULL, so the field takes no keyboard input;
                // removing focusability and the focus listener finishes the lock.
                emailText.inputType = 0
                emailText.isFocusable = false
                emailText.onFocusChangeListener = null
                messageText.setText(state.message)
                messageText.inputType = 0
                messageText.isFocusable = false
                messageText.onFocusChangeListener = null
                usernameText.setText(state.username)
                usernameText.inputType = 0
                usernameText.isFocusable = false
                usernameText.onFocusChangeListener = null
                submitButton.isEnabled = false
                ViewNotificationHelper.setInvisibleOrGone(progressBar, false)
                // The progress bar is passed to setInvisibleOrGone and submit is shown again, so
                // leaving ContactFormLoading restores the button.
                ViewNotificationHelper.show(submitButton)

                val fieldsBinding = viewHolder as ContactFormBinding?
                if (fieldsBinding != null) {
                    fillFormFields(FieldDecorator(fieldsBinding, 0))
                }

                val buttonBinding = viewHolder as ContactFormBinding?
                if (buttonBinding != null) {
                    val button = buttonBinding.submitButton
                    button.setStrokeWidthResource(R.dimen.dixa_button_border_width)
                    button.setStrokeColorResource(R.color.dixa_dark_green)
                    button.setTextColor(buttonBinding.getColor(R.color.dixa_dark_green))
                    button.setBackgroundColor(buttonBinding.getColor(R.color.dixa_very_light_green))
                    button.text = buttonBinding.getString(R.string.dixa_contact_form_response)
                    button.icon = buttonBinding.getDrawable(R.drawable.ic_dixa_contact_form_green_checkmark)
                }
            } else if (state is ContactFormLoading) {
                ViewNotificationHelper.show(progressBar)
                ViewNotificationHelper.setInvisibleOrGone(submitButton, false)
            } else if (state is EmptyState) {
                fillFormFields(FieldDecorator(formBinding, 1))
                // Each field gets its own FormTextWatcher through replaceWatcher, so repeated
                // EmptyState binds keep one watcher per field.
                replaceWatcher(usernameText, FormTextWatcher(formBinding, this, 0))
                replaceWatcher(emailText, FormTextWatcher(formBinding, this, 1))
                replaceWatcher(messageText, FormTextWatcher(formBinding, this, 2))
                ClickUtils.setOnClick(submitButton, SubmitClickAction(formBinding, 4, this))
                // Only the message is checked for the initial enabled state; for example, "   "
                // leaves submit disabled. isFormFilled checks all three fields.
                ViewNotificationHelper.setEnabledState(submitButton, !messageText.text.toString().isBlank())
            }
        }
    }

    /**
     * true shows the large agent photo and passes each small face to setInvisibleOrGone; false
     * sets the faces to VISIBLE and passes the photo to setInvisibleOrGone. Every face gets a
     * white UnassignedColorRange whichever way visible is set.
     */
    fun setBubbleVisible(visible: Boolean) {
        val itemBinding = viewHolder as ConversationItemBinding?
        if (itemBinding != null) {
            val agentPhoto: View = itemBinding.agentPhoto
            if (visible) {
                agentPhoto.visibility = View.VISIBLE
            } else {
                ViewNotificationHelper.setInvisibleOrGone(agentPhoto, true)
            }
            for (face in listOf(itemBinding.agentFace1, itemBinding.agentFace2, itemBinding.agentFace3)) {
                if (!visible) {
                    face.visibility = View.VISIBLE
                } else {
                    ViewNotificationHelper.setInvisibleOrGone(face, true)
                }
                face.applyState(
                    UnassignedColorRange(
                        face.context.getColor(R.color.dixa_white),
                        face.context.getColor(R.color.dixa_white),
                    )
                )
            }
        }
    }

    /**
     * enabled=true disables the text input, shows the loading bar and blanks the button label.
     * false re-enables the input, hides the loader and restores the send string. The send button
     * is shown in both cases.
     */
    fun setSendEnabled(enabled: Boolean) {
        val chatBinding = viewHolder as ChatInputBinding?
        if (chatBinding != null) {
            val form = chatBinding.inputBinding
            val sendButton: TextView = form.sendButton as MaterialButton
            ViewNotificationHelper.setVisibleOrGone(sendButton, true)
            (form.input as AppCompatEditText).isEnabled = !enabled
            ViewNotificationHelper.setVisibleOrGone(form.loading as ProgressBar, enabled)
            sendButton.text = if (enabled) "" else form.getString(R.string.dixa_send)
        }
    }

    companion object {
        /**
         * A single map shared by all items and keyed weakly by view, so discarded views can be
         * collected. It holds at most one tracked watcher per view.
         */
        private val boundWatchers = WeakHashMap<TextView, TextWatcher>()

        /**
         * The previously tracked watcher is removed before the new one is added; without this,
         * every rebind of a recycled view would stack another watcher firing on each edit.
         */
        private fun replaceWatcher(view: TextView, watcher: TextWatcher) {
            boundWatchers.remove(view)?.let { view.removeTextChangedListener(it) }
            view.addTextChangedListener(watcher)
            boundWatchers[view] = watcher
        }

        /**
         * Both handled states set initials at size 12 and load into the photo ImageView with the
         * unassigned mask and a color derived from the name. The unassigned state loads its
         * placeholder color and the URL state loads its URL. A null or any other state leaves the
         * view untouched.
         */
        @JvmStatic
        fun bindAgentPhoto(
            into: AgentPhotoView,
            agentName: String,
            agentPhotoState: AgentPhotoState?
        ) {
            val photoBinding = into.binding
            if (agentPhotoState is UnassignedAgentPhotoState) {
                val placeHolderColor = agentPhotoState.placeholderColor
                into.setInitialText(12, agentName)
                into.loadPhoto(
                    placeHolderColor,
                    photoBinding.photo as ImageView,
                    R.drawable.ic_dixa_unassigned_agent_photo_mask,
                    into.colorForName(agentName),
                    into.photoOptions,
                )
            } else if (agentPhotoState is AgentPhotoUrlState) {
                val url = agentPhotoState.photoUrl
                into.setInitialText(12, agentName)
                into.loadPhotoUrl(
                    url,
                    photoBinding.photo as ImageView,
                    R.drawable.ic_dixa_unassigned_agent_photo_mask,
                    into.colorForName(agentName),
                    into.photoOptions
                )
            }
        }

        /**
         * Returns false when no contact form is bound; otherwise it returns true only if username,
         * email and message are all non-blank, so whitespace-only text counts as empty.
         */
        @JvmStatic
        fun isFormFilled(item: MessengerListItem): Boolean {
            val formBinding = item.viewHolder as ContactFormBinding? ?: return false
            return listOf(
                formBinding.usernameText,
                formBinding.emailText,
                formBinding.messageText,
            ).all { textView -> !textView.text.toString().isBlank() }
        }
    }
}
