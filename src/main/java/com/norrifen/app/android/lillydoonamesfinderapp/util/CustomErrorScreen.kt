/*
 * Inflates the custom_error_screen layout into itself and exposes its image holder, retry button,
 * root layout and message text. The image holder can be dragged sideways at one-eighth of the
 * finger's speed, and on release or cancel a spring animator pulls it back toward final position
 * 0. Its size is set once, at construction, to a square 90% of the display width. The host screen
 * fills in the background colour, message and retry action through the three setters.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.ContextUnwrapper
import com.belretec.messenger.support.SpringAnimator
import androidx.dynamicanimation.animation.SpringForce
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Error screen consisting of an image, a message and a retry button.
 */
class CustomErrorScreen(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    var imageHolder: RelativeLayout
    var retryBtn: Button
    var parent: RelativeLayout
    var explanationText: TextView

    /**
     * Both animation objects are created lazily without locking, on the first touch, because by
     * then init has already assigned imageHolder.
     */
    private val springForce by lazy(LazyThreadSafetyMode.NONE) { SpringForce() }
    private val springAnimationTranslationX by lazy(LazyThreadSafetyMode.NONE) {
        SpringAnimator(imageHolder).apply {
            spring = springForce.apply {
                finalPosition = 0f
            }
        }
    }

    /**
     * The -1 value is only a placeholder, since each ACTION_DOWN overwrites it before any move
     * reads it.
     */
    private var dragOffset = -1f

    init {
        val inflater = LayoutInflater.from(this.context)
        val v = inflater.inflate(R.layout.custom_error_screen, this, true)
        imageHolder = v.findViewById(R.id.circleHolder)
        retryBtn = v.findViewById(R.id.retryBtn)
        parent = v.findViewById(R.id.rootParent)
        explanationText = v.findViewById(R.id.explanationText)

        imageHolder.setOnTouchListener { view, motionEvent ->

            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // This stores the gap between the scaled finger position and the view so that
                    // moves keep that gap. For example, a touch down at rawX 800 with view.x 100
                    // gives an offset of 0, and a move to rawX 880 then sets x to 110, so 80 px of
                    // finger travel moves the view 10 px.
                    dragOffset = (motionEvent.rawX / 8 - view.x)
                    // Cancel if there is an ongoing animation.
                    val springAnimation = springAnimationTranslationX
                    // This check throws before the animation is touched whenever the listener runs
                    // off the main looper.
                    if (Looper.myLooper() != Looper.getMainLooper())
                        throw AndroidRuntimeException("Animations may only be canceled on the main thread")
                    if (springAnimation.isRunning)
                        springAnimation.endAnimation()

                }
                MotionEvent.ACTION_MOVE -> {
                    imageHolder.x = (motionEvent.rawX / 8 - dragOffset)

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // ACTION_UP and ACTION_CANCEL start the spring back. Other actions besides
                    // down and move are ignored.
                    springAnimationTranslationX.start()
                }
            }
            // Returning true consumes every event, including ACTION_DOWN, which is what lets the
            // holder go on receiving the move and up events.
            true
        }

        val params = imageHolder.layoutParams
        // get the display width so we can set the element size based on the available width.
        val displayMetrics = DisplayMetrics()
        // When the context does not unwrap to an Activity, the metrics stay zeroed, and the
        // fallback below turns the width into 1, which gives a holder size of 0.
        val activity = ContextUnwrapper.unwrap(this.context) as? Activity
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayWidth =
            if (displayMetrics.widthPixels == 0) 1 else displayMetrics.widthPixels
        // the image holder should occupy 90% of the screen width.
        val width = (displayWidth * 0.9).toInt()
        // The height copies the width to keep the holder square. A 1080 px display gives 972 by
        // 972.
        params.width = width
        params.height = params.width
        imageHolder.layoutParams = params
        imageHolder.invalidate()
    }

    /**
     * The argument must be a colour resource id, which is resolved through ContextCompat, not a
     * raw ARGB value.
     */
    fun setBackground(background: Int) {
        parent.setBackgroundColor(ContextCompat.getColor(context, background))
    }


    fun setMessage(text: String) {
        explanationText.text = text
    }

    fun setRetryClickListener(clickListener: View.OnClickListener) {
        retryBtn.setOnClickListener(clickListener)
    }
}
