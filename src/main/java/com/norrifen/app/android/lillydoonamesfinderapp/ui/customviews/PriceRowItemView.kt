/*
 * Shows one row of a price list: a title, an optional description, sub-description and price, and
 * a divider that can be switched on or off. On construction it inflates its layout into itself,
 * looks up the child views into a binding, then reads the XML attributes and passes each one
 * through the matching property setter. Each setter writes straight to the bound view, so the
 * properties can also be changed from code after construction. The text setters other than title
 * hide their view when given null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.support.PriceRowItemBinding
import com.belretec.messenger.support.StyleableAttrs
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Needs an AttributeSet constructor so it can be inflated from XML; attrs may be null, in which
 * case every attribute takes its default.
 */
class PriceRowItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only inside init; every property setter dereferences it, so no setter may run
     * before that assignment.
     */
    val binding: PriceRowItemBinding
    /**
     * Unlike the other text properties, null or empty only clears the text and never hides the
     * title view.
     */
    var title: String? = null
        set(value) {
            binding.tvTitle.text = value
            field = value
        }
    /**
     * Null hides the view with GONE; any non-null value, even an empty string, makes it VISIBLE.
     */
    var description: String? = null
        set(value) {
            binding.tvDescription.text = value
            binding.tvDescription.visibility = value?.let { View.VISIBLE } ?: View.GONE
            field = value
        }

    var subDescription: String? = null
        set(value) {
            binding.tvSubDescription.text = value
            binding.tvSubDescription.visibility = value?.let { View.VISIBLE } ?: View.GONE
            field = value
        }

    var price: String? = null
        set(value) {
            binding.tvPrice.text = value
            binding.tvPrice.visibility = value?.let { View.VISIBLE } ?: View.GONE
            field = value
        }

    /**
     * Only true shows the separator; false and null both hide it.
     */
    var hasDivider: Boolean? = null
        set(value) {
            binding.separator.visibility = if (value == true) View.VISIBLE else View.GONE
            field = value
        }

    init {
        // Passing this as the root attaches the inflated children to this layout, which the
        // lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_price_row_item, this)
        // Binds the inflated child views, failing with the id of the first missing one
        binding = run {
            // missingId is moved to the next id just before each lookup, so when a lookup fails it
            // still holds that id; for example, a missing separator leaves it at R.id.separator.
            // The barrier is only checked for presence and is not kept in the binding.
            var missingId = R.id.div_barrier
            if (ViewBindings.findChildViewById<Barrier>(this, R.id.div_barrier) != null) {
                missingId = R.id.separator
                val separator = ViewBindings.findChildViewById<View>(this, R.id.separator)
                if (separator != null) {
                    missingId = R.id.tv_description
                    val tvDescription = ViewBindings.findChildViewById<TextView>(this, R.id.tv_description)
                    if (tvDescription != null) {
                        missingId = R.id.tv_price
                        val tvPrice = ViewBindings.findChildViewById<TextView>(this, R.id.tv_price)
                        if (tvPrice != null) {
                            missingId = R.id.tv_sub_description
                            val tvSubDescription =
                                ViewBindings.findChildViewById<TextView>(this, R.id.tv_sub_description)
                            if (tvSubDescription != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<TextView>(this, R.id.tv_title)
                                if (tvTitle != null) {
                                    return@run PriceRowItemBinding(
                                        this,
                                        separator,
                                        tvDescription,
                                        tvPrice,
                                        tvSubDescription,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Index 0 feeds title, 1 description, 4 price, 5 subDescription, 3 the bold flag and 2 the
        // divider. These assignments run through the setters and so update the views.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.PRICE_ROW_ITEM_VIEW)
        title = array.getString(0)
        description = array.getString(1)
        price = array.getString(4)
        subDescription = array.getString(5)
        // An absent bold attribute means false, which leaves the typefaces untouched.
        setBold(array.getBoolean(3, false))
        // An absent divider attribute means true, so the separator shows unless the XML turns it
        // off.
        hasDivider = array.getBoolean(2, true)
        array.recycle()
    }

    /**
     * Only true changes anything: price and title both get the same font in bold style. False or
     * null keeps the current typeface and never undoes an earlier bold.
     */
    fun setBold(boolean: Boolean?) {
        if (boolean == true) {
            binding.tvPrice.setTypeface(
                ResourcesCompat.getFont(context, R.font.ceraproregular),
                Typeface.BOLD
            )
            binding.tvTitle.setTypeface(
                ResourcesCompat.getFont(context, R.font.ceraproregular),
                Typeface.BOLD
            )
        }
    }
}
