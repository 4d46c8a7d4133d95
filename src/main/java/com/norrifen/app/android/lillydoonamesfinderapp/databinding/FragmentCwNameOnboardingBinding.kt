/*
 * Inflates the name onboarding layout and keeps its name field and continue button.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

// Written (missing from the tree): NameOnboardingFragment's binding of fragment_cw_name_onboarding.
class FragmentCwNameOnboardingBinding(val root: View, val nameInput: LilEditText, val btnContinue: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCwNameOnboardingBinding {
            // With attachToParent true and a parent, LayoutInflater returns the parent, so root is
            // then the parent; the button's id is btn_continue, unlike the camel-case id of the
            // name field.
            val view = inflater.inflate(R.layout.fragment_cw_name_onboarding, parent, attachToParent)
            return FragmentCwNameOnboardingBinding(view, view.findViewById(R.id.nameInput), view.findViewById(R.id.btn_continue))
        }
    }
}
