/*
 * Pairs a file name with its bytes, and compares, hashes and prints them by name and by byte
 * content.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class NamedFile extends ReportFile {
    public final String filename;
    public final byte[] contents;

    public NamedFile(byte[] data, String name) {
        this.filename = name;
        this.contents = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Bytes are compared with Arrays.equals, so two files with equal names and equal contents
        // in separate arrays are equal.
        return (other instanceof ReportFile) && this.filename.equals(((NamedFile) ((ReportFile) other)).filename) && Arrays.equals(this.contents, ((NamedFile) ((ReportFile) other)).contents);
    }

    @Override
    public final int hashCode() {
        // Combines the name hash and Arrays.hashCode of the bytes. Null contents hash as 0 there,
        // but a null filename throws NullPointerException.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte as a signed number, so large contents give long
        // output.
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
