/*
 * Parcelable value record of one board item: a string id, an int order, and strings for content,
 * title and content type. The constructor passes the four strings to b90.f under their own names,
 * then stores all five fields. writeToParcel writes them in declaration order: string, int,
 * string, string, string. Any reader, such as the CREATOR built from ItemCreator(18), must read
 * them back in that same order. equals, hashCode and toString all cover the same five fields.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoardItems extends ParcelableModel {
    public static final Parcelable.Creator<BoardItems> CREATOR = new ItemCreator(18);
    public final String id;
    public final int order;
    public final String content;
    public final String title;
    public final String contentType;

    @Override
    public final int describeContents() {
        // Only strings and an int are written, never file descriptors, so the content flags stay
        // 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares id, then order, then the three strings, and returns false at the first
        // mismatch; order is compared as a plain int, and the other fields go through b90.a.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardItems)) {
            return false;
        }
        BoardItems boardItems = (BoardItems) obj;
        if (!b90.a(this.id, boardItems.id)) {
            return false;
        }
        if (this.order != boardItems.order) {
            return false;
        }
        if (!b90.a(this.content, boardItems.content)) {
            return false;
        }
        if (!b90.a(this.title, boardItems.title)) {
            return false;
        }
        return b90.a(this.contentType, boardItems.contentType);
    }

    @Override
    public final int hashCode() {
        // Folds id, order, content and title through the mixing helpers with multiplier 31, then
        // adds contentType's hash, so equal records get equal hashes.
        int a = HashingUtil.mixStringHash(HashingUtil.mixStringHash(Strings.mixIntHash(this.order, (this.id.hashCode() * 31) + 0, 31), this.content), this.title);
        int hashCode = this.contentType.hashCode() + a;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BoardItems(id=");
        sb.append(this.id);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", contentType=");
        return CodeHelpers.appendStringChar(sb, this.contentType, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel goes to b90.f under the name "out" before anything is written.
        b90.f(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeInt(this.order);
        parcel.writeString(this.content);
        parcel.writeString(this.title);
        parcel.writeString(this.contentType);
    }

    public BoardItems(String id, int order, String content, String title, String contentType) {
        b90.f(id, "id");
        b90.f(content, "content");
        b90.f(title, "title");
        b90.f(contentType, "contentType");
        this.id = id;
        this.order = order;
        this.content = content;
        this.title = title;
        this.contentType = contentType;
    }
}
