package com.belretec.messenger.support

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

/**
 * Serves one of two fixed modes chosen by the constructor. viewType 0 is a filter checkbox list
 * and 1 is the three name-sign design cards. This viewType is the adapter's mode, not
 * RecyclerView's per-item view type.
 */
class ChoiceListAdapter private constructor(
	val viewType: Int,
	val selectedIndex: Int,
	val payload: Any,
	callback: ItemDiffCallback,
) : ListAdapterBase<Any?, RecyclerView.ViewHolder>(callback) {

	/**
	 * Filter mode keeps a SparseBooleanArray of checked rows keyed by adapter position. Design
	 * mode casts it to ChildProfile on bind, so it must be set before binding. While it is null,
	 * design mode shows no items.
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

	/**
	 * selectedIndex -1 matches no position, so no design card gets the selection frame.
	 */
	constructor(onDesignChoice: PreviewFragment) :
			this(1, -1, onDesignChoice, DESIGN_CALLBACK)

	override fun getItemCount(): Int {
		return when (viewType) {
			// Design mode always shows exactly three cards (post, story, A4), whatever list was
			// submitted.
			1 -> if (modeState == null) 0 else 3 // 3 items
			else -> super.getItemCount()
		}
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
						// margin is added.
						if (adapterPosition == 0 || dataHolder.adapterPosition == 6) {
							divider.visibility = View.INVISIBLE
							val view: View = dataHolder.itemView
							val layoutParamsObj = view.layoutParams
							val groupParams: RecyclerLayoutParams = layoutParamsObj as RecyclerLayoutParams
							groupParams.setMargins(0, 0, 0, 16)
							dataHolder.itemView.layoutParams = groupParams
						}
						val adapterPosition2: Int = dataHolder.adapterPosition
						// Rows 1 to 6 form an indented sub-group: a light gray background and a
						// three-space text prefix.
						if (adapterPosition2 in 1..6) {
							val view = dataHolder.itemView
							view.setBackgroundColor(view.context.get(R.color.lightGray))
							divider.setBackgroundColor(dataHolder.itemView.context.get(R.color.white))
							textView.text = "   " + textView.text
						}
						val primary: SparseBooleanArray = itemStateArray
						val adapterPosition3: Int = dataHolder.adapterPosition
						val countries = viewModel.countries
						// Row 0 is the "all" entry. It is checked only when the selection contains
						// every entry of primaryDefault.
						if (adapterPosition3 == 0) {
							if (countries.containsAll(primaryDefault)) {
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
						val letters = viewModel.letters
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
						val lengths = viewModel.lengths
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
			else -> {
				val design: NameSignViewHolder = holder as NameSignViewHolder
				// Holders are not recycled since each position rewrites width, margins and
				// inflated details.
				design.setIsRecyclable(false)
				val selection = modeState as ChildProfile
				val onDesignChoice = payload as PreviewFragment
				val cardView: View = design.cardView
				cardView.setup<View>()

				// margins to 10 dp
				val params = RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
				// Only the first card gets a 10 dp left margin. densityDpi / 160 is the density,
				// so at 480 dpi: 3 × 10 = 30 px.
				params.setMargins(
					when (position) {
						0 -> {
							val context: Context = design.itemView.context
							val resources = context.resources
							(resources.displayMetrics.densityDpi / 160f * 10f).toInt()
						}
						else -> {
							0
						}
					},
					0, 0, 0
				)
				design.itemView.layoutParams = params

				// inflate details
				val containerFrame: ViewGroup = design.detailsContainer
				val nameSignType: TextView = design.textView

				when (position) {
					0 -> {

						// name sign post
						val divView15: View = design.itemView
						val context: Context = design.itemView.context
						val resources = context.resources
						// 310 dp wide, e.g. 930 px at 480 dpi.
						val itemWidth = (resources.displayMetrics.densityDpi / 160f * 310f).toInt()
						val params: ViewGroup.LayoutParams = divView15.layoutParams
						params.width = itemWidth
						divView15.layoutParams = params
						divView15.invalidate()
						nameSignType.setText(design.itemView.context.resources.getString(R.string.norrifen_app_namefinder_namesign_step3_post))
						// Cleared first so rebinding does not stack a second copy of the details.
						containerFrame.removeAllViews()
						design.inflateDetails(
							design.itemView.context,
							R.layout.ns_design_post,
							selection,
							ContentType.POST
						)
					}
					1 -> {

						// name sign story
						val divView: View = design.itemView
						val context: Context = design.itemView.context
						val resources = context.resources
						val itemWidth = (resources.displayMetrics.densityDpi / 160f * 174f).toInt()
						val params: ViewGroup.LayoutParams = divView.layoutParams
						params.width = itemWidth
						divView.layoutParams = params
						divView.invalidate()
						nameSignType.setText(design.itemView.context.resources.getString(R.string.norrifen_app_namefinder_namesign_step3_story))
						containerFrame.removeAllViews()
						design.inflateDetails(
							design.itemView.context,
							R.layout.ns_design_story,
							selection,
							ContentType.STORY
						)
					}
					2 -> {

						// name sign a4
						val divView2: View = design.itemView
						val context: Context = design.itemView.context
						val resources = context.resources
						val itemWidth = (resources.displayMetrics.densityDpi / 160f * 219f).toInt()
						val params: ViewGroup.LayoutParams = divView2.layoutParams
						params.width = itemWidth
						divView2.layoutParams = params
						divView2.invalidate()
						nameSignType.setText("DIN A4")
						containerFrame.removeAllViews()
						design.inflateDetails(
							design.itemView.context,
							R.layout.ns_design_a4,
							selection,
							ContentType.A4
						)
					}
				}

				// listener
				cardView.setOnClickListener(DesignClickListener(onDesignChoice, position, design))
				val holder: Int = selectedIndex
				val holderView: View = design.holderView
				// The background is cleared on the other cards so a previous frame does not
				// linger.
				if (position == holder) {
					holderView.background = DrawableLoader.getDrawable(design.itemView.context, R.drawable.size_four_frame)
					val background: Drawable = holderView.background
					// size_four_frame must load as a GradientDrawable or this cast throws. The
					// stroke is 2 px.
					val gradientDrawable: GradientDrawable = background as GradientDrawable
					gradientDrawable.setStroke(2, Color.parseColor("#00afab"))
				} else {
					holderView.background = null
				}

			}
		}
	}

	/**
	 * The per-item viewType parameter is ignored; the holder type follows the adapter mode.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (this.viewType) {
			0 -> {
				val view = parent.inflateView(R.layout.filter_list_item, parent, false)
				return FilterViewHolder(view)
			}
			else -> {
				val cardWidth = parent.inflateView(R.layout.namesign_preview_item, parent, false)
				return NameSignViewHolder(cardWidth)
			}
		}
	}

	/**
	 * Shared by every adapter instance of each mode.
	 */
	companion object {

		// define global callbacks
		@JvmField
		val ITEM_CALLBACK = ItemDiffCallback(23)

		@JvmField
		val DESIGN_CALLBACK = ItemDiffCallback(29)
	}
}
