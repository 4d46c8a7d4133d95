package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * The chat between two matched baby-buddies families (written from its callers: ServiceFactory
 * builds it on the content repository; the chat screen's handlers read the conversation, page the
 * messages by batch, report or delete, and send through [sendMessage]).
 */
class BestChatViewModel(@JvmField val repository: NotificationRepository) : BaseViewModel() {

    /** The name the conversation's loader uses for the same repository. */
    val chatRepository: NotificationRepository get() = repository

    /** The next batch of older messages to page in. */
    @JvmField
    var batchNumber = 1

    /** The other family is blocked: a message first unblocks it. */
    var blocked = false

    /** The message whose report sheet is open. */
    @JvmField
    var selectedMessage: Message? = null

    /** The id of the newest message loaded (0 before any). */
    var lastMessageId = 0

    @JvmField
    val progress = MutableLoadingState<OneShot>()
    val loading = MutableLoadingState<OneShot>()
    val errorEvents = MutableLoadingState<OneShot>()
    val conversation = MutableLoadingState<ChatResponse?>()
    val chatItems = MutableLoadingState<OneShot>()

    /** A message reported (the server's answer), and the conversation deleted (its id), once. */
    val reported = MutableLoadingState<OneShot>()
    val deleted = MutableLoadingState<OneShot>()

    /** A batch of older messages paged in (BestChatMessagesHandler), to go above those shown, once. */
    val olderItems = MutableLoadingState<OneShot>()

    /** A message pushed while the chat is open (AppBroadcastReceiver posts it), once. */
    val incomingMessage = MutableLoadingState<OneShot>()

    /** The server's answer to each message sent, once. */
    val sentEvents = MutableLoadingState<OneShot>()

    /** Sends [message] in conversation [chatId] to the family [receiverId]. */
    fun sendMessage(chatId: String, message: String, receiverId: String) {
        loading.setValue(OneShot(true))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("message", message)
            .addFormDataPart("receiver_id", receiverId)
            .build()
        disposables.add(
            repository.api.sendMessage(chatId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.setValue(OneShot(false))
                    sentEvents.setValue(OneShot(it))
                }, {
                    loading.setValue(OneShot(false))
                    errorEvents.setValue(OneShot(ErrorMapper.fromThrowable(it)))
                })
        )
    }

    companion object {
        /** The screen's items for [messages]: those sent by [currentUserId] show as sent. */
        @JvmStatic
        fun toChatItems(viewModel: BestChatViewModel, messages: List<ChatMessage>, currentUserId: Int): ArrayList<Message> =
            messages.mapTo(ArrayList()) {
                Message(it.id ?: -1, it.sender_id == currentUserId, it.message.orEmpty(), it.timestamp, !it.sentFailed, it.showTime)
            }
    }
}
