/*
 * Fragment for editing a first name that lives in a view model shared with the host activity. The
 * input starts from the stored name, each edit is sent back through onNameChanged, and the
 * continue button calls onNameSubmitted.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belretec.messenger.support.BaseFragment as HiltBottomSheetFragment
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentCwNameOnboardingBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel

class NameOnboardingFragment : HiltBottomSheetFragment() {

    /**
     * The view model is scoped to the activity, so the name outlives this fragment and other
     * fragments of the same activity can see it.
     */
    private val viewModel by activityViewModels<CwOnboardingViewModel>()

    lateinit var binding: FragmentCwNameOnboardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCwNameOnboardingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The text is set before the listener is attached, so filling in the stored name never
        // reaches onNameChanged.
        binding.nameInput.setText(viewModel.firstName)
        binding.nameInput.textChangeListener = {
            viewModel.onNameChanged(it)
        }
        binding.btnContinue.setOnClickListener {
            viewModel.onNameSubmitted()
        }

        // The request is posted to the view's queue, so focus is asked for after onViewCreated
        // returns and not during it.
        binding.nameInput.editTextView.run { post { requestFocus() } }
    }
}
