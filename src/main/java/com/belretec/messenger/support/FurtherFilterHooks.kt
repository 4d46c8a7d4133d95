package com.belretec.messenger.support

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

// Written: the classes the names filter's choice screen (FurtherFilterFragment), its list
// (ChoiceListAdapter's filter mode) and its buttons (FilterClickListener) name and no file holds, each
// from its calls there.

/** The host activity's FilterState, as the choice screen (getFilterViewModel) and its buttons (filterState) call it. */
fun FurtherFilterFragment.getFilterViewModel(): FilterState = ViewModelProvider(requireActivity())[FilterState::class.java]

val FurtherFilterFragment.filterState: FilterState
    get() = getFilterViewModel()

/** The names' origins (names/countries) once loaded, the choice screen's countries ("primaryDefault" in the adapter). */
object CountryList {
    val countries = ArrayList<CountryResponse>()
}

/** AppUtils.getAllLetters, moved out of AppUtils.kt (out of the build): the choice screen and its list call it. */
object FilterLetters {
    fun getAllLetters(context: Context, hasSearchField: Boolean): ArrayList<String> {
        val all = context.resources.getString(R.string.all_letters)

        val languageAvailabilityLetters = ArrayList<String>()
        // Copying into a new list keeps the insert below from touching SupportedLanguages.letters.
        languageAvailabilityLetters.addAll(SupportedLanguages.letters)

        if (!languageAvailabilityLetters.contains(all) && hasSearchField) {
            // The "all" entry is put first only when a search field is shown and the list does not
            // already hold it.
            languageAvailabilityLetters.add(0, all)
        }

        return languageAvailabilityLetters
    }
}

/** The list a filter row shows (ChoiceListAdapter's selectedIndex 1, 2, 3), in FilterCheckListener's order. */
enum class FilterType { COUNTRY, LETTER, LENGTH, NONE }

/** A choice of the list (filter_list_item): its check box shows the choice's text. */
class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkBox: CheckBox = view.findViewById(R.id.filterCheck)
    val textView: TextView = checkBox
    val divider: View = view.findViewById(R.id.divider)
}

/** The choice screen's views (further_filter_fragment). */
class FurtherFilterFragmentBinding(
    val root: View,
    val toolbar: LilToolbar,
    val headerText: TextView,
    val mainList: RecyclerView,
    val errorScreen: CustomErrorScreen,
    val confirmBtn: View,
) {
    companion object {
        fun bind(view: View) = FurtherFilterFragmentBinding(
            view, view.findViewById(R.id.toolbar), view.findViewById(R.id.headerText), view.findViewById(R.id.mainList),
            view.findViewById(R.id.errorScreen), view.findViewById(R.id.confirmBtn),
        )
    }
}

/**
 * A choice's tap (FilterCheckClickListener's case 1, a switch class that can't compile): the "all"
 * rows (the country id -1, the "all" texts) tell the screen through allCountriesClicked and
 * allItemClicked; any other row is checked or not and joins or leaves the pending choices (a length
 * as its code: 1 short, 2 medium, 3 long), and allSelectedChanged tells whether every one is chosen.
 */
class FilterCheckListener(
    val item: Any,
    val selection: SparseBooleanArray,
    val holder: FilterViewHolder,
    val viewModel: FilterState,
    val filterType: FilterType,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.adapterPosition
        val resources = holder.itemView.resources
        if (item is CountryResponse && item.id == -1 || item == resources.getString(R.string.all_countries) || item == resources.getString(R.string.all_letters)) {
            val event = if (item is CountryResponse) viewModel.allCountriesClicked else viewModel.allItemClicked
            val checked = selection.get(position, false)
            if (checked) selection.clear()
            event.value = Event(!checked)
            return
        }
        val checked = !selection.get(position, false)
        holder.checkBox.isChecked = checked
        selection.put(position, checked)
        when (filterType) {
            FilterType.COUNTRY -> toggle(viewModel.pendingCountries, item as CountryResponse, CountryList.countries)
            FilterType.LETTER -> toggle(viewModel.pendingLetters, item as String, FilterLetters.getAllLetters(holder.itemView.context, false))
            FilterType.LENGTH -> {
                val code = listOf(R.string.short_length, R.string.medium_length, R.string.long_length).map { resources.getString(it) }.indexOf(item) + 1
                if (code > 0 && !viewModel.pendingLengths.remove(code)) viewModel.pendingLengths.add(code)
            }
            FilterType.NONE -> {}
        }
    }

    private fun <T> toggle(pending: ArrayList<T>, item: T, all: List<T>) {
        if (pending.remove(item)) {
            if (selection.get(0, false)) viewModel.allSelectedChanged.value = Event(false)
        } else {
            pending.add(item)
            if (pending.containsAll(all)) viewModel.allSelectedChanged.value = Event(true)
        }
    }
}

/**
 * The choice screen's observers: 0 the loaded countries (kept in CountryList, shown after the "all"
 * row), 1 a failed load (the error screen), 2 and 3 the "all countries" and "all letters" rows (true:
 * every row is chosen, false: none), 4 every row chosen or not (the "all" row follows).
 */
class FurtherFilterObserver(val fragment: FurtherFilterFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val adapter = fragment.adapter
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val countries = value as? ArrayList<CountryResponse> ?: return
                CountryList.countries.clear()
                CountryList.countries.addAll(countries)
                fragment.binding.errorScreen.visibility = View.GONE
                adapter.submitList(ArrayList<Any?>(countries).apply {
                    add(0, CountryResponse(-1, fragment.getString(R.string.all_countries)))
                })
            }
            1 -> if ((value as Event<*>).take() != null) fragment.binding.errorScreen.visibility = View.VISIBLE
            2, 3 -> {
                val all = (value as Event<*>).take() as Boolean? ?: return
                val state = fragment.getFilterViewModel()
                @Suppress("UNCHECKED_CAST")
                val pending = (if (kind == 2) state.pendingCountries else state.pendingLetters) as ArrayList<Any?>
                pending.clear()
                if (all) pending.addAll(adapter.currentList)
                adapter.notifyDataSetChanged()
            }
            else -> if ((value as Event<*>).take() != null) adapter.notifyItemChanged(0)
        }
    }
}
