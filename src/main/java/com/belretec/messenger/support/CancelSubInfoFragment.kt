/*
 * Inflates a bottom sheet layout, checks that its required child views exist, and keeps three of
 * them in a `BindingHolder`. It then underlines the cancel text and makes the cancel and close
 * views dismiss the sheet while the next button calls `moveToNext`. It also builds a price string
 * from the current user's country. `onCreateView` must run first, because `onActivityCreated`
 * reads the `binding` it sets.
 */
package com.belretec.messenger.support

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R

class CancelSubInfoFragment : BottomSheetBase() {

    lateinit var viewModel: FeedbackViewModel
    lateinit var binding: BindingHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no attached activity this throws; otherwise the view model is scoped to the
        // activity, so other fragments of that activity share it.
        val activity = activity ?: throw Exception("Invalid activity")
        viewModel = ViewModelProvider(activity).get(
                FeedbackViewModel::class.java
        )
        val view = inflater.inflate(R.layout.fragment_cancel_sub_info, container, false)
        // Tracks the id of the view that is looked up, for the error message if it is missing
        var missingId = R.id.cancelBtn
        // Each lookup runs only after the previous one succeeds, and `missingId` is moved on
        // before each, so the error names the first absent view; for example, with `description`
        // missing the message names `description`.
        val cancelBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.closeBtn
            val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn)
            if (closeBtn != null) {
                missingId = R.id.description
                // The description and title views are only checked for presence and are not kept
                // in the holder.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                    missingId = R.id.nextBtn
                    val nextBtn = ViewBindings.findChildViewById<Button>(view, R.id.nextBtn)
                    if (nextBtn != null) {
                        missingId = zendesk.chat.R.id.title
                        if (ViewBindings.findChildViewById<TextView>(view, zendesk.chat.R.id.title) != null) {
                            // The cast assumes the layout root is a `RelativeLayout`; any other
                            // root throws `ClassCastException`.
                            val root = view as RelativeLayout
                            // This order is read back as `firstView`, `secondView` and `thirdView`
                            // in `onActivityCreated`.
                            binding = BindingHolder(root, cancelBtn, closeBtn, nextBtn, 9)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.run {

            val cancelBtn = firstView as TextView
            // OR-ing keeps the existing paint flags and adds underlining.
            cancelBtn.paintFlags = cancelBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            cancelBtn.setOnClickListener { dismiss() }
            (thirdView as Button).setOnClickListener {
                moveToNext()
            }
            (secondView as ImageView).setOnClickListener { dismiss() }

            val spinAnimation = AppUtils.spinAnimation

            // CH prices show CHF and the other listed countries show euro; a null user or an
            // unlisted code falls back to the DE price. For example, an FR price of 9.5 gives
            // "9.50 €", with the decimal separator following the default locale.
            when (UserDataStore.getCurrentUserData()?.country_code) {
                "NL" -> "%.2f".format(PriceStore.tpPrices?.nl) + " \u20ac"
                "IT" -> "%.2f".format(PriceStore.tpPrices?.it) + " \u20ac"
                "FR" -> "%.2f".format(PriceStore.tpPrices?.fr) + " \u20ac"
                "ES" -> "%.2f".format(PriceStore.tpPrices?.es) + " \u20ac"
                "DE" -> "%.2f".format(PriceStore.tpPrices?.de) + " \u20ac"
                "CH" -> "%.2f".format(PriceStore.tpPrices?.ch) + " CHF"
                "AT" -> "%.2f".format(PriceStore.tpPrices?.at) + " \u20ac"
                else -> "%.2f".format(PriceStore.tpPrices?.de) + " \u20ac"
            }
        }
    }
}
