/*
 * Inflates a delivery-tracking layout into this ConstraintLayout, binds its children by hand and
 * shows a TrackingSummary as a message above a three-step strip. The init block must finish before
 * anything else touches the binding; it throws if any expected child is absent. Callers set
 * onSummaryClicked to react to taps on the message, then call setTrackingSummary whenever new data
 * arrives. Step i is drawn in the primary colour at full opacity when status is at least i, and in
 * grey at 0.4 alpha otherwise.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.ListItemTrackingSummaryBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary

/**
 * The (Context, AttributeSet?) constructor is the one layout inflation calls when this view is
 * declared in XML.
 */
class ConfigTrackingSummaryView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Built once in init from this view and the children found under it; this view itself is the
     * first argument.
     */
    val binding: ListItemTrackingSummaryBinding
    /**
     * While null, taps on the message text do nothing.
     */
    var onSummaryClicked: (() -> Unit)? = null

    init {
        // The two-argument inflate attaches the inflated views as children of this view, which is
        // why the lookups below pass this as the parent.
        LayoutInflater.from(context).inflate(R.layout.list_item_tracking_summary, this)
        // Looks up every view of the layout; the first missing one aborts with its resource name.
        var missingId = R.id.delivery_text
        // return@bind leaves only this lambda with null; the elvis after the block turns that null
        // into the exception.
        binding = run bind@{
            val deliveryText = ViewBindings.findChildViewById<TextView>(this, R.id.delivery_text) ?: return@bind null
            missingId = R.id.iv_indicator_1
            val indicator1 = ViewBindings.findChildViewById<View>(this, R.id.iv_indicator_1) ?: return@bind null
            missingId = R.id.iv_indicator_2
            val indicator2 = ViewBindings.findChildViewById<View>(this, R.id.iv_indicator_2) ?: return@bind null
            missingId = R.id.iv_indicator_3
            val indicator3 = ViewBindings.findChildViewById<View>(this, R.id.iv_indicator_3) ?: return@bind null
            missingId = R.id.iv_lyt
            // iv_lyt must be present, but it is not kept because the binding has no slot for it.
            ViewBindings.findChildViewById<LinearLayout>(this, R.id.iv_lyt) ?: return@bind null
            missingId = R.id.iv_status_1
            val iconCheckMark1 = ViewBindings.findChildViewById<ImageView>(this, R.id.iv_status_1) ?: return@bind null
            missingId = R.id.iv_status_2
            val iconCheckMark2 = ViewBindings.findChildViewById<ImageView>(this, R.id.iv_status_2) ?: return@bind null
            missingId = R.id.iv_status_3
            val iconCheckMark3 = ViewBindings.findChildViewById<ImageView>(this, R.id.iv_status_3) ?: return@bind null
            missingId = R.id.progress_tracking
            val progressTracking = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_tracking) ?: return@bind null
            // Arguments must follow the binding constructor's parameter order; the indicators are
            // plain Views and the status icons are ImageViews.
            ListItemTrackingSummaryBinding(
                this,
                deliveryText,
                indicator1,
                indicator2,
                indicator3,
                iconCheckMark1,
                iconCheckMark2,
                iconCheckMark3,
                progressTracking
            )
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        // The lambda reads onSummaryClicked at tap time, so a callback assigned after construction
        // still takes effect.
        binding.deliveryText.setOnClickListener {
            if (onSummaryClicked != null) {
                onSummaryClicked!!.invoke()
            }
        }
    }

    /**
     * A null summary sets rootView to GONE and leaves the step colours as they were. progressTracking is always hidden
     * and deliveryText always shown, whatever the summary.
     */
    fun setTrackingSummary(trackingSummary: TrackingSummary?) {
        with(binding) {
            rootView.visibility = if (trackingSummary != null) View.VISIBLE else View.GONE
            progressTracking.visibility = View.GONE
            deliveryText.visibility = View.VISIBLE
            if (trackingSummary != null) {
                // Colours are resolved on every call through the context, so they follow the
                // current theme and resources.
                val colorPrimary: Int = ContextCompat.getColor(context, R.color.norrifenColor)
                val colorGrey: Int = ContextCompat.getColor(context, R.color.darkGrey75Shade)
                deliveryText.text = trackingSummary.message

                // A null status counts as 0 and greys all three steps; for example, status 2
                // lights steps 1 and 2 and greys step 3.
                if ((trackingSummary.status ?: 0) >= 1) {
                    ivIndicator1.alpha = 1f
                    ivStatus1.alpha = 1f
                    ivStatus1.setColorFilter(colorPrimary)
                    ivIndicator1.setBackgroundColor(colorPrimary)
                } else {
                    ivIndicator1.alpha = 0.4f
                    ivStatus1.alpha = 0.4f
                    ivStatus1.setColorFilter(colorGrey)
                    ivIndicator1.setBackgroundColor(colorGrey)
                }

                if ((trackingSummary.status ?: 0) >= 2) {
                    ivIndicator2.alpha = 1f
                    ivStatus2.alpha = 1f
                    ivStatus2.setColorFilter(colorPrimary)
                    ivIndicator2.setBackgroundColor(colorPrimary)
                } else {
                    ivIndicator2.alpha = 0.4f
                    ivStatus2.alpha = 0.4f
                    ivStatus2.setColorFilter(colorGrey)
                    ivIndicator2.setBackgroundColor(colorGrey)
                }

                // Any status above 3 looks the same as 3, with all steps lit.
                if ((trackingSummary.status ?: 0) >= 3) {
                    ivIndicator3.alpha = 1f
                    ivStatus3.alpha = 1f
                    ivStatus3.setColorFilter(colorPrimary)
                    ivIndicator3.setBackgroundColor(colorPrimary)
                } else {
                    ivIndicator3.alpha = 0.4f
                    ivStatus3.alpha = 0.4f
                    ivStatus3.setColorFilter(colorGrey)
                    ivIndicator3.setBackgroundColor(colorGrey)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
