/*
 * Immutable chat message that offers a menu of options. It carries the id, the response ids, a
 * timestamp, avatar and timestamp display flags, a menu state, a seen flag, the message text and
 * the options list. The message-info getters return these fields, and equals and hashCode cover
 * all nine of them. copy builds a changed instance, using a bit mask to choose which fields keep
 * the original's values.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.b90;

import java.util.ArrayList;
import java.util.List;

public final class ChatMenu extends MessageModel implements MessageInfoProvider, ChatElement, TypedMarker {
    public final String chatId;
    public final List responsesIds;
    public final String timestamp;
    public final boolean avatarVisible;
    public final boolean timestampVisible;
    public final MenuState state;
    public final boolean seen;
    public final String message;
    public final List options;

    /**
     * Each set bit in flags keeps the original's value instead of the argument: 2 responsesIds, 4
     * timestamp, 8 avatarVisible, 16 timestampVisible, 32 state. Id, seen, message and options
     * always come from the original. Example: flags 6 keeps the original responsesIds and
     * timestamp, takes avatarVisible and state from the arguments, and sets timestampVisible to
     * false because bit 16 is clear.
     */
    public static ChatMenu copy(ChatMenu original, ArrayList responsesIds, String timestamp,
                                boolean avatarVisible, MenuState state, int flags) {
        List copiedResponsesIds = (flags & 2) != 0 ? original.responsesIds : responsesIds;

        String id = original.chatId;
        String copiedTimestamp = (flags & 4) != 0 ? original.timestamp : timestamp;

        boolean copiedAvatarVisible = (flags & 8) != 0 ? original.avatarVisible : avatarVisible;
        // There is no argument for timestampVisible, so without bit 16 the copy always hides the
        // timestamp.
        boolean copiedTimestampVisible = (flags & 16) != 0 ? original.timestampVisible : false;
        MenuState copiedState = (flags & 32) != 0 ? original.state : state;

        boolean seen = original.seen;
        String message = original.message;
        List options = original.options;

        b90.f(id, "id");
        b90.f(copiedResponsesIds, "responsesIds");
        b90.f(copiedTimestamp, "timestamp");
        b90.f(copiedState, "state");
        b90.f(message, "message");
        b90.f(options, "options");

        return new ChatMenu(
                id,
                copiedResponsesIds,
                copiedTimestamp,
                copiedAvatarVisible,
                copiedTimestampVisible,
                copiedState,
                seen,
                message,
                options
        );
    }

    @Override
    public String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public MessageState getState() {
        return this.state;
    }

    @Override
    public List getResponsesIds() {
        return this.responsesIds;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; the
        // boolean flags compare with != and the other fields all go through the same helper.
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatMenu)) {
            return false;
        } else {
            ChatMenu that = (ChatMenu) other;
            if (!b90.a(this.chatId, that.chatId)) {
                return false;
            } else if (!b90.a(this.responsesIds, that.responsesIds)) {
                return false;
            } else if (!b90.a(this.timestamp, that.timestamp)) {
                return false;
            } else if (this.avatarVisible != that.avatarVisible) {
                return false;
            } else if (this.timestampVisible != that.timestampVisible) {
                return false;
            } else if (!b90.a(this.state, that.state)) {
                return false;
            } else if (this.seen != that.seen) {
                return false;
            } else if (!b90.a(this.message, that.message)) {
                return false;
            } else if (!b90.a(this.options, that.options)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in the same order as equals, multiplying the running value by 31
        // between fields; booleans add 1 for true and 0 for false.
        int result = Helpers.hashWithList(this.chatId.hashCode() * 31, 31, this.responsesIds);
        result = Helpers.hashWithString(this.timestamp, result, 31);
        result = (result + (this.avatarVisible ? 1 : 0)) * 31;
        result = (result + (this.timestampVisible ? 1 : 0)) * 31;
        result = (this.state.hashCode() + result) * 31;
        result = StringHashes.combine((result + (this.seen ? 1 : 0)) * 31, this.message);
        return this.options.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with the seen flag labelled isSeen; the helper
        // appends the options list and the closing parenthesis.
        StringBuilder sb = StringBuilders.create("ChatMenu(id=");
        sb.append(this.chatId);
        sb.append(", responsesIds=");
        sb.append(this.responsesIds);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", avatarVisible=");
        sb.append(this.avatarVisible);
        sb.append(", timestampVisible=");
        sb.append(this.timestampVisible);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", isSeen=");
        sb.append(this.seen);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", options=");
        return Helpers.appendAndBuild(sb, this.options, ')');
    }

    @Override
    public boolean isSeen() {
        return this.seen;
    }

    @Override
    public String getId() {
        return this.chatId;
    }

    public ChatMenu(String chatId, List responsesIds,
                    String timestamp, boolean avatarVisible, boolean timestampVisible,
                    MenuState state, boolean seen, String message, List options) {
        // The id goes to the MessageModel superclass and is also kept in chatId, which getId
        // returns.
        super(chatId);
        b90.f(chatId, "id");
        b90.f(message, "message");
        b90.f(options, "options");

        this.chatId = chatId;
        this.responsesIds = responsesIds;
        this.timestamp = timestamp;
        this.avatarVisible = avatarVisible;
        this.timestampVisible = timestampVisible;
        this.state = state;
        this.seen = seen;
        this.message = message;
        this.options = options;
    }
}
