/*
 * Holds the forgot-password layout's root and the four views the fragment works with, each looked
 * up once at inflation.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written (missing from the tree): ForgotPasswordFragment's binding of forgot_password_fragment,
// with the views the fragment uses.
class ForgotPasswordFragmentBinding(
    @JvmField val root: View,
    @JvmField val emailAddress: EditText,
    @JvmField val send: Button,
    @JvmField val toolbar: LilToolbar,
    @JvmField val progress: ProgressBar
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ForgotPasswordFragmentBinding {
            // The layout is inflated unattached and added by hand, so root is always the layout's
            // own view, even when attaching; a null parent just skips the add.
            val view = inflater.inflate(R.layout.forgot_password_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            // A missing id makes Kotlin's non-null constructor parameter check throw at this
            // point.
            return ForgotPasswordFragmentBinding(view, view.findViewById(R.id.emailAddress), view.findViewById(R.id.send),
                view.findViewById(R.id.toolbar), view.findViewById(R.id.progress))
        }
    }
}
