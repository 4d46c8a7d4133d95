/*
 * Sends a download request for an attachment through the holder's component; a source that is not
 * remote fails the cast.
 */
package com.belretec.messenger.support

suspend fun channelSend(name: String, source: AttachmentSource, holder: SettingsViewModel) {
    val action = AttachmentDownloadRequest(name, source as RemoteAttachmentSource)
    holder.component.handleAction(action)
}
