package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Written (not in the first commit): the name sign's gender page, which the pick page's "Next" opens
 * (NameSignViewModel.moveToGenderFragment). A pick sets the form's gender and submits the form
 * (submitEvent, NameSignObserver's case 4): the design and preview pages that would come between are
 * in no file.
 */
class NameSignGenderFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_name_sign_gender, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapOf(R.id.genderGirl to "f", R.id.genderBoy to "m").forEach { (id, gender) ->
            view.findViewById<View>(id).setOnClickListener {
                nameSignViewModel().setGender(gender)
                nameSignViewModel().submitEvent.updateValue(OneShot(true))
            }
        }
    }
}
