/*
 * Runs a swipeable card game of family profiles. The view is bound by hand in onCreateView, and
 * the listeners, adapter, swipe helper and observers are wired in onActivityCreated, so that order
 * is required. Profile batches arrive through the view model's dataState and go into the adapter,
 * with an optional ad card slotted in. After swipes, refreshCards keeps the deck filled by
 * requesting more profiles that exclude ids already seen. Reaction effects from the view model
 * remove, re-add or reset cards through the adapter's swipeListener, and the fragment shares
 * counts, errors and selections with sharedViewModel().
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.gamehelper.SwipeableLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import com.belretec.messenger.support.ContentWallTracker as EventLogger
import com.belretec.messenger.support.FamilyGameBinding as NamesignDesignItemBinding
import com.belretec.messenger.support.FamilyGameSwipeCallback as SwipeCardCallback
import com.belretec.messenger.support.FamilyCardSwipeListener as CardSwipeListener
import com.belretec.messenger.support.FamilyGameResponseHandler as FamiliesRequestCallback
import com.belretec.messenger.support.FamilyGameCardAdapter as BabyBuddiesAdapter

class FamilyGameFragment : BaseFragment() {

    /**
     * Assigned only inside onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NamesignDesignItemBinding

    val eventLogger = EventLogger(2)

    /**
     * Created in onActivityCreated; refreshCards and every observer read it, so none of them may
     * run before that method.
     */
    lateinit var adapter: BabyBuddiesAdapter

    /**
     * Drives swipe gestures on binding.firstName through a SwipeCardCallback built with a
     * CardSwipeListener tied to this fragment.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    val viewModel: FamilyGameViewModel by viewModels()

    companion object {
        @JvmStatic
        fun maybeShowNps(fragment: FamilyGameFragment) {
            val isNpsAlreadyShown = PreferenceStore.getPref(false, "IS_BABY_BUDDIES_NPS_SHOWN") as Boolean
            if (!isNpsAlreadyShown) {
                val swipeCount = PreferenceStore.getPref(0, "BABY_BUDDIES_NPS_SWIPE_COUNT") as Int
                PreferenceStore.putPref(
                    swipeCount + 1,
                    "BABY_BUDDIES_NPS_SWIPE_COUNT"
                )
            }

            with(fragment.viewModel) {
                if (NpsEligibility.isEligible(RatingScreen.BABY_BUDDIES)) {
                    (fragment.requireActivity() as BaseNavigationActivity)
                        .showNpsEmojiSurvey(RatingScreen.BABY_BUDDIES)
                }
            }
        }
    }

    /**
     * Makes binding.firstName, the RecyclerView holding the cards, visible and interactive, and
     * hides binding.designName without removing it from layout. showEmptyState does the reverse.
     */
    fun showCards() {
        with(binding.firstName) {
            isClickable = true
            isFocusable = true
            visibility = View.VISIBLE
        }

        with(binding.designName) {
            visibility = View.INVISIBLE
            isClickable = false
            isFocusable = false
        }
    }

    /**
     * Toggles clickability on the three photo views that onActivityCreated wires to
     * GameListClickListener with indices 0, 1 and 2. refreshCards re-enables them after each
     * change to the deck.
     */
    fun setReactionsEnabled(isEnabled: Boolean) {
        with(binding.photoView) {
            isClickable = isEnabled
            isFocusable = isEnabled
        }

        with(binding.secondPhotoView) {
            isClickable = isEnabled
            isFocusable = isEnabled
        }

        with(binding.thirdPhotoView) {
            isClickable = isEnabled
            isFocusable = isEnabled
        }
    }

    /**
     * Logs the no-more-profiles event each time it runs, then uses GONE rather than INVISIBLE so
     * the card list gives up its layout space to binding.designName.
     */
    fun showEmptyState() {
        eventLogger.logEvent("bb_no_more_profiles", null)
        with(binding.firstName) {
            isClickable = false
            isFocusable = false
            visibility = View.GONE
        }

        with(binding.designName) {
            isClickable = true
            isFocusable = true
            visibility = View.VISIBLE
        }
    }

    /**
     * Wires every click listener, the swipe helper, the stacked layout manager and all observers,
     * then starts the first load. The integer passed to each FamilyGameClickListener or
     * GameListClickListener picks which action that listener runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.photoView.setOnClickListener(GameListClickListener(this, binding, 0))
        binding.secondPhotoView.setOnClickListener(GameListClickListener(this, binding, 1))
        // Inside HomeActivity the right toolbar button opens notifications after reloading them.
        // Anywhere else the toolbar gets a close icon and a menu icon, and the close icon pops the
        // back stack.
        if (activity is HomeActivity) {
            with(binding.toolbar) {
                setRightClickListener({
                    viewModel.loadNotifications()
                    findNavController().navigate(FamilyGameFragmentDirections.actionLilNotificationActivity())
                })
                setLeftClickListener(FamilyGameClickListener(this@FamilyGameFragment, 0))
            }
        } else {
            with(binding.toolbar) {
                setRightIcon(R.drawable.ic_close)
                leftIcon.setImageResource(R.drawable.menu)
                setLeftVisibility(View.VISIBLE)
                setLeftClickListener(FamilyGameClickListener(this@FamilyGameFragment, 1))
                setRightClickListener {
                    findNavController().popBackStack()
                }
            }
        }
        with(binding.okButton) {
            firstButton.setOnClickListener(FamilyGameClickListener(this@FamilyGameFragment, 2))
            secondButton.setOnClickListener(FamilyGameClickListener(this@FamilyGameFragment, 4))
        }
        with(binding.cancelButton) {
            firstButton.setOnClickListener(FamilyGameClickListener(this@FamilyGameFragment, 3))
            secondButton.setOnClickListener(FamilyGameClickListener(this@FamilyGameFragment, 5))
        }
        binding.thirdPhotoView.setOnClickListener(GameListClickListener(this, binding, 2))
        binding.progress.setOnClickListener(GameListClickListener(this, binding, 3))

        adapter = BabyBuddiesAdapter(this)

        // The listener built here is reached later as adapter.swipeListener by the match and
        // reaction observers below.
        val fCallback = SwipeCardCallback(true, CardSwipeListener(2, this))

        itemTouchHelper = ItemTouchHelper(fCallback)

        itemTouchHelper.attachToRecyclerView(binding.firstName)

        // Shows at most three cards stacked, each scaled by a further 0.1, with 350 ms swipe
        // animations and no swipe rotation.
        val layoutManager = SwipeableLayoutManager().apply {
            swipeAngle = 0
            swipeDuration = 350
            maxVisibleCount = 3
            scaleFactor = 0.1f
        }

        binding.firstName.layoutManager = layoutManager
        binding.firstName.adapter = adapter

        // Both loads start only after the adapter is attached, so results that arrive quickly
        // already have a list to fill.
        viewModel.loadFamiliesInitial()
        viewModel.loadNotificationCount()

        // Match state and match events from the shared view model are forwarded to the swipe
        // listener, so a swipe made elsewhere plays out on this deck.
        sharedViewModel().matchState.observe(viewLifecycleOwner, {
            adapter.swipeListener?.onSwiped(it.id, it.reaction, it.index)
        })
        sharedViewModel().matchEvents.observe(viewLifecycleOwner, {
            adapter.swipeListener?.onSwipedAnimation(it)
        })
        viewModel.countState.observe(viewLifecycleOwner, {
            sharedViewModel().matchCount.value = it
        })
        viewModel.loadingState.observe(viewLifecycleOwner, {
            showLoading(it)
        })
        viewModel.liveState.observe(viewLifecycleOwner, {
            adapter.userId = it.currentUserId
        })
        // Observer code 7 picks the FamilyGameObserver behaviour for match count changes.
        sharedViewModel().matchCount.observe(viewLifecycleOwner, FamilyGameObserver(this, 7))
        observeReset()
        observeReload()

        // Each reaction is passed on with a fresh empty list as its second argument.
        viewModel.reactionState.observe(viewLifecycleOwner, {
            viewModel.processReaction(it, arrayListOf())
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older effect once a newer one arrives. Only
            // APISubscribe acts here, by reloading notifications on the model carried by the
            // effect.
            viewModel.viewModelEffect.collectLatest {
                when (it) {
                    is GameViewModelEffect.APISubscribe -> {
                        with(it.model) {
                            loadNotifications()
                        }
                    }

                    is GameViewModelEffect.APIUnsubscribe -> {

                    }

                    else -> {

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Maps reaction outcomes onto the deck: a failed fetch drops the card at its index, a
            // successful fetch re-adds the swiped card, a failed reaction resets the card at its
            // index, and ResetCard resets with a null index.
            viewModel.reactionEffect.collectLatest {
                if (BaseExtensions.isNotNull(it)) {
                    when (val reEffect = it) {
                        is GameViewModelReaction.FetchError -> {
                            // A null index means no card is known, so nothing is removed.
                            reEffect.index?.let { index ->
                                adapter.removeAt(index)
                            }
                        }

                        is GameViewModelReaction.FetchResponse -> {
                            val reqModel = reEffect.requestModel
                            reEffect.index.let { index ->
                                adapter.swipeListener?.reAddSwipe(index, reEffect.reaction, reqModel)
                            }
                        }

                        is GameViewModelReaction.ReactionError -> {
                            reEffect.index?.let { index ->
                                adapter.swipeListener?.resetCards(index)
                            }
                        }

                        is GameViewModelReaction.ReactionResponse -> {

                        }

                        GameViewModelReaction.ResetCard -> {
                            adapter.swipeListener?.resetCards(null)
                        }
                    }
                }
            }
        }

        viewModel.notificationState.observe(viewLifecycleOwner, {
            sharedViewModel().notificationCount.value = it
        })

        viewModel.errorState.observe(viewLifecycleOwner, {
            showSnackbar(it)
        })

        sharedViewModel().matchError.observe(viewLifecycleOwner, {
            showSnackbar(it)
        })

        // A null profile id is sent as "0" so the navigation argument is never null.
        sharedViewModel().matchSelection.observe(viewLifecycleOwner, {
            val id = it.id ?: "0"
            findNavController().navigate(
                FamilyGameFragmentDirections.actionFamilyGameFragmentToSingleFamilyFragment(
                    id, it.first_name, it.family_kid_name
                )
            )
        })

        viewModel.dataState.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {

                    // Copies each profile's id into its family_kid, when present, as family_id
                    // before the cards are shown.
                    it.data?.let { ids ->
                        val newItems = ids.profiles.map { families ->
                            families.family_kid?.let { obj ->
                                obj.family_id = families.id
                            }
                            families
                        }
                        // An empty batch asks for the empty-families flow only when the deck is
                        // also empty. If cards are still showing, the empty result is ignored.
                        if (newItems.size > 0) {
                            showCards()
                            // The ad goes into index 4 when there are at least five profiles,
                            // otherwise just before the last one. For example, 7 profiles put the
                            // ad at index 4 (fifth card) and 3 profiles put it at index 2. Since
                            // this branch needs at least one profile, the index is never negative.
                            val updatedItems = if (ids.ad == null) newItems else {
                                val positionValue =
                                    if (newItems.size >= 5) 4 else newItems.size - 1
                                newItems.toMutableList().apply {
                                    add(positionValue, ids.ad!!)
                                }
                            }
                            // The first-load flag reaches submitItems before it is cleared, so
                            // only the first non-empty batch is submitted with it set.
                            adapter.submitItems(updatedItems, viewModel.isFirstLoad)
                            if (viewModel.isFirstLoad) {
                                viewModel.firstLoadCompleted()
                            }
                        } else {
                            if (adapter.items.size == 0) {
                                viewModel.requestEmptyFamilies()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Called as the deck changes. It snapshots the adapter, re-enables reactions, switches to the
     * empty state at zero cards, fetches more when four or fewer remain, and reports an ad when
     * one is on top.
     */
    fun refreshCards() {
        adapter.saveSnapshot()
        setReactionsEnabled(true)
        if (adapter.itemCount == 0) {
            showEmptyState()
        }
        // isCallRequired guards against overlapping requests: it is set to true before the request
        // is sent. canLoadMore stops further requests once the view model reports no more data.
        if (adapter.itemCount <= 4 && !viewModel.isCallRequired && viewModel.canLoadMore) {
            val model = viewModel
            // Ids already shown are sent as exclude[n] form parts
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val excludedIds = model.excludedIds
            var i = 0
            // With excludedIds [12, 40] the body holds exclude[0]=12 and exclude[1]=40, numbered
            // in the set's iteration order.
            for (excludedId in excludedIds) {
                builder.addFormDataPart("exclude[$i]", excludedId.toString())
                i++
            }
            // With no ids to exclude, the body stays null and the initial, parameterless endpoint
            // is called instead.
            val body = if (excludedIds.isEmpty()) null else builder.build()
            model.loadingState.updateValue(Event(true))
            model.isCallRequired = true
            val contentService: ContentService = model.repository.api
            // Network work runs on the IO scheduler and results come back on the main thread.
            // Handler code 1 handles success and code 2 handles errors.
            val disposable = (if (body == null) contentService.getFamiliesInitial() else contentService.getFamilies(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FamiliesRequestCallback(model, 1)::invoke, FamiliesRequestCallback(model, 2)::invoke)
            // Adding the subscription to the model's disposables ties it to the view model.
            model.disposables.add(disposable)
        }
        // The spinner appears only when the deck is nearly used up (two cards or fewer) while a
        // request is still in flight.
        if (adapter.itemCount <= 2 && viewModel.isCallRequired) {
            showLoading(true)
        }
        // The first adapter item is treated as the card on top; when it is an ad, the opening is
        // reported to the view model and logged as an event.
        val item: ProfileBabyBuddiesResponse? = adapter.items.firstOrNull()
        if (item != null && item.is_ad == true) {
            val model = viewModel
            item.id?.let { id ->
                try {
                    model.viewModelScope.launch {
                        model.reportAdOpened(id.toInt())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            eventLogger.logEvent(
                "BABY_BUDDIES_USER_ACTIVATION_DID_OPEN",
                "EVENT_TOKEN_PLACEHOLDER"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same view is kept as the root only when it is a RelativeLayout, because of the cast
        // further down.
        val view = inflater.inflate(R.layout.fragment_family_game, container, false)
        // Binds the required views by hand and reports the first one that is missing
        var missingId = R.id.cardGameHolder
        // Each lookup updates missingId before it checks, so any return@run leaves the id of the
        // absent view for the throw after the block. Successful binding returns from onCreateView
        // inside the block.
        run {
            // Some lookups only confirm that a view exists, and their result is not kept.
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.cardGameHolder) == null) return@run
            missingId = R.id.emptyHolder
            val emptyHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.emptyHolder)
                ?: return@run
            missingId = R.id.expandViewContainer
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.expandViewContainer) == null) return@run
            missingId = R.id.gameFamilyRecycler
            val gameFamilyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gameFamilyRecycler)
                ?: return@run
            missingId = R.id.lyt_bb_empty_holder
            val emptyHolderView = ViewBindings.findChildViewById<View>(view, R.id.lyt_bb_empty_holder)
                ?: return@run
            // Lookups inside the nested empty holder throw at once, naming the nested id, rather
            // than going through missingId.
            val adjustFiltersEmptyButton = ViewBindings.findChildViewById<Button>(
                emptyHolderView,
                R.id.adjust_filters_button_empty_holder
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                        emptyHolderView.resources.getResourceName(R.id.adjust_filters_button_empty_holder)
            )
            if (ViewBindings.findChildViewById<LinearLayout>(emptyHolderView, R.id.imageHolder) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                            emptyHolderView.resources.getResourceName(R.id.imageHolder)
                )
            }
            val newStartButton = ViewBindings.findChildViewById<Button>(
                emptyHolderView,
                R.id.new_start_button_empty_holder
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                        emptyHolderView.resources.getResourceName(R.id.new_start_button_empty_holder)
            )
            // The final integer tells the two HolderButtonsBinding instances apart: 0 for the
            // empty holder and 1 for the no-buddies holder.
            val emptyHolderButtons = HolderButtonsBinding(
                emptyHolderView as RelativeLayout,
                adjustFiltersEmptyButton,
                newStartButton,
                0
            )
            missingId = R.id.lyt_bb_no_buddies
            val noBuddiesView = ViewBindings.findChildViewById<View>(view, R.id.lyt_bb_no_buddies)
                ?: return@run
            val adjustFiltersNoBuddiesButton = ViewBindings.findChildViewById<Button>(
                noBuddiesView,
                R.id.adjust_filters_button_no_buddies
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                        noBuddiesView.resources.getResourceName(R.id.adjust_filters_button_no_buddies)
            )
            val enableMessagesButton = ViewBindings.findChildViewById<Button>(
                noBuddiesView,
                R.id.enable_messages_button_no_buddies
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                        noBuddiesView.resources.getResourceName(R.id.enable_messages_button_no_buddies)
            )
            if (ViewBindings.findChildViewById<LinearLayout>(noBuddiesView, R.id.imageHolder) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                            noBuddiesView.resources.getResourceName(R.id.imageHolder)
                )
            }
            val noBuddiesButtons = HolderButtonsBinding(
                noBuddiesView as RelativeLayout,
                adjustFiltersNoBuddiesButton,
                enableMessagesButton,
                1
            )
            missingId = R.id.noBuddiesHolder
            val noBuddiesHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.noBuddiesHolder)
                ?: return@run
            missingId = R.id.reactionHolder
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.reactionHolder) == null) return@run
            missingId = R.id.reactionNegative
            val reactionNegative = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.reactionNegative)
                ?: return@run
            missingId = R.id.reactionPositive
            val reactionPositive = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.reactionPositive)
                ?: return@run
            missingId = R.id.reactionRetrive
            val reactionRetrive = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.reactionRetrive)
                ?: return@run
            missingId = R.id.reactionSuperLike
            val reactionSuperLike = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.reactionSuperLike)
                ?: return@run
            val rootLayout = view as RelativeLayout
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                ?: return@run
            // rootLayout is passed twice, in the first and eleventh constructor positions.
            binding = NamesignDesignItemBinding(
                rootLayout,
                emptyHolder,
                gameFamilyRecycler,
                emptyHolderButtons,
                noBuddiesButtons,
                noBuddiesHolder,
                reactionNegative,
                reactionPositive,
                reactionRetrive,
                reactionSuperLike,
                rootLayout,
                toolbar
            )
            return rootLayout
        }
        // Reached only when one of the top-level lookups returns early. The message names the
        // resource whose id was last stored in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
