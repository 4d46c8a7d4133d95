/*
 * Adds a line to (x, y) in untransformed space: the path is mapped back by the inverted matrix,
 * extended, then remapped.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToPointOp extends PathTransform {
    public float x;
    public float y;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
