/*
 * Shows an expanded ad card built from the shared view model's baby buddies response. onCreateView
 * inflates the card layout, looks up each required view in a fixed order and stores them in an
 * AdsCardBinding, throwing on the first missing one. onViewCreated then fills the texts, image and
 * click handlers from the response, or posts a collapse event when there is none. The close button
 * and the toolbar's left action finish the parent in both cases. binding must be set by
 * onCreateView before onViewCreated reads it.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.squareup.picasso.Picasso
import com.belretec.messenger.support.BabyBuddiesAnalyticsStateHolder as ViewStateHolder
import com.belretec.messenger.support.BabyBuddiesClickListener as AdsCardClickListener

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

class BabyBuddiesAdsCardFragment : BaseBabyBuddiesFragment() {

    /**
     * Set only when every view lookup in onCreateView succeeds, and reading it earlier throws.
     */
    lateinit var binding: AdsCardBinding

    val viewStateHolder = ViewStateHolder(2)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, so container only supplies layout params and the view
        // is returned rather than added.
        val root = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_extended_b_b_ads_card, container, false)

        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.adsButton
        val adsButton = ViewBindings.findChildViewById<View>(root, R.id.adsButton) as Button?
        if (adsButton != null) {
            missingId = R.id.adsHint
            val adsHint = ViewBindings.findChildViewById<View>(root, R.id.adsHint) as TextView?
            if (adsHint != null) {
                missingId = R.id.adsText
                val adsText = ViewBindings.findChildViewById<View>(root, R.id.adsText) as TextView?
                if (adsText != null) {
                    missingId = R.id.ads_title
                    val adsTitle = ViewBindings.findChildViewById<View>(root, R.id.ads_title) as TextView?
                    if (adsTitle != null) {
                        missingId = R.id.closeExpandViewButton
                        val closeExpandViewButton = ViewBindings.findChildViewById<View>(root, R.id.closeExpandViewButton) as ConstraintLayout?
                        if (closeExpandViewButton != null) {
                            missingId = R.id.copyHolder
                            val copyHolder = ViewBindings.findChildViewById<View>(root, R.id.copyHolder) as LinearLayout?
                            if (copyHolder != null) {
                                missingId = R.id.couponCode
                                val couponCode = ViewBindings.findChildViewById<View>(root, R.id.couponCode) as TextView?
                                if (couponCode != null) {
                                    missingId = R.id.iv_ads
                                    val ivAds = ViewBindings.findChildViewById<View>(root, R.id.iv_ads) as ImageView?
                                    if (ivAds != null) {
                                        missingId = R.id.iv_coupon_code
                                        // This view is only required to exist and is not passed to
                                        // the binding.
                                        if (ViewBindings.findChildViewById<View>(root, R.id.iv_coupon_code) as ImageView? != null) {
                                            missingId = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar) as LilToolbar?
                                            if (toolbar != null) {
                                                // The layout's root must be a NestedScrollView, or
                                                // this cast throws.
                                                val scrollView = root as NestedScrollView
                                                binding = AdsCardBinding(
                                                    scrollView, adsButton, adsHint, adsText, adsTitle,
                                                    closeExpandViewButton, copyHolder, couponCode, ivAds, toolbar, 2
                                                )
                                                return scrollView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names exactly the lookup that returned
        // null, as a full package:id/name resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail: ProfileBabyBuddiesResponse? = sharedViewModel.babyBuddiesResponse
        // Content, hint and title are rendered as HTML, and a null field shows as empty text,
        // while caption and coupon code are set as plain text.
        if (detail != null) {
            (binding.tvContent as TextView).text = HtmlCompat.fromHtml(detail.content ?: "", 0)
            (binding.tvHint as TextView).text = HtmlCompat.fromHtml(detail.hint ?: "", 0)
            (binding.tvTitle as TextView).text = HtmlCompat.fromHtml(detail.title ?: "", 0)
            (binding.tvActionCaption as Button).text = detail.action_caption
            (binding.tvCouponCode as TextView).text = detail.coupon_code

            (binding.tvActionCaption as Button).setOnClickListener(AdsCardClickListener(this, detail, 0))

            // No callback is passed, so the success or failure of the load is not reported back
            // here.
            Picasso.get().load(detail.image_url)
                .into(binding.ivImageUrl as ImageView, null)

            (binding.copyHolder as LinearLayout).setOnClickListener(AdsCardClickListener(this, detail, 1))
        } else {
            // Without a response the views keep their layout defaults and Event(false) goes to
            // expandedCardEvent, and the close handlers below are still attached.
            sharedViewModel.expandedCardEvent.updateValue(Event(false))
        }

        (binding.closeExpandViewButton as ConstraintLayout).setOnClickListener { finishParent() }
        (binding.toolbar as LilToolbar).setLeftClickListener { finishParent() }
    }

}
