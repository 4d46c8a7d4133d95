/*
 * Carries out one chat UI action and, when it succeeds, reports it to the conversation state
 * holder. handle calls process, which branches on the action's type: it removes messages, sends
 * contact forms, publishes satisfaction responses, resends messages, or checks and downloads
 * attachments. process returns false only for an out-of-range satisfaction score or a failed
 * resend, and in those cases onConversationEvent is skipped. The attachment branch reads and
 * writes shared attachmentDownloader state: its downloads map, download status and lazily created
 * progress tracker.
 */
package com.belretec.messenger.support

import android.app.DownloadManager
import android.net.Uri
import java.io.File

class ChatActionHandler(
    private val chatViewModel: ChatConversationManager,
    private val action: Failures
) {
    suspend fun handle() {
        if (process()) chatViewModel.conversationStateHolder.onConversationEvent(action, null)
    }

    private suspend fun process(): Boolean = with(chatViewModel) {
        when (action) {
            is Failures.MessageRemoveRequested -> {
                chatRepository.removeMessage(action.messageId)
                true
            }
            is Failures.MessageClicked -> true
            is Failures.ContactFormSubmitted -> {
                chatViewModel.sendContactFormResponse(action)
                true
            }
            is CustomerSatisfaction -> {
                if (action.score !in satisfactionScoreRange) {
                    Logger2.d(
                        caller + "Attempt to send customer satisfaction response, but the score is out of range: ",
                    )
                    return false
                }
                // Assumes the holder's state is a ConversationState; any other state type makes
                // this cast throw ClassCastException.
                val convId = (conversationStateHolder.state as ConversationState).conversationId

                val customerSatisfactionResponse = CustomerSatisfactionResponse(
                    convId,
                    action.messageId,
                    ScoreSource,
                    null,
                    action.feedback,
                    action.score,
                    action.surveyType,
                )
                publishEvent(customerSatisfactionResponse)
                true
            }
            is AttachmentDownloadRequest -> {
                val messageId = action.messageId
                val attachment = action.attachment
                // Decides whether the file on disk is complete, stale or missing
                val status: FileStatus = try {
                    val path = attachmentDownloader.getFileUri(attachment.id).path
                    if (path != null) {
                        val file = File(path)
                        val checksum = attachmentDownloader.fileHasher.checksum(file)
                        val exists = file.exists()
                        val sizeMatches = file.length() == attachment.size
                        val checksumMatches = checksum.equals(attachment.checksum, ignoreCase = true)
                        // Example: with attachment.size 2048 and a 1024-byte file on disk, the
                        // file exists but fails the size check, so it becomes FileToDelete and is
                        // fetched again; an absent file is Missing whatever its checksum.
                        if (exists && sizeMatches && checksumMatches) {
                            DownloadDecision.Completed
                        } else if (exists && (!sizeMatches || !checksumMatches)) {
                            FileToDelete(file)
                        } else {
                            DownloadDecision.Missing
                        }
                    } else {
                        DownloadDecision.Missing
                    }
                } catch (e: Exception) {
                    DownloadDecision.Missing
                }
                // Completed ends the branch without a new download, and any status not listed also
                // returns early; FileToDelete and Missing fall through to the enqueue below.
                when (status) {
                    DownloadDecision.Completed -> {
                        attachmentDownloader.markDownloaded(attachment.id, messageId)
                        return true
                    }
                    is FileToDelete -> try {
                        status.file.delete()
                    } catch (e: Exception) {
                        Logger2.d("Tried to remove old file but failed", e)
                    }
                    DownloadDecision.Missing -> {}
                    else -> return true
                }

                val url = attachment.url
                var pendingDownloadId: Long? = null

                try {
                    val uri = Uri.parse(url)
                    val request = DownloadManager.Request(uri)
                        .setDestinationUri(attachmentDownloader.getFileUri(attachment.id))
                    // The id from enqueue keys the downloads map entry that links this download to
                    // its message and attachment.
                    pendingDownloadId = attachmentDownloader.downloadManager.enqueue(request)
                    attachmentDownloader.downloads[pendingDownloadId] = DownloadTaskInfo(messageId, attachment)

                    attachmentDownloader.updateDownloadStatus(
                        messageId = messageId,
                        downloadStatus = DownloadStatus.IN_PROGRESS,
                        downloadProgress = null,
                    )

                    // Only one progress tracker is created per attachmentDownloader, and later
                    // downloads reuse it.
                    if (attachmentDownloader.progressTracker == null) {
                        attachmentDownloader.progressTracker = MultiRoleAdapter(attachmentDownloader)
                    }
                } catch (e: Exception) {
                    Logger2.print("Failed to download attachment with url $url. Error = ", e)
                    attachmentDownloader.updateDownloadStatus(
                        messageId = messageId,
                        downloadStatus = DownloadStatus.FAILED,
                        downloadProgress = null,
                    )
                    // If enqueue itself threw, pendingDownloadId is still null, so no recorded
                    // entry is removed; otherwise the entry just added is dropped once the status
                    // is FAILED.
                    attachmentDownloader.downloads.remove(pendingDownloadId)
                }
                // The branch returns true even after a failed enqueue, so the action is still
                // forwarded.
                true
            }

            is TokenRequest -> if (resendFailedMessage(action.messageId)) true else false
            else -> {
                true
            }
        }
    }
}
