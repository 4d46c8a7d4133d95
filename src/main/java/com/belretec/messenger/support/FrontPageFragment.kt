/*
 * Front page of the chat: a gradient background with a logo, a list of the user's conversations,
 * and buttons for settings, going back and starting a new conversation. onViewCreated collects
 * three view model flows. The timeline fills the list through handleUiState, the connection state
 * enables the new-conversation button, and commands navigate through the activity-scoped
 * conversationEventHandler to a conversation or the help overview. A refresh job runs only while
 * the fragment is resumed. bindAgentPhoto is a shared helper that fills avatar views.
 */
package com.belretec.messenger.support

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.belretec.messenger.support.ScreenFragment as BaseMainFragment
import com.belretec.messenger.support.ViewDimens as ViewUtils
import com.bumptech.glide.Glide
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.launch

/**
 * Front page of the chat.
 */
class FrontChatFragment : BaseMainFragment(R.layout.dixa_fragment_frontpage) {
    /**
     * Last vertical scroll offset of newSurvey.scrollView, updated by its scroll listener.
     */
    private var savedScrollY = 0
    /**
     * Created through FrontChatViewModel.Factory and scoped to this fragment, so it survives view
     * recreation but not the fragment itself.
     */
    private val viewModel: FrontChatViewModel by viewModels(
        factoryProducer = { FrontChatViewModel.Factory }
    )
    private val binding: FragmentFrontPageBinding by ViewBindingDelegate(0, FragmentFrontPageBinding::bind)

    /**
     * One adapter per fragment instance; each onViewCreated attaches it to the new recycler view.
     */
    private val adapter = TimelineAdapter()

    /** The chat host's router (DixaHostFragment keeps it at the activity's scope). */
    private val conversationEventHandler: ConversationEventHandler by activityViewModels()

    override fun onPause() {
        super.onPause()
        val frontChatViewModel = viewModel
        // Cancels the refresh started in onResume and clears the reference, so the next onResume
        // starts a fresh job.
        frontChatViewModel.refreshJob?.cancel()
        frontChatViewModel.refreshJob = null
    }

    override fun onResume() {
        super.onResume()
        val frontChatViewModel = viewModel
        // Launched in the view model's scope, so destroying the view alone does not stop it;
        // onPause cancels it explicitly.
        frontChatViewModel.refreshJob = frontChatViewModel.viewModelScope.launch {
            frontChatViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the window insets as padding to the content container
        val insets = InsetsApplier(26)
        // paddingSides gets two entries below, while marginSides and listeners stay empty.
        insets.paddingSides = InsetSides()
        insets.marginSides = InsetSides()
        insets.listeners = ArrayList<Any>()
        val firstTypes = InsetTypes.of(253, true, false)
        (insets.paddingSides as InsetSides).add(firstTypes, 8)
        val secondTypes = InsetTypes.of(251, false, true)
        (insets.paddingSides as InsetSides).add(secondTypes, 2)
        insets.applyTo(binding.insetsContainer)

        val recyclerViewBoardItem = binding.newSurvey.progress.recyclerViewBoardItem
        // Vertical list in normal order for the conversation rows.
        recyclerViewBoardItem.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerViewBoardItem.adapter = adapter
        // A tapped row opens that conversation by its id through the host router.
        adapter.onConversationClick = { id -> openConversation(id) }

        // These handlers only call the view model; the commands collector at the end turns
        // CONVERSATIONS and SETTINGS into navigation.
        ViewClicks.setOnClick(binding.home.settingsButton) { viewModel.openSettings(false) }
        val newSurvey = binding.newSurvey
        ViewClicks.setOnClick(newSurvey.birthTime) { viewModel.goBack() }
        ViewClicks.setOnClick(newSurvey.okButton) { viewModel.openConversations() }

        binding.newSurvey.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                savedScrollY = scrollY
            }
        )

        // Logo source, its padding and its height
        val logoConfig = if (viewModel.logoIcon.isNotEmpty()) {
            // A logo from the view model loads with no padding at 40 dp high; otherwise the
            // bundled logo gets 16 dp padding on every side and 56 dp height. The source is typed
            // Any so Glide can take either value.
            Triple<Any, Int, Int>(viewModel.logoIcon, 0, ViewUtils.dpToPx(40))
        } else {
            val logoResource = R.drawable.ic_dixa_logo
            val paddingSize = ViewUtils.dpToPx(16)
            val sizeInPx = ViewUtils.dpToPx(56)
            Triple<Any, Int, Int>(logoResource, paddingSize, sizeInPx)
        }

        val padding = logoConfig.second
        val height = logoConfig.third
        binding.home.logo.setPadding(padding, padding, padding, padding)
        val logo = binding.home.logo
        // Only the height changes; the width keeps its value from the layout.
        logo.updateLayoutParams {
            this.height = height
        }

        val context: Context = requireContext()
        // fitCenter scales the image to fit inside the padded bounds set above.
        Glide.with(context).load(logoConfig.first).fitCenter().into(logo)

        // Two-stop gradient running top to bottom, from the first settings color to the second.
        val colors = intArrayOf(viewModel.settings.colors.first, viewModel.settings.colors.second)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.colors = colors
        binding.gradientBackground.background = drawable

        // Each timeline emission is passed to handleUiState through this reference.
        collectFlow(
            viewModel.timeline,
            HandleUiStateReference(
                1, this, FrontChatFragment::class.java, "handleUiState",
                "handleUiState(Lcom/belretec/messenger/frontpage/domain/entity/FrontPageUiState;)Lcom/belretec/messenger/frontpage/databinding/DixaFragmentFrontpageBinding;",
                8, 0
            )
        )
        val frontChatViewModel = viewModel
        val connectionStateHandler = ShowConnectionStateReference(
            1, this, FrontChatFragment::class.java, "showConnectionState",
            "showConnectionState(Lcom/belretec/messenger/network/contract/ISocketComponent\$ConnectionState;)V", 0, 0
        )
        // Each connection state change is passed to showConnectionState.
        collectFlow(frontChatViewModel.connectionState, connectionStateHandler)
        // The new-conversation button opens an empty conversation; its first message starts it.
        // The settings button opens the help centre's overview (the other version's Navigator2 maps its
        // SettingsDestination to KnowledgeBaseOverviewFragment).
        collectFlow(viewModel.commands) {
            // Commands other than these two are ignored; a null id asks the router for a new
            // conversation.
            if (it == FrontPageCommand.CONVERSATIONS) openConversation(null)
            else if (it == FrontPageCommand.SETTINGS) conversationEventHandler.router.navigateTo(HelpOverview)
        }
    }

    /** Opens the conversation [id] (null: a new one) on the chat's host. */
    private fun openConversation(id: String?) =
        conversationEventHandler.router.navigateTo(ConversationEntry(ConversationParams(id)))

    /** Shows the conversations the model loaded: the open ones first, then the previous ones. */
    fun handleUiState(state: FrontPageUiState): FragmentFrontPageBinding {
        // States other than Loaded leave the list unchanged. Open conversations come first, e.g.
        // open [A, B] and previous [C] submit [A, B, C].
        if (state is FrontPageUiState.Loaded) {
            adapter.submit(state.openConversations + state.previousConversations)
        }
        return binding
    }

    /** A new conversation can be started once the session is connected. */
    fun showConnectionState(state: RequestState) {
        // Any state other than SUCCEED disables the button.
        binding.newSurvey.okButton.isEnabled = state == RequestState.SUCCEED
    }

    companion object {
        /**
         * Shows the agent's image or initials in [view] and applies the given pair of colors.
         */
        @JvmStatic
        internal fun bindAgentPhoto(view: AgentPhotoView, agent: AgentInfo, colors: Pair<Int, Int>) {
            // An ImageAvatar binds the agent's name with the image source, and an InitialsAvatar
            // binds its initials with no source. Any other avatar type binds nothing, but the
            // colors are still applied.
            val avatar = agent.avatar
            val name = agent.name
            if (avatar is ImageAvatar) {
                view.bindInitials(name, 12, avatar.source)
            } else if (avatar is InitialsAvatar) {
                view.bindInitials(avatar.initials, 12, null)
            }
            view.setColors(AvatarColors(colors.first, colors.second))
        }
    }
}
