/*
 * Orders Size values by pixel area, ascending or descending.
 */
package com.belretec.messenger.support;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public final boolean descending;

    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Size size = (Size) o;
        Size size1 = (Size) o1;
        // Areas are computed as long, so large sizes do not overflow int, and signum keeps the
        // result in -1 to 1. For example, 1920x1080 against 1280x720 gives 1 in ascending order
        // and -1 in descending order.
        int signum = Long.signum((((long) size.getWidth()) * size.getHeight()) - (((long) size1.getWidth()) * size1.getHeight()));
        if (descending) {
            return -signum;
        }
        return signum;
    }
}
