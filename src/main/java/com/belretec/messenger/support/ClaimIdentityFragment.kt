/*
 * Bottom-sheet form with a name field, an email field, a submit button and a progress bar, backed
 * by a view model whose state LiveData is observed once the view exists. onViewCreated wires the
 * close action, focus listeners, text watchers and submit action, then sets the button's enabled
 * state from isFormValid. The state field feeds isFormValid alongside the text of both fields. k0
 * stretches the sheet container to full height when the view has a parent View.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R

class ClaimIdentityFragment : Cooldowns(R.layout.dixa_fragment_claim_identity) {
	val viewModel: NotificationSyncOwner by viewModels(
		ownerProducer = ClaimIdentityFragmentLambda(this, 2),
		factoryProducer = ClaimIdentityFragmentLambda(this, 3)
	)
	val binding: ClaimIdentityBinding by FragmentBindingDelegate(1, ViewBindingWrapper(1, 5))
	val buttonLazy = lazy(ClaimIdentityFragmentLambda(this, 1))
	/**
	 * Only EMPTY makes isFormValid fail, so the starting INITIAL value lets the form pass once
	 * both fields have text.
	 */
	var state: Pair2 = Pair2States.INITIAL
	val sheetDrawableLazy = lazy(ClaimIdentityFragmentLambda(this, 0))

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return SheetDialog(s0(), R.style.BottomSheetDialogAdjustResize)
	}

	/**
	 * Shows exactly one of the submit button and the progress bar, so the button is gone while
	 * progress is shown.
	 */
	fun setProgressVisible(show: Boolean) {
		val binding = this.binding
		ViewExtensions.setVisibleOrGone(binding.submitButton, !show)
		ViewExtensions.setVisibleOrGone(binding.progressBar, show)
	}

	// Shows the check icon and success background for a valid field, the default background otherwise
	fun updateFieldStyle(appCompatEditText: AppCompatEditText, isValid: Boolean) {
		val (drawable, background) = if (isValid) {
			Pair(R.drawable.ic_dixa_valid_check, R.drawable.dixa_rounded_corner_success)
		} else {
			// Passing 0 as the end drawable removes any check icon left from an earlier valid
			// state.
			Pair(0, R.drawable.dixa_focusable_rounded_corner)
		}
		appCompatEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
		val binding = this.binding
		appCompatEditText.background = BindingResources.drawable(binding, background)
	}

	fun isFormValid(): Boolean {
		val binding = this.binding
		// Blank means empty or whitespace only, so a name of three spaces fails, as does an empty
		// email.
		return state != Pair2States.EMPTY && !binding.nameInput.text.toString().isBlank() && !binding.emailInput.text.toString().isBlank()
	}

	override fun k0() {
		super.k0()
		val parent = view?.parent
		// If the view is not attached or its parent is not a View, the sheet is left unchanged.
		val designBottomSheetContainer = parent as? View
		if (designBottomSheetContainer != null) {
			val behavior = BottomSheetBehavior.from(designBottomSheetContainer)
			// Stretch the sheet container to the full height and expand it
			designBottomSheetContainer.updateLayoutParams<ViewGroup.LayoutParams> {
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}
			behavior.H = true
			behavior.I = false
			behavior.D(3)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = this.binding
		ViewClicks.setOnClick(binding.closeButton, CloseClickAction(5, this))
		val appCompatEditText = binding.nameInput
		val appCompatTextView = binding.nameLabel
		val binding2 = this.binding
		// Each input gets its own label, and both listeners share the same trailing mode 0.
		appCompatEditText.onFocusChangeListener = ClaimIdentityFocusListener(appCompatEditText, appCompatTextView, binding2, 0)
		val appCompatEditText2 = binding.emailInput
		val appCompatTextView2 = binding.emailLabel
		val binding3 = this.binding
		appCompatEditText2.onFocusChangeListener = ClaimIdentityFocusListener(appCompatEditText2, appCompatTextView2, binding3, 0)
		appCompatEditText.addTextChangedListener(ClaimIdentityTextWatcher(binding, this, 0))
		appCompatEditText2.addTextChangedListener(ClaimIdentityTextWatcher(binding, this, 1))
		val materialButton = binding.submitButton
		ViewClicks.setOnClick(materialButton, SubmitClickAction(this, 2, binding))
		// Sets the enabled state from the fields' current contents before any edit happens.
		ViewExtensions.setButtonEnabled(materialButton, isFormValid())
		val binding4 = this.binding
		ViewExtensions.appendRequiredLabel(binding4.nameLabel)
		ViewExtensions.appendRequiredLabel(binding4.emailLabel)
		val stateReference = FragmentFunctionReference(
			1, this, ClaimIdentityFragment::class.java, "observeState",
			"observeState(Lcom/belretec/messenger/frontpage/domain/entity/IdentificationState;)Lcom/belretec/messenger/frontpage/databinding/DixaFragmentClaimIdentityBinding;",
			8, 6
		)
		// Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
		// view is destroyed; each state value reaches observeState through the wrapped function
		// reference.
		viewModel.state.observe(viewLifecycleOwner, ObserverWrapper(19, stateReference))
	}

	companion object
}
