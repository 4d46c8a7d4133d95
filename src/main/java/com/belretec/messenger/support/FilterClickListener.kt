/*
 * Reacts to the filter screen buttons by working on owner.filterState, which holds committed lists
 * of countries, letters and lengths beside pending lists of the same kinds. Confirming replaces
 * the committed list for the current filter type with the pending one and clears the pending list.
 * It then publishes a change event, after which the host activity is asked to apply filters.
 */
package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity

/**
 * type 0 discards pending selections, 1 commits the pending list for owner.filterType, and any
 * other value (the error screen's retry) loads the countries again.
 */
class FilterClickListener(
    val owner: FurtherFilterFragment,
    val type: Int,
) : View.OnClickListener {
    /**
     * Both applyFilters calls cast the host to NamesfinderBaseActivity, so they throw if the
     * fragment is detached or hosted by another activity type.
     */
    override fun onClick(view: View?) {
        when (type) {
            // Only pending lists are cleared; the committed countries, letters and lengths are kept.
            0/* clear everything */ -> {
                owner.filterState.run {
                    pendingCountries.clear()
                    pendingLetters.clear()
                    pendingLengths.clear()
                }
                (owner.activity as NamesfinderBaseActivity).applyFilters()
            }
            1/* confirm */ -> {
                // A filterType other than 1, 2 or 3 changes no list but still reaches
                // applyFilters.
                when (owner.filterType) {
                    1 /* country */ -> {
                        owner.filterState.countries.run {
                            clear()
                            // Pending countries whose id converts to -1 are dropped, and ones with
                            // a null id are kept; pending ids -1 and 5 leave only 5 committed.
                            addAll(owner.filterState.pendingCountries.filter { it.id?.toInt() != -1 })
                            owner.filterState.pendingCountries.clear()
                            owner.filterState.countriesChanged.value = Event(true)
                        }
                    }
                    2 -> {
                        owner.filterState.letters.run {
                            clear()
                            addAll(owner.filterState.pendingLetters)
                            owner.filterState.pendingLetters.clear()
                            owner.filterState.lettersChanged.value = Event(true)
                        }
                    }
                    3 -> {
                        owner.filterState.lengths.run {
                            clear()
                            addAll(owner.filterState.pendingLengths)
                            owner.filterState.pendingLengths.clear()
                            owner.filterState.lengthsChanged.value = Event(true)
                        }
                    }
                }
                (owner.activity as NamesfinderBaseActivity).applyFilters()
            }
            else -> {
                owner.viewModel.loadCountries()
            }
        }
    }
}
