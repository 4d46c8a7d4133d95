/*
 * Hosts a support chat screen whose view model keeps the conversation alive across configuration
 * changes. onCreate loads the chat Koin module and, unless conversation state already exists,
 * starts loading and starting the conversation. onDetach unloads that module once no sibling chat
 * fragment remains. onResume and onPause start and cancel the job that watches the conversation.
 * onViewCreated wires the binding's buttons to ChatAction callbacks and collects view model flows
 * into those callbacks and method references. It also sets toolbar titles from the agent info in
 * the arguments, applies the theme gradient, snaps the header MotionLayout to its state and
 * attaches the keyboard observer to the window's decor view.
 */
package com.belretec.messenger.support

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belretec.messenger.chat.ui.util.SoftKeyboardVisibilityObserver
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import com.belretec.messenger.support.AvatarColors as AgentPhotoColors
import com.belretec.messenger.support.CancelViewClickListener as ChatClickListener
import com.belretec.messenger.support.MessengerLogger as Logger
import com.belretec.messenger.support.ViewBindingDelegate as ViewBindingOwner
import com.belretec.messenger.support.collectFlow as collect
import com.belretec.messenger.support.show as makeVisible

class ChatFragment : ScreenFragment(R.layout.dixa_fragment_chat) {

    /**
     * Reattached to the current decor view in each onViewCreated and registered as an observer of
     * this fragment's lifecycle.
     */
    private val keyboardObserver = SoftKeyboardVisibilityObserver()

    /**
     * Created on first access through messageAdapter, so one adapter lives as long as the fragment
     * and is set on every new RecyclerView.
     */
    private val messageAdapterLazy: Lazy<EventListAdapter> =
        lazy { EventListAdapter() }
    /**
     * Callbacks posted here are all dropped in onPause.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var pendingDialog: ChatDialog? = null
    /**
     * Registered while the fragment is being constructed, because AndroidX requires result
     * launchers to be registered before the fragment is created.
     */
    internal val filePickerLauncher =
        registerForActivityResult(FilePickerContract(0), ChatFragmentCallback(this))

    val binding: DixaFragmentChatBinding by ViewBindingOwner(0, DixaFragmentChatBinding::bind)
    /**
     * Scoped to this fragment with the default factory, so the instance survives configuration
     * changes; onCreate relies on that to skip reinitialising.
     */
    private val viewModel: ChatViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { defaultViewModelProviderFactory },
    )
    /**
     * Read from the arguments once, on first access; it stays null when there are no arguments or
     * no stored instance.
     */
    private val agentInfoLazy = lazy { arguments?.getInstanceCompat<SupportAgentInfo>() }

    val agentInfo: SupportAgentInfo? get() = agentInfoLazy.value

    val messageAdapter get() = messageAdapterLazy.value

    val chatViewModel get() = viewModel

    /**
     * Inflates against rootLayout only to get layout params, without attaching to it, then adds
     * the view to extraViewsContainer with its cancel icon wired to a click listener.
     */
    fun addCancellableView(layoutRes: Int) {
        val chatBinding = binding
        val view = LayoutInflater.from(requireContext()).inflate(layoutRes, binding.rootLayout, false)
        view.findViewById<ImageView>(R.id.imageViewCancel).setOnClickListener(ChatClickListener(24, this))
        chatBinding.extraViewsContainer.addView(view)
    }

    /**
     * An unassigned state shows the placeholder button in its background colour, and an existing
     * URL is bound as a photo. Any other state leaves the view's content as it was, while the
     * theme colour pair is applied in every case.
     */
    fun bindAgentPhoto(view: AgentPhotoView, state: AgentPhotoUrlState) {
        when (val photoState = state.photoState) {
            is AgentPhotoUrlState.Unassigned ->
                view.bindUnassignedButton(state.name, photoState.bgColor)
            is AgentPhotoUrlState.UrlExist ->
                view.bindPhotoUrl(state.name, 12, photoState.url)
            else -> Unit
        }
        view.useDefaultColorScheme(
            AgentPhotoColors(
                chatViewModel.themeColors.colorPair.first,
                chatViewModel.themeColors.colorPair.second,
            ),
        )
    }

    /**
     * Each line hides itself when its text is null or empty; for example, (name, null) shows only
     * the title.
     */
    fun setToolbarTitles(title: String?, subtitle: String?) {
        with(binding.toolbar) {
            with(titleTextView as TextView) {
                setVisibleOrGone(!title.isNullOrEmpty())
                text = title
            }

            with(subtitleTextView as TextView) {
                setVisibleOrGone(!subtitle.isNullOrEmpty())
                text = subtitle
            }
        }
    }

    /**
     * The empty view appears only when content is shown and the adapter's current list has no
     * items.
     */
    fun setContentVisible(cond: Boolean) {
        with(binding) {
            (toolbar.headerLayout as MotionLayout).setVisibleOrGone(cond)
            inputContainer.setVisibleOrGone(cond)
            messagesRecyclerView.setVisibleOrGone(cond)

            emptyView.setVisibleOrGone(cond && messageAdapter.currentList.isEmpty())
        }
    }

    /**
     * initState false makes the shimmer invisible, keeping its layout space. A non-null chatId
     * with needClose false, or with initAgents true, shows the agent placeholders. Otherwise, as
     * with a null chatId, the container and header are shown. No branch hides views that an
     * earlier call made visible.
     */
    fun updateShimmerState(
        initState: Boolean,
        chatId: String?,
        needClose: Boolean,
        initAgents: Boolean,
    ) {
        with(binding) {
            when {
                !initState -> shimmerContainer.setVisibleOrInvisible(false)

                chatId != null && (!needClose || initAgents) -> {
                    if (!needClose || initAgents) {
                        listOf<View>(
                            shimmerContainer,
                            shimmerAgentPhoto,
                            shimmerAgentStatus,
                            shimmerAgentName,
                            shimmerMessage,
                        ).forEach { it.makeVisible() }
                    }
                }

                else -> {
                    listOf<View>(shimmerContainer, shimmerHeader).forEach { it.makeVisible() }
                }
            }
        }
    }

    /**
     * The argument becomes the topToTop constraint, not a margin. The top margin is always 24.dp,
     * and the left and bottom margins are kept.
     */
    fun setTopMargin(margin: Int) = with(binding.messageInput) {
        val cp: ConstraintLayout.LayoutParams =
            this.layoutParams as ConstraintLayout.LayoutParams
        cp.topToTop = margin
        // Reassigning layoutParams makes the view pick up the changed constraint before the
        // margins are rewritten.
        this.layoutParams = cp

        val lp = this.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            24.dp,
            lp.marginEnd,
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        this.layoutParams = lp
    }

    /**
     * Shows all content, swaps the button icon, lets the input grow to wrap its text and passes -1
     * as the topToTop constraint.
     */
    fun expandChat() = with(binding) {
        setContentVisible(true)
        expandButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_dixa_expand_chat),
        )
        with(messageInput) {
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        setTopMargin(-1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays loaded until onDetach finds no other ChatFragment under the same parent.
        loadKoinModules(chatModule)

        val viewModel = chatViewModel
        val id = agentInfo?.id
        // A non-null state means the retained view model was already initialised, as after a
        // rotation, so the conversation is not loaded and started a second time.
        val isInitialized = viewModel.conversationState.value != null
        if (isInitialized) Logger.d("Configuration change detected, skip initialize")
        else {
            // The load runs on the scope's default dispatcher and the start runs on
            // viewModel.dispatcher; being separate launches, they may run concurrently, and only
            // the load job is kept in initJob.
            viewModel.initJob = viewModel.viewModelScope.launch {
                viewModel.loadConversation()
            }
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.startConversation(id)
            }
        }
    }

    override fun onDetach() {
        // The chat modules stay loaded while the parent still hosts a chat screen.
        val parentIsChat = parentFragment?.childFragmentManager?.fragments?.any {
            // With no parent fragment the chain yields null, which compares unequal to true, so
            // the module is unloaded.
            it is ChatFragment
        } == true

        if (!parentIsChat) unloadKoinModules(chatModule)
        super.onDetach()
    }

    override fun onPause() {
        binding.messageInput.clearFocus()

        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        val viewModel = chatViewModel
        // Cancels the watch while paused; onResume launches a fresh job, so each resume and pause
        // pair owns exactly one watch job.
        viewModel.watchJob?.cancel()
        viewModel.watchJob = null
        super.onPause()
    }

    override fun onResume() {
        val viewModel = chatViewModel
        viewModel.watchJob = viewModel.viewModelScope.launch {
            viewModel.watchConversation()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content layout is padded for system bars, while the root layout gets its own insets
        // listener.
        binding.contentLayout.applyInsets(InsetsMode.SYSTEM_BARS)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, ChatFragmentCallback(this))
        with(binding) {
            collapseButton.setClickAction(ChatAction(this@ChatFragment, 2))

            deleteButton.setClickAction(ChatAction(this@ChatFragment, 3))

            (toolbar.closeButton as ImageView).setClickAction(ChatAction(this@ChatFragment, 4))

            attachButton.setClickAction(ChatAction(this@ChatFragment, 5))

            messageInput.setClickAction(ChatAction(this@ChatFragment, 6))
        }

        with(binding.messagesRecyclerView) {
            adapter = messageAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
        }

        collect(chatViewModel.openedDialog, ChatAction(this, 8))
        binding.expandButton.setClickAction(ChatAction(this, 7))

        with(binding) {
            val primaryColor = chatViewModel.themeColors.colorPair.first
            val neutralColor = ContextCompat.getColor(requireContext(), R.color.dixa_light_neutral)
            // The listener receives the theme's primary colour and a neutral colour for the
            // input's two focus states.
            messageInput.onFocusChangeListener =
                ComposerFocusListener(this@ChatFragment, this, primaryColor, neutralColor)
        }
        with(binding) {
            messageInput.addTextChangedListener(ComposerTextWatcher(15, this))
            sendButton.setClickAction(ChatAction(this@ChatFragment, ChatAction.SEND))
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, ChatFragmentCallback(this))

        collect(chatViewModel.loaded, ChatAction(this, 0))
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, even
        // though the fragment lives on.
        chatViewModel.messages.observe(viewLifecycleOwner, ChatObserver(18, this))

        collect(
            chatViewModel.openFileEvents,
            ChatFunctionReference(
                1, this, ChatFragment::class.java, "openFile",
                "openFile(Lcom/belretec/messenger/chat/domain/entity/MessageAttachment\$Local;)V", 0, 11,
            ),
        )

        with(binding.toolbar) {
            // Titles are set only when an image URL exists. isAway true gives the away subtitle,
            // false gives the online one and null leaves the toolbar untouched, while a missing
            // URL clears both titles.
            with(agentInfo) {
                if (this?.imageUrl != null) {
                    if (this.isAway == true)
                        setToolbarTitles(
                            agentInfo?.name,
                            getString(R.string.dixa_toolbar_agent_away),
                        )
                    else if (this.isAway == false) setToolbarTitles(
                        agentInfo?.name,
                        getString(R.string.dixa_toolbar_agent_online),
                    )
                } else setToolbarTitles(null, null)
            }
        }

        collect(chatViewModel.agentState, ChatAction(this, 1))
        collect(
            chatViewModel.defaultAgents,
            AdaptedChatFunctionReference(
                1, this, ChatFragment::class.java, "initAgentPhotos",
                "initAgentPhotos(Lcom/belretec/entities/domain/DefaultAgentsOfOrganization;)Lcom/belretec/messenger/chat/databinding/DixaToolbarBinding;",
                8, 5,
            ),
        )
        collect(
            chatViewModel.connectionState,
            ChatFunctionReference(
                1, this, ChatFragment::class.java, "showConnectionState",
                "showConnectionState(Lcom/belretec/messenger/network/contract/ISocketComponent\$ConnectionState;)V", 0, 12,
            ),
        )

        // Runs top to bottom from the first theme colour to the second, and the header background
        // behind it uses the first colour as a solid fill.
        val gradientColor =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    chatViewModel.themeColors.colorPair.first,
                    chatViewModel.themeColors.colorPair.second,
                ),
            )
        with(binding) {
            (toolbar.headerLayout as MotionLayout).background = gradientColor
            headerBackground.setBackgroundColor(chatViewModel.themeColors.colorPair.first)
        }

        val needFling = agentInfoLazy.value?.id != null
        // A zero duration followed by transitionToEnd snaps the header to its collapsed state
        // without animating. An unassigned agent with no image URL goes to collapsed_no_agent and
        // any image URL goes to collapsed_with_agent; other combinations keep the layout's current
        // state.
        if (needFling) {
            with(binding.toolbar.agentMotionLayout as MotionLayout) {
                val hasName = agentInfo?.imageUrl != null

                if (agentInfo?.isAgentAssigned == false && !hasName) {
                    val startId = R.id.expanded_no_agent
                    val endId = R.id.collapsed_no_agent

                    setTransition(startId, endId)
                    setTransitionDuration(0)
                    transitionToEnd()
                } else if (hasName) {
                    val startId = R.id.expanded_no_agent
                    val endId = R.id.collapsed_with_agent

                    setTransition(startId, endId)
                    setTransitionDuration(0)
                    transitionToEnd()
                }
            }
        }

        // Without an activity window the method stops here and the keyboard observer is not
        // attached.
        val decorView = activity?.window?.decorView ?: return
        val toggle = ChatFunctionReference(
            1, this, ChatFragment::class.java, "toggleConversationEndedVisibility",
            "toggleConversationEndedVisibility(Z)V", 0, 13,
        )
        with(keyboardObserver) {
            // Detach from a previously observed view before watching the new decor view.
            screen?.let {
                keyboardVisible = false
                ViewCompat.setOnApplyWindowInsetsListener(it, null)
                screen = null
            }
            ViewCompat.setOnApplyWindowInsetsListener(decorView, KeyboardInsetsListener(this, 21, toggle))
            screen = decorView
            // Added to the fragment's lifecycle rather than the view's.
            this@ChatFragment.lifecycle.addObserver(this)
        }
    }

    companion object
}
