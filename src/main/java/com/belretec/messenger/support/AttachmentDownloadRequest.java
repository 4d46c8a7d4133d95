/*
 * Immutable value naming one attachment of one message to download, with field-based equality and
 * hashing so two requests for the same pair compare equal.
 */
package com.belretec.messenger.support;

public final class AttachmentDownloadRequest extends Failures {
    public final String messageId;
    public final MessageAttachment attachment;

    public AttachmentDownloadRequest(String messageId, MessageAttachment attachment) {
        super();
        b90.f(messageId, "messageId");
        b90.f(attachment, "attachment");
        this.messageId = messageId;
        this.attachment = attachment;
    }

    @Override
    public final String toString() {
        // The printed name reads AttachmentDownloadRequested, which differs from the class name.
        return StringBuilderFactory.create("AttachmentDownloadRequested(messageId=").append(this.messageId).append(", attachment=").append(this.attachment).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AttachmentDownloadRequest) {
                AttachmentDownloadRequest attachmentDownloadRequest = (AttachmentDownloadRequest) o;
                return b90.a(this.messageId, attachmentDownloadRequest.messageId) && b90.a(this.attachment, attachmentDownloadRequest.attachment);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the messageId hash plus the attachment hash, matching the two
        // fields equals compares through b90.a.
        return this.attachment.hashCode() + (this.messageId.hashCode() * 31);
    }
}
