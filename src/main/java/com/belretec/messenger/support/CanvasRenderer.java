/*
 * A contract for a drawable element that computes its bounds under a parent matrix and draws onto
 * a canvas with a parent alpha.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasRenderer extends ChangeNotifier {
    void updateBounds(RectF boxOfLottieInCanvas, Matrix parentMatrix, boolean calledByLayerTransformForMask);

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
