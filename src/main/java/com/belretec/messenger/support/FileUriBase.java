/*
 * Gathers static helpers for joining item collections and turning file URIs into File objects. Its
 * toString always returns describe(), because the only constructor sets variant to 2.
 */
package com.belretec.messenger.support;

import android.net.Uri;
import android.os.UserManager;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileUriBase {
    public static UserManager userManager;
    public static volatile boolean initialized;
    public final int variant;

    public FileUriBase() {
        variant = 2;
    }

    public static final ItemCollection plus(ItemCollection source, ItemCollection moreSources) {
        Intrinsics.checkNotNullParameter(source, "first");
        Intrinsics.checkNotNullParameter(moreSources, "second");
        // An empty side is dropped without wrapping, so plus(empty, b) returns b itself. A
        // FilterPredicate is built over the pair only when both sides have items.
        return source.isEmpty() ? moreSources : moreSources.isEmpty() ? source : new FilterPredicate(new ItemCollection[]{source, moreSources});
    }

    public static final File toFile(Uri value) {
        // Only file-scheme URIs are accepted, so a content URI is rejected here; a file URI with
        // no path is rejected below.
        if (!Intrinsics.areEqual(value.getScheme(), "file")) {
            throw new IllegalArgumentException(Strings.concatWithValue("Uri lacks 'file' scheme: ", value).toString());
        }
        String path = value.getPath();
        if (path != null) {
            return new File(path);
        }
        throw new IllegalArgumentException(Strings.concatWithValue("Uri path is null: ", value).toString());
    }

    @Override
    public String toString()
    {
        switch (variant) {
            case 2:
                return describe();
            default:
                return super.toString();
        }
    }

    public abstract String describe();
}
