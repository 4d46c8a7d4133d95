/*
 * Animates a ZoomPanImageView's matrix. Each frame resets a working copy to targetMatrix, adds dx,
 * dy and the scale deltas times the animated value, then assigns it to the view.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.ZoomPanImageView

class ZoomMatrixAnimator(
    val imageView: ZoomPanImageView,
    val targetMatrix: Matrix,
    val dx: Float,
    val dy: Float,
    val dScaleX: Float,
    val dScaleY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    val matrix = Matrix(imageView.imageMatrix)
    val values = FloatArray(9)
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; a value of 0.5 with dx 40 shifts translation by
        // 20.
        val fraction = animation.animatedValue as Float

        // Offset the translation and scale entries of the base matrix by the animated fraction
        matrix.set(targetMatrix)
        matrix.getValues(values)

        values[2] += dx * fraction
        values[5] += dy * fraction

        values[0] += dScaleX * fraction
        values[4] += dScaleY * fraction

        matrix.setValues(values)

        imageView.imageMatrix = matrix
    }
}
