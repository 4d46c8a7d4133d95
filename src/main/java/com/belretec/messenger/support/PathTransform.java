/*
 * Base for path transforms: a subclass applies a given matrix to a path, and each instance owns
 * its own Matrix.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transformPath(Matrix transformMatrix, Path path);
}
