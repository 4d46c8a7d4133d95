package com.belretec.messenger.support

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.ArticleModuleDiffCallback as ItemDiffCallback
import com.belretec.messenger.support.FilterCheckListener as FilterCheckClickListener
import com.belretec.messenger.support.FilterLetters.getAllLetters
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

/**
 * Serves the mode chosen by the constructor: viewType 0 is a filter checkbox list (the name-sign
 * design cards' mode 1 is left out: its PreviewFragment is in no file). This viewType is the
 * adapter's mode, not RecyclerView's per-item view type.
 */
class ChoiceListAdapter private constructor(
	val viewType: Int,
	val selectedIndex: Int,
	val payload: Any,
	callback: ItemDiffCallback,
) : ListAdapterBase<Any?, RecyclerView.ViewHolder>(callback) {

	/**
	 * Filter mode keeps a SparseBooleanArray of checked rows keyed by adapter position.
	 */
	var modeState: Any? = null

	/**
	 * selectedType picks the filter list: 1 is countries, 2 letters, 3 lengths, anything else
	 * binds nothing.
	 */
	constructor(selectedType: Int, viewModel: FilterState) :
			this(0, selectedType, viewModel, ITEM_CALLBACK) {
		modeState = SparseBooleanArray()
	}

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (viewType) {
			0 -> {
				// Filter lists must not contain null items.
				val data: Any = getItem(position)!!
				val type = when (selectedIndex) {
					1 -> FilterType.COUNTRY
					2 -> FilterType.LETTER
					3 -> FilterType.LENGTH
					else -> FilterType.NONE
				}
				val dataHolder = holder as FilterViewHolder
				val itemStateArray = modeState as SparseBooleanArray
				val viewModel = payload as FilterState
				val isString = data is String
				val textView: TextView = dataHolder.textView

				// apply text
				if (isString) {
					// Items of any other type keep the text of the recycled row.
					textView.text = data as String
				} else if (data is CountryResponse) {
					textView.text = data.origin
				}

				when (type) {
					FilterType.COUNTRY -> {
						val divider: View = dataHolder.divider
						val adapterPosition: Int = dataHolder.adapterPosition
						// Rows 0 and 6 close a group: the divider is hidden and a 16 px bottom
						// margin is added. Any other row, maybe a reused group row, gets the
						// divider back and no margin.
						if (adapterPosition == 0 || dataHolder.adapterPosition == 6) {
							divider.visibility = View.INVISIBLE
							val groupParams: RecyclerView.LayoutParams = dataHolder.itemView.layoutParams as RecyclerView.LayoutParams
							groupParams.setMargins(0, 0, 0, 16)
							dataHolder.itemView.layoutParams = groupParams
						} else {
							divider.visibility = View.VISIBLE
							val rowParams: RecyclerView.LayoutParams = dataHolder.itemView.layoutParams as RecyclerView.LayoutParams
							rowParams.setMargins(0, 0, 0, 0)
							dataHolder.itemView.layoutParams = rowParams
						}
						val adapterPosition2: Int = dataHolder.adapterPosition
						// Rows 1 to 6 form an indented sub-group: a light gray background and a
						// three-space text prefix. Any other row gets the layout's plain background
						// and light gray divider back.
						if (adapterPosition2 in 1..6) {
							val view = dataHolder.itemView
							view.setBackgroundColor(view.context.getColor(R.color.lightGray))
							divider.setBackgroundColor(dataHolder.itemView.context.getColor(R.color.white))
							textView.text = "   " + textView.text
						} else {
							dataHolder.itemView.background = null
							divider.setBackgroundColor(dataHolder.itemView.context.getColor(R.color.lightGray))
						}
						val primary: SparseBooleanArray = itemStateArray
						val adapterPosition3: Int = dataHolder.adapterPosition
						val countries = viewModel.pendingCountries
						// Row 0 is the "all" entry. It is checked only when the selection contains
						// every entry of CountryList.
						if (adapterPosition3 == 0) {
							if (countries.containsAll(CountryList.countries)) {
								primary.put(0, true)
							} else {
								primary.put(0, false)
							}
						} else if (countries.contains(data)) {
							primary.put(dataHolder.adapterPosition, true)
						}
					}
					FilterType.LETTER -> {
						val primary: SparseBooleanArray = itemStateArray
						val adapterPosition: Int = dataHolder.adapterPosition
						val letters = viewModel.pendingLetters
						if (adapterPosition == 0) {
							if (letters.containsAll(getAllLetters(dataHolder.itemView.context, false))) {
								primary.put(0, true)
							} else {
								primary.put(0, false)
							}
						} else if (letters.contains(data)) {
							primary.put(dataHolder.adapterPosition, true)
						}
					}
					FilterType.LENGTH -> {
						val primary: SparseBooleanArray = itemStateArray
						val resources = dataHolder.itemView.context.resources
						// Length rows match on their display string: short is 1, medium 2, long 3.
						val condSimple = data == resources.getString(R.string.short_length)
						val lengths = viewModel.pendingLengths
						if (condSimple && lengths.contains(1)
							|| data == resources.getString(R.string.medium_length) && lengths.contains(2)
							|| data == resources.getString(R.string.long_length) && lengths.contains(3)
						) {
							primary.put(dataHolder.adapterPosition, true)
						}
					}
					else -> return
				}

				// The listener is reattached on every bind because holders are reused for other
				// items.
				val item = itemStateArray.get(dataHolder.adapterPosition, false)
				val checkBox = dataHolder.checkBox
				checkBox.isChecked = item
				checkBox.setOnClickListener(
					FilterCheckClickListener(
						data, itemStateArray, dataHolder, viewModel, type, 1
					)
				)
			}
		}
	}

	/**
	 * The per-item viewType parameter is ignored; the holder type follows the adapter mode.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = inflateView(parent, R.layout.filter_list_item, parent, false)
		return FilterViewHolder(view)
	}

	/**
	 * Shared by every adapter instance of each mode.
	 */
	companion object {

		// define global callbacks
		@JvmField
		val ITEM_CALLBACK = ItemDiffCallback(23)
	}
}
