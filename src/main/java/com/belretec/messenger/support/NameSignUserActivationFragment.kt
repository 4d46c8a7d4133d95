/*
 * Shows an ad offer with a coupon code. onCreateView inflates the layout and builds the binding by
 * looking up every required child. onViewCreated then reads the serialized Ads argument and fills
 * those views from it. It also starts a coroutine on the host activity, wires the cancel, next and
 * copy clicks, and loads the ad image. The binding must already be set by onCreateView before
 * onViewCreated reads it. Without a usable Ads argument, the fragment dismisses itself.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM
import com.squareup.picasso.Picasso
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import kotlinx.coroutines.launch
import java.io.Serializable

class NameSignUserActivationFragment : HiltSupportFragment() {

    /**
     * Assigned only at the end of onCreateView, once every required child is found; reading it
     * before that throws.
     */
    lateinit var binding: NameSignUserActivationBinding

    val tracker = AnalyticsTracker(2)

    /**
     * viewModels() scopes the view model to this fragment, so it lives as long as the fragment
     * does.
     */
    val viewModel: NameSignUserActivationVM by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Logged on every view creation, before inflation, so it is sent even when a required view
        // later turns out to be missing.
        EventTracker.trackEvent("namesign_user_activation_open", "tntztp", null)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_name_sign_user_activation, group, false)
        // id always holds the child currently being looked up, so the exception below names the
        // first missing one; if btn_next is absent, id is R.id.btn_next when the chain falls
        // through.
        var id = R.id.body
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                id = R.id.btn_next
                val btnNext = ViewBindings.findChildViewById<Button>(view, R.id.btn_next)
                if (btnNext != null) {
                    id = R.id.copyHolder
                    val copyHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.copyHolder)
                    if (copyHolder != null) {
                        id = R.id.couponCode
                        val couponCode = ViewBindings.findChildViewById<TextView>(view, R.id.couponCode)
                        if (couponCode != null) {
                            id = R.id.iv_ads
                            val ivAds = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_ads)
                            if (ivAds != null) {
                                id = R.id.iv_coupon_code
                                // iv_coupon_code must exist, but it is not kept in the binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_coupon_code) != null) {
                                    // The cast throws if the inflated root is not a FrameLayout;
                                    // the same root fills both the first and the seventh binding
                                    // argument.
                                    val root = view as FrameLayout
                                    id = R.id.tv_description
                                    val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                                    if (tvDescription != null) {
                                        id = R.id.tv_hint
                                        val tvHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hint)
                                        if (tvHint != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (tvTitle != null) {
                                                this.binding = NameSignUserActivationBinding(
                                                    root,
                                                    btnCancel,
                                                    btnNext,
                                                    copyHolder,
                                                    couponCode,
                                                    ivAds,
                                                    root,
                                                    tvDescription,
                                                    tvHint,
                                                    tvTitle
                                                )
                                                return root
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
        // Reached only when a lookup returns null; getResourceName turns the saved id into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This is null when there are no arguments or no "data" entry, and the safe cast also maps
        // an entry of another type to null.
        val data: Serializable? = arguments?.getSerializable("data")
        val ads = data as? Ads
        if (ads != null) {
            val hostActivity = activity
            if (hostActivity != null) {
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed, not when this fragment goes away.
                hostActivity.lifecycleScope.launch {
                    NameSignAdsLambda(ads, this@NameSignUserActivationFragment)()
                }
            }
            (binding.btnCancel as Button).setOnClickListener { dismiss() }
            (binding.btnNext as Button).setOnClickListener(NameSignClick(ads, this))
            (binding.copyHolder as LinearLayout).setOnClickListener(NameSignClick(this, ads))
            (binding.tvTitle as TextView).text = ads.title
            (binding.tvHint as TextView).text = ads.hint
            // Content is HTML markup; legacy mode separates block elements such as paragraphs with
            // blank lines.
            val content: String? = ads.content
            // Null content is shown as empty text.
            val spanned: Spanned = HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            (binding.tvDescription as TextView).text = spanned
            (binding.btnNext as Button).text = ads.action_caption
            (binding.couponCode as TextView).text = ads.coupon_code
            // Picasso loads image_url asynchronously into ivAds; passing a null callback means
            // success and failure are not reported back.
            val request = Picasso.get().load(ads.image_url)
            request.into(binding.ivAds as ShapeableImageView, null)
        } else {
            // With no Ads argument there is nothing to show, so the fragment dismisses itself at
            // once.
            dismiss()
        }
    }
}
