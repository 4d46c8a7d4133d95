/*
 * Stateless static helpers for strings, qualified names and serial descriptors. The only shared
 * value is the empty descriptor array, which is returned for a null or empty list.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ArrayUtils {

    /**
     * This one zero-length instance is returned on every null or empty input to toArray2, so
     * callers never get a new empty array from it.
     */
    public static final SerialDescriptor[] EMPTY_ARRAY = new SerialDescriptor[0];

    /** Interleaves the characters of {@code x} and {@code y}; {@code x} may be at most one character longer. */
    public static final java.lang.String interleave( java.lang.String x, java.lang.String y) {
        // diff must be 0 or 1, so y is never longer than x. Example: "ace" and "bd" give "abcde",
        // and "ab" with "ab" gives "aabb".
        int diff = x.length() - y.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        int lenX = x.length();
        int totalLen = y.length() + lenX;
        StringBuilder builder = new StringBuilder(totalLen);

        for (int i = 0; i < x.length(); i++) {
            builder.append(x.charAt(i));
            // When x is one longer, its last character has no partner in y, and this guard skips
            // the append.
            if (y.length() > i) {
                builder.append(y.charAt(i));
            }
        }
        return builder.toString();
    }
    /**
     * Strips {@code prefix} and the following dot from a qualified name;
     * a name that does not lie under the prefix is returned unchanged.
     */
    public static final FqName dropPrefix(FqName p, FqName prefix) {
        Intrinsics.checkNotNullParameter(p, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");

        // The dot check after startsWith stops "a.bc" from counting as under "a.b": charAt(3) is
        // 'c'. With p "a.b.c" and prefix "a.b" the result is "c".
        if (p.equals(prefix) || prefix.isRoot() || StringsKt.startsWith(p.asString(), prefix.asString(), false) && p.asString().charAt(prefix.asString().length()) == '.')
        {
            // A root prefix leaves p unchanged, and a name equal to the prefix becomes ROOT.
            if (!prefix.isRoot())
            {
                if (!p.equals(prefix))
                {
                    // The +1 skips the separating dot.
                    String p1 = p.asString().substring(prefix.asString().length() + 1);
                    Intrinsics.checkNotNullExpressionValue(p1, "substring(...)");
                    p = new FqName(p1);
                }
                else
                {
                    p = FqName.ROOT;
                    Intrinsics.checkNotNullExpressionValue(p, "ROOT");
                }
            }
        }
        return p;
    }
    public final static SerialDescriptor[] toArray2( List< SerialDescriptor> list) {
        Collection collection = (Collection)list;
        // A null or empty list falls through to EMPTY_ARRAY.
        if (!(collection == null || collection.isEmpty()) && list != null) {
            SerialDescriptor[] array = (SerialDescriptor[])collection.toArray(new SerialDescriptor[0]);
            if (array != null) {
                return array;
            }
        }
        return EMPTY_ARRAY;
    }
    public static final Set toSet( SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // A CachedNames descriptor supplies its set from getSerialNames instead of one being
        // built.
        if (descriptor instanceof CachedNames) {
            return ((CachedNames)descriptor).getSerialNames();
        } else {
            // Names are read by index from 0 to getElementsCount() - 1. Duplicate names collapse
            // into one entry.
            HashSet<String> names = new HashSet<>(descriptor.getElementsCount());
            int index = 0;
            int count = descriptor.getElementsCount();
            while(index < count) {
                int current = index++;
                String name = descriptor.getElementName(current);
                names.add(name);
            }
            return names;
        }
    }
}
