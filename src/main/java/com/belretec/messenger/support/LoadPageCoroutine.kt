/*
 * Forwards the tag to uploadAttachment. The cast throws ClassCastException unless action is a
 * RemoveTagAction.
 */
package com.belretec.messenger.support

suspend fun ChatConversationWebViewClient.loadPage(action: TagAction, tag: String) {
    uploadAttachment(action as RemoveTagAction, tag)
}
