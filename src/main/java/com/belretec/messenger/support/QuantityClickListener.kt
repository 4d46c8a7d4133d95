package com.belretec.messenger.support

import android.view.View

// Written (not in the first commit): the taps of ProductQuantityPickerFragment. Plus (kind 0) and
// minus (kind 1) step the quantity and redraw the controls; confirm hands size, type and quantity
// to the picker's owner; remove (PickerRemoveListener, the picker's DispatchClickListener case 14)
// hands a quantity of 0, which takes the size out of the selection. Both close the sheet.
class QuantityClickListener private constructor(
    private val fragment: ProductQuantityPickerFragment,
    private val kind: Int
) : View.OnClickListener {

    constructor(binding: ListItemHolder, fragment: ProductQuantityPickerFragment, kind: Int) : this(fragment, kind)

    constructor(fragment: ProductQuantityPickerFragment, binding: ListItemHolder) : this(fragment, CONFIRM)

    override fun onClick(view: View?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    setQuantity(quantity + 1)
                    updateQuantityControls()
                }
                1 -> {
                    setQuantity(quantity - 1)
                    updateQuantityControls()
                }
                else -> {
                    onProductConfirmed(size, productType, quantity)
                    dismiss()
                }
            }
        }
    }

    private companion object {
        const val CONFIRM = 2
    }
}

/** The picker's remove button: this size with no packs, and the sheet closes. */
class PickerRemoveListener(private val kind: Int, private val fragment: ProductQuantityPickerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onProductConfirmed(fragment.size, fragment.productType, 0)
        fragment.dismiss()
    }
}
