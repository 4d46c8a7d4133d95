/*
 * Builds the settings screen: it binds the layout's views by hand, fills four lists (profile,
 * content, legal, feedback/logout) with rows chosen from the user profile, guest status and
 * country, and connects clicks, swipe-to-refresh and view-model observers to handler objects.
 * onCreate registers the login result launcher before any view exists. onCreateView must find
 * every required view and set binding before onViewCreated runs, and onViewCreated creates the
 * adapters that populateLists later fills. Each onResume runs bindProfile again, so the greeting,
 * customer number and all lists are rebuilt from the current profile whenever the screen returns.
 */
package com.belretec.messenger.support

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.SettingsItem as ListType
import com.belretec.messenger.support.SettingsRow as LXServer1
import com.belretec.messenger.support.SettingsRowAdapter as FlowCollect6
import com.belretec.messenger.support.StoreSelectionListener as SettingsResultListener
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.isEquals
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel
import kotlinx.coroutines.launch

class MainSettingsFragment : InjectedBaseFragment() {

    /**
     * Notified at the end of onCreate and again at the end of onViewCreated.
     */
    val lifecycleHelper = FragmentCallbackHandler(19, false)

    val clickEvents = EventBuffer(2)
    val errorEvents = EventBuffer(2)

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment's removal.
     */
    val viewModel: MainSettingsViewModel by viewModels()

    /* list adapter */
    lateinit var profileListAdapter: FlowCollect6
    /**
     * All four adapters are assigned in onViewCreated; populateLists reads them, so calling it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var contentListAdapter: FlowCollect6
    lateinit var legalListAdapter: FlowCollect6
    lateinit var feedbackLogoutListAdapter: FlowCollect6
    /**
     * Registered in onCreate because registerForActivityResult throws once the fragment has moved
     * past creation.
     */
    lateinit var loginLauncher: ActivityResultLauncher<android.content.Intent>
    /**
     * Assigned only when every required view is found in onCreateView; read by onViewCreated and
     * bindProfile.
     */
    lateinit var binding: LayoutBindings

    /**
     * Registers the login launcher with a store-selection listener as its result callback, before
     * any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleHelper.onCreate(this, null)

        // init activity launcher
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultListener(this))
    }

    /**
     * Looks up each required child by ID in order; before each lookup missingId is set to that ID,
     * so the first lookup that returns null leaves the block early and the exception below names
     * exactly that view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.main_settings_fragment, container, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.contentList
        // The labeled run block lets any failed lookup jump past the binding straight to the error
        // path.
        run bind@{
            val contentList = ViewBindings.findChildViewById<View>(view, R.id.contentList) as RecyclerView? ?: return@bind
            missingId = R.id.feedbackLogoutList
            val feedbackLogoutList = ViewBindings.findChildViewById<View>(view, R.id.feedbackLogoutList) as RecyclerView? ?: return@bind
            missingId = R.id.greetings
            val greetings = ViewBindings.findChildViewById<View>(view, R.id.greetings) as TextView? ?: return@bind
            missingId = R.id.inno_club_overlay
            val innoClubOverlay = ViewBindings.findChildViewById<View>(view, R.id.inno_club_overlay) as FrameLayout? ?: return@bind
            missingId = R.id.iv_name_placeholder
            val ivNamePlaceholder = ViewBindings.findChildViewById<View>(view, R.id.iv_name_placeholder) as ImageView? ?: return@bind
            missingId = R.id.legalList
            val legalList = ViewBindings.findChildViewById<View>(view, R.id.legalList) as RecyclerView? ?: return@bind
            missingId = R.id.lyt_friend_referral
            val lytFriendReferral = ViewBindings.findChildViewById<View>(view, R.id.lyt_friend_referral) as NavRowItemView? ?: return@bind
            missingId = R.id.lyt_name
            // lyt_name must be present, but it is not kept in the binding.
            ViewBindings.findChildViewById<View>(view, R.id.lyt_name) as ConstraintLayout? ?: return@bind
            missingId = R.id.lyt_share
            val lytShare = ViewBindings.findChildViewById<View>(view, R.id.lyt_share) as NavRowItemView? ?: return@bind
            missingId = R.id.profileList
            val profileList = ViewBindings.findChildViewById<View>(view, R.id.profileList) as RecyclerView? ?: return@bind
            // The inflated root must itself be a LinearLayout; it is passed twice to the
            // LayoutBindings constructor below.
            val root = view as LinearLayout
            missingId = R.id.swipeToRefresh
            val swipeToRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipeToRefresh) as SwipeRefreshLayout? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LilToolbar? ?: return@bind
            missingId = R.id.tv_customer_number
            val tvCustomerNumber = ViewBindings.findChildViewById<View>(view, R.id.tv_customer_number) as TextView? ?: return@bind
            binding = LayoutBindings(
                root, contentList, feedbackLogoutList, greetings, innoClubOverlay, ivNamePlaceholder,
                legalList, lytFriendReferral, lytShare, profileList, root, swipeToRefresh,
                toolbar, tvCustomerNumber
            )
            // A non-local return from onCreateView itself, so the throw below runs only when a
            // view was missing.
            return root
        }
        // Example: if greetings is absent, missingId is still R.id.greetings and the message ends
        // with that resource's full name, which ends in id/greetings.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Adapters are created new on every view creation, so a recreated view never reuses the
     * previous view's adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy of the binding; the refresh listener below receives this same instance.
        val binding = this.binding

        /* init list adapter */
        profileListAdapter = FlowCollect6(this)
        // Each list gets its own adapter instance, even though all four share one type.
        contentListAdapter = FlowCollect6(this)
        legalListAdapter = FlowCollect6(this)
        feedbackLogoutListAdapter = FlowCollect6(this)

        /* set list adapters */
        binding.contentList.adapter = contentListAdapter
        binding.profileList.adapter = profileListAdapter
        binding.legalList.adapter = legalListAdapter
        binding.feedbackLogoutList.adapter = feedbackLogoutListAdapter

        /* setup click listeners */
        binding.lytShare.setOnClickListener(SettingsClickListener(this, 1))
        binding.lytFriendReferral.setOnClickListener(SettingsClickListener(this, 0))
        binding.toolbar.setRightClickListener(SettingsAction(this, 0))
        // The refresh listener is given the binding and this fragment, along with a fixed integer
        // argument.
        binding.swipeToRefresh.setOnRefreshListener(BindingRefreshListener(binding, 15, this))

        /* setup fragment listener */
        childFragmentManager.setFragmentResultListener(STORE_PICKER_RESULT, this, SettingsResultListener(this))

        // lifecycle listeners
        viewModel.headerLd.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 1)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 2)))
        viewModel.navigationLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 3)))
        viewModel.loginStatusLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 4)))
        viewModel.filteredListLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 5)))

        // The shared and login view models are observed the same way; index 0 goes to session
        // events.
        sharedViewModel.profileUpdates.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 6)))
        loginViewModel.loginEvents.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 7)))
        loginViewModel.registrationEvents.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 8)))
        loginViewModel.sessionEvents.observe(viewLifecycleOwner, ObserverAdapter(20, SettingsEventHandler(this, 0)))

        // Runs collectSettingsUpdates in a coroutine that is cancelled when the fragment, not just
        // its view, is destroyed.
        lifecycleScope.launch {
            collectSettingsUpdates()
        }

        // The helper is notified only after all adapters, listeners and observers are in place.
        lifecycleHelper.onViewCreated(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the header and lists every time the screen becomes visible, so profile changes
        // made elsewhere appear here.
        bindProfile()
    }

    /**
     * Refreshes the header views from the user profile, then rebuilds all four lists through
     * populateLists.
     */
    fun bindProfile() {
        isGuest()
        binding.lytFriendReferral.visibility = View.GONE
        val currentUser = getUserProfile()
        // The overlay is shown only when has_innovation_club is exactly true; a null profile or a
        // null flag hides it.
        binding.innoClubOverlay.visibility = if (currentUser?.has_innovation_club == true) View.VISIBLE else View.GONE

        val userData = getUserProfile()

        /* user greeting */
        when (userData?.user_type) {
            null -> {
                binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_name)
                binding.greetings.text = " " + requireContext().getString(R.string.norrifen_app_contentwall_home_greeting_unknown) + " "
            }
            UserType.FEMALE_BABY -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_mother)
            UserType.DEFAULT -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_name)
            UserType.PREGNANT -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_pregnant)
            UserType.FEMALE -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_female)
            UserType.MALE_BABY -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_father)
            UserType.MALE -> binding.ivNamePlaceholder.setImageResource(R.drawable.ic_placeholder_male)
            else -> {}
        }

        // Starts with a space and appends each non-null name part followed by a space, e.g.
        // firstname X and lastname Y give " X Y ".
        var name = " "
        if (userData?.firstname != null) {
            name += "${userData.firstname} "
        }

        if (userData?.lastname != null) {
            name += "${userData.lastname} "
        }

        // With both parts null the string is just " ", and with an empty firstname it is "  ";
        // both are blank, so the unknown-greeting text is appended.
        if (name.isBlank()) {
            name += requireContext().getString(R.string.norrifen_app_contentwall_home_greeting_unknown)
        }

        binding.greetings.text = name
        val hasCustomerId = userData?.customer_id != null
        if (hasCustomerId) {
            // The label is followed by a space and the ID, and the bold span covers that whole
            // appended part, including the leading space.
            binding.tvCustomerNumber.text = SpannableStringBuilder(getString(R.string.norrifen_app_settings_customer_number))
                .append(SpannableString(" " + userData?.customer_id).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                })
        }
        // Without a customer ID the text is not changed and the view is hidden.
        binding.tvCustomerNumber.visibility = if (hasCustomerId) View.VISIBLE else View.GONE

        /* fill lists */
        populateLists()
    }

    /**
     * Builds every list from scratch on each call and hands it to its adapter's setItems, so rows
     * depend only on the current profile and guest state.
     */
    fun populateLists() {
        val userData = getUserProfile()
        // Counts as a customer only when is_customer is exactly true; a null profile or a null
        // flag counts as false.
        val isCustomer = userData?.is_customer == true
        val profileListItems = ArrayList<LXServer1>()

        // Both rows are built here but added only in the guest branch.
        val loginItem = LXServer1(requireContext().getString(R.string.login), ListType.LOGIN)
        val registerItem = LXServer1(requireContext().getString(R.string.register), ListType.REGISTER)

        if (isGuest()) {
            profileListItems.add(loginItem)
            profileListItems.add(registerItem)

            // add country specific list item
            val currentCountryCode = LocaleTags.getCountryCode(requireContext())

            // The cancel-subscription row appears only for guests whose device country matches DE.
            if (CountryCode.DE.isEquals(currentCountryCode)) {
                profileListItems.add(LXServer1(getString(R.string.norrifen_app_more_cancel_subscription), ListType.DELETE_SUBSCRIPTION))
            }

            // A null stores list is treated as empty, so the switch row needs at least two stores;
            // zero or one store adds nothing.
            if ((getUserProfile()?.stores ?: emptyList()).size > 1) {
                profileListItems.add(LXServer1(getString(R.string.norrifen_app_switch_store_popup_title), ListType.SWITCH_ACCOUNT))
            }
        } else {
            // Signed-in users always get personal data and password; orders are added only for
            // customers, and rewards only when customer_participates_loyalty is exactly true.
            val personalDataItem = LXServer1(requireContext().resources.getString(R.string.personal_data), ListType.PERSONAL_DATA)
            val passwordItem = LXServer1(requireContext().resources.getString(R.string.password), ListType.CHANGE_PASSWORD)
            val addressItem = LXServer1(requireContext().resources.getString(R.string.norrifen_app_billing_address), ListType.CHANGE_ADDRESS)
            val ordersItem = LXServer1(requireContext().resources.getString(R.string.norrifen_app_orders), ListType.ORDERS)
            val rewardsItem = LXServer1(getString(R.string.norrifen_app_more_rewards), ListType.REWARDS_SHOP)

            profileListItems.add(personalDataItem)
            profileListItems.add(passwordItem)

            if (isCustomer) {
                profileListItems.add(ordersItem)
            }

            if (getUserProfile()?.customer_participates_loyalty == true) {
                profileListItems.add(rewardsItem)
            }

            // Same store-count rule as in the guest branch.
            if ((getUserProfile()?.stores ?: emptyList()).size > 1) {
                profileListItems.add(LXServer1(getString(R.string.norrifen_app_switch_store_popup_title), ListType.SWITCH_ACCOUNT))
            }
        }

        profileListAdapter.setItems(profileListItems)

        val contentListItems = ArrayList<LXServer1>()
        // The content list always holds the same two rows in this order.
        contentListItems.add(LXServer1(requireContext().resources.getString(R.string.notifications), ListType.NOTIFICATION))
        contentListItems.add(LXServer1(requireContext().resources.getString(R.string.about_norrifen), ListType.ABOUT_NORRIFEN))

        val momlifeItem = LXServer1(requireContext().getString(R.string.norrifen_app_momlife_newsletter_title), ListType.MOMLIFE)

        contentListAdapter.setItems(contentListItems)

        val legalListItems = ArrayList<LXServer1>()
        // The legal list always holds these five rows, whatever the user state.
        legalListItems.add(LXServer1(requireContext().resources.getString(R.string.impressum), ListType.IMPRESSUM))
        legalListItems.add(LXServer1(requireContext().resources.getString(R.string.data_protection), ListType.DATA_PROTECTION))
        legalListItems.add(LXServer1(requireContext().resources.getString(R.string.terms_and_conditions), ListType.TERMS_CONDITIONS))
        legalListItems.add(LXServer1(requireContext().resources.getString(R.string.norrifen_app_innovation_club), ListType.TERMS_CONDITIONS_INNOVATION_CLUB))
        legalListItems.add(LXServer1(requireContext().resources.getString(R.string.norrifen_app_consent_settings_edit_title), ListType.USER_CONSENT))

        legalListAdapter.setItems(legalListItems)

        val feedbackLogoutLisItems = ArrayList<LXServer1>()
        val logoutString = requireContext().resources.getString(R.string.logout)
        val feedbackString = requireContext().getString(R.string.norrifen_app_more_feedback)
        // Feedback is always the first row; logout is added only when the user is not a guest.
        feedbackLogoutLisItems.add(LXServer1(feedbackString, ListType.FEEDBACK))

        if (!isGuest()) {
            feedbackLogoutLisItems.add(LXServer1(logoutString, ListType.LOGUT))
        }

        feedbackLogoutListAdapter.setItems(feedbackLogoutLisItems)
    }

    /**
     * Adds the new fragment on top of the profile container rather than replacing it, so this
     * fragment stays underneath. The four animations are enter, exit, pop-enter and pop-exit, in
     * that order.
     */
    fun openFragment(fragment: Fragment) {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
        // The class's simple name serves as both the tag and the back-stack name.
        transaction.add(R.id.container_profile_holder, fragment, fragment.javaClass.simpleName)
        // The back stack entry is named by the fragment's class name, so it can be popped by that name.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        // The commit runs asynchronously and throws IllegalStateException if it is called after
        // the state has been saved.
        transaction.commit()
    }

}
