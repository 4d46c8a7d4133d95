/*
 * Bottom sheet that shows the user's coupon code, lets them share it and loads the reward for
 * referring a friend. onCreateView checks that every required view exists, builds the binding and
 * starts the price request through the referral view model. onViewCreated fills in the coupon
 * code, wires the back, next and coupon icon actions, and renders each result read from
 * npsReferralResult in the subtitle. Back navigation is passed to the activity-scoped feedback
 * view model instead of being handled here.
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
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral.NpsSurveyReferralViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.Schedulers
import kotlinx.coroutines.flow.collectLatest

class NpsReferralBottomSheet : HiltComponentFragment() {

    private lateinit var binding: BottomsheetSubscriptionNpsFriendReferralBinding

    /**
     * referralViewModel lives as long as this fragment, while sharedViewModel is shared with the
     * activity and with other fragments that use it.
     */
    private val referralViewModel: NpsSurveyReferralViewModel by viewModels()
    private val sharedViewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_bottomsheet_subscription_nps_friend_referral, container, false)
        // id is updated before each lookup, so the exception at the end names the first missing
        // view; copyHolder, guide_vertical, iv_handle and tv_title are only checked for presence
        // and are not kept in the binding.
        var id = R.id.backBtn
        val backBtn = ViewBindings.findChildViewById<Button>(view, id)
        if (backBtn != null) {
            id = R.id.copyHolder
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.couponCode
                val couponCode = ViewBindings.findChildViewById<TextView>(view, id)
                if (couponCode != null) {
                    id = R.id.guide_vertical
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.iv_coupon_code
                        val ivCouponCode = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivCouponCode != null) {
                            id = R.id.iv_handle
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.nextBtn
                                val nextBtn = ViewBindings.findChildViewById<Button>(view, id)
                                if (nextBtn != null) {
                                    id = R.id.tv_sub_title
                                    val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvSubTitle != null) {
                                        id = R.id.tv_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            binding = BottomsheetSubscriptionNpsFriendReferralBinding(
                                                view as ConstraintLayout,
                                                backBtn,
                                                couponCode,
                                                ivCouponCode,
                                                nextBtn,
                                                tvSubTitle
                                            )

                                            // Load the friend referral price for the device's country
                                            val viewModel = referralViewModel
                                            // When no country code is found, the request uses
                                            // CountryCode.DE's code instead.
                                            var countryCode = LocaleTags.getCountryCode(requireContext())
                                            // Signals loading before the request is made.
                                            viewModel.loading.post(Event(true))
                                            if (countryCode == null) {
                                                countryCode = CountryCode.DE.code
                                            }
                                            // The call runs on the IO scheduler and its result is
                                            // delivered on the main thread, where the view model's
                                            // callbacks handle success and failure.
                                            val request = viewModel.repository.api
                                                .getFriendReferralPrice(countryCode)
                                                .subscribeOn(Schedulers.io())
                                            // The subscription is kept in the view model's
                                            // composite disposable, so its lifetime follows the
                                            // view model rather than this view; each new view of
                                            // this fragment starts another request.
                                            viewModel.compositeDisposable.add(
                                                request.observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                        { viewModel.onReferralPriceLoaded(it) },
                                                        { viewModel.onReferralPriceFailed(it) }
                                                    )
                                            )

                                            return binding.root as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coupon code comes from the session's stored profile and is null when there is no
        // profile; a null code leaves the text empty and makes both share actions do nothing.
        val data = SessionManager.userProfile
        val couponCode = data?.coupon_code

        (binding.couponCode as TextView).text = couponCode

        (binding.backBtn as Button).setOnClickListener {
            sharedViewModel.navigateTo(NpsSurveyNavigationOption.Finish)
        }

        (binding.nextBtn as Button).setOnClickListener { shareWithFriend(couponCode) }
        // The view lifecycle's scope ends this collector when the view is destroyed. It is
        // suspended while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an older result when a newer one arrives. An error
            // disables the subtitle and shows the backend message, and a success enables it and
            // formats the loaded data into the success text. Any other result leaves the subtitle
            // as it was.
            referralViewModel.npsReferralResult.collectLatest {
                when (it) {
                    is BusinessResult.Error -> {
                        (binding.tvSubTitle as TextView).isEnabled = false
                        (binding.tvSubTitle as TextView).text = it.failure.backendError?.getErrorMessage()
                    }
                    is BusinessResult.Success -> {
                        (binding.tvSubTitle as TextView).isEnabled = true
                        (binding.tvSubTitle as TextView).text =
                            getString(
                                R.string.label_subscription_nps_referral_referral_success_text,
                                it.data
                            )
                    }
                    else -> {
                    }
                }
            }
        }

        (binding.ivCouponCode as ImageView).setOnClickListener { shareWithFriend(couponCode) }
    }

    private fun shareWithFriend(couponCode: String?) {
        // Null or empty codes are not shared, so tapping next or the coupon icon without a code
        // has no effect.
        if (couponCode.isNullOrEmpty()) return
        shareText(
            getString(
                R.string.label_subscription_nps_referral_invite_friends_share_text,
                couponCode
            )
        )
    }

}
