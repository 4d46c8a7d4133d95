/*
 * Animator listener that on each frame reads the view's current image matrix, replaces the single
 * entry at valueIndex (0–8 of the nine values) with the animated float, and writes the matrix
 * back. All other entries keep whatever the view currently holds.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.ZoomPanImageView

class MatrixAnimationUpdater(private val view: ZoomPanImageView, private val valueIndex: Int) :
    ValueAnimator.AnimatorUpdateListener {

    private val matrixValues = FloatArray(9)
    private val matrix = Matrix()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        matrix.set(view.imageMatrix)
        matrix.getValues(matrixValues)
        // The cast needs a float-valued animator, otherwise it throws ClassCastException.
        val value = animation.animatedValue as Float
        matrixValues[valueIndex] = value
        matrix.setValues(matrixValues)
        view.imageMatrix = matrix
    }

}
