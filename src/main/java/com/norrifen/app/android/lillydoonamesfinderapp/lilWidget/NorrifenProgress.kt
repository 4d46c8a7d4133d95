/*
 * A loading indicator that inflates its progress layout into itself and can round the corners of
 * its background image from an XML dimension. setSpinning starts or stops the flower icon's
 * animation and shows or hides the whole view to match.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belretec.messenger.support.AppUtilsCopy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.norrifen.app.android.lillydoonamesfinderapp.R

class NorrifenProgress : LinearLayout {

  private val flowerIcon: RelativeLayout

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NorrifenProgress)
    inflate(context, R.layout.progress_view, this)
    // The default of -1 means unset, so corners are rounded only for a positive radius.
    val cornersRadius = a.getDimension(0, -1f)
    flowerIcon = findViewById(R.id.flowerIcon)
    if (cornersRadius > 0) {
      (findViewById<ShapeableImageView?>(R.id.bg_view))?.also { it ->
        val shapeAppearanceModel = it.shapeAppearanceModel.toBuilder()
        // The same rounded treatment goes on all four corners, each sized to cornersRadius in
        // pixels; for example, 12 gives a 12px radius on every corner.
        val cornerSize = RoundedCornerTreatment()
        shapeAppearanceModel.setTopLeftCorner(cornerSize)
        shapeAppearanceModel.setTopRightCorner(cornerSize)
        shapeAppearanceModel.setBottomRightCorner(cornerSize)
        shapeAppearanceModel.setBottomLeftCorner(cornerSize)
        shapeAppearanceModel.setAllCornerSizes(cornersRadius)
        it.shapeAppearanceModel = shapeAppearanceModel.build()
      }
    }
    a.recycle()
  }

  fun setSpinning(spinning: Boolean) {
    // If an UninitializedPropertyAccessException is thrown inside the block, it is caught and the
    // call ends; when startAnimation throws it, the visibility line is skipped.
    try {
      this.flowerIcon.apply {
        if (spinning) {
          startAnimation(AppUtilsCopy.spinAnimation)
        } else {
          clearAnimation()
        }
        this@NorrifenProgress.visibility = if (spinning) View.VISIBLE else View.GONE
      }
    } catch (e: UninitializedPropertyAccessException) {
    }
  }
}
