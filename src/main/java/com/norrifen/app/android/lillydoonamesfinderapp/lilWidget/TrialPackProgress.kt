/*
 * A three-step progress indicator: a marker holding an image slides sideways to the centre of one
 * of three dots, and the dots and the two lines between them are recoloured to show finished
 * steps. Call setInitial, moveToSecondDot and moveToThirdDot as the steps go on. Each reads the
 * target dot's current x and width, so they need to run after layout, when those values are set.
 * The image argument sets the marker's picture at each step.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R

class TrialPackProgress : RelativeLayout {

  private val firstDot: ImageView
  private val secondDot: ImageView
  private val thirdDot: ImageView
  private val firstLine: View
  private val secondLine: View
  private val movingObject: RelativeLayout
  private val image: ImageView

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    inflate(context, R.layout.trial_pack_progress, this)
    firstDot = findViewById(R.id.firstDot)
    secondDot = findViewById(R.id.secondDot)
    thirdDot = findViewById(R.id.thirdDot)
    firstLine = findViewById(R.id.firstLine)
    secondLine = findViewById(R.id.secondLine)
    movingObject = findViewById(R.id.movingObject)
    image = findViewById(R.id.image)
    val root: FrameLayout = findViewById(R.id.rootView)

  }

  private var firstDotOffset: Float = 0F
  private var secondDotOffset: Float = 0F
  private var thirdDotOffset: Float = 0F

  fun moveToSecondDot(image: Int) {
    // The target is the dot's left edge plus half its width, and the half is an integer division:
    // x 100 and width 25 give 112.
    this.secondDotOffset = this.secondDot.x + this.secondDot.width / 2
    this.movingObject.animate().translationX(secondDotOffset).start()
    this.image.setImageResource(image)
    this.firstDot.setImageResource(R.drawable.dot_indicator_selected)
    this.tintLine(firstLine, true)
    // For the second step, the first dot is selected, the first line is black, and the second line
    // and third dot are reset; the second dot's image is not touched.
    this.tintLine(secondLine, false)
    this.thirdDot.setImageResource(R.drawable.dot_indicator)
  }

  /**
   * A line that is on is tinted black and one that is off is tinted separatorGray, through the
   * view's background tint.
   */
  fun tintLine(view: View, isOn: Boolean) {
    val color = ColorStateList.valueOf(context.let {
      ContextCompat.getColor(it, if (isOn) R.color.black else R.color.separatorGray)
    })
    ViewCompat.setBackgroundTintList(view, color)
  }

  fun moveToThirdDot(image: Int) {
    this.thirdDotOffset = this.thirdDot.x + this.thirdDot.width / 2
    this.movingObject.animate().translationX(thirdDotOffset).start()
    this.image.setImageResource(image)
    this.firstDot.setImageResource(R.drawable.dot_indicator_selected)
    this.tintLine(firstLine, true)
    this.tintLine(secondLine, true)
    this.secondDot.setImageResource(R.drawable.dot_indicator_selected)
  }

  /**
   * This resets both lines and the second and third dots; the first dot's image is left unchanged.
   */
  fun setInitial(image: Int) {
    this.firstDotOffset = this.firstDot.x + this.firstDot.width / 2
    this.movingObject.animate().translationX(firstDotOffset).start()
    this.image.setImageResource(image)
    this.tintLine(firstLine, false)
    this.tintLine(secondLine, false)
    this.secondDot.setImageResource(R.drawable.dot_indicator)
    this.thirdDot.setImageResource(R.drawable.dot_indicator)
  }
}
