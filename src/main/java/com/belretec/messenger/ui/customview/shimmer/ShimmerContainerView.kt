/*
 * Turns its children's drawn pixels into a mask that shows a moving gradient band, with a chosen
 * background painted behind them. The init block reads the styleable attributes and picks one of
 * three background kinds, and onSizeChanged later builds the background paint for that kind at the
 * current size. While the view is visible, the animator sweeps a value from -1 to 2 every 1.5 s.
 * Each update rebuilds the shimmer shader shifted by width times that value and calls invalidate.
 * Each frame, onDraw clears the layer, the children draw, and dispatchDraw lays the shimmer paints
 * over them and then the background under them.
 */
package com.belretec.messenger.ui.customview.shimmer

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.belretec.messenger.support.MessengerLogger as Logger2
import com.belretec.messenger.support.ShimmerContainerViewStyleable
import com.norrifen.app.android.lillydoonamesfinderapp.R

class ShimmerContainerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0), AnimatorUpdateListener {

    /**
     * Runs forever and reports each frame to onAnimationUpdate, but only once onVisibilityChanged
     * starts it.
     */
    private var shimmerAnimator: ValueAnimator? = ValueAnimator.ofFloat(-1f, 2f)?.apply {
        duration = 1500
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(this@ShimmerContainerView)
    }

    private var gradientEdgeColor: Int = 0
    private var gradientCenterColor: Int = 0
    private var backgroundColor: Int = 0
    private var backgroundStartColor: Int = 0
    private var backgroundEndColor: Int = 0

    private var backgroundResourceId: Int = 0
    private var backgroundType: Int = 0
    private val clearPaint = Paint()
    private val shimmerPaint = Paint()
    private val shimmerBackgroundPaint = Paint()
    private val backgroundPaint = Paint()
    private val shimmerShaderColors: IntArray
    private val backgroundShaderColors: IntArray

    /**
     * Attribute values are read by index, and an attribute that is not set reads as 0. If reading
     * throws, the fields that were not yet reached stay 0. backgroundType also stays 0, which no
     * branch in onSizeChanged handles.
     */
    init {
        context.obtainStyledAttributes(attrs, ShimmerContainerViewStyleable.attributes)
            .apply {
                try {
                    gradientEdgeColor = getColor(5, 0)
                    gradientCenterColor = getColor(4, 0)
                    backgroundColor = getColor(3, 0)
                    backgroundStartColor = getColor(2, 0)
                    backgroundEndColor = getColor(1, 0)
                    backgroundResourceId = getResourceId(0, 0)
                    // A gradient wins when either end color is set, even if the other is 0.
                    // Otherwise a non-zero resource id selects a drawable, and with neither the
                    // background is a plain color.
                    backgroundType = if (backgroundStartColor == 0
                        && backgroundEndColor == 0
                    ) if (backgroundResourceId == 0) BACKGROUND_NULL else BACKGROUND_DRAWABLE
                    else BACKGROUND_GRADIENT
                } catch (t: Throwable) {
                    Logger2.log("Failed to get shimmer xml attributes", 2, t)
                } finally {
                    recycle()
                }
            }


        // A non-null background makes the layout draw itself, so onDraw runs and can clear the
        // canvas.
        setBackgroundColor(Color.WHITE)
        shimmerPaint.apply { isAntiAlias = true }

        shimmerShaderColors = intArrayOf(gradientEdgeColor, gradientCenterColor, gradientEdgeColor)
        backgroundShaderColors = intArrayOf(backgroundStartColor, backgroundEndColor)

        // SRC_IN keeps only the parts of the source that land on pixels the children already drew,
        // so the solid color and then the gradient take the children's shapes.
        shimmerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        shimmerBackgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        shimmerBackgroundPaint.color =
            resources.getColor(R.color.dixa_red, context.theme)
        // DST_OVER draws beneath what is already there, so the background fills only the areas the
        // children left empty.
        backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    /**
     * Example with width 300: a value of -1 puts the gradient from -300 to 0, with its center at
     * -150, fully off-screen. A value of 0.5 puts the center at 300, the right edge. A value of 2
     * puts the whole band past the view. CLAMP fills the rest of the view with the edge color.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (isAttachedToWindow) {
            val value = valueAnimator.animatedValue as Float
            val drawWidth = width.toFloat()
            val translateX = drawWidth * value
            val shader = LinearGradient(
                translateX,
                0.0f,
                drawWidth + translateX,
                0.0f,
                shimmerShaderColors,
                floatArrayOf(0.0f, 0.5f, 1.0f),
                Shader.TileMode.CLAMP
            )
            shimmerPaint.shader = shader
            invalidate()
        }
    }

    /**
     * Needs the new size because the gradient spans the view's diagonal. If the drawable can't be
     * loaded, backgroundPaint keeps no shader.
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        when (backgroundType) {
            BACKGROUND_NULL -> {
                backgroundPaint.color =
                    if (backgroundColor == 0) resources.getColor(
                        R.color.dixa_white,
                        context.theme
                    )
                    else backgroundColor
            }
            BACKGROUND_GRADIENT -> {
                val shader = LinearGradient(
                    0.0f,
                    0.0f,
                    this.width.toFloat(),
                    this.height.toFloat(),
                    backgroundShaderColors,
                    null,
                    Shader.TileMode.CLAMP
                )
                backgroundPaint.shader = shader
            }
            BACKGROUND_DRAWABLE -> {
                ResourcesCompat.getDrawable(
                    resources,
                    backgroundResourceId,
                    context.theme
                )?.let { it.toBitmap() }?.also { bitmap ->
                    val shader = BitmapShader(
                        bitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
                    )
                    backgroundPaint.shader = shader
                }
            }
        }
    }

    /**
     * The order matters here. The children draw first, then the masked solid color, then the
     * masked gradient over it, and finally the background behind everything.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.drawPaint(shimmerBackgroundPaint)
        canvas?.drawPaint(shimmerPaint)
        canvas?.drawPaint(backgroundPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the animator. Re-attaching reports visibility again, which starts it.
        shimmerAnimator?.cancel()
    }

    /**
     * Wipes the background that View drew before onDraw, so only the children, the shimmer paints
     * and backgroundPaint end up visible.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPaint(clearPaint)
    }

    /**
     * VISIBLE starts the sweep and both hidden states cancel it, so no frames are built while the
     * view can't be seen.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> shimmerAnimator?.start()
            View.GONE, View.INVISIBLE -> shimmerAnimator?.cancel()
        }
    }

    companion object {
        // Background kinds chosen from the xml attributes: plain color, gradient or drawable
        private const val BACKGROUND_NULL = 1
        private const val BACKGROUND_GRADIENT = 2
        private const val BACKGROUND_DRAWABLE = 3
    }
}
