package com.belretec.messenger.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.chat.ui.util.SoftKeyboardVisibilityObserver
import com.belretec.messenger.chat.ui.view.FileAttachmentView
import com.belretec.messenger.ofs.MessageModel
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.koin.dsl.module
import java.io.Serializable
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/*
 * The conversation screen's parts (missing from the first commit; written from ChatFragment, their
 * only caller). The fragment names several of them by a kind number, as the decompiled switch
 * classes did; each class here carries only the kinds ChatFragment passes, named below.
 */

/**
 * The chat's Koin module, loaded while a conversation screen is shown: the conversation's
 * repository, which ChatViewModel takes from it.
 */
val chatModule = module {
    factory { DixaMessenger.component.chatRepository }
}

/** The agent shown in the toolbar when the screen is opened for one (an argument); the fragment reads it with getInstanceCompat. */
data class SupportAgentInfo(
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val isAway: Boolean?,
    val isAgentAssigned: Boolean?,
) : Serializable

/** The first argument of type [T] in the bundle, or null. */
inline fun <reified T> Bundle.getInstanceCompat(): T? =
    keySet().asSequence().map { @Suppress("DEPRECATION") get(it) }.filterIsInstance<T>().firstOrNull()

/** The toolbar's agent: a name and a photo state. */
data class AgentPhotoUrlState(val name: String, val photoState: PhotoState) {
    sealed class PhotoState

    /** No agent assigned yet: a button in the chat's colour. */
    data class Unassigned(val bgColor: Int) : PhotoState()

    /** The agent's photo. */
    data class UrlExist(val url: String) : PhotoState()
}

/** An unassigned agent: the name's initials on the given colour. */
fun AgentPhotoView.bindUnassignedButton(name: String, bgColor: Int) {
    bindInitials(name, 12, null)
    setColors(AvatarColors(bgColor, bgColor))
}

/** The agent's photo at [url] (initials until it loads). */
fun AgentPhotoView.bindPhotoUrl(name: String, textSize: Int, url: String) = bindInitials(name, textSize, url)

fun AgentPhotoView.useDefaultColorScheme(colors: AvatarColors) = setColors(colors)

/** A dialog the conversation screen shows. */
sealed class ChatDialog {
    /** Pick a file to send. */
    object PickFile : ChatDialog()
}

/** Picks a file of the given MIME type (ACTION_GET_CONTENT); kind 0, the only one ChatFragment uses. */
class FilePickerContract(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/**
 * The fragment's picked-file callback (the file is sent in the conversation) and its root's insets
 * listener (the keyboard's height becomes the root's bottom padding).
 */
class ChatFragmentCallback(private val fragment: ChatFragment) : ActivityResultCallback<Uri?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val resolver = fragment.requireContext().contentResolver
        val type = resolver.getType(uri) ?: "application/octet-stream"
        // The picked file's size: a document's SIZE column, else a plain file's length (0 when unknown).
        val size = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
        }.getOrNull() ?: uri.path?.takeIf { uri.scheme == "file" }?.let { java.io.File(it).length() } ?: 0L
        fragment.chatViewModel.sendFile(uri, type, size)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}

/** Which insets a view takes as padding. */
enum class InsetsMode { SYSTEM_BARS }

fun View.applyInsets(@Suppress("UNUSED_PARAMETER") mode: InsetsMode) = applySystemBarInsets(InsetType.TOP)

fun View.setClickAction(action: (View) -> Unit) = ViewClicks.setOnClick(this, action)

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * The conversation screen's actions, by the kind ChatFragment gives: collected states
 * (CONVERSATION_STATE, AGENT_STATE, DIALOG) and taps (COLLAPSE, DELETE, CLOSE, ATTACH, COMPOSER,
 * EXPAND, SEND).
 */
class ChatAction(private val fragment: ChatFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // Once loaded (value true); a new conversation has no state until its first message.
            CONVERSATION_STATE -> if (value == true) {
                fragment.setContentVisible(true)
                fragment.updateShimmerState(false, fragment.chatViewModel.conversationState.value?.conversationId, false, false)
            }
            AGENT_STATE -> (value as AgentPhotoUrlState?)?.let {
                fragment.bindAgentPhoto(binding.toolbar.agentPhoto, it)
                fragment.setToolbarTitles(it.name, null)
            }
            COLLAPSE -> {
                binding.messageInput.layoutParams = binding.messageInput.layoutParams.apply { height = 48.dp }
                binding.expandButton.setVisibleOrGone(true)
            }
            DELETE -> binding.messageInput.text.clear()
            // As the system back: the chat's home activity's onBackPressed pops its host's inner stack.
            CLOSE -> @Suppress("DEPRECATION") fragment.requireActivity().onBackPressed()
            ATTACH -> fragment.chatViewModel.openDialog(ChatDialog.PickFile)
            COMPOSER -> binding.messageInput.requestFocus()
            EXPAND -> fragment.expandChat()
            DIALOG -> {
                fragment.pendingDialog = value as ChatDialog?
                if (value == ChatDialog.PickFile) {
                    fragment.chatViewModel.openDialog(null)
                    fragment.filePickerLauncher.launch("*/*")
                }
            }
            SEND -> {
                fragment.chatViewModel.sendMessage(binding.messageInput.text.toString())
                binding.messageInput.text.clear()
            }
        }
    }

    companion object {
        const val CONVERSATION_STATE = 0
        const val AGENT_STATE = 1
        const val COLLAPSE = 2
        const val DELETE = 3
        const val CLOSE = 4
        const val ATTACH = 5
        const val COMPOSER = 6
        const val EXPAND = 7
        const val DIALOG = 8
        /** The composer's send button (the first commit's fragment wires no send: added with the button). */
        const val SEND = 9
    }
}

/** The composer's colours: the primary colour while it has the focus, the neutral one otherwise. */
class ComposerFocusListener(
    @Suppress("UNUSED_PARAMETER") fragment: ChatFragment,
    private val binding: DixaFragmentChatBinding,
    private val primaryColor: Int,
    private val neutralColor: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.sendButton.setColorFilter(if (hasFocus) primaryColor else neutralColor)
    }
}

/** Kind 15: the send button is enabled while the composer holds text. */
class ComposerTextWatcher(@Suppress("UNUSED_PARAMETER") kind: Int, private val binding: DixaFragmentChatBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        binding.sendButton.isEnabled = !s.isNullOrBlank()
    }
}

/** Kind 18: the conversation's messages become the list's rows, the newest in view. */
class ChatObserver(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: ChatFragment) : Observer<List<MessageModel.Message>> {
    override fun onChanged(value: List<MessageModel.Message>) {
        fragment.messageAdapter.submitList(value.map { ChatMessageItem(it, fragment.chatViewModel) }) {
            fragment.binding.emptyView.setVisibleOrGone(value.isEmpty())
            if (value.isNotEmpty()) fragment.binding.messagesRecyclerView.scrollToPosition(value.size - 1)
        }
    }
}

/**
 * The fragment's method references by kind: 11 openFile (an attachment opens in another app),
 * 12 showConnectionState (sending is possible while connected), 13 toggleConversationEndedVisibility
 * (the notices under the list hide while the keyboard shows).
 */
class ChatFunctionReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, value as Uri))
            } catch (e: ActivityNotFoundException) {
            }
            12 -> (value == RequestState.SUCCEED).let { connected ->
                fragment.binding.inputContainer.isEnabled = connected
                fragment.binding.messageInput.isEnabled = connected
                fragment.binding.sendButton.isEnabled = connected && !fragment.binding.messageInput.text.isBlank()
            }
            13 -> fragment.binding.extraViewsContainer.setVisibleOrGone(value != true)
        }
    }
}

/** Kind 5, initAgentPhotos: the toolbar shows the organisation's first default agent until one is assigned. */
class AdaptedChatFunctionReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val agent = (value as List<*>).firstOrNull() as AgentInfo? ?: return
        if (fragment.chatViewModel.agentState.value == null) {
            FrontChatFragment.bindAgentPhoto(fragment.binding.toolbar.agentPhoto, agent, fragment.chatViewModel.themeColors.colorPair)
        }
    }
}

/** Kind 21: follows the keyboard's visibility on the observed view and tells [onChange] of each change. */
class KeyboardInsetsListener(
    private val observer: SoftKeyboardVisibilityObserver,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onChange: (Any?) -> Unit,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != observer.keyboardVisible) {
            observer.keyboardVisible = visible
            onChange(visible)
        }
        return insets
    }
}

/**
 * A message row: the user's on the right, others' on the left; a file shows as an attachment row
 * (FileAttachmentView: its name, type and size) and opens on a tap.
 */
class ChatMessageItem(message: MessageModel.Message, private val viewModel: ChatViewModel) : ViewBinder(message) {
    private val message get() = item as MessageModel.Message

    /**
     * The user's file is the sent-file row (FileAttachmentBinder binds it); another's (an agent's) is the
     * received-file row with the agent's photo and the time (ReceivedFileBindingFunction binds it).
     */
    private val sentFile get() = message is MessageModel.Message.Attachment && message.sender == MessageModel.Message.Sender.User

    override fun getLayoutRes(): Int = when {
        sentFile -> R.layout.dixa_item_sent_file
        message is MessageModel.Message.Attachment -> R.layout.dixa_item_received_file
        else -> R.layout.dixa_item_chat_message
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewFactory(): Function1<View, ViewProvider> = when {
        sentFile -> FileAttachmentBinder.INSTANCE as Function1<View, ViewProvider>
        message is MessageModel.Message.Attachment -> ReceivedFileBindingFunction.INSTANCE as Function1<View, ViewProvider>
        else -> { view -> ViewProvider { view } }
    }

    override fun attachHolder(itemViewHolder: ViewProvider) {
        val file = message as? MessageModel.Message.Attachment
        if (file != null) {
            val received = itemViewHolder as? DixaItemReceivedFileBinding
            if (received != null) {
                received.imageViewAgentPhoto.bindInitials(viewModel.agentState.value?.name ?: "", 10, null)
                received.textViewTimeStamp.text = file.timestamp?.let { time ->
                    runCatching { DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(time)) }.getOrNull()
                }
            }
            val row = (itemViewHolder as? FileAttachmentHolder)?.primary ?: received!!.fileAttachmentView
            row.render(FileAttachment(file.url, file.name, FileType.of(file.contentType), file.size), DownloadState.UNDOWNLOADED) {
                viewModel.openFile(it.uri)
            }
            return
        }
        val text = itemViewHolder.view.findViewById<TextView>(R.id.textViewMessage)
        val mine = message.sender == MessageModel.Message.Sender.User
        (text.layoutParams as FrameLayout.LayoutParams).gravity = if (mine) Gravity.END else Gravity.START
        text.setBackgroundResource(if (mine) R.drawable.dixa_bubble_user else R.drawable.dixa_bubble_agent)
        when (val m = message) {
            is MessageModel.Message.Text -> {
                text.text = m.text
                text.setOnClickListener(null)
            }
            is MessageModel.Message.Attachment -> {
                text.text = m.name
                text.setOnClickListener { viewModel.openFile(m.url) }
            }
            else -> text.text = ""
        }
    }
}

/** Kind 24 (ChatFragment.addCancellableView): the cancel button removes its extra view from the screen. */
class CancelViewClickListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val container = fragment.binding.extraViewsContainer
        var child: View = view
        while (child.parent != null && child.parent !== container) child = child.parent as? View ?: return
        container.removeView(child)
    }
}
