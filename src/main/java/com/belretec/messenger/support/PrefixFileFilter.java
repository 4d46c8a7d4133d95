/*
 * File-name filter whose test depends on kind. Kind 0 accepts names starting with "aqs.", kind 1
 * those starting with ".ae", and kind 2 those starting with "event". Any other kind accepts names
 * starting with "event" that do not end in an underscore.
 */
package com.belretec.messenger.support;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final int kind;

    public PrefixFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.kind) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                return name.startsWith("event");
            default:
                // For example, "event12" passes but "event12_" does not.
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
