package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

// Written (missing from the tree): PersonalDataFragment's binding of personal_data_fragment, with
// the views the fragment uses; infoBox is the account-deletion box with its button text.
class PersonalDataFragmentBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val nameInput: EditText,
    @JvmField val lastNameInput: EditText,
    @JvmField val emailInput: EditText,
    @JvmField val errorScreen: CustomErrorScreen,
    @JvmField val infoBox: InfoBox,
    @JvmField val subIcon: ImageView,
    @JvmField val toolbar: LilToolbar,
    @JvmField val saveButton: Button,
    @JvmField val newsletterProgress: ProgressBar,
) {
    /** The included info box: its root and its button text. */
    class InfoBox(@JvmField val root: View, @JvmField val buttonText: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PersonalDataFragmentBinding {
            val view = inflater.inflate(R.layout.personal_data_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PersonalDataFragmentBinding {
            fun <T : View> child(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val infoBox = child<View>(R.id.infoBox)
            return PersonalDataFragmentBinding(
                view as RelativeLayout, child(R.id.nameInput), child(R.id.lastNameInput), child(R.id.emailInput),
                child(R.id.errorScreen), InfoBox(infoBox, child(R.id.buttonText)), child(R.id.subIcon),
                child(R.id.toolbar), child(R.id.saveButton), child(R.id.newsletterProgress)
            )
        }
    }
}
