/*
 * Lists two failure kinds when loading conversations: initialisation failed, or fetching
 * conversations failed.
 */
package com.belretec.messenger.support;

public enum ConversationLoadError {
    FAILED_INIT,
    FAILED_TO_FETCH_CONVERSATIONS
}
