/*
 * Turns a tap into one of many screen actions, chosen by an integer branch code, so that a single
 * View.OnClickListener class serves login and registration forms, the settings menu, sharing,
 * clipboard copies, store links, dialogs, pickers and network requests. Each instance carries two
 * untyped objects, listener and extra, and onClick casts them to the pair of types the branch
 * expects before acting. Several branches build a multipart or plain-text request, run it on
 * BackgroundSchedulers.io, deliver results on the main thread and add the observer to the view
 * model's disposables. Other branches post OneShot values into view model streams and leave the
 * next step to their observers.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.mapCountriesFromCodeToName
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionContinuation
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel

import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds a branch code and two untyped objects, and runs one action per tap. listener and extra are
 * stored as Any? and only cast inside onClick, so a pairing that does not match type fails with
 * ClassCastException on the tap, not when the instance is built. Any type outside 0 to 28,
 * negative values included, falls through to the content-wall branch at the end.
 */
class ClickListenerLambda(val listener: Any?, val type: Int, val extra: Any?) : View.OnClickListener {

    /**
     * Copies listener and extra into thisRef and binding, then dispatches on type. Each branch
     * ends in return, so exactly one action runs per tap. The view passed in is used by a few
     * branches: it is forwarded to other listeners, or its x and y are read.
     */
    public override fun onClick(view: View) {
        val thisRef = listener
        val binding = extra
        when (type) {
            0 -> {
                val attributes = NorrifenCopyView.attributes
                val context = thisRef as Context
                val copyView = binding as NorrifenCopyView
                // The as? cast leaves clipboardManager null when the service is missing. The clip
                // is then not set, but the toast below still shows.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val code = copyView.code
                // A null code is copied as "-", so the clipboard always gets a non-null plain-text
                // clip labelled coupon_code.
                val newPlainText = ClipData.newPlainText("coupon_code", code ?: "-")
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText)
                }
                Toast.makeText(
                    context,
                    copyView.getResources().getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
                // After the copy and toast, the copy view's own click listener, if any, gets the
                // same view, so callers can add behaviour without replacing the copy step.
                val onCopyClick = copyView.onClick
                if (onCopyClick != null) {
                    onCopyClick.onClick(view)
                }
                return
            }
            1 -> {
                val loginForm = thisRef as FragmentBinding
                val loginFragment = binding as LoginFragment
                // The email is trimmed but the password is not, so spaces inside or around a
                // password reach login unchanged.
                val email = (loginForm.emailOrStreet as TextInputEditText).text.toString().trim()
                val password = (loginForm.passwordOrFirstName as TextInputEditText).text.toString()
                val context = loginFragment.requireContext()
                val root: View = loginForm.rootOrLastName as ScrollView
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (inputMethodManager != null) {
                    // The keyboard is hidden through the form root's window token before login
                    // starts, so it is already gone when results arrive.
                    inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0)
                }
                loginFragment.getViewModel().login(loginFragment.requireContext(), email, password)
                return
            }
            2 -> {
                val adapter = thisRef as MultiTypeListAdapter
                val settingsItem = binding as SettingsItem
                // The settings item's click target is the adapter's listener, which must be a
                // MainSettingsFragment; every branch below opens its screen through that fragment.
                val fragment = adapter.listener as MainSettingsFragment
                // Branches are keyed by the ordinal of the settings item type
                when (settingsItem.type.ordinal) {
                    // Ordinal numbers come from settingsItem.type, so reordering that enum's
                    // constants changes which screen each row opens. Ordinals with no branch, such
                    // as 13 to 15, 17 and 18, fall to the empty else and do nothing.
                    0 ->
                        fragment.openFragment(PersonalDataFragment())

                    1 ->
                        fragment.openFragment(PaymentSettingsFragment())

                    // Unlike the other address entry points, this one passes fromSub = false, so
                    // ChangeAddressFragment opens in its non-subscription mode.
                    3 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("fromSub", false)
                        val addressFragment = ChangeAddressFragment()
                        addressFragment.setArguments(bundle)
                        fragment.openFragment(addressFragment)
                    }

                    // Ordinal 2 does not open a fragment. It asks the hosting
                    // BaseNavigationActivity to start a modular screen and hands it the fragment's
                    // manageNotificationsSuccessResult to receive the outcome.
                    2 ->
                        (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(
                            ManageNotificationsSuccess,
                            fragment.manageNotificationsSuccessResult
                        )

                    12 ->
                        fragment.openFragment(AboutFragment())

                    19 ->
                        fragment.openFragment(MomlifeOverviewFragment())

                    // The four legal-text branches differ only in the LegalTextType. Each puts an
                    // explicit null country_code so LegalTextsFragment receives the key with no
                    // value.
                    6 -> {
                        val legalTextType = LegalTextType.SITE_NOTICE
                        val bundle = Bundle()
                        bundle.putSerializable("legal_text_type", legalTextType)
                        bundle.putSerializable("country_code", null)
                        val textsFragment = LegalTextsFragment()
                        textsFragment.setArguments(bundle)
                        fragment.openFragment(textsFragment)
                    }
                    5 -> {
                        val legalTextType = LegalTextType.PRIVACY
                        val bundle = Bundle()
                        bundle.putSerializable("legal_text_type", legalTextType)
                        bundle.putSerializable("country_code", null)
                        val textsFragment = LegalTextsFragment()
                        textsFragment.setArguments(bundle)
                        fragment.openFragment(textsFragment)
                    }
                    7 -> {
                        val legalTextType = LegalTextType.TERMS
                        val bundle = Bundle()
                        bundle.putSerializable("legal_text_type", legalTextType)
                        bundle.putSerializable("country_code", null)
                        val textsFragment = LegalTextsFragment()
                        textsFragment.setArguments(bundle)
                        fragment.openFragment(textsFragment)
                    }
                    8 -> {
                        val legalTextType = LegalTextType.TERMS_INNOVATION_CLUB
                        val bundle = Bundle()
                        bundle.putSerializable("legal_text_type", legalTextType)
                        bundle.putSerializable("country_code", null)
                        val textsFragment = LegalTextsFragment()
                        textsFragment.setArguments(bundle)
                        fragment.openFragment(textsFragment)
                    }

                    9 ->
                        fragment.openFragment(ConsentManagerSettingsFragment())

                    16 ->
                        (fragment.requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(
                            RatingScreen.PROFILE
                        )

                    // Posts OneShot(true) to showDataDownload and does not navigate; whatever
                    // observes that stream performs the download step.
                    11 ->
                        fragment.getViewModel().showDataDownload.c(OneShot(true))

                    21 ->
                        fragment.openFragment(AccountLoginFragment())

                    22 ->
                        fragment.openFragment(TrackingLoggerFragment())

                    // The rewards screen is opened first and the rewards_shop_tapped event is
                    // tracked afterwards, through the fragment's errorEvents.
                    20 -> {
                        fragment.openFragment(RewardsClubFragment())
                        DeviceProfileKt.trackScreenEvent(
                            fragment.errorEvents,
                            "rewards_shop_tapped",
                            "4k1m5d"
                        )
                    }

                    4 ->
                        fragment.openFragment(DialogComponent())

                    10 ->
                        fragment.openFragment(RegistrationFragment())

                    23 -> {
                        val title = fragment.getString(R.string.norrifen_app_switch_store_popup_title)
                        val message = fragment.getString(R.string.norrifen_app_switch_store_popup_message)
                        val okText = fragment.getString(R.string.norrifen_app_switch_account_ok)
                        val closeText = fragment.getString(R.string.close)
                        // The user profile is read from SharedPreferencesHelper three times. A
                        // null profile or null stores leaves selectedIndex null and the option
                        // list empty.
                        val stores = SharedPreferencesHelper.getUserProfile()?.stores
                        val selectedIndex: Int? = if (stores != null) {
                            val countryIso = SharedPreferencesHelper.getUserProfile()?.country_iso
                            // An empty or null country_iso is replaced by "EU" before the lookup.
                            // For example, stores ["DE", "EU"] and country_iso "" give index 1,
                            // while a code absent from the list gives -1 from indexOf.
                            stores.indexOf(if (countryIso != null && countryIso.length != 0) countryIso else "EU")
                        } else {
                            null
                        }
                        val storesForNames = SharedPreferencesHelper.getUserProfile()?.stores
                        val countryNames = if (storesForNames != null) {
                            mapCountriesFromCodeToName(storesForNames, fragment.requireContext())
                        } else {
                            null
                        }
                        // The picker shows country names mapped from the store codes, in store
                        // order, so the option positions line up with the selectedIndex computed
                        // above.
                        val radioPickerArgs = RadioPickerArgs(
                            title, message, okText, closeText, selectedIndex, countryNames ?: emptyList()
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("data", radioPickerArgs)
                        val pickerFragment = RadioPickerDialogFragment()
                        pickerFragment.setArguments(bundle)
                        // The picker is shown in the fragment's child fragment manager under
                        // RadioPickerDialogFragment's simple name. Branch 24 below posts its
                        // choice under that same key.
                        pickerFragment.show(
                            fragment.getChildFragmentManager(),
                            RadioPickerDialogFragment::class.java.simpleName
                        )
                    }
                    // Opens the fixed address in the activity's web view. The trailing 14 is
                    // passed through as given.
                    24 -> BaseNavigationActivity.startWebViewActivity(
                        (fragment.requireActivity() as BaseNavigationActivity),
                        "https://cancel-subscription.example/de/",
                        null,
                        14
                    )
                    else -> {
                    }
                }
                return
            }
            3 -> {
                val profileBinding = thisRef as CommentBinding
                val matchProfileFragment = binding as MatchProfileFragment
                (profileBinding.progressBar as RelativeLayout).setVisibility(8)
                (profileBinding.cancelButton as LinearLayout).setVisibility(0)
                // The profile live value is cast to a nullable OneShot. The toolbar gets its
                // ProfileBabyBuddiesResponse or null when no value has been posted yet.
                val profile = matchProfileFragment.getProfileViewModel().getProfile.value as OneShot<*>?
                matchProfileFragment.updateToolbar(
                    if (profile != null) profile.value as ProfileBabyBuddiesResponse? else null
                )
                return
            }
            4 -> {
                val dialog = thisRef as BaseDialog
                val nameViewHolder = binding as NameViewHolder
                // The dialog is dismissed and the share is tracked before the share sheet opens,
                // so both happen even if the user cancels the chooser.
                dialog.dismiss()
                EventTracker.trackEvent(
                    "share_single_name", null, EventTracker.getUserParams()
                )
                val intent = Intent("android.intent.action.SEND")
                intent.setFlags(268435456)
                val name = nameViewHolder.data.name
                // Matches and favourites use different share strings. Each is formatted with the
                // name from the holder's data.
                val shareText = if (nameViewHolder.isMatch) {
                    nameViewHolder.itemView.getContext().getResources()
                        .getString(R.string.share_single_match_name, name)
                } else {
                    nameViewHolder.itemView.getContext().getResources()
                        .getString(R.string.share_single_favorite_name, name)
                }
                intent.putExtra("android.intent.extra.TEXT", shareText)
                intent.setType("text/plain")
                // The chooser is started from the row's own context, not from the dialog, which is
                // already dismissed.
                nameViewHolder.itemView.getContext().startActivity(Intent.createChooser(intent, "Share with"))
                return
            }
            5 -> {
                val matchesBinding = thisRef as MatchesFragmentBinding
                val matchesFragment = binding as MatchesFragment
                val viewModel = matchesBinding.viewModel
                // Nothing is reloaded when the binding has no view model attached.
                if (viewModel != null) {
                    viewModel.loadMatches(matchesFragment.requireContext())
                }
                return
            }
            6 -> {
                val matchesFragment = thisRef as MatchesFragment
                val gender = binding as String
                val viewModel = matchesFragment.getViewModel()
                val context = matchesFragment.requireContext()
                // The form body carries a single gender field. The view model's loadingState and
                // OneShot(true) go to CodeHelpers.newMultipartBuilder before the form type is set.
                val body = CodeHelpers.newMultipartBuilder(viewModel.loadingState, OneShot(true), null, 1, null)
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("gender", gender)
                    .build()
                // The removeSection call is subscribed on the io scheduler, so the request does
                // not run on the tap's thread.
                val removeCall = viewModel.contentRepository.contentService.removeSection(body)
                    .subscribeOn(BackgroundSchedulers.io)
                val mainThread = MainSchedulers.mainThread()
                // Two consumers wrap StateConsumer instances built from the same viewModel, gender
                // and context. They differ only in the last argument, 0 or 1, so a single handler
                // class covers both callbacks.
                val observer = ConsumerObserver(
                    FunctionConsumer(16, StateConsumer(viewModel, gender, context, 0)),
                    FunctionConsumer(17, StateConsumer(viewModel, gender, context, 1))
                )
                // Results are delivered on the main thread
                try {
                    // A NullPointerException from subscribe is rethrown unchanged. Any other
                    // Throwable is wrapped by CodeHelpers.subscribeFailure and thrown.
                    removeCall.subscribe(ObserveOnObserver(observer, mainThread))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw CodeHelpers.subscribeFailure(e, "subscribeActual failed", e)
                }
                // The observer is added to the view model's disposables after subscribing, tying
                // the request to that view model's lifetime.
                viewModel.disposables.add(observer)
                return
            }
            7 -> {
                val dialogFragment = thisRef as MidnightMadnessDialogFragment
                val response = binding as MidnightMadnessResponse
                // The dialog is dismissed first. The configurator opens only when the hosting
                // activity is a BaseNavigationActivity; otherwise the tap only closes the dialog.
                dialogFragment.dismissDialog(false, false)
                val navigationActivity = dialogFragment.getActivity() as? BaseNavigationActivity
                if (navigationActivity != null) {
                    response.coupon_code
                    navigationActivity.openShopifyConfigurator()
                }
                return
            }
            8 -> {
                val addressFormFragment = thisRef as AddressFormFragment
                val addressForm = binding as FragmentBinding
                // The six address fields are copied into momlifeRequest as typed, with no trimming
                // or checks here.
                addressFormFragment.getViewModel().momlifeRequest.firstname =
                    (addressForm.passwordOrFirstName as TextInputEditText).text.toString()
                addressFormFragment.getViewModel().momlifeRequest.lastname =
                    (addressForm.rootOrLastName as TextInputEditText).text.toString()
                addressFormFragment.getViewModel().momlifeRequest.streetAdition =
                    (addressForm.streetAddition as TextInputEditText).text.toString()
                addressFormFragment.getViewModel().momlifeRequest.street =
                    (addressForm.emailOrStreet as TextInputEditText).text.toString()
                addressFormFragment.getViewModel().momlifeRequest.zip =
                    (addressForm.zip as TextInputEditText).text.toString()
                addressFormFragment.getViewModel().momlifeRequest.city =
                    (addressForm.city as TextInputEditText).text.toString()
                // Posts OneShot(true) to errorMessages after the request fields are filled, then
                // tracks the magazine subscription through dispatchState.
                addressFormFragment.getViewModel().errorMessages.c(OneShot(true))
                DeviceProfileKt.trackScreenEvent(addressFormFragment.dispatchState, "momlife_subscribed_to_magazine", null)
                return
            }
            9 -> {
                val holder = thisRef as ViewBindingHolder
                val registrationFragment = binding as MomlifeRegistrationFragment
                // A checked box leads to the consents step. Only the unchecked path goes straight
                // to the thank-you screen and tracks the newsletter event.
                if ((holder.checkbox as CheckBox).isChecked()) {
                    registrationFragment.getViewModel().consents.c(OneShot(true))
                } else {
                    registrationFragment.getViewModel().goToThankyou.c(OneShot(true))
                    DeviceProfileKt.trackScreenEvent(registrationFragment.bundleHolder, "momlife_subscribed_to_newsletter", null)
                }
                return
            }
            10 -> {
                val nameGameFragment = thisRef as NameGameFragment
                val gameNameResponse = binding as GameNameResponse
                GameNameDialogs.showGameNameDialog(nameGameFragment.requireContext(), gameNameResponse)
                return
            }
            11 -> {
                val nameViewHolder = thisRef as GameNameViewHolder
                val gameNameResponse = binding as GameNameResponse
                // The activation event is tracked on every tap, even when the response has no
                // action.
                EventTracker.trackEvent("NAME_FINDER_USER_ACTIVATION_BUTTON_TAP", "9tc2ui", EventTracker.getUserParams())
                val action = gameNameResponse.action
                if (action != null) {
                    // The row's context is unwrapped before the Activity check, because a view's
                    // context may be a wrapper around the activity. Without a
                    // BaseNavigationActivity the action is dropped.
                    val context = ContextUnwrapper.unwrap(nameViewHolder.itemView.getContext())
                    val activity = context as? Activity
                    val navigationActivity = activity as? BaseNavigationActivity
                    if (navigationActivity != null) {
                        gameNameResponse.coupon_code
                        navigationActivity.handleActionAds(action)
                    }
                }
                return
            }
            12 -> {
                val buttonListener = thisRef as DialogButtonListener
                val dialog = binding as BaseDialog
                // The caller's listener runs before the dialog is dismissed, so it can still read
                // the dialog's state.
                buttonListener.onClick(view)
                dialog.dismiss()
                return
            }
            13 -> {
                (thisRef as BaseDialog).dismiss()
                (binding as HomeActionProvider).invoke()
                return
            }
            14 -> {
                val context = thisRef as Context
                val dialog = binding as BaseDialog
                val packageName = context.getPackageName()
                try {
                    // The store app is tried through the market scheme with this app's package
                    // name. ActivityNotFoundException switches to the web store page for the same
                    // package.
                    context.startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
                // The dialog is dismissed after either launch. An exception from the web fallback
                // propagates, and this line is then not reached.
                dialog.dismiss()
                return
            }
            15 -> {
                val context = thisRef as Context
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // Same copy-and-toast steps as branch 0, but the text comes from extra instead of
                // a copy view, and no further listener is called.
                val text = binding as String?
                val newPlainText = ClipData.newPlainText("coupon_code", text ?: "-")
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText)
                }
                Toast.makeText(context, context.getResources().getString(R.string.copied_to_clipboard), 0).show()
                return
            }
            16 -> {
                (thisRef as PartnerDealAdapter).clickListener.invoke(binding as PartnerDeal)
                return
            }
            17 -> {
                thisRef as PartnerDealDetailsFragment
                val partnerDeal = binding as PartnerDeal?
                val id = (if (partnerDeal != null) partnerDeal.id else null) ?: ""
                val title = (if (partnerDeal != null) partnerDeal.title else null) ?: ""
                val userProfile = SharedPreferencesHelper.getUserProfile()
                val userId = if (userProfile != null) userProfile.id else null
                EventTracker.trackEvent(
                    "pd_copied_code", "ap1biy", MapUtils2.mapOf(
                        KeyValuePair("user_id", userId.toString()),
                        KeyValuePair("content_id", id),
                        KeyValuePair("context", title)
                    )
                )
                return
            }
            18 -> {
                val personalDataBinding = thisRef as CommentBinding
                val personalDataFragment = binding as PersonalDataFragment
                val firstName = (personalDataBinding.expandableButtonContainer as TextInputEditText).text.toString()
                val lastName = (personalDataBinding.commentContainer as TextInputEditText).text.toString()
                val email = (personalDataBinding.cancelButton as TextInputEditText).text.toString()
                // The view model fields currentValue, previousValue and draftValue receive the
                // first name, last name and email, in that order.
                personalDataFragment.getViewModel().currentValue = firstName
                personalDataFragment.getViewModel().previousValue = lastName
                personalDataFragment.getViewModel().draftValue = email
                val userInfo = personalDataFragment.getViewModel()
                val context = personalDataFragment.requireContext()
                val isFirstNameEmpty = TextUtils.isEmpty(userInfo.currentValue)
                val dialogEvents = userInfo.dialogEvents
                // Checks run in the order first name, last name, email. Only the first empty field
                // produces an ErrorMessage, and no request is sent while any field is empty.
                if (isFirstNameEmpty) {
                    val errorText = context.getResources().getString(R.string.name_empty_change)
                    dialogEvents.c(OneShot(ErrorMessage(errorText)))
                } else if (TextUtils.isEmpty(userInfo.previousValue)) {
                    val errorText = context.getResources().getString(R.string.last_name_empty_change)
                    dialogEvents.c(OneShot(ErrorMessage(errorText)))
                } else if (TextUtils.isEmpty(userInfo.draftValue)) {
                    val errorText = context.getResources().getString(R.string.email_empty_change)
                    dialogEvents.c(OneShot(ErrorMessage(errorText)))
                } else {
                    // Each value is sent as its own text/plain part. The call takes email first,
                    // then first name, then last name.
                    val emailBody = userInfo.draftValue.toRequestBody("text/plain".toMediaTypeOrNull())
                    val firstNameBody = userInfo.currentValue.toRequestBody("text/plain".toMediaTypeOrNull())
                    val lastNameBody = userInfo.previousValue.toRequestBody("text/plain".toMediaTypeOrNull())
                    // Loading is posted before the request is built, and the two
                    // PersonalDataHandler callbacks, 0 and 1, are the only places shown here that
                    // can end it.
                    userInfo.loading.c(OneShot(true))
                    val changeCall = userInfo.contentRepository.contentService
                        .changePersonalData(emailBody, firstNameBody, lastNameBody)
                        .subscribeOn(BackgroundSchedulers.io)
                    val mainThread = MainSchedulers.mainThread()
                    val observer = ConsumerObserver(
                        CallbackConsumer(13, PersonalDataHandler(userInfo, 0)),
                        CallbackConsumer(14, PersonalDataHandler(userInfo, 1))
                    )
                    // Results are delivered on the main thread
                    try {
                        changeCall.subscribe(ObserveOnObserver(observer, mainThread))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw CodeHelpers.subscribeFailure(e, "subscribeActual failed", e)
                    }
                    userInfo.disposables.add(observer)
                }
                return
            }
            19 -> {
                (thisRef as AlbumsAdapter).listener.invoke(binding as PhotoStepsAlbum)
                return
            }
            20 -> {
                val adapter = thisRef as MultiTypeAdapter
                val itemInfo = binding as ItemInfo
                // x and y are the tapped view's position within its parent. They travel with the
                // item to the PositionedItemClickListener as one pair.
                val x = view.getX()
                val y = view.getY()
                val position = KeyValuePair(x, y)
                (adapter.listener as PositionedItemClickListener).onItemClicked(itemInfo, position)
                return
            }
            21 -> {
                val photoFragment = thisRef as SelectPhotoFragment
                val photoBundle = binding as PhotoBundle
                // The chosen photo bundle is stored on the fragment's state holder before the
                // bottom sheet state changes, so observers of the sheet see the new photo.
                photoFragment.getStateHolder().photoInfo = photoBundle
                photoFragment.bottomSheetBehavior.setState(3)
                DeviceProfileKt.trackScreenEvent(photoFragment.analytics, "bb_did_change_photo", null)
                return
            }
            22 -> {
                val pickNameFragment = thisRef as PickNameFragment
                val form = binding as CheckoutBinding
                pickNameFragment.getViewModel()
                // Loading is posted as OneShot(1), an Int rather than the Boolean used elsewhere
                // in this listener.
                pickNameFragment.getViewModel().loading.c(OneShot(1))
                val athleteViewModel = pickNameFragment.getViewModel()
                val athlete = (form.athleteInput as TextInputEditText).text.toString()
                athleteViewModel.athleteProfile.athlete = athlete
                val profileViewModel = pickNameFragment.getViewModel()
                val coach = (form.coachInput as TextInputEditText).text.toString()
                val slogan = (form.sloganInput as TextInputEditText).text.toString()
                val club = (form.clubInput as TextInputEditText).text.toString()
                val competition = (form.competitionInput as TextInputEditText).text.toString()
                val shoeSize = (form.shoeSizeInput as TextInputEditText).text.toString()
                // The birthdate is not read from a text field. It is the fragment's lastTimestamp,
                // set elsewhere, for example by a date picker like the one branch 26 opens.
                val birthdate = pickNameFragment.lastTimestamp
                val athleteProfile = profileViewModel.athleteProfile
                athleteProfile.slogan = slogan
                athleteProfile.coach = coach
                athleteProfile.club = club
                athleteProfile.competition = competition
                athleteProfile.shoeSize = shoeSize
                athleteProfile.birthdate = birthdate
                // The profile is posted for saving before navigation is requested. Both are
                // OneShot posts, so the actual save and navigation happen in their observers.
                pickNameFragment.getViewModel().saveAthleteProfile.c(OneShot(pickNameFragment.getViewModel().athleteProfile))
                pickNameFragment.getViewModel().navigateToDashboard.c(OneShot(true))
                return
            }
            23 -> {
                val postponeFragment = thisRef as PostponeSubscriptionDialogFragment
                // Only the one-week and two-week buttons are checked. With neither selected,
                // postponeWeek is null and the tap does nothing, not even tracking.
                val postponeWeek = if ((postponeFragment.getBinding().oneWeekButton as RadioButton).isChecked()) {
                    PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1
                } else if ((postponeFragment.getBinding().twoWeeksButton as RadioButton).isChecked()) {
                    PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS2
                } else null
                if (postponeWeek != null) {
                    val weeks = when (postponeWeek) {
                        PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1 -> 1
                        PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS2 -> 2
                    }
                    val week = weeks.toString()
                    // The event is tracked with the week count as text before the subscription is
                    // checked, so it is recorded even when no request follows.
                    val userParams = EventTracker.getUserParams()
                    userParams.put("week", week)
                    EventTracker.trackEvent("postpone_delivery_confirmed", null, userParams)
                    val postponeViewModel = postponeFragment.getPostponeViewModel()
                    val subscription = binding as BridgeSubscriptionsObject?
                    if (subscription != null) {
                        val deliveryDate = subscription.deliveryDate
                        if (deliveryDate != null) {
                            // Two weeks add 1209600 seconds. For example, a deliveryDate of
                            // 1000000 gives 1604800 with one week and 2209600 with two.
                            val longValue = deliveryDate.toLong()
                            // Postpone period in seconds
                            val postponeSeconds = when (postponeWeek) {
                                PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1 -> 604800
                                PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS2 -> 1209600
                            }
                            val newDeliveryDate = longValue + postponeSeconds
                            val builder = CodeHelpers.newMultipartBuilder(postponeViewModel.loadingState, OneShot(true), null, 1, null)
                                .setType(MultipartBody.FORM)
                            if (subscription !is BridgeSubscriptionsObject.NewSubscriptionObject) {
                                throw NoWhenBranchMatchedException()
                            }
                            // The request is built and sent inside
                            // PostponeSubscriptionContinuation, launched in the view model's scope
                            // with the multipart builder, new date, subscription and view model.
                            CoroutineLauncher.launch(
                                ScopeUtils2.scopeOf(postponeViewModel),
                                null,
                                null,
                                PostponeSubscriptionContinuation(builder, newDeliveryDate, subscription, postponeViewModel, null),
                                3
                            )
                        }
                    }
                }
                return
            }
            24 -> {
                val pickerFragment = thisRef as RadioPickerDialogFragment
                (pickerFragment.getBinding().confirmButton as Button).setClickable(false)
                (pickerFragment.getBinding().confirmButton as Button).setEnabled(false)
                // A list with one option needs no choice, so position 0 is used. Otherwise the
                // position comes from the OptionsListAdapter, and when that is null no result is
                // posted.
                val selectedPosition: Int? = if ((binding as RadioPickerArgs).options.size > 1) {
                    ((pickerFragment.getBinding().optionsList as RecyclerView).getAdapter() as OptionsListAdapter).selectedPosition
                } else {
                    0
                }
                if (selectedPosition != null) {
                    val bundle = Bundle()
                    // The chosen index is posted under the key "data", using the same simple-name
                    // request key that branch 23 of the settings dispatch used to show the picker.
                    bundle.putInt("data", selectedPosition)
                    val fragmentManager = pickerFragment.getParentFragmentManager()
                    val simpleName = RadioPickerDialogFragment::class.simpleName
                    fragmentManager.setFragmentResult((simpleName ?: ""), bundle)
                    pickerFragment.dismissDialog(false, false)
                }
                return
            }
            25 -> {
                val registerFragment = thisRef as RegisterFragment
                val form = binding as RegisterFormBinding
                // The four fields are passed to register untrimmed, in the order first name, last
                // name, email, password.
                registerFragment.getViewModel().register(
                    registerFragment.requireContext(),
                    (form.firstNameInput as TextInputEditText).text.toString(),
                    (form.lastNameInput as TextInputEditText).text.toString(),
                    (form.emailInput as TextInputEditText).text.toString(),
                    (form.passwordInput as TextInputEditText).text.toString()
                )
                return
            }
            26 -> {
                val familyFragment = thisRef as SetFamilyFragment
                val form = binding as CheckoutBinding
                val calendar = Calendar.getInstance()
                // The same Calendar instance goes to DateSetHandler and supplies the dialog's
                // starting fields, so the picker opens at the current date and time of the tap.
                val dateSetHandler = DateSetHandler(calendar, familyFragment, form, 1)
                val context = familyFragment.requireContext()
                val year = calendar.get(1)
                val month = calendar.get(2)
                val day = calendar.get(5)
                DatePickerDialog(
                    context,
                    R.style.TimePickerTheme,
                    dateSetHandler,
                    year,
                    month,
                    day
                ).show()
                return
            }
            27 -> {
                val accountLoginFragment = thisRef as AccountLoginFragment
                val loginBinding = binding as ExpandedItemBinding
                // Unlike branch 1, this login first tracks login_tapped with page set to the
                // account settings screen.
                val userParams = EventTracker.getUserParams()
                userParams.put("page", "account settings screen")
                EventTracker.trackEvent("login_tapped", "umlcsz", userParams)
                // Email and password are read from the fragment's own login form, not from extra.
                // extra only supplies the root whose window token hides the keyboard.
                val email = ((accountLoginFragment.binding.loginForm as FragmentBinding).emailOrStreet as TextInputEditText)
                    .text.toString().trim()
                val password = ((accountLoginFragment.binding.loginForm as FragmentBinding).passwordOrFirstName as TextInputEditText)
                    .text.toString()
                val context = accountLoginFragment.requireContext()
                val root: View = loginBinding.root as LinearLayout
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0)
                }
                (accountLoginFragment.viewModelLazy.value as LoginViewModel).login(
                    accountLoginFragment.requireContext(), email, password
                )
                return
            }
            28 -> {
                val subscriptionAdapter = binding as SubscriptionRadioAdapter
                val subscription = thisRef as BridgeSubscriptionsObject
                // The states are compared by identity. Only SHIPPABLE_WITH_NOW and SHIPPABLE
                // subscriptions can be selected; taps on others are ignored.
                if (subscription.shipNowState === ShipNowStatus.SHIPPABLE_WITH_NOW || subscription.shipNowState === ShipNowStatus.SHIPPABLE) {
                    subscriptionAdapter.selectedSubscription = subscription
                    // The whole list is refreshed so every row redraws against the new
                    // selectedSubscription.
                    subscriptionAdapter.notifyDataSetChanged()
                }
                return
            }
            else -> {
                // Every other type value lands here. The ShipNowViewHolder's
                // contentWallClickListener receives the ContentWallItem from extra.
                val contentWallAdapter = thisRef as ShipNowViewHolder
                val item = binding as ContentWallItem
                (contentWallAdapter.contentWallClickListener as ContentWallClickListener).onItemClicked(item)
                return
            }
        }
    }
}
