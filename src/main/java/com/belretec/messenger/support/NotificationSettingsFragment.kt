/*
 * Builds the notification preferences screen. onCreateView inflates the layout, looks up every
 * switch, holder row, header and utility view by id, and packs them into a binding.
 * onActivityCreated then asks the view model to load settings and reacts to its LiveData. Each
 * allEnabled emission sets the master switch and rebinds its listener, which pushes the master
 * state to every per-type switch and recolors their holder rows. The save button is handed to
 * ManageNotificationsClickListener, and the screenState and errorState observers turn their values
 * into success or error snackbars.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    /**
     * Assigned once per view in onCreateView; everything in onActivityCreated and bindListeners
     * depends on it being set first.
     */
    lateinit var binding:NotificationSettingsBinding

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than shared with the
     * activity.
     */
    val viewModel : ManageNotificationsViewModel by viewModels()

    /**
     * Installs the master switch listener. It is called from the allEnabled observer after
     * isChecked is set, so each emission replaces the previous listener. On the very first
     * emission no listener exists yet, so setting the master switch there does not cascade to the
     * other switches. On later emissions, the previously installed listener does fire when the
     * value changes.
     */
    fun bindListeners() {
        // Copies the field into a local so the lambda keeps the binding that existed when the
        // listener was installed.
        val binding = binding
        binding.allNotificationSwitch.setOnCheckedChangeListener { _, state ->
            binding.runCatching {
                changeFilterSwitch.isChecked=state
                connectPartnerSwitch.isChecked=state
                newMatchSwitch.isChecked=state
                newNamesSwitch.isChecked=state
                newFriendReferral.isChecked=state
                paymentFailed.isChecked =state
                disconnectPartnerSwitch.isChecked=state
                familyMessage.isChecked=state
                familyMatch.isChecked=state
                subscriptionReminder.isChecked=state
                newProfile.isChecked=state
                newInvitesSwitch.isChecked=state
                innovationClubNewPostSwitch.isChecked=state
                innovationClubNewCommentSwitch.isChecked=  state
                shippingConfirmation.isChecked =state
                psAddPhotoSwitch.isChecked = state
                psPartnerAddedPhotoSwitch.isChecked = state
                psPartnerJoinedSwitch.isChecked = state
                psPartnerLeftSwitch.isChecked = state
            }

            // Chooses one color for every holder row: checked gives gray_new_update and unchecked
            // gives lavender_2.
            val holderColor = if (state)    resources.getColor(R.color.gray_new_update)
            else resources.getColor(R.color.lavender_2)

            // Kept separate from the switch block so a failure there cannot stop the rows from
            // being recolored, and the reverse also holds.
            binding.runCatching {

                subscriptionReminderHolder.setBackgroundColor(holderColor)
                changeFilterSwitchHolder.setBackgroundColor(holderColor)
                connectPartnerSwitchHolder.setBackgroundColor(holderColor)
                newMatchSwitchHolder.setBackgroundColor(holderColor)
                newNamesSwitchHolder.setBackgroundColor(holderColor)
                shippingConfirmationHolder.setBackgroundColor(holderColor)
                friendReferralHolder.setBackgroundColor(holderColor)
                newMatchSwitchHolder.setBackgroundColor(holderColor)
                newFamilyMatchHolder.setBackgroundColor(holderColor)
                disconnectPartnerSwitchHolder.setBackgroundColor(holderColor)
                familyMessageHolder.setBackgroundColor(holderColor)
                innovationClubNewCommentHolder.setBackgroundColor(holderColor)
                paymentFailedHolder.setBackgroundColor(holderColor)
                innovationClubNewPostHolder.setBackgroundColor(holderColor)
                newInvitesSwitchHolder.setBackgroundColor(holderColor)
                newProfileHolder.setBackgroundColor(holderColor)

                psPartnerAddedPhotoHolder.setBackgroundColor(holderColor)
                psAddPhotoHolder.setBackgroundColor(holderColor)
                psPartnerLeftHolder.setBackgroundColor(holderColor)
                psPartnerJoinedHolder.setBackgroundColor(holderColor)

            }
        }
    }

    /**
     * Builds the binding by hand: each view is found by id and fails fast with its resource name
     * when absent, then all are passed to the binding in a fixed order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.manage_notifications_fragment, container, false)

        // Looks up a required child view and fails with the resource name of the first missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val allNotificationSwitch = requireChild<SwitchCompat>(R.id.allNotificationSwitch)
        val btnSave = requireChild<Button>(R.id.btn_save)
        val changeFilterSwitch = requireChild<SwitchCompat>(R.id.changeFilterSwitch)
        val changeFilterSwitchHolder = requireChild<RelativeLayout>(R.id.changeFilterSwitchHolder)
        val connectPartnerSwitch = requireChild<SwitchCompat>(R.id.connectPartnerSwitch)
        val connectPartnerSwitchHolder = requireChild<RelativeLayout>(R.id.connectPartnerSwitchHolder)
        val disconnectPartnerSwitch = requireChild<SwitchCompat>(R.id.disconnectPartnerSwitch)
        val disconnectPartnerSwitchHolder = requireChild<RelativeLayout>(R.id.disconnectPartnerSwitchHolder)
        val errorScreen = requireChild<CustomErrorScreen>(R.id.errorScreen)
        val familyMatch = requireChild<SwitchCompat>(R.id.familyMatch)
        val familyMessage = requireChild<SwitchCompat>(R.id.familyMessage)
        val familyMessageHolder = requireChild<RelativeLayout>(R.id.familyMessageHolder)
        val friendReferralHolder = requireChild<RelativeLayout>(R.id.friendReferralHolder)
        val headerBabyBuddies = requireChild<TextView>(R.id.header_baby_buddies)
        val headerInnovationClub = requireChild<TextView>(R.id.header_innovation_club)
        // The result is discarded, but the lookup still enforces that the view exists, so a layout
        // without it fails here. The same applies to the next line and to the scroll view lookup
        // further down.
        requireChild<TextView>(R.id.header_namefinder)
        requireChild<TextView>(R.id.header_photo_steps)
        val headerSubscription = requireChild<TextView>(R.id.header_subscription)
        val innovationClubNewCommentHolder = requireChild<RelativeLayout>(R.id.innovation_club_new_comment_Holder)
        val innovationClubNewCommentSwitch = requireChild<SwitchCompat>(R.id.innovation_club_new_comment_switch)
        val innovationClubNewPostHolder = requireChild<RelativeLayout>(R.id.innovation_club_new_post_Holder)
        val innovationClubNewPostSwitch = requireChild<SwitchCompat>(R.id.innovation_club_new_post_switch)
        val newFamilyMatchHolder = requireChild<RelativeLayout>(R.id.newFamilyMatchHolder)
        val newFriendReferral = requireChild<SwitchCompat>(R.id.newFriendReferral)
        val newInvitesSwitch = requireChild<SwitchCompat>(R.id.newInvitesSwitch)
        val newInvitesSwitchHolder = requireChild<RelativeLayout>(R.id.newInvitesSwitchHolder)
        val newMatchSwitch = requireChild<SwitchCompat>(R.id.newMatchSwitch)
        val newMatchSwitchHolder = requireChild<RelativeLayout>(R.id.newMatchSwitchHolder)
        val newNamesSwitch = requireChild<SwitchCompat>(R.id.newNamesSwitch)
        val newNamesSwitchHolder = requireChild<RelativeLayout>(R.id.newNamesSwitchHolder)
        val newProfile = requireChild<SwitchCompat>(R.id.newProfile)
        val newProfileHolder = requireChild<RelativeLayout>(R.id.newProfileHolder)
        val paymentFailed = requireChild<SwitchCompat>(R.id.paymentFailed)
        val paymentFailedHolder = requireChild<RelativeLayout>(R.id.paymentFailedHolder)
        val psAddPhotoHolder = requireChild<RelativeLayout>(R.id.ps_add_photo_Holder)
        val psAddPhotoSwitch = requireChild<SwitchCompat>(R.id.ps_add_photo_switch)
        val psPartnerAddedPhotoHolder = requireChild<RelativeLayout>(R.id.ps_partner_added_photo_Holder)
        val psPartnerAddedPhotoSwitch = requireChild<SwitchCompat>(R.id.ps_partner_added_photo_switch)
        val psPartnerJoinedHolder = requireChild<RelativeLayout>(R.id.ps_partner_joined_Holder)
        val psPartnerJoinedSwitch = requireChild<SwitchCompat>(R.id.ps_partner_joined_switch)
        val psPartnerLeftHolder = requireChild<RelativeLayout>(R.id.ps_partner_left_Holder)
        val psPartnerLeftSwitch = requireChild<SwitchCompat>(R.id.ps_partner_left_switch)
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        val screenSaver = requireChild<View>(R.id.screenSaver)
        requireChild<ScrollView>(zendesk.chat.R.id.scrollView)
        val shippingConfirmation = requireChild<SwitchCompat>(R.id.shippingConfirmation)
        val shippingConfirmationHolder = requireChild<RelativeLayout>(R.id.shippingConfirmationHolder)
        val subscriptionReminder = requireChild<SwitchCompat>(R.id.subscriptionReminder)
        val subscriptionReminderHolder = requireChild<RelativeLayout>(R.id.subscriptionReminderHolder)
        val toolbar = requireChild<LilToolbar>(R.id.toolbar)

        // Arguments are positional and must follow the constructor's parameter order. Many share a
        // type, such as SwitchCompat or RelativeLayout, so swapping two of them still compiles but
        // binds the wrong view. root is passed twice: first, and again after psPartnerLeftSwitch.
        binding = NotificationSettingsBinding(root, allNotificationSwitch, btnSave, changeFilterSwitch,
            changeFilterSwitchHolder, connectPartnerSwitch, connectPartnerSwitchHolder, disconnectPartnerSwitch,
            disconnectPartnerSwitchHolder, errorScreen, familyMatch, familyMessage,
            familyMessageHolder, friendReferralHolder, headerBabyBuddies, headerInnovationClub, headerSubscription,
            innovationClubNewCommentHolder, innovationClubNewCommentSwitch, innovationClubNewPostHolder, innovationClubNewPostSwitch,
            newFamilyMatchHolder, newFriendReferral, newInvitesSwitch, newInvitesSwitchHolder,
            newMatchSwitch, newMatchSwitchHolder, newNamesSwitch, newNamesSwitchHolder,
            newProfile, newProfileHolder, paymentFailed, paymentFailedHolder,
            psAddPhotoHolder, psAddPhotoSwitch, psPartnerAddedPhotoHolder, psPartnerAddedPhotoSwitch,
            psPartnerJoinedHolder, psPartnerJoinedSwitch, psPartnerLeftHolder, psPartnerLeftSwitch,
            root, screenSaver, shippingConfirmation, shippingConfirmationHolder,
            subscriptionReminder, subscriptionReminderHolder, toolbar)
        return root
    }

    /**
     * Runs after the view is created, so binding is initialized and viewLifecycleOwner is
     * available for the observers below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts loading before observing. LiveData delivers its latest value to an observer once
        // it becomes active, so a value set before observe is not lost.
        viewModel.loadSettings()
        // Every emission sets the master switch first and only then calls bindListeners and
        // bindSwitches. Because of that order, the master value itself is applied before the
        // listener that cascades it exists.
        viewModel.allEnabled.observe(viewLifecycleOwner) {
            binding.allNotificationSwitch.isChecked = it
            bindListeners()
            bindSwitches()
        }
        viewModel.partnerState.observe(viewLifecycleOwner) {
        }
        viewModel.childState.observe(viewLifecycleOwner) {
        }
        // The types were saved (NotificationSettingsResultHandler): the screen says so.
        viewModel.screenState.observe(viewLifecycleOwner){
            // Shows the success snackbar only when getContentIfNotHandled returns a non-null
            // value; a null result leaves the screen unchanged. The emitted value is cast to
            // Event<*> here, so a value of any other type throws ClassCastException.
            if ((it as Event<*>).getContentIfNotHandled() != null) SnackbarHelper.show(requireActivity(), binding.rootLayout, "",
                getString(R.string.notification_preferences_updated_sucessfully), MessageType.SUCCESS, null, 64)
        }

        // Same pattern for failures: an error taken from the event supplies both the snackbar
        // title and its message.
        viewModel.errorState.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { error ->
                SnackbarHelper.show(requireActivity(), binding.rootLayout, error.title, error.message, MessageType.ERROR, null, 64)
            }
        }
        // The save action is delegated to ManageNotificationsClickListener, which receives this
        // fragment and the value 1.
        binding.btnSave.setOnClickListener(ManageNotificationsClickListener(this, 1))

        // Leaves the screen by popping the parent fragment manager's back stack, which returns to
        // the previous entry.
        binding.toolbar.setRightClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
