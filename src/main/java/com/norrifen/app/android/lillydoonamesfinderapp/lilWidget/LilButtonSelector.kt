/*
 * Shows a horizontal row of equal-width text buttons and marks one of them as selected. populate
 * rebuilds the row from a list of labels, styles the first as active and gives each button a click
 * listener that receives the selector, the button, the caller's callback and the index. setValue
 * restyles the whole row for a new position, and styleItem is the one place that chooses the
 * active or inactive look. setValue has nothing to style until populate has run.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.LilButtonSelectorItemClickListener
import com.belretec.messenger.support.DpConverter
import com.belretec.messenger.support.IntResultListener
import com.norrifen.app.android.lillydoonamesfinderapp.R

class LilButtonSelector(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_POSITION = 0

    }

    /**
     * Public and mutable; populate is the only shown code that fills them, and it keeps both lists
     * the same size, so index i in each refers to the same button.
     */
    val items = ArrayList<String>()
    val itemLayouts = ArrayList<RelativeLayout>()
    private val itemContainer: LinearLayout

    var onSelectorClick: IntResultListener? = null

    init {

        inflate(context, R.layout.lil_button_selector, this )

        itemContainer = findViewById(R.id.parent)


    }


    fun populate(
        list: ArrayList<String>,
        onSelectorClick: IntResultListener,
        allCaps: Boolean,
        icon: Int?
    ) {

        // Everything is cleared first, so calling populate again replaces the row instead of
        // appending to it.
        this.items.clear()
        itemLayouts.clear()
        itemContainer.removeAllViews()
        this.items.addAll(list)
        this.onSelectorClick = onSelectorClick
        // The container's layout weight equals the item count, e.g. 3f for three labels.
        itemContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, this.items.size.toFloat())
        val inflater = LayoutInflater.from(context)
        this.items.forEachIndexed { index, text ->
            val item = inflater.inflate(R.layout.button_selector_item, null, false) as RelativeLayout

            // A width of 0 with weight 1 gives every item an equal share of the row.
            item.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = DpConverter.dpToPx(3.5f, context).toInt()
                marginEnd = DpConverter.dpToPx(3.5f, context).toInt()
                topMargin = DpConverter.dpToPx(3.5f, context).toInt()
                bottomMargin = DpConverter.dpToPx(3.5f, context).toInt()
                gravity = Gravity.CENTER
            }
            val textView = item.findViewById<TextView>(R.id.text)
            val iconView = item.findViewById<ImageView>(R.id.icon)
            // Ids run from 0 to size-1, matching the index passed to the click listener.
            item.id = index
            if(icon == null)
            {
                iconView.visibility = GONE
            }
            else
            {
                // With an icon given, the first two items hide it and every later one shows it;
                // four labels show icons on the third and fourth only.
                val iconVisibility: Int = when (index) {
                    0 -> GONE
                    1 -> GONE
                    else -> VISIBLE
                }
                iconView.visibility = iconVisibility
            }

            textView.text = text
            textView.isAllCaps = allCaps
            itemContainer.addView(item)
            // The first label starts selected; the callback is not invoked for it.
            styleItem(index == 0, item)
            this.itemLayouts.add(item)
            item.setOnClickListener(LilButtonSelectorItemClickListener(this, item, onSelectorClick, index))
        }
    }

    /**
     * Only styles change here and onSelectorClick is not called; a position outside 0 until size
     * leaves every item inactive.
     */
    fun setValue(position: Int) {
        itemLayouts.forEachIndexed { index, framedLayout ->
            styleItem(index == position, framedLayout)

        }
    }

    fun styleItem(isActive: Boolean, layout: RelativeLayout) {
        val textView = layout.findViewById<TextView>(R.id.text)
        val iconView = layout.findViewById<ImageView>(R.id.icon)
        // The same image is set on every call; active and inactive differ only by background, text
        // colour and icon tint.
        iconView.setImageResource(R.drawable.match_icon_sel)
        if (isActive) {

            layout.background = ContextCompat.getDrawable(context, R.drawable.lilbutton_selected_background)
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            iconView.imageTintList = ContextCompat.getColorStateList(iconView.context, R.color.white)
        } else {
            layout.background = ContextCompat.getDrawable(context, R.drawable.lilbutton_white_background)
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            iconView.imageTintList = ContextCompat.getColorStateList(iconView.context, R.color.darkGrey)

        }
    }
}
