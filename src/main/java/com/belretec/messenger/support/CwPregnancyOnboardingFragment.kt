/*
 * Shows four answer buttons for the pregnancy question and keeps the chosen answer in a view model
 * scoped to the hosting activity. onCreateView inflates the layout, checks that all four buttons
 * exist and builds the binding. onViewCreated then reads the stored status to restore the
 * highlight, and wires each button to write its status and update the highlight. The binding is
 * assigned in onCreateView and used from onViewCreated on, so it must not be read before
 * onCreateView has run.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.BaseFragment as CwPregnancyOnboardingFragmentBase
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel

class CwPregnancyOnboardingFragment : CwPregnancyOnboardingFragmentBase() {
    private lateinit var binding: ContentWallOnboardingBinding
    /**
     * Scoped to the activity, so the chosen status outlives this fragment's view and is shared
     * with anything else using the same activity view model.
     */
    private val viewModel: CwOnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cw_pregnancy_onboarding, container, false)
        // id always holds the last ID looked up, so the exception below names the missing button;
        // for example, a layout without btn_planning fails with that resource's name.
        var id = R.id.btn_no
        val btnNo = ViewBindings.findChildViewById<Button>(view, id)
        if (btnNo != null) {
            id = R.id.btn_partner
            val btnPartner = ViewBindings.findChildViewById<Button>(view, id)
            if (btnPartner != null) {
                id = R.id.btn_planning
                val btnPlanning = ViewBindings.findChildViewById<Button>(view, id)
                if (btnPlanning != null) {
                    id = R.id.btn_yes
                    val btnYes = ViewBindings.findChildViewById<Button>(view, id)
                    if (btnYes != null) {
                        binding = ContentWallOnboardingBinding(view as ScrollView, btnNo, btnPartner, btnPlanning, btnYes, 1)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the highlight from a status chosen earlier; any other value, such as no answer
        // yet, leaves every button unselected.
        when (viewModel.pregnancyStatus) {
            PregnancyStatus.NO -> setSelection(binding.btnNo)
            PregnancyStatus.PARTNER -> setSelection(binding.btnPartner)
            PregnancyStatus.PLANNING -> setSelection(binding.btnPlanning)
            PregnancyStatus.YES -> setSelection(binding.btnYes)
            else -> {
            }
        }


        binding.btnNo.setOnClickListener {
            viewModel.pregnancyStatus = PregnancyStatus.NO
            setSelection(binding.btnNo)

        }
        binding.btnPartner.setOnClickListener {
            viewModel.pregnancyStatus = PregnancyStatus.PARTNER
            setSelection(binding.btnPartner)
        }
        binding.btnPlanning.setOnClickListener {
            viewModel.pregnancyStatus = PregnancyStatus.PLANNING
            setSelection(binding.btnPlanning)
        }
        binding.btnYes.setOnClickListener {
            viewModel.pregnancyStatus = PregnancyStatus.YES
            setSelection(binding.btnYes)
        }
    }

    /**
     * Clears all four buttons before marking one, so at most one button is selected at any time,
     * whatever was selected before.
     */
    private fun setSelection(button: Button) {
        binding.btnNo.isSelected = false;
        binding.btnPartner.isSelected = false
        binding.btnPlanning.isSelected = false
        binding.btnYes.isSelected = false
        button.isSelected = true
    }
}
