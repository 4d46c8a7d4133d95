/*
 * Holds the views of the names game's filter screen, each looked up by id from the root that bind
 * is given, plus a slot for the screen's view model. The views are fixed once built. viewModel
 * starts null and is only filled when a caller sets it after bind.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel

// Written (not in the first commit): the views of the names game's filter screen (game_filter_fragment)
// that GameFilterObserver and GameFilterFragment use, and the screen's view model (viewModel).
class GameFilterBinding(
    val root: View,
    val toolbar: LilToolbar,
    val genderSelector: LilButtonSelector,
    val lastNameInput: EditText,
    val countriesValue: TextView,
    val lettersValue: TextView,
    val lengthsValue: TextView,
    val commonCheck: CheckBox,
    val topLastYearCheck: CheckBox,
    val countLabel: TextView,
    val lastNameHighlight: View,
    val countryHighlight: View,
    val letterHighlight: View,
    val lengthHighlight: View,
    val commonNamesHighlight: View,
    val favouriteNamesHighlight: View,
) {
    /**
     * Neither the constructor nor bind sets this, so readers must handle null until the screen
     * assigns its model.
     */
    var viewModel: GameFilterViewModel? = null

    companion object {
        /**
         * Passes the given view as root and the rest in constructor order. findViewById takes each
         * view's type from the parameter it fills. Unlike GameFragmentBinding.bind, no lookup here
         * is checked for a missing id.
         */
        fun bind(view: View) = GameFilterBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.genderSelector),
            view.findViewById(R.id.lastNameInput),
            view.findViewById(R.id.countriesValue),
            view.findViewById(R.id.lettersValue),
            view.findViewById(R.id.lengthsValue),
            view.findViewById(R.id.commonCheck),
            view.findViewById(R.id.topLastYearCheck),
            view.findViewById(R.id.countLabel),
            view.findViewById(R.id.lastNameHighlight),
            view.findViewById(R.id.countryHighlight),
            view.findViewById(R.id.letterHighlight),
            view.findViewById(R.id.lengthHighlight),
            view.findViewById(R.id.commonNamesHighlight),
            view.findViewById(R.id.favouriteNamesHighlight),
        )
    }
}
