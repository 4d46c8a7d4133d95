/*
 * Value pairing a message id with one of its attachments. It is compared and hashed on both
 * fields, so equal pairs act as one key in maps and sets.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTaskInfo {
    public final Attachment attachment;
    public final String messageId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadTaskInfo)) {
            return false;
        }
        DownloadTaskInfo downloadTaskInfo = (DownloadTaskInfo) obj;
        if (Intrinsics.a(this.messageId, downloadTaskInfo.messageId) && Intrinsics.a(this.attachment, downloadTaskInfo.attachment)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computed as the messageId hash times 31 plus the attachment hash, using the same two
        // fields that equals compares.
        return this.attachment.hashCode() + (this.messageId.hashCode() * 31);
    }

    public final String toString() {
        // Produces text such as DownloadTaskInfo(messageId=m1, attachment=…), using the
        // attachment's own toString.
        StringBuilder builder = StringBuilderFactory.newBuilder("DownloadTaskInfo(messageId=");
        builder.append(this.messageId);
        builder.append(", attachment=");
        builder.append(this.attachment);
        builder.append(')');
        return builder.toString();
    }

    public DownloadTaskInfo(String str, Attachment attachment) {
        Intrinsics.f(str, "messageId");
        Intrinsics.f(attachment, "attachment");
        this.messageId = str;
        this.attachment = attachment;
    }
}
