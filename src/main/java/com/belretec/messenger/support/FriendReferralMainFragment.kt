/*
 * Builds the friend-referral screen. onCreateView looks up every required child view, throws an
 * exception naming the first one that is missing, and stores the views in a Binding2 instance.
 * onActivityCreated then reads the user profile once and uses it to choose between two containers,
 * fill the status, balance and coupon texts, and attach click listeners. It also requests the
 * referral price for the device's country on an IO thread and launches FriendReferralCoroutine in
 * the fragment's lifecycle scope. The binding field is set only in onCreateView, so
 * onActivityCreated depends on that call having returned normally first.
 */
package com.belretec.messenger.support

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral.FriendReferralMainViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import com.belretec.messenger.support.ConsumerAdapter as LambdaConsumer
import com.belretec.messenger.support.LayoutBindings as Binding2
import com.belretec.messenger.support.LocaleTags as LocaleHelper

class FriendReferralMainFragment : BaseFragment() {
    lateinit var binding: Binding2
    val viewModel: FriendReferralMainViewModel by viewModels()
    val tracker = ContentWallTracker(2)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_friend_refferal_main, container, false)
        // id always holds the view about to be looked up, so when a lookup returns null the
        // exception at the end reports exactly that view; each assignment must stay before its
        // lookup.
        var id = R.id.balanceText
        val balanceText = ViewBindings.findChildViewById<TextView>(view, R.id.balanceText)
        if (balanceText != null) {
            id = R.id.copyHolder
            val copyHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.copyHolder)
            if (copyHolder != null) {
                id = R.id.couponCode
                val couponCode = ViewBindings.findChildViewById<TextView>(view, R.id.couponCode)
                if (couponCode != null) {
                    id = R.id.friendReferralHolder
                    val friendReferralHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.friendReferralHolder)
                    if (friendReferralHolder != null) {
                        id = R.id.howItWorksBtn
                        val howItWorksBtn = ViewBindings.findChildViewById<Button>(view, R.id.howItWorksBtn)
                        if (howItWorksBtn != null) {
                            id = R.id.howItWorksBtn2
                            val howItWorksBtn2 = ViewBindings.findChildViewById<Button>(view, R.id.howItWorksBtn2)
                            if (howItWorksBtn2 != null) {
                                id = R.id.moreInformationText
                                val moreInformationText = ViewBindings.findChildViewById<TextView>(view, R.id.moreInformationText)
                                if (moreInformationText != null) {
                                    id = R.id.placeholder
                                    val placeholder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.placeholder)
                                    if (placeholder != null) {
                                        id = R.id.placeholderImage
                                        // placeholderImage must exist for inflation to succeed,
                                        // but the found view is neither kept nor passed to the
                                        // binding.
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.placeholderImage) != null) {
                                            id = R.id.shareWithFriendBtn
                                            val shareWithFriendBtn = ViewBindings.findChildViewById<Button>(view, R.id.shareWithFriendBtn)
                                            if (shareWithFriendBtn != null) {
                                                id = R.id.statusText
                                                val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.statusText)
                                                if (statusText != null) {
                                                    id = R.id.toWebsiteBtn
                                                    val toWebsiteBtn = ViewBindings.findChildViewById<Button>(view, R.id.toWebsiteBtn)
                                                    if (toWebsiteBtn != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                                                        if (toolbar != null) {
                                                            id = R.id.tv_bonus_amount
                                                            val bonusAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bonus_amount)
                                                            if (bonusAmount != null) {
                                                                // The layout root is cast to LinearLayout, so a
                                                                // layout with any other root type throws
                                                                // ClassCastException here.
                                                                val root = view as LinearLayout
                                                                binding = Binding2(root, balanceText, copyHolder, couponCode,
                                                                        friendReferralHolder, howItWorksBtn, howItWorksBtn2,
                                                                        moreInformationText, placeholder, shareWithFriendBtn,
                                                                        statusText, toWebsiteBtn, toolbar, bonusAmount, 1)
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
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the last stored id
        // into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isZeroMember becomes true only for a customer who also has a coupon code; a null
        // profile, an is_customer of false or null, or a missing coupon all leave it false.
        var isZeroMember = false
        val userProfile: CurrentUserData? = getUserProfile()
        if ((userProfile?.is_customer ?: false) && userProfile?.coupon_code != null) {
            isZeroMember = true
        }
        val errorScreen = binding.errorScreen as LinearLayout
        val mainContainer = binding.overlay as LinearLayout
        // Exactly one of the two containers is visible: errorScreen when the user does not
        // qualify, overlay otherwise.
        if (isZeroMember.not()) {
            errorScreen.visibility = View.VISIBLE
            mainContainer.visibility = View.GONE
        } else {
            errorScreen.visibility = View.GONE
            mainContainer.visibility = View.VISIBLE
        }

        // The terms phrase is wrapped in a font tag so that, after FROM_HTML_MODE_LEGACY parsing,
        // it is drawn in its own colour inside the longer sentence, which receives it through a
        // format placeholder.
        val stringZeroMemberTerms = "<font color='#00B2A9'>" + getString(R.string.norrifen_app_invite_friend_our_terms_and_conditions) + "</font>"
        val textZeroMember = HtmlCompat.fromHtml(String.format(getString(R.string.norrifen_app_invite_friend_terms_and_conditions_information), stringZeroMemberTerms), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val navRow = binding.navRow as TextView
        navRow.text = textZeroMember
        // The same NavigationClickListener type is created with indexes 0 to 3 for four different
        // views; the index is the only thing that tells the instances apart.
        navRow.setOnClickListener(NavigationClickListener(this, 0))

        // A missing profile or count shows 0, and the target is fixed at 10, so a count of 3
        // becomes "3/10" before it is placed in the status string.
        val countReferredFriends = userProfile?.referred_friends_count?.toString() ?: "0"
        var countReferredFriendsText = String.format(getString(R.string.norrifen_app_invite_friend_actual_status), countReferredFriends + "/10")
        val spannableZeroStatus = SpannableStringBuilder(countReferredFriendsText)
        val boldSpanZeroStatus = StyleSpan(Typeface.BOLD)
        // Bold runs from the first colon to the end of the formatted text, so in a status such as
        // "Status: 3/10" the ": 3/10" part is bold; SPAN_INCLUSIVE_INCLUSIVE also extends the span
        // to text inserted at either edge.
        spannableZeroStatus.setSpan(boldSpanZeroStatus, spannableZeroStatus.toString().indexOf(":"), spannableZeroStatus.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        (binding.toolbarContainer as TextView).text = spannableZeroStatus

        // A country code of CH in any letter case shows CHF; every other code, or a missing
        // profile, shows the euro sign.
        val currency = if (userProfile?.country_code?.equals("CH", ignoreCase = true) == true) "CHF" else "\u20ac"
        // The stored balance is divided by 100 before the currency is appended; with no profile or
        // no balance the text reads 0.
        val accountBalance = (userProfile?.account_balance?.div(100) ?: 0).toString() + " " + currency
        (binding.header as TextView).text = accountBalance
        (binding.preview as TextView).text = userProfile?.coupon_code ?: "-"

        (binding.content as LinearLayout).setOnClickListener(ReferralClickListener(this, userProfile, 0))

        (binding.bottomBar as LilToolbar).setRightClickListener(ToolbarClickAction(this, 0))
        (binding.recyclerList as Button).setOnClickListener(ReferralClickListener(this, userProfile, 1))

        (binding.button as Button).setOnClickListener(NavigationClickListener(this, 1))
        (binding.cropFrame as Button).setOnClickListener(NavigationClickListener(this, 2))
        (binding.footer as Button).setOnClickListener(NavigationClickListener(this, 3))

        val model = viewModel
        // Falls back to the DE code when no country can be determined from the context.
        var countryCode = LocaleHelper.getCountryCode(requireContext())
        // Loading is set to true before the price request is made.
        model.loading.updateValue(OneShot(true))
        if (countryCode == null) {
            countryCode = CountryCode.DE.code
        }
        // The request runs on the IO scheduler and both outcomes are delivered on the main thread;
        // the first consumer (17 with callback 0) takes the result and the second (18 with
        // callback 1) takes the error.
        val disposable = model.contentRepository.api.getFriendReferralPrice(countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LambdaConsumer(17, ReferralPriceCallback(model, 0)),
                LambdaConsumer(18, ReferralPriceCallback(model, 1))
            )
        // The subscription is stored in the view model's disposables rather than in the fragment,
        // so its lifetime follows the view model.
        model.disposables.add(disposable)

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { FriendReferralCoroutine(this@FriendReferralMainFragment, null).invoke() }
        arguments?.let {
            // The NPS survey appears only when the caller passed IS_SHOW_NPS_SURVEY as true and
            // the view model allows it for this screen; the host activity must be a
            // BaseNavigationActivity or the cast throws.
            val isShowNps = it.getBoolean("IS_SHOW_NPS_SURVEY", false)
            if (isShowNps && viewModel.canShowNpsSurvey(RatingScreen.FRIEND_REFERRAL))
                (requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(RatingScreen.FRIEND_REFERRAL)
        }
    }

}
