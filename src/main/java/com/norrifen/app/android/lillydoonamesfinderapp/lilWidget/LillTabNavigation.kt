/*
 * Four-tab step bar in which each tab's button, title and indicator are grouped in a
 * TabButtonBundle whose list index equals its step number. Each bundle has a selected title like
 * "1. <label>" and a short unselected title like "1.". selectTab restyles every bundle in one
 * pass, swapping font, text and indicator drawable. It also resizes the tabs by weight so the
 * chosen tab grows and the rest shrink. TabClickListener declares a click callback with no
 * arguments.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R

class LillTabNavigation : LinearLayout {

    lateinit var firstButton: RelativeLayout
    lateinit var secondButton: RelativeLayout
    lateinit var thirdButton: RelativeLayout
    lateinit var fourthButton: RelativeLayout

    lateinit var firstTitle: TextView
    lateinit var secondTitle: TextView
    lateinit var thirdTitle: TextView
    lateinit var fourthTitle: TextView

    lateinit var firstIndicator: View
    lateinit var secondIndicator: View
    lateinit var thirdIndicator: View
    lateinit var fourthIndicator: View

    /**
     * Starts empty and is replaced in the constructor once all views are found; index i holds the
     * bundle with showStep i.
     */
    var buttonBundles = arrayListOf<TabButtonBundle>()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.lil_tab, this)
        val rootView = findViewById<LinearLayout>(R.id.rootView)

        firstButton = findViewById(R.id.firstButton)
        secondButton = findViewById(R.id.secondButton)
        thirdButton = findViewById(R.id.thirdButton)
        fourthButton = findViewById(R.id.fourthButton)

        firstTitle = findViewById(R.id.firstTitle)
        secondTitle = findViewById(R.id.secondTitle)
        thirdTitle = findViewById(R.id.thirdTitle)
        fourthTitle = findViewById(R.id.fourthTitle)

        firstIndicator = findViewById(R.id.firstIndicator)
        secondIndicator = findViewById(R.id.secondIndicator)
        thirdIndicator = findViewById(R.id.thirdIndicator)
        fourthIndicator = findViewById(R.id.fourthIndicator)

        buttonBundles = arrayListOf(
                TabButtonBundle(firstButton, firstTitle, firstIndicator,
                        "1. ${resources.getString(R.string.norrifen_app_configurator_step1_label)}", "1.",
                        showStep = 0),
                TabButtonBundle(secondButton, secondTitle, secondIndicator,
                        "2. ${resources.getString(R.string.norrifen_app_configurator_step2_label)}", "2.",
                        showStep = 1),
                TabButtonBundle(thirdButton, thirdTitle, thirdIndicator,
                        "3. ${resources.getString(R.string.norrifen_app_configurator_step3_label)}", "3.",
                        showStep = 2),

                TabButtonBundle(fourthButton, fourthTitle, fourthIndicator,
                        "4. ${resources.getString(R.string.norrifen_app_configurator_step4_label)}", "4.",
                        showStep = 3)
        )
    }

     /**
      * An index outside 0..3 yields null, so no bundle matches and all four render unselected at
      * equal weight. With a valid index the weights sum to 2 + 3 × 0.66 = 3.98. The selected tab
      * then takes about 50% of the width and each other tab about 16.6%.
      */
     fun selectTab(stepNumber: Int) {

        val selectedButton = buttonBundles.getOrNull(stepNumber)?.button

        buttonBundles.forEach { bundle ->
            val defaultWeight = if (bundle.button == selectedButton) 2f else 0.66f
            // Matching is by button, so only the bundle whose view sits at the requested index is
            // styled as selected.
            if (bundle.button == selectedButton) {
                bundle.textView.typeface = ResourcesCompat.getFont(context, R.font.cerapromedium)
                bundle.textView.text = bundle.textSelected
                bundle.indicator.setBackgroundResource(R.drawable.ic_tab_indicator_selected)

            } else {
                bundle.textView.typeface = ResourcesCompat.getFont(context, R.font.ceraproregular)
                bundle.textView.text = bundle.textUnselected
                bundle.indicator.setBackgroundResource(R.drawable.ic_tab_indicator_default)
            }
            // A width of 0 with a weight lets the parent LinearLayout split space by weight. New
            // params are set on every call, so earlier weights do not linger.
            val params = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, defaultWeight)
            bundle.button.layoutParams = params
            bundle.button.invalidate()
        }
    }

    fun setOnButtonClickedListener(onTabButtonClick: TabClickListener) {

    }

    data class TabButtonBundle(
            val button: RelativeLayout,
            val textView: TextView,
            val indicator: View,
            val textSelected: String,
            val textUnselected: String,
            val showStep: Int
    ) {
        /**
         * Prints under the name ButtonBundle instead of the class name, listing the same fields as
         * the generated data-class format.
         */
        override fun toString(): String =
                "ButtonBundle(button=$button, textView=$textView, indicator=$indicator, " +
                        "textSelected=$textSelected, textUnselected=$textUnselected, showStep=$showStep)"
    }

    /**
     * The callback takes no arguments, so it does not say which tab was pressed.
     */
    interface TabClickListener {
        fun onClick()
    }
}
