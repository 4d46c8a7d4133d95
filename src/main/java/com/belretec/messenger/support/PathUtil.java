/*
 * Parses and normalizes file paths held as byte strings, accepting both '/' and '\' as separators.
 * rootLength measures the root prefix. resolve joins a parent and child and passes the result to
 * toPath, which splits it into segments, drops '.' and empty ones, optionally collapses '..', and
 * rejoins them with one separator. The separator comes from the path itself where possible, and
 * from FilePath.directorySeparator otherwise, through toSlash or separatorNamed.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class PathUtil {

    public static final Bytes slash = Utf8.encode("/");
    public static final Bytes backslash = Utf8.encode("\\");
    public static final Bytes anySlash = Utf8.encode("/\\");
    public static final Bytes dot = Utf8.encode(".");
    public static final Bytes dotDot = Utf8.encode("..");

    // Length of the path's root ("/", "C:\", UNC host part), or -1 for a relative path.
    public static final int rootLength(FilePath filePath) {
        // An empty path gives -1. A leading '/' or a lone leading '\' gives 1.
        int size = filePath.bytes.size();
        int length = -1;
        if (size != 0) {
            Bytes bytes = filePath.bytes;
            if (bytes.getByte(0) != (byte) 47) {
                byte first = bytes.getByte(0);
                byte backslashByte = (byte) 92;
                if (first != backslashByte) {
                    // Drive form is a letter, then byte 58 (':'), then a backslash: C:\x gives 3,
                    // while C:x and C:/x give -1.
                    if (bytes.size() > 2 && bytes.getByte(1) == (byte) 58 && bytes.getByte(2) == backslashByte) {
                        char letter = (char) bytes.getByte(0);
                        if ('a' <= letter && letter < '{' || 'A' <= letter && letter < '[') {
                            return 3;
                        }
                    }
                    return length;
                }
                // Two leading backslashes mark a UNC root that runs up to the next backslash after
                // the host. Both \\host\share and \\host give 6: the index of that backslash, or
                // the full size when there is none.
                if (bytes.size() > 2 && bytes.getByte(1) == backslashByte) {
                    Bytes other = PathUtil.backslash;
                    Intrinsics.checkNotNullParameter(other, "other");
                    int index = bytes.indexOf(other.data, 2);
                    return index == -1 ? bytes.size() : index;
                }
            }
            length = 1;
        }
        return length;
    }

    /**
     * A child with a root or a volume letter replaces the parent outright. Otherwise the separator
     * is the parent's, then the child's, then the platform default, and it is inserted only when
     * the parent is non-empty. For example, a/b and c give a/b/c before normalizing, while an
     * empty parent gives just c.
     */
    public static final FilePath resolve(FilePath filePath, FilePath child, boolean z) {
        Intrinsics.checkNotNullParameter(filePath, "<this>");
        Intrinsics.checkNotNullParameter(child, "child");
        if (rootLength(child) != -1 || child.volumeLetter() != null) {
            return child;
        }
        Bytes separator = getSlash(filePath);
        if (separator == null) {
            separator = getSlash(child);
            if (separator == null) {
                separator = separatorNamed(FilePath.directorySeparator);
            }
        }
        DataBuffer buffer = new DataBuffer();
        buffer.append(filePath.bytes);
        if (buffer.size > 0L) {
            buffer.append(separator);
        }
        buffer.append(child.bytes);
        return toPath(buffer, z);
    }

    /**
     * '/' is checked before '\', so a path containing both reports '/'. null means the path
     * contains neither.
     */
    public static final Bytes getSlash(FilePath filePath) {
        Bytes result = slash;
        if (Bytes.lastIndexOf(filePath.bytes, result) == -1) {
            result = backslash;
            if (Bytes.lastIndexOf(filePath.bytes, result) == -1) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Consumes source. The outer loop eats leading separators, counting them and taking the first
     * as the separator. Once a non-separator byte is next, the root is written and the rest is
     * parsed, with z deciding whether '..' collapses.
     */
    public static final FilePath toPath(DataBuffer source, boolean z) {
        DataBuffer result = new DataBuffer();
        Bytes separator = null;
        int leadingSlashes = 0;
        while (true) {
            if (!source.rangeEquals(0L, slash)) {
                Bytes backslashBytes = PathUtil.backslash;
                if (!source.rangeEquals(0L, backslashBytes)) {
                    // Two or more leading backslashes are kept as a two-backslash UNC prefix; any
                    // other run of leading separators becomes one separator.
                    boolean windowsUnc = leadingSlashes >= 2 && Intrinsics.areEqual(separator, backslashBytes);
                    Bytes anySlashBytes = PathUtil.anySlash;
                    if (windowsUnc) {
                        Intrinsics.checkNotNull(separator);
                        result.append(separator);
                        result.append(separator);
                    } else if (leadingSlashes > 0) {
                        Intrinsics.checkNotNull(separator);
                        result.append(separator);
                    } else {
                        // With no leading separator, the separator is the first '/' or '\' found,
                        // else the platform default. With a backslash separator and a letter
                        // followed by ':', the drive prefix is copied: three bytes for C:\x, two
                        // for C:x.
                        long firstSlash = source.indexOfElement(anySlashBytes);
                        if (separator == null) {
                            if (firstSlash == -1L) {
                                separator = separatorNamed(FilePath.directorySeparator);
                            } else {
                                separator = toSlash(source.getByte(firstSlash));
                            }
                        }
                        if (Intrinsics.areEqual(separator, backslashBytes) && (source.size >= 2L && source.getByte(1L) == (byte) 58)) {
                            char letter = (char) source.getByte(0L);
                            if ('a' <= letter && letter < '{' || 'A' <= letter && letter < '[') {
                                if (firstSlash == 2L) {
                                    result.write(source, 3L);
                                } else {
                                    result.write(source, 2L);
                                }
                            }
                        }
                    }
                    // A written root or drive prefix makes the path absolute, which stops '..'
                    // from climbing above it.
                    boolean absolute = result.size > 0L;
                    ArrayList arrayList = new ArrayList<>();
                    Bytes dotBytes;
                    while (true) {
                        boolean exhausted = source.exhausted();
                        dotBytes = PathUtil.dot;
                        if (exhausted) {
                            break;
                        }
                        long nextSlash = source.indexOfElement(anySlashBytes);
                        Bytes part;
                        if (nextSlash == -1L) {
                            part = source.readBytes(source.size);
                        } else {
                            part = source.readBytes(nextSlash);
                            source.readByte();
                        }
                        Bytes dotDotBytes = PathUtil.dotDot;
                        // A '..' at the start of an absolute path is dropped. With z set, it
                        // removes the previous segment, except when that segment is also '..' in a
                        // relative path or when removing it would drop a UNC host. With z clear,
                        // '..' is kept. Example with z set: a/./b/../c gives a/c, while ../x stays
                        // ../x.
                        if (Intrinsics.areEqual(part, dotDotBytes)) {
                            if (absolute && arrayList.isEmpty()) {
                                continue;
                            }
                            if (z && (absolute || !arrayList.isEmpty() && !Intrinsics.areEqual(ListElements.last(arrayList), dotDotBytes))) {
                                if (windowsUnc && arrayList.size() == 1 || arrayList.isEmpty()) {
                                    continue;
                                }
                                arrayList.remove(ListIndexes.lastIndex(arrayList));
                                continue;
                            }
                            arrayList.add(part);
                            continue;
                        }
                        // '.' segments, and the empty segments left by repeated or trailing
                        // separators, are skipped.
                        if (!Intrinsics.areEqual(part, dotBytes) && !Intrinsics.areEqual(part, Bytes.empty)) {
                            arrayList.add(part);
                        }
                    }
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (i3 > 0) {
                            result.append(separator);
                        }
                        result.append((Bytes) arrayList.get(i3));
                    }
                    // A path that reduces to nothing becomes '.'.
                    if (result.size == 0L) {
                        result.append(dotBytes);
                    }
                    return new FilePath(result.readBytes(result.size));
                }
            }
            byte readByte = source.readByte();
            if (separator == null) {
                separator = toSlash(readByte);
            }
            leadingSlashes++;
        }
    }

    /**
     * Byte 47 maps to slash and 92 to backslash; any other byte is rejected with
     * IllegalArgumentException.
     */
    public static final Bytes toSlash(byte b2) {
        Bytes bytes;
        if (b2 == 47) {
            bytes = slash;
        } else if (b2 == 92) {
            bytes = backslash;
        } else {
            throw new IllegalArgumentException(Strings.prefixed(b2, "not a directory separator: "));
        }
        return bytes;
    }

    /**
     * String counterpart of toSlash; it accepts only "/" or "\".
     */
    public static final Bytes separatorNamed(String str) {
        Bytes bytes;
        if (Intrinsics.areEqual(str, "/")) {
            return slash;
        }
        if (Intrinsics.areEqual(str, "\\")) {
            bytes = backslash;
        } else {
            throw new IllegalArgumentException(CodeHelpers.concatTwo("not a directory separator: ", str));
        }
        return bytes;
    }
}
