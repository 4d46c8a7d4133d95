package com.belretec.messenger.support

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belretec.messenger.ofs.LegalTextFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.mapCountriesFromCodeToName
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment

// Written: what MainSettingsFragment names and the tree lacks.

/** The result key of the store picker (RadioPickerDialogFragment, not in the tree), as StoreSelectionListener reads it. */
const val STORE_PICKER_RESULT = "RadioPickerDialogFragment"

// The settings screen's names for LayoutBindings' variant 3 (the order of its constructor).
val LayoutBindings.contentList get() = header as RecyclerView
val LayoutBindings.feedbackLogoutList get() = content as RecyclerView
val LayoutBindings.greetings get() = overlay as TextView
val LayoutBindings.innoClubOverlay get() = cropFrame as FrameLayout
val LayoutBindings.ivNamePlaceholder get() = preview as ImageView
val LayoutBindings.legalList get() = footer as RecyclerView
val LayoutBindings.lytFriendReferral get() = navRow as NavRowItemView
val LayoutBindings.lytShare get() = errorScreen as NavRowItemView
val LayoutBindings.profileList get() = recyclerList as RecyclerView
val LayoutBindings.rootView get() = toolbarContainer as LinearLayout
val LayoutBindings.swipeToRefresh get() = button as SwipeRefreshLayout
val LayoutBindings.toolbar get() = bottomBar as LilToolbar
val LayoutBindings.tvCustomerNumber get() = titleBar as TextView

/**
 * The host activity's session events that the settings screen follows: a sign-in or registration
 * through the login screen it opened ([loginEvents], [registrationEvents]), a sign-out
 * ([sessionEvents]) and a change of the stored profile ([profileUpdates]).
 */
class SettingsSessionViewModel : ViewModel() {
    val loginEvents = MutableLoadingState<Any>()
    val registrationEvents = MutableLoadingState<Any>()
    val sessionEvents = MutableLoadingState<Any>()
    val profileUpdates = MutableLoadingState<Any>()
}

private fun MainSettingsFragment.sessionViewModel() =
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[SettingsSessionViewModel::class.java]

val MainSettingsFragment.sharedViewModel: SettingsSessionViewModel get() = sessionViewModel()
val MainSettingsFragment.loginViewModel: SettingsSessionViewModel get() = sessionViewModel()

/** Rebinds the profile each time the view model's refresh trigger fires (a reloaded or switched user). */
suspend fun MainSettingsFragment.collectSettingsUpdates() {
    viewModel.refreshTrigger.collect { if (view != null) bindProfile() }
}

/**
 * Opens what a settings row stands for: the settings case of ClickListenerLambda (case 2, keyed by
 * another version's row class and ordinals; it does not compile yet) for the rows whose screen is in
 * the build. Rows whose screen is not in the build (orders: the case's AccountLoginFragment) do nothing yet.
 */
fun MainSettingsFragment.openSettingsItem(type: SettingsItem) {
    when (type) {
        SettingsItem.LOGIN, SettingsItem.REGISTER ->
            loginLauncher.launch(android.content.Intent(requireContext(),
                com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity::class.java).putExtra("source", 2)
                .putExtra("register", type == SettingsItem.REGISTER))
        SettingsItem.LOGUT -> SettingsClickListener(this, 2).onClick(view)
        SettingsItem.USER_CONSENT -> openFragment(ConsentManagerSettingsFragment())
        SettingsItem.PERSONAL_DATA -> openFragment(PersonalDataFragment())
        SettingsItem.CHANGE_PASSWORD -> openFragment(ChangePasswordFragment())
        SettingsItem.NOTIFICATION -> openFragment(NotificationSettingsFragment())
        SettingsItem.ABOUT_NORRIFEN -> openFragment(AboutFragment())
        SettingsItem.FEEDBACK -> (requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(
            com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen.PROFILE)
        SettingsItem.CUSTOMER_CARE -> openFragment(CustomerCareFragment())
        SettingsItem.REWARDS_SHOP -> openFragment(RewardsClubFragment())
        SettingsItem.IMPRESSUM -> openFragment(legalText(LegalTextType.SITE_NOTICE))
        SettingsItem.DATA_PROTECTION -> openFragment(legalText(LegalTextType.PRIVACY))
        SettingsItem.TERMS_CONDITIONS -> openFragment(legalText(LegalTextType.TERMS))
        SettingsItem.TERMS_CONDITIONS_INNOVATION_CLUB -> openFragment(legalText(LegalTextType.TERMS_INNOVATION_CLUB))
        SettingsItem.SWITCH_ACCOUNT -> showStorePicker()
        SettingsItem.DELETE_SUBSCRIPTION -> BaseNavigationActivity.`startWebViewActivity$default`(
            requireActivity() as BaseNavigationActivity, "https://cancel-subscription.example/de/", null, 14)
        else -> {}
    }
}

/**
 * ClickListenerLambda's store picker (its case 23): the user's stores by country name, the current
 * one (or "EU") chosen; DialogOptionsFragment stands for RadioPickerDialogFragment, and its first
 * button hands the chosen index to StoreSelectionListener under that dialog's result key.
 */
private fun MainSettingsFragment.showStorePicker() {
    val stores = getUserProfile()?.stores
    val countryIso = getUserProfile()?.country_iso
    val selectedIndex = stores?.indexOf(if (!countryIso.isNullOrEmpty()) countryIso else "EU")
    val host = childFragmentManager
    val radioPickerArgs = RadioPickerArgs(
        getString(R.string.norrifen_app_switch_store_popup_title), getString(R.string.norrifen_app_switch_store_popup_message),
        getString(R.string.norrifen_app_switch_account_ok), getString(R.string.close), selectedIndex,
        stores?.mapCountriesFromCodeToName(requireContext()) ?: emptyList()
    ) { chosen -> if (chosen != null) host.setFragmentResult(STORE_PICKER_RESULT, android.os.Bundle().apply { putInt("data", chosen) }) }
    DialogOptionsFragment().apply { arguments = android.os.Bundle().apply { putSerializable("data", radioPickerArgs) } }
        .show(host, STORE_PICKER_RESULT)
}

/**
 * A legal text for the settings' info rows (ClickListenerLambda's cases 5 to 8 name it
 * LegalTextsFragment, not in the tree: LegalTextFragment reads the same arguments); no country code
 * is given, so the device's country picks the language.
 */
private fun legalText(type: LegalTextType) = LegalTextFragment().apply {
    arguments = android.os.Bundle().apply {
        putSerializable("legal_text_type", type)
        putSerializable("country_code", null)
    }
}

/** The settings screen's toolbar action (kind 0): its right icon opens customer care. */
class SettingsAction(private val fragment: MainSettingsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.openSettingsItem(SettingsItem.CUSTOMER_CARE)
    }
}

/** Pull to refresh on the settings screen (kind 15): reloads the user from the server. */
class BindingRefreshListener(
    private val binding: LayoutBindings,
    private val kind: Int,
    private val fragment: MainSettingsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeToRefresh.isRefreshing = true
        fragment.viewModel.refresh()
    }
}

/**
 * The settings screen's lifecycle hooks (screen 19). Nothing in the tree says more of them than that
 * the fragment calls them in onCreate and at the end of onViewCreated: they keep the fragment and
 * whether its view is set up.
 */
class FragmentCallbackHandler(val screen: Int, var viewReady: Boolean) {
    var fragment: androidx.fragment.app.Fragment? = null

    fun onCreate(fragment: androidx.fragment.app.Fragment, @Suppress("UNUSED_PARAMETER") state: android.os.Bundle?) {
        this.fragment = fragment
    }

    fun onViewCreated(fragment: androidx.fragment.app.Fragment) {
        this.fragment = fragment
        viewReady = true
    }
}

/**
 * The settings screen's observers (MainSettingsFragment's `SettingsEventHandler(this, n)`): 1 the
 * reloaded user, 2 an error message, 3 a finished sign-out, 4 the loading flag, 5 a changed store;
 * 0 and 6 to 8 the session events (a sign-in, registration, sign-out or saved profile).
 */
class SettingsEventHandler(private val fragment: MainSettingsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        val binding = fragment.binding
        when (kind) {
            1 -> {
                binding.swipeToRefresh.isRefreshing = false
                fragment.bindProfile()
            }
            2 -> {
                binding.swipeToRefresh.isRefreshing = false
                SnackbarHelper.show(fragment.requireActivity(), binding.rootView, "", value.toString(), MessageType.ERROR, null, 64)
            }
            4 -> binding.swipeToRefresh.isRefreshing = value == true
            5 -> fragment.populateLists()
            else -> fragment.bindProfile()
        }
    }
}
