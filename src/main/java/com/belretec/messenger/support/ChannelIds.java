package com.belretec.messenger.support;

/**
 * Written (not in the first commit): the notification channel id that NotificationChannels gives
 * its channels (the chat's push channel).
 */
public final class ChannelIds {
    public static final String DEFAULT_ID = "messenger_push_channel";

    private ChannelIds() {
    }
}
