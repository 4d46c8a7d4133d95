package com.belretec.messenger.support

import android.view.View

/**
 * Written: the design picker's clicks (SelectionFragment): 0 minus, 1 plus (within 0 and the
 * maximum), 2 confirm (hands on the chosen count), 3 remove (hands on 0); both of these close it.
 */
internal class SelectionClickListener(val fragment: SelectionFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            when (kind) {
                0 -> if (selectedQuantity > 0) selectedQuantity--
                1 -> if (selectedQuantity < maxQuantity) selectedQuantity++
                2 -> onQuantityChanged(selectedQuantity, selection)
                else -> onQuantityChanged(0, selection)
            }
            if (kind < 2) updateQuantityViews() else dismiss()
        }
    }
}
