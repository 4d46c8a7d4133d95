/*
 * Shows another user's profile preview with block, delete and message actions. onCreateView looks
 * up every required view, throwing with the resource name when one is missing, and stores them in
 * binding, which all later methods read. onActivityCreated copies the arguments into the
 * fragment-scoped ProfilePreviewViewModel, requests the user details, sets the initial block state
 * and toolbar, hides the block picker sheet and attaches click listeners and LiveData observers.
 * updateBlockState and updateToolbar restyle the views from a block flag or loaded user info, and
 * onViewCreated starts a profile updates job tied to the view lifecycle.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MatchProfileFragment : BaseFragment() {
    lateinit var binding: CommentBinding

    val tracker = AnalyticsTracker(2)
    private val viewModel: ProfilePreviewViewModel by viewModels()
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    var profileName = ""
    var profileImage = ""

    /**
     * Stays true until onActivityCreated reads fromChat; it decides whether the send button is
     * shown and clickable and which toolbar case applies.
     */
    var isFromChat = true

    /**
     * Returns the fragment-scoped instance, created lazily on first access.
     */
    fun getProfileViewModel(): ProfilePreviewViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_match_profile,
            container, false
        )
        // A required child view that is missing is reported by its resource name
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val cardTypeHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cardTypeHolder)
            ?: throw missingView(view, R.id.cardTypeHolder)
        val expandedTypeHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.expandedTypeHolder)
            ?: throw missingView(view, R.id.expandedTypeHolder)
        val infoBox = ViewBindings.findChildViewById<LilInfoBox>(view, R.id.infoBox)
            ?: throw missingView(view, R.id.infoBox)
        val loadHolder = ViewBindings.findChildViewById<View>(view, R.id.loadHolder)
            ?: throw missingView(view, R.id.loadHolder)
        val lytExtendedCardView = (ViewBindings.findChildViewById<View>(view, R.id.lyt_extended_card_view)
            ?: throw missingView(view, R.id.lyt_extended_card_view))
            .let { FeedbackCommentBinding.bind(it) }
        val lytFamilyGameItemNew = (ViewBindings.findChildViewById<View>(view, R.id.lyt_family_game_item_new)
            ?: throw missingView(view, R.id.lyt_family_game_item_new))
            .let { FeedbackButtonsBinding.bind(it) }
        // The block picker is bound by hand: its two buttons are looked up inside it, and its root
        // RelativeLayout is passed twice to ProfileBlockPickerBinding.
        val blockPickerView = ViewBindings.findChildViewById<View>(view, R.id.lyt_profile_block_picker)
            ?: throw missingView(view, R.id.lyt_profile_block_picker)
        val deleteMatch = ViewBindings.findChildViewById<Button>(blockPickerView, R.id.deleteMatch)
            ?: throw missingView(blockPickerView, R.id.deleteMatch)
        val matchBlock = ViewBindings.findChildViewById<Button>(blockPickerView, R.id.matchBlock)
            ?: throw missingView(blockPickerView, R.id.matchBlock)
        val blockPickerRoot = blockPickerView as RelativeLayout
        val lytProfileBlockPicker = ProfileBlockPickerBinding(blockPickerRoot, deleteMatch, matchBlock, blockPickerRoot)
        val profileHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.profileHolder)
            ?: throw missingView(view, R.id.profileHolder)
        // The root must be a CoordinatorLayout or this cast throws; it is passed twice to
        // CommentBinding.
        val mainView = view as CoordinatorLayout
        val sendMessage = ViewBindings.findChildViewById<Button>(view, R.id.sendMessage)
            ?: throw missingView(view, R.id.sendMessage)
        val shadowView = ViewBindings.findChildViewById<View>(view, R.id.shadowView)
            ?: throw missingView(view, R.id.shadowView)
        val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        // toolbarHolder is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbarHolder)
            ?: throw missingView(view, R.id.toolbarHolder)
        binding = CommentBinding(
                mainView,
                cardTypeHolder,
                expandedTypeHolder,
                infoBox,
                loadHolder,
                lytExtendedCardView,
                lytFamilyGameItemNew,
                lytProfileBlockPicker,
                profileHolder,
                mainView,
                sendMessage,
                shadowView,
                toolbar
        )
        return mainView
    }
    fun updateBlockState(isBlock : Boolean){
        val isBlockProfile = isBlock
        val blockPicker = binding.lytProfileBlockPicker as ProfileBlockPickerBinding
        val profileHolder = binding.profileHolder as RelativeLayout
        val infoBox = binding.infoBox as LilInfoBox
        val sendMessage = binding.sendMessage as Button

        // A blocked profile shows the info box, removes and disables the send button, dims the
        // profile to half opacity and offers unblock in the picker.
        if (isBlockProfile){
            infoBox.visibility = View.VISIBLE
            sendMessage.visibility = View.GONE

            sendMessage.isClickable = false

            profileHolder.alpha = 0.5f
            blockPicker.matchBlock.text = resources.getString(
                R.string.norrifen_app_family_profile_unblock_button
            )
        }else{
            infoBox.visibility = View.GONE

            // Outside chat the button stays hidden only when there is no match and the loaded info
            // says no superlike; INVISIBLE keeps its layout space. If user info has not loaded,
            // is_superlike == false is false, so the button is visible.
            sendMessage.visibility = if (isFromChat) View.INVISIBLE
            else if (viewModel.matchId == null &&
                viewModel.userInfoLiveData.value?.peekContent()?.is_superlike == false) View.INVISIBLE
            else View.VISIBLE

            // Clickable only when the profile was not opened from chat.
            sendMessage.isClickable = !isFromChat

            profileHolder.alpha = 1f

            blockPicker.matchBlock.text = resources.getString(
                R.string.norrifen_app_family_profile_block_button
            )
        }
    }
    fun updateToolbar(userInfo : ProfileBabyBuddiesResponse?){
        // Missing arguments count as not opened from the matches screen.
        val isMatchList = arguments?.getBoolean("isFromMatchesScreen",false)?:false
        val toolbar = binding.toolbar as LilToolbar
        // Cases are tried in order: the matches screen, or chat with a known match, shows the
        // set_n icon. Outside chat the super-like icon is set only when neither superliked nor
        // matched, and the icon is hidden only when superliked; for example, is_superlike false
        // with match_id 7 keeps the old icon but shows it. Opened from chat without a match, the
        // toolbar is left unchanged.
        if (isMatchList){
            toolbar.setRightIconVisibility(View.VISIBLE)
            toolbar.setRightIcon(R.drawable.set_n)
        }
        else if (isFromChat && userInfo?.match_id != null){
            toolbar.setRightIconVisibility(View.VISIBLE)
            toolbar.setRightIcon(R.drawable.set_n)
        }
        else
        if (!isFromChat){
            if (userInfo?.is_superlike == false && userInfo.match_id == null){
                toolbar.setRightIcon(R.drawable.ic_super_like_toolbar)
            }
            toolbar.setRightIconVisibility(if (userInfo?.is_superlike == true) View.GONE else View.VISIBLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val familyGameItem = binding.lytFamilyGameItemNew as FeedbackButtonsBinding
        // The card image gets its default before the profile data arrives.
        ImageUtils.setDefaultImage(requireContext(), familyGameItem.itemImage as ImageView)

        // A missing or non-Int userId becomes -1; a matchId of -1 means no match and becomes null,
        // as does a missing one.
        val userId = arguments?.get("userId") as? Int ?: -1
        val matchId = (arguments?.get("matchId") as? Int).let { if (it == -1) null else it }
        val isBlockProfile = arguments?.get("profileBlocked") as? Boolean ?: false

        // Read before updateBlockState, which uses it to set the send button.
        isFromChat = arguments?.get("fromChat") as? Boolean ?: true

       // The block flag and ids are assigned before getUserDetailsInChat is called.
       viewModel.isBlocked = isBlockProfile
       viewModel.matchId = matchId
       viewModel.userProfileId = userId
       viewModel.getUserDetailsInChat()
        updateBlockState(isBlockProfile)

        val toolbar = binding.toolbar as LilToolbar
        // Initial right icon visibility; updateToolbar can change it later.
        if (isFromChat){
            toolbar.setRightIconVisibility(View.GONE)
        }else {
            toolbar.setRightIconVisibility(View.VISIBLE)
        }

        val blockPicker = binding.lytProfileBlockPicker as ProfileBlockPickerBinding
        // BottomSheetBehavior.from throws IllegalArgumentException unless the picker's layout
        // params carry a BottomSheetBehavior inside a CoordinatorLayout; the sheet starts hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(blockPicker.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        toolbar.setRightClickListener(FragmentAction(binding, 7, this))

        toolbar.setLeftClickListener(ProfileClickListener(this, 0))

        blockPicker.matchBlock.setOnClickListener(BlockPickerClickListener(binding, this, userId, 0))
        blockPicker.deleteMatch.setOnClickListener(BlockPickerClickListener(binding, this, userId, 1))

        binding.shadowView.setOnClickListener(ProfileClickListener(this, 1))

        (binding.sendMessage as Button).setOnClickListener(UserClickListener(this, userId, 2))

        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(1, binding))

        (familyGameItem.itemLayout as RelativeLayout).setOnClickListener(ViewClickListener(27, binding))

        ((binding.lytExtendedCardView as FeedbackCommentBinding).parentConstraintLayout as ConstraintLayout)
            .setOnClickListener(BindingClickListener(binding, 3, this))

        val onUserInfo = ProfileResultHandler(binding, this)
        // Observers are registered with viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            onUserInfo.invoke(it)
        }
        viewModel.conversationsLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModel.conversationsSentRepliesLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 2))
        viewModel.conversationsReceivedRepliesLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 3))
        viewModel.deleteConversationLiveData.observe(
            viewLifecycleOwner, MatchDeleteObserver(this, binding)
        )
        val onBlockedProfile = ProfileResultHandler(this, binding)
        viewModel.blockedProfile.observe(viewLifecycleOwner) {
            onBlockedProfile.invoke(it)
        }
        viewModel.createConversationLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        val onNetwork = FragmentEventHandler(19, this)
        getSharedViewModel().network.observe(viewLifecycleOwner) {
            onNetwork.invoke(it)
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The job runs in the view's lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = ProfileUpdatesJob(this, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
