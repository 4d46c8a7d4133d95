/*
 * Custom checkout step indicator that inflates its layout into itself. It keeps references to two
 * dots, a connecting line, a movable marker and the marker's step image, and lets callers place
 * the marker on the first step. Only the XML constructor exists, so it is created from a layout
 * file.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belretec.messenger.ofs.ContextResources
import com.belretec.messenger.ofs.ViewStyling
import com.norrifen.app.android.lillydoonamesfinderapp.R

class CheckoutProgress : RelativeLayout {

    lateinit var firstDot: ImageView
    lateinit var secondDot: ImageView
    lateinit var firstLine: View
    lateinit var movingObject: RelativeLayout
    lateinit var stepImage: ImageView

    var indicatorX = 0f
    var indicatorOffset = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.checkout_progress, this)
        val rootView = findViewById<FrameLayout>(R.id.rootView)
        firstDot = findViewById(R.id.firstDot)
        secondDot = findViewById(R.id.secondDot)
        firstLine = findViewById(R.id.firstLine)
        movingObject = findViewById(R.id.movingObject)
        stepImage = findViewById(R.id.image)
    }

    /**
     * Active views get a black background tint and all others get separatorGray. The tint replaces
     * the view's whole background tint list.
     */
    fun applyTint(view: View, isActive: Boolean) {
        val color = when {
             isActive -> R.color.black
            else -> R.color.separatorGray
        }
        ViewStyling.TintAccess.setBackgroundTintList(
            view,
            ColorStateList.valueOf(ContextResources.ColorAccess.getColor(context, color))
        )
    }

     /**
      * Call this only after layout: before layout, firstDot.x and width are zero, so the marker
      * goes to 0. Width is an Int, so halving truncates; x=40f with width=25 gives 40+12=52f. That
      * value becomes the marker's translationX, shifting it from its laid-out position.
      */
     fun setInitial(image: Int) {
        indicatorX = firstDot.x + (firstDot.width / 2)
         movingObject.animate().translationX(indicatorX).start()
         stepImage.setImageResource(image)
         applyTint(firstLine, false)
         secondDot.setImageResource(R.drawable.dot_indicator)
    }
}
