/*
 * Compound info box that inflates lil_info_box and shows one line of text, taken from a styled
 * attribute at inflation and replaceable later through setText.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belretec.messenger.support.LilWidgetStyleables
import com.norrifen.app.android.lillydoonamesfinderapp.R

class LilInfoBox (context: Context, attrs: AttributeSet) :  LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_STYLE = 0
    }
    private val titleText: TextView
    private val buttonText: TextView

    init {

        inflate(context, R.layout.lil_info_box, this)
        this.titleText = findViewById(R.id.text)
        this.buttonText = findViewById(R.id.btn_text)
        val iconView = findViewById<ImageView>(R.id.mainIcon)
        val styledAttributes =
            context.obtainStyledAttributes(
                attrs,
                LilWidgetStyleables.LilInfoBox
            )

        val hint = styledAttributes.getString(0)
        val useColor = styledAttributes.getBoolean(1,false)
        // A true flag swaps in the inverse info icon; the default false keeps the icon from the
        // layout.
        if(useColor)
        {
            iconView.setImageResource(R.drawable.ic_info_inverse)
        }

        titleText.setText(hint)


        // Recycled after both reads; the hint may be null, which leaves the text view empty.
        styledAttributes.recycle()
    }

    fun setText(string: String)
    {
        titleText.setText(string)
    }

}
