/*
 * Immutable description of a file reachable at a URL: name, file type, size, checksum and URL,
 * exposed through the FileEntry getters. equals compares all five fields, hashCode combines all
 * five, and toString prints them as Remote(name=..., extension=..., size=..., checksum=...,
 * url=...).
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFile extends FileEntry {
    public final String name;
    public final FileType extension;
    public final long size;
    public final String checksum;
    public final String url;

    /**
     * Every reference argument must be non-null; a null throws from the Kotlin parameter check
     * before any field is assigned.
     */
    public RemoteFile(String name, FileType extension, long size, String checksum, String url) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.extension = extension;
        this.size = size;
        this.checksum = checksum;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteFile)) {
            return false;
        }
        RemoteFile other = (RemoteFile) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        // extension is compared by reference, while name, checksum and url use value equality.
        if (this.extension != other.extension) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checksum, other.checksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getChecksum() {
        return this.checksum;
    }

    @Override
    public final FileType getExtension() {
        return this.extension;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        // Mixes name, extension, size and checksum with a multiplier of 31 through helper calls,
        // then adds the url hash. Each field that equals compares feeds the result, so equal files
        // always get equal hashes.
        return this.url.hashCode() + HashingUtil.hashString(CodeHelpers.hashLong((this.extension.hashCode() + (this.name.hashCode() * 31)) * 31, 31, this.size), this.checksum);
    }

    @Override
    public final String toString() {
        StringBuilder m = StringBuilderFactory.newBuilder("Remote(name=");
        m.append(this.name);
        m.append(", extension=");
        m.append(this.extension);
        m.append(", size=");
        m.append(this.size);
        m.append(", checksum=");
        m.append(this.checksum);
        m.append(", url=");
        // The helper appends url and the closing parenthesis and returns the finished string.
        return CodeHelpers.appendStringChar(m, this.url, ')');
    }
}
