/*
 * Onboarding step where the user picks a gender from three buttons. The choice lives in the
 * activity-scoped CwOnboardingViewModel, so other screens of the same activity share it and it
 * outlives this fragment's view. When the view is created, the button for the stored gender is
 * highlighted; each tap then highlights the tapped button and stores a one-letter code.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.belretec.messenger.support.BaseFragment as OnboardingStepFragment
import com.belretec.messenger.support.CwGenderOnboardingBinding as BindingHolder

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel

class CwGenderOnboardingFragment : OnboardingStepFragment() {
    private val viewModel by activityViewModels<CwOnboardingViewModel>()
    private lateinit var binding: BindingHolder

    /**
     * Clears the selected state on all three buttons before marking the given one, so only one
     * stays highlighted.
     */
    private fun selectButton(selectedButton: Button) {
        with(binding) {
            footerView.isSelected = false
            contentView.isSelected = false
            containerView.isSelected = false
            selectedButton.isSelected = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_cw_gender_onboarding, container, false)
        binding = BindingHolder.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A stored gender highlights the button that matches its code.
        viewModel.gender?.let {
            selectButton(
                when (it) {
                    Gender.FEMALE -> binding.contentView
                    Gender.DIVERSE -> binding.containerView
                    else -> binding.footerView
                }
            )
        }

        // The restore above picks contentView for FEMALE, containerView for DIVERSE and footerView
        // for anything else, so these stored codes ("m", "f", "x") and that when block must change
        // together.
        binding.footerView.setOnClickListener {
            selectButton(it as Button)
            viewModel.setSelectedGender("m")
        }
        binding.contentView.setOnClickListener {
            selectButton(it as Button)
            viewModel.setSelectedGender("f")
        }
        binding.containerView.setOnClickListener {
            selectButton(it as Button)
            viewModel.setSelectedGender("x")
        }
    }
}
