/*
 * Immutable message model that pairs an attachment with its delivery status, download state, a
 * details-visibility flag, an optional timestamp and an isLast flag. The message id goes to the
 * MessageModel superclass and is also returned by getMessageId. copy$default builds changed
 * instances, and equals, hashCode and toString cover all seven fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class SendAttachment extends MessageModel implements MessageContent {
    public final Attachment attachment;
    public final DownloadState downloadState;
    public final MessageStatus deliveryState;
    public final String messageId;
    public final boolean isLast;
    public final boolean isMessageDetailsVisible;
    public final String timestamp;

    /**
     * Mask bits choose the values taken from the source: 2 deliveryState, 4
     * isMessageDetailsVisible, 8 timestamp, 16 attachment, 32 downloadState, 64 isLast. The id is
     * always kept. For example, mask 124 takes only the new deliveryState and keeps every other
     * value.
     */
    public static SendAttachment copy$default(SendAttachment sendAttachment, MessageStatus messageStatus, boolean z, String str, Attachment attachment, DownloadState downloadState, boolean z2, int i) {
        if ((i & 2) != 0) {
            messageStatus = sendAttachment.deliveryState;
        }
        if ((i & 4) != 0) {
            z = sendAttachment.isMessageDetailsVisible;
        }
        if ((i & 8) != 0) {
            str = sendAttachment.timestamp;
        }
        if ((i & 16) != 0) {
            attachment = sendAttachment.attachment;
        }
        if ((i & 32) != 0) {
            downloadState = sendAttachment.downloadState;
        }
        if ((i & 64) != 0) {
            z2 = sendAttachment.isLast;
        }
        sendAttachment.getClass();
        String str2 = sendAttachment.messageId;
        Intrinsics.f(str2, "id");
        // deliveryState and attachment are checked here, though the constructor does not check
        // them, so a null passed with bit 2 or 16 clear throws.
        Intrinsics.f(messageStatus, "deliveryState");
        Intrinsics.f(attachment, "attachment");
        Intrinsics.f(downloadState, "downloadState");
        return new SendAttachment(str2, messageStatus, z, str, attachment, downloadState, z2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendAttachment)) {
            return false;
        }
        SendAttachment sendAttachment = (SendAttachment) obj;
        // downloadState is compared by reference, the booleans by value, and the id, status,
        // timestamp and attachment with null-safe equals.
        if (!Intrinsics.a(this.messageId, sendAttachment.messageId) || !Intrinsics.a(this.deliveryState, sendAttachment.deliveryState) || this.isMessageDetailsVisible != sendAttachment.isMessageDetailsVisible || !Intrinsics.a(getTimestamp(), sendAttachment.getTimestamp()) || !Intrinsics.a(this.attachment, sendAttachment.attachment) || this.downloadState != sendAttachment.downloadState || this.isLast != sendAttachment.isLast) {
            return false;
        }
        return true;
    }

    @Override
    public String getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        // Hashes the fields in the same order as equals with multiplier 31. A null timestamp
        // counts as 0, and each boolean as 1 or 0.
        int hashCode = (this.deliveryState.hashCode() + (this.messageId.hashCode() * 31)) * 31;
        int hashCode2 = (hashCode + (this.isMessageDetailsVisible ? 1 : 0)) * 31;
        int hashCode3 = (hashCode2 + (getTimestamp() == null ? 0 : getTimestamp().hashCode())) * 31;
        int hashCode4 = (this.downloadState.hashCode() + ((this.attachment.hashCode() + hashCode3) * 31)) * 31;
        return hashCode4 + (this.isLast ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SendAttachment(id=");
        sb.append(this.messageId);
        sb.append(", deliveryState=");
        sb.append(this.deliveryState);
        sb.append(", isMessageDetailsVisible=");
        sb.append(this.isMessageDetailsVisible);
        sb.append(", timestamp=");
        sb.append(getTimestamp());
        sb.append(", attachment=");
        sb.append(this.attachment);
        sb.append(", downloadState=");
        sb.append(this.downloadState);
        sb.append(", isLast=");
        sb.append(this.isLast);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Only the id and downloadState are null-checked, and the id is also passed to the
     * MessageModel superclass.
     */
    public SendAttachment(String str, MessageStatus messageStatus, boolean z, String str2, Attachment attachment, DownloadState downloadState, boolean z2) {
        super(str);
        Intrinsics.f(str, "id");
        Intrinsics.f(downloadState, "downloadState");
        this.messageId = str;
        this.deliveryState = messageStatus;
        this.isMessageDetailsVisible = z;
        this.timestamp = str2;
        this.attachment = attachment;
        this.downloadState = downloadState;
        this.isLast = z2;
    }

    @Override
    public MessageStatus getDeliveryState() {
        return this.deliveryState;
    }

    @Override
    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public boolean isMessageDetailsVisible() {
        return this.isMessageDetailsVisible;
    }
}
