/*
 * Inflates a four-button onboarding layout, wraps the buttons in a binding and marks exactly one
 * of them selected to match the option stored in the view model. onCreateView must run before
 * onViewCreated because the latter reads the lateinit binding.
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
import com.belretec.messenger.support.BaseFragment as HiltFragment2
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel

class ContentWallOnboardingFragment : HiltFragment2(){
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentWallOnboardingBinding
    /**
     * Scoped to the host activity through activityViewModels, so every fragment of that activity
     * reads the same selectedOption.
     */
    val viewModel: CwOnboardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cw_kids_onboarding, container, false)

        // Looks up a required child view and fails with the resource name of the first missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btn1 = requireChild<Button>(R.id.btn_1)
        val btn2 = requireChild<Button>(R.id.btn_2)
        val btn3 = requireChild<Button>(R.id.btn_3)
        val btnNo = requireChild<Button>(R.id.btn_no)
        // The cast requires the layout's root to be a ScrollView; any other root type fails here
        // with ClassCastException.
        binding = ContentWallOnboardingBinding(view as ScrollView, btn1, btn2, btn3, btnNo, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the stored choice as soon as the view exists; each of the four options maps to
        // exactly one button.
        when (viewModel.selectedOption) {
            CwKidsOption.BTN_1 -> selectButton(binding.btn1)
            CwKidsOption.BTN_2 -> selectButton(binding.btn2)
            CwKidsOption.BTN_3 -> selectButton(binding.btn3)
            CwKidsOption.BTN_NO -> selectButton(binding.btnNo)
        }

        binding.btn1.setOnClickListener {
        }
        binding.btn2.setOnClickListener {
        }
        binding.btn3.setOnClickListener {
        }
        binding.btnNo.setOnClickListener {
        }
    }

    /**
     * Clears all four buttons before setting the chosen one, so exactly one stays selected:
     * calling it with btn2 while btn1 was selected leaves only btn2 selected.
     */
    fun selectButton(button: Button) {
        binding.btn1.isSelected = false
        binding.btn2.isSelected = false
        binding.btn3.isSelected = false
        binding.btnNo.isSelected = false
        button.isSelected = true
    }
}
