/*
 * Keeps per-key bookkeeping for a disk cache. For each of the cache's valueCount slots it
 * precomputes a final file path and a temporary file path, and it keeps a length that
 * lengthsToString formats as text.
 */
package com.belretec.messenger.support;

import java.io.File;

public final class CacheEntry {
    public final DiskCache cache;
    public CacheEditor currentEditor;
    public final File[] dirtyFiles;
    public final File[] cleanFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        int i = diskCache.valueCount;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // For key "k" and valueCount 2 this yields clean files k.0 and k.1 and dirty files k.0.tmp
        // and k.1.tmp; setLength rewinds the builder to "k." on each pass.
        for (int i2 = 0; i2 < diskCache.valueCount; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(diskCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(diskCache.directory, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Each length gets a leading space, so lengths {5, 12} give " 5 12", and an empty array
     * appends nothing.
     */
    public final String lengthsToString() {
        StringBuilder sb = new StringBuilder();
        long[] jArr = this.lengths;
        for (long fileLength : jArr) {
            sb.append(' ');
            sb.append(fileLength);
        }
        return sb.toString();
    }
}
