/*
 * Mutable shape holding a start point, a closed flag and a curve list. The full constructor copies
 * the given list into a new ArrayList, so later changes to the caller's list do not reach it.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public boolean closed;
    public final ArrayList curves;
    public PointF startPoint;

    public ShapeData(PointF startPoint, boolean closed, List list) {
        this.startPoint = startPoint;
        this.closed = closed;
        this.curves = new ArrayList(list);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeData{numCurves=");
        sb.append(this.curves.size());
        sb.append("closed=");
        return sb.append(this.closed).append('}').toString();
    }

    /**
     * Leaves startPoint null and closed false, with an empty curve list.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }
}
