package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Window insets applied to a view as padding or margin (missing from the first commit; written from
// FrontChatFragment, its caller, which pads its content by the navigation bars at the bottom and the
// status bars at the top).

/** Window inset types (WindowInsetsCompat.Type). */
object InsetTypes {
    /**
     * The types chosen: [defaultsMask] marks the arguments left at their default (false), bit 1
     * [navigationBars] and bit 2 [statusBars]; so (253, true, _) is the navigation bars and
     * (251, _, true) the status bars.
     */
    @JvmStatic
    fun of(defaultsMask: Int, navigationBars: Boolean, statusBars: Boolean): Int {
        var types = 0
        if (defaultsMask and 2 == 0 && navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
        if (defaultsMask and 4 == 0 && statusBars) types = types or WindowInsetsCompat.Type.statusBars()
        return types
    }
}

/** For each side (1 left, 2 top, 4 right, 8 bottom), the inset types applied there. */
class InsetSides {
    private val typesBySide = IntArray(4)

    fun add(types: Int, sides: Int) {
        for (index in 0 until 4) {
            if (sides and (1 shl index) != 0) typesBySide[index] = typesBySide[index] or types
        }
    }

    fun types(index: Int): Int = typesBySide[index]
}

/** Applies the window insets of [paddingSides] and [marginSides] to a view, above its own padding and margins. */
class InsetsApplier(@Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
    var paddingSides: InsetSides? = null
    var marginSides: InsetSides? = null
    var listeners: MutableList<Any>? = null

    fun applyTo(view: View) {
        val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val margin = params?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val paddings = sizes(paddingSides, insets, padding)
            v.setPadding(paddings[0], paddings[1], paddings[2], paddings[3])
            val marginParams = v.layoutParams as? ViewGroup.MarginLayoutParams
            if (margin != null && marginParams != null) {
                val margins = sizes(marginSides, insets, margin)
                marginParams.setMargins(margins[0], margins[1], margins[2], margins[3])
                v.layoutParams = marginParams
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    private fun sizes(sides: InsetSides?, insets: WindowInsetsCompat, initial: IntArray): IntArray {
        if (sides == null) return initial
        return IntArray(4) { index ->
            val inset = insets.getInsets(sides.types(index))
            initial[index] + when (index) {
                0 -> inset.left
                1 -> inset.top
                2 -> inset.right
                else -> inset.bottom
            }
        }
    }
}
