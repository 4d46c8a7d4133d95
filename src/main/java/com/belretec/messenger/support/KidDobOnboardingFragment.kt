/*
 * Shows one onboarding step where a child's name and date of birth are entered. onCreateView
 * inflates the layout, checks each required view in turn and builds the binding from them.
 * onViewCreated then fills the fields from the activity-scoped view model entry selected by the
 * CURRENT_KID_NUMBER argument, and attaches the text, continue and date-picker listeners. Because
 * of this, binding must be assigned in onCreateView before onViewCreated reads it.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.belretec.messenger.support.KidDobOnboardingBinding as AddEmojiBinding
import com.belretec.messenger.support.ViewFinder as ViewLookup
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class KidDobOnboardingFragment : BaseFragment() {
	/**
	 * Scoped to the activity, so every onboarding fragment of that activity shares one instance
	 * and one children list.
	 */
	val viewModel: CwOnboardingViewModel by activityViewModels()
	/**
	 * Holds seconds, not milliseconds, as the multiplication by 1000 below shows.
	 */
	var dobTimestamp: Long? = null
	lateinit var binding: AddEmojiBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val view = inflater.inflate(
			R.layout.fragment_cw_dob_kid_onboarding,
			container,
			false
		)

		// Before each lookup this is set to the ID being fetched. If dobInput is absent, for
		// example, it still holds R.id.dobInput when control reaches the throw, so the message
		// names exactly that view.
		var missingViewId = R.id.btn_continue
		val selectDobButton = ViewLookup.findChildView(view, R.id.btn_continue) as Button?
		if (selectDobButton != null) {
			missingViewId = R.id.calendarIcon
			val calendarIcon = ViewLookup.findChildView(view, R.id.calendarIcon) as ImageView?
			if (calendarIcon != null) {
				missingViewId = R.id.dobInput
				val selectBtnText = ViewLookup.findChildView(view, R.id.dobInput) as LilEditText?
				if (selectBtnText != null) {
					missingViewId = R.id.dueDateHolder
					val dobHolder = ViewLookup.findChildView(view, R.id.dueDateHolder) as ConstraintLayout?
					if (dobHolder != null) {
						missingViewId = R.id.nameInput
						val kidName = ViewLookup.findChildView(view, R.id.nameInput) as TextInputEditText?
						if (kidName != null) {
							missingViewId = R.id.showTimePicker
							val showTimePicker = ViewLookup.findChildView(view, R.id.showTimePicker)
							if (showTimePicker != null) {
								missingViewId = R.id.tv_add_dob_later
								val tvChildName = ViewLookup.findChildView(view, R.id.tv_add_dob_later) as TextView?
								if (tvChildName != null) {
									missingViewId = R.id.tv_header
									val childCount = ViewLookup.findChildView(view, R.id.tv_header) as TextView?
									if (childCount != null) {
										// The root view must be a ScrollView, or this cast throws.
										binding = AddEmojiBinding(
											view as ScrollView,
											selectDobButton,
											selectBtnText,
											kidName,
											showTimePicker,
											tvChildName,
											childCount,
											7
										)
										return binding.root
									}
								}
							}
						}
					}
				}
			}
		}
		// The resource name makes the message readable instead of showing a raw integer ID.
		val resourceName = view.resources.getResourceName(missingViewId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// With no arguments, the index defaults to 0, the first child.
		val currentIndex = arguments?.getInt("CURRENT_KID_NUMBER", 0) ?: 0

		// If the index is past the end of the list, the fields stay empty, but the header below is
		// still set.
		viewModel.children.getOrNull(currentIndex)?.let { child ->
			child.birthdate?.let {
				dobTimestamp =
					it.toLong()
				// A birthdate of 86400 seconds becomes 86,400,000 ms, one day after the epoch. It
				// is then formatted in the default locale's medium style.
				val actualDate = Date(dobTimestamp!! * 1000)
				val googleFormatDate = DateFormat.getDateInstance(
					DateFormat.MEDIUM,
					Locale.getDefault()
				).format(actualDate)

				binding.dobInput.setText(googleFormatDate)
			}
			binding.nameInput.setText(child.name)
		}
		// The header is 1-based: index 0 shows 1.
		binding.tvHeader.text =
			getString(
				R.string.norrifen_app_contentwall_onboarding_child_header,
				currentIndex + 1
			)

		// The "add later" text appears only for index 2, the third child. Every other index hides
		// it without reserving space.
		binding.tvAddDobLater.visibility =
			if ((arguments?.getInt("CURRENT_KID_NUMBER", 0)
					?: 0) == 2
			) View.VISIBLE else View.GONE


		binding.dobInput.textChangeListener = TextChangeHandler(19, this)

		// The continue listener receives currentIndex, so it acts on the same child entry that was
		// loaded above.
		binding.btnContinue.setOnClickListener(ContinueClickListener(currentIndex, 1, this))

		binding.showTimePicker.setOnClickListener(DatePickerClickListener(9, this))
	}
}
