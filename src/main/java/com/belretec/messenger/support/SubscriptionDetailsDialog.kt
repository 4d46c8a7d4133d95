/*
 * Shows a cancelable dialog that describes a subscription, built from string arguments.
 * onCreateView inflates the layout and checks the required children in the order body, btn,
 * description, icon and title. If one is absent, it throws NullPointerException naming the first
 * missing id's resource, and it assigns binding only when all five exist. onViewCreated then
 * relies on that binding: it tracks an announcement event when an identifier is given, loads the
 * icon with Picasso, and sets the title, HTML message and button text. The button dismisses the
 * dialog.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.ContentWallTracker as AnalyticsEventTracker
import com.squareup.picasso.Picasso

class SubscriptionDetailsDialog : BaseDialogFragment() {

    val eventTracker = AnalyticsEventTracker(2)

    /**
     * Assigned only when every required child is found in onCreateView, so it must not be read
     * before that method has returned successfully.
     */
    lateinit var binding: FragmentDialogSubDetailsCommunicationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_sub_details_communication, container, false)
        // Id of the required child that is looked up next; reported when it is missing
        var missingId = R.id.body
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            missingId = R.id.btn
            val button = ViewBindings.findChildViewById<Button>(view, R.id.btn)
            if (button != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    missingId = zendesk.chat.R.id.icon
                    val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, zendesk.chat.R.id.icon)
                    if (icon != null) {
                        val layout = view as FrameLayout
                        missingId = zendesk.chat.R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title)
                        if (title != null) {
                            // The root FrameLayout is passed twice, in the first and fifth
                            // positions.
                            binding = FragmentDialogSubDetailsCommunicationBinding(
                                layout,
                                button,
                                description,
                                icon,
                                layout,
                                title,
                                4
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first missing child; for
        // example, if btn exists but description does not, the description resource name is
        // reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = this.arguments

        val message = arguments?.getString("message")
        val title = arguments?.getString("title")
        val icon = arguments?.getString("icon")
        val buttonText = arguments?.getString("button_text")
        val identifier = arguments?.getString("identifier")

        // The event is tracked only when the arguments carry an identifier.
        identifier?.let {
            EventTracker.trackEvent(
                "subscription_detail_announcement_shown",
                "6uydgn",
                linkedMapOf("identifier" to it)
            )
        }

        Picasso.get()
            .load(icon)
            .into(binding.secondView, null)

        binding.fifthView.text = title
        // A missing message renders as empty text; flag 0 parses the HTML in legacy mode.
        binding.fourthView.text = HtmlCompat.fromHtml(message ?: "", 0)
        binding.firstView.text = buttonText

        // Lets the dialog be cancelled as well as closed through the button.
        isCancelable = true
        binding.firstView.setOnClickListener {
            dismiss()
        }
    }
}
