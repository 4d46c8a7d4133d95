package com.belretec.messenger.support

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

// Written for the screens' cards (`card.addAnimation()`): the card shrinks a little while pressed
// and springs back when let go; the touch still reaches its click listener.
private const val PRESSED_SCALE = 0.96f
private const val PRESS_DURATION_MS = 100L

@SuppressLint("ClickableViewAccessibility")
fun View.addAnimation() {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(PRESS_DURATION_MS).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_DURATION_MS).start()
        }
        false
    }
}
