/*
 * Wraps a DisplayCutout so it can be compared and hashed as a value; equality and hash both defer
 * to the wrapped cutout, which may be null.
 */
package com.belretec.messenger.support;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(cutout);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisplayCutoutWrapper that = (DisplayCutoutWrapper) o;
        // Objects.equals treats two null cutouts as equal and Objects.hashCode gives 0 for null,
        // so hash and equality stay consistent.
        return Objects.equals(cutout, that.cutout);
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
