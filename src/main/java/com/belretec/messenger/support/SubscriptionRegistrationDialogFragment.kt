package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Dialog for registering for a sub
 */
class SubscriptionRegistrationDialogFragment : Hilt_SubscriptionRegistrationDialogFragment() {
    lateinit var binding: BindingHolder
    // The register tap is left, as a one-shot event, in the host activity's shared view model.
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    private val subscriptionViewModel get() = feedbackViewModel.registrationRequested
    /**
     * Required children are checked in a fixed order, and the first absent one aborts view
     * creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val view = inflater.inflate(R.layout.fragment_dialog_subscription_registration, container, false)
        // Every required view must be present, otherwise the missing id is reported
        var missingId = R.id.body
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            missingId = R.id.btn_register
            val registerButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_register)
            if (registerButton != null) {
                missingId = R.id.iv_close
                val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                if (closeView != null) {
                    missingId = R.id.iv_thank_you
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_thank_you) != null) {
                        // The root itself must be a FrameLayout. Another root type throws
                        // ClassCastException here instead of the missing-view exception.
                        val root = view as FrameLayout
                        missingId = R.id.tv_thank_you
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_thank_you) != null) {
                            missingId = R.id.tv_thank_you_register
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_thank_you_register) != null) {
                                // The thank-you views are only checked for presence and are not
                                // kept in the binding.
                                binding = BindingHolder(root, registerButton, closeView, root)
                                // dialog is accessed null-safely, so the fragment's own
                                // isCancelable is set as well.
                                dialog?.setCanceledOnTouchOutside(true)
                                dialog?.setCancelable(true)
                                isCancelable = true
                                return binding.view
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. missingId then holds the id of the first
        // absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and only assigned on the successful path of onCreateView. If that
        // throws, this method never runs.
        // The binding keeps the close icon as contentView and the register button as rootView.
        binding.contentView.setOnClickListener{dismiss()}
        binding.rootView.setOnClickListener{
            subscriptionViewModel.updateValue(Event(Unit))
            dismiss()
        }
    }
}
