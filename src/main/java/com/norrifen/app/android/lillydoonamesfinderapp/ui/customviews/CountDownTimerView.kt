package com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Written (the class is not in the tree): the countdown of the content wall's header timer and the
 * midnight-madness dialog. startCountdown(endMillis) shows the time left to that moment (hours,
 * minutes, seconds), ticks each second and calls the finished listener once it reaches zero.
 */
class CountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var endMillis = 0L
    private var onFinished: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            val left = endMillis - System.currentTimeMillis()
            text = format(left)
            if (left > 0) postDelayed(this, 1000L) else onFinished?.invoke()
        }
    }

    fun startCountdown(endMillis: Long) {
        this.endMillis = endMillis
        removeCallbacks(tick)
        tick.run()
    }

    fun setOnCountDownFinished(listener: () -> Unit) {
        onFinished = listener
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    companion object {
        /** The time left as HH:MM:SS (hours beyond a day add up); 00:00:00 once it has passed. */
        fun format(leftMillis: Long): String {
            val seconds = (leftMillis.coerceAtLeast(0L) + 999L) / 1000L
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
