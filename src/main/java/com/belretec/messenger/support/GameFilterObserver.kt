/*
 * Applies game filter events to the filter screen, with the `kind` field choosing the branch. Kind
 * 0 copies a loaded `FilterResponse` into the view model, the fragment's filter helper lists and
 * the widgets. Kind 1 updates the available names label. Kind 2 and every other kind copy the
 * helper's countries or letters back into the view model and re-apply the filters. The view
 * model's selected lists and the helper's lists are kept as matching copies. Each list is cleared
 * before it is refilled, and the fragment's matching refresh runs only after both copies are
 * rebuilt.
 */
package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterFragment
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel
import kotlin.jvm.internal.Lambda

/**
 * Observers of the game filter screen; [kind] selects which one runs:
 * 0 applies a loaded filter, 1 shows the available names count,
 * 2 restores the selected countries and any other value restores the selected letters.
 */
public class GameFilterObserver(
    private val binding: GameFilterBinding,
    private val fragment: GameFilterFragment,
    private val kind: Int,
) : Lambda<Unit>(1), (Event<*>) -> Unit {

  /**
   * Fixes `kind` at 1, so an observer built this way only handles names count events.
   */
  public constructor(fragment: GameFilterFragment, binding: GameFilterBinding) : this(binding, fragment, 1)

  public override fun invoke(p1: Event<*>) {
    when (kind) {
      0 -> {
        // A null payload skips the whole branch and leaves the screen unchanged.
        val filterResponse: FilterResponse? = p1.take() as FilterResponse?
        if (filterResponse != null) {
          val gender: String? = filterResponse.gender
          // A missing last name is treated as an empty one, so the checks below never see null.
          var lastname: String? = filterResponse.lastname
          if (lastname == null) {
            lastname = ""
          }
          val viewModelVar: GameFilterViewModel? = binding.viewModel
          if (viewModelVar != null) {
            viewModelVar.gender = gender
          }
          // Only a last name that has some non-space text is posted, and it is posted untrimmed;
          // for example " Lee " stays " Lee ", while "   " and "" both post "".
          if (lastname.length > 0) {
            if (lastname.trim().length > 0) {
              binding.viewModel?.lastName?.postValue(lastname)
            } else {
              binding.viewModel?.lastName?.postValue("")
            }
          } else {
            binding.viewModel?.lastName?.postValue("")
          }
          val genderSelector: LilButtonSelector = binding.genderSelector
          // Maps the gender code to a selector position: "f" gives 1, "m" gives 2, "mf" gives 3,
          // and anything else, including null, gives 0.
          if (!gender.equals("f")) {
            if (gender.equals("m")) {
              genderSelector.setValue(2)
            } else if (gender.equals("mf")) {
              genderSelector.setValue(3)
            } else {
              genderSelector.setValue(0)
            }
          } else {
            genderSelector.setValue(1)
          }
          // Only an explicit 0 clears `onlyTopLastYear`, and only an explicit 1 clears `allNames`.
          // Null or any other value leaves the view model's current flag as it was.
          val onlyTopLastYearVar: Int? = filterResponse.only_top_last_year
          if (onlyTopLastYearVar != null && onlyTopLastYearVar == 0) {
            binding.viewModel?.onlyTopLastYear = false
          }
          val onlyCommonVar: Int? = filterResponse.only_common
          if (onlyCommonVar != null && onlyCommonVar == 1) {
            binding.viewModel?.allNames = false
          }
          // A null list counts as empty, so both lists are still cleared. Nulls are skipped and
          // repeated codes are added once, so ["DE", null, "DE"] becomes ["DE"] in both lists.
          val countries = filterResponse.countries ?: ArrayList()
          binding.viewModel?.selectedCountries?.clear()
          fragment.getFilterHelper().countries.clear()
          if (!countries.isEmpty()) {
            for (country in countries) {
              if (country != null) {
                if (binding.viewModel?.selectedCountries?.contains(country) != true) {
                  binding.viewModel?.selectedCountries?.add(country)
                }
                if (!fragment.getFilterHelper().countries.contains(country)) {
                  fragment.getFilterHelper().countries.add(country)
                }
              }
            }
          }
          GameFilterFragment.refreshCountries(fragment)
          // Letters are rebuilt by the same rule as countries, then the letter widgets are
          // refreshed.
          val letters = filterResponse.letters ?: ArrayList()
          binding.viewModel?.selectedLetters?.clear()
          fragment.getFilterHelper().letters.clear()
          if (!letters.isEmpty()) {
            for (letter in letters) {
              if (letter != null) {
                if (binding.viewModel?.selectedLetters?.contains(letter) != true) {
                  binding.viewModel?.selectedLetters?.add(letter)
                }
                if (!fragment.getFilterHelper().letters.contains(letter)) {
                  fragment.getFilterHelper().letters.add(letter)
                }
              }
            }
          }
          GameFilterFragment.refreshLetters(fragment)
          val lengths = filterResponse.lengths ?: ArrayList()
          // The lengths follow the same rule as the countries: cleared first, then refilled
          // without nulls or duplicates.
          binding.viewModel?.selectedLengths?.clear()
          fragment.getFilterHelper().lengths.clear()
          if (!lengths.isEmpty()) {
            for (length in lengths) {
              if (length != null) {
                if (binding.viewModel?.selectedLengths?.contains(length) != true) {
                  binding.viewModel?.selectedLengths?.add(length)
                }
                if (!fragment.getFilterHelper().lengths.contains(length)) {
                  fragment.getFilterHelper().lengths.add(length)
                }
              }
            }
          } else {
            binding.viewModel?.selectedLengths?.clear()
            fragment.getFilterHelper().lengths.clear()
          }
          fragment.refreshLengths()
          // Missing values fall back to defaults. A null `only_common` becomes 1, which leaves the
          // common check unchecked, because that check is ticked only for 0. A null
          // `only_top_last_year` becomes 0, which leaves the top check unchecked.
          val onlyCommon: Int = filterResponse.only_common ?: 1
          val topLastYear: Boolean = (filterResponse.only_top_last_year ?: 0) == 1
          binding.topLastYearCheck.setChecked(topLastYear)
          binding.commonCheck.setChecked(onlyCommon == 0)
          if (fragment.mode == 2) {
            // In mode 2 the "filterChanges" argument is read as a `DoubleArray` of section codes.
            // 2.0 is last name, 3.0 countries, 4.0 letters, 5.0 lengths, 6.0 common names and 7.0
            // favourite names. Each matching highlight is shown and then faded to transparent over
            // 4000 ms, and other codes are ignored.
            val filterChanges = fragment.arguments?.get("filterChanges") as DoubleArray
            // Flash the sections whose filters were changed
            for (change in filterChanges) {
              if (change == 2.0) {
                val view: View = binding.lastNameHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              } else if (change == 3.0) {
                val view: View = binding.countryHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              } else if (change == 4.0) {
                val view: View = binding.letterHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              } else if (change == 5.0) {
                val view: View = binding.lengthHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              } else if (change == 6.0) {
                val view: View = binding.commonNamesHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              } else if (change == 7.0) {
                val view: View = binding.favouriteNamesHighlight
                view.setVisibility(View.VISIBLE)
                view.animate().alpha(0.0f).setDuration(4000L).start()
              }
            }
          }
        }
      }
      1 -> {
        val count: Int? = p1.take() as Int?
        if (count != null) {
          // `forceRefresh` is set for every non-null count, including -1.
          fragment.forceRefresh = true
          // -1 hides the label but keeps its space in the layout. Any other count is formatted
          // into the available_names string; for example 42 fills the string's placeholder with
          // 42.
          if (count == -1) {
            binding.countLabel.setVisibility(View.INVISIBLE)
          } else {
            binding.countLabel.setVisibility(View.VISIBLE)
            val availableNamesTextVar = binding.viewModel?.availableNamesText
            if (availableNamesTextVar != null) {
              val string: String = fragment.requireContext().getString(R.string.available_names)
              availableNamesTextVar.postValue(String.format(string, count))
            }
          }
        }
      }
      2 -> {
        // The payload must be a non-null Boolean
        p1.content as Boolean
        // The helper's countries replace the view model selection before the widgets refresh and
        // the filters are applied.
        binding.viewModel?.selectedCountries?.clear()
        binding.viewModel?.selectedCountries?.addAll(fragment.getFilterHelper().countries)
        GameFilterFragment.refreshCountries(fragment)
        binding.viewModel?.applyFilters()
      }
      else -> {
        // The payload must be a non-null Boolean
        p1.content as Boolean
        binding.viewModel?.selectedLetters?.clear()
        binding.viewModel?.selectedLetters?.addAll(fragment.getFilterHelper().letters)
        // The all_letters entry may sit in the helper's list, but it is taken out of the view
        // model copy, so only real letters reach `applyFilters`.
        val lettersVar = binding.viewModel?.selectedLetters
        if (lettersVar != null && lettersVar.contains(fragment.resources.getString(R.string.all_letters))) {
          binding.viewModel?.selectedLetters?.remove(fragment.resources.getString(R.string.all_letters))
        }
        GameFilterFragment.refreshLetters(fragment)
        binding.viewModel?.applyFilters()
      }
    }
  }
}
