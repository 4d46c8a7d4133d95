package com.norrifen.app.android.lillydoonamesfinderapp.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CrazyRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs, 0) {

    /**
     * Turns every released touch into a cancelled one before the list handles it.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Only ACTION_UP becomes a cancel. Down and move pass unchanged, so dragging scrolls but a
        // release never starts a fling.
        if (e != null && e.actionMasked == MotionEvent.ACTION_UP)
            e.action = MotionEvent.ACTION_CANCEL
        return super.onTouchEvent(e)
    }
}
