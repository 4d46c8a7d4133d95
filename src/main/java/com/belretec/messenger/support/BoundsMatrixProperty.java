/*
 * Adapts two kinds of view state to the Property interface, with the mode fixed by the
 * constructor. Kind 0 reads and moves a Drawable's bounds as a PointF top-left corner, and kind 1
 * reads and writes an ImageView's image matrix. Both modes reuse the scratch object instead of
 * allocating one per call.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

public final class BoundsMatrixProperty extends Property {
    /**
     * 0 means drawable position and 1 means image matrix; the constructor that is used decides
     * which.
     */
    public final int kind;
    /**
     * A Rect in mode 0 and a Matrix in mode 1; the two-argument constructor does not assign it, so
     * it must be given a Rect before get or set runs.
     */
    public Object scratch;

    public BoundsMatrixProperty(String name, Class valueType) {
        super(valueType, name);
        this.kind = 0;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                Rect rect = (Rect) this.scratch;
                drawable.copyBounds(rect);
                // Only the top-left corner is reported; the width and height stay in the
                // drawable's bounds.
                return new PointF((float) rect.left, (float) rect.top);
            default:
                Matrix matrix = (Matrix) this.scratch;
                // Copies into the shared matrix, so the returned object is overwritten by the next
                // get and a caller holding it sees the later values.
                matrix.set(((ImageView) obj).getImageMatrix());
                return matrix;
        }
    }

    @Override
    public final void set(Object obj, Object value) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                PointF pointF = (PointF) value;
                Rect rect = (Rect) this.scratch;
                drawable.copyBounds(rect);
                // offsetTo keeps the size and moves only the corner; for example, bounds
                // (0,0,100,50) with the point (10.6, 3.2) become (11,3,111,53).
                rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
                drawable.setBounds(rect);
                return;
            default:
                ((ImageView) obj).setImageMatrix((Matrix) value);
                return;
        }
    }

    public BoundsMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.kind = 1;
        this.scratch = new Matrix();
    }
}
