/*
 * Shows a stack of names that the user swipes, using a RecyclerView with a swipe layout manager
 * and a SwipeTouchHelper. onActivityCreated builds the adapter, attaches the touch helper, wires
 * click listeners and LiveData observers, starts the overlay animation and loads the game. The
 * listeners and observers are shared classes, each told its role by a number. performSwipe lets
 * buttons swipe the top card, and setControlsEnabled switches between the stack and the content
 * view. maybeShowNps counts swipes in preferences and may open a rating survey.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.gamehelper.SwipeableLayoutManager
import kotlin.math.max
import kotlin.math.min
import com.belretec.messenger.support.NameGameSwipeCallback as SwipeCardCallback
import com.belretec.messenger.support.GameScreenClickListener as GameClickListener
import com.belretec.messenger.support.GameClickListener as GameBindingClickListener
import com.belretec.messenger.support.ViewModelObserver as GameStateObserver
import com.belretec.messenger.support.NpsEligibility as NpsHelper
import com.belretec.messenger.support.AppUtilsCopy as AppUtils

class SwipeFragment : BaseFragment() {

    lateinit var binding: GameFragmentBinding
    lateinit var adapter: GameNameAdapter
    val viewModel: GameViewModel by viewModels()
    private lateinit var itemTouchHelper: SwipeTouchHelper
    private val tracker: ContentWallTracker = ContentWallTracker(2)
    private var swipeProgress: Float = -1f

    /**
     * With LazyThreadSafetyMode.NONE there is no synchronisation, so this must be used from a
     * single thread only.
     */
    private val nameProvider by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        NameProvider()
    }

    private val swipeHandler by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        SwipeHandler(this)
    }

    companion object {
        /**
         * While IS_NAME_FINDER_NPS_SHOWN is false, each call raises NAME_FINDER_NPS_SWIPE_COUNT by
         * one, for example from 4 to 5. The eligibility check runs in either case.
         */
        fun maybeShowNps(context: SwipeFragment) {
            // The as-casts throw if the stored preference has a different type.
            val isNpsShown = PreferenceStore.getPref(
                false,
                "IS_NAME_FINDER_NPS_SHOWN"
            ) as Boolean
            if (!isNpsShown) {
                val prevCount = PreferenceStore.getPref(
                    0,
                    "NAME_FINDER_NPS_SWIPE_COUNT"
                ) as Int
                PreferenceStore.putPref(
                    prevCount + 1,
                    "NAME_FINDER_NPS_SWIPE_COUNT"
                )
            }
            // Makes sure the view model has been created
            context.viewModel
            val screen = RatingScreen.NAME_FINDER
            // The activity must be a BaseNavigationActivity or the cast throws.
            if (NpsHelper.isEligible(screen)) {
                (context.requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(screen)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.game_fragment, container, false)
        binding =
            GameFragmentBinding.bind(
                view
            )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = GameNameAdapter(
            this
        )
        ScreenTracker.trackGameScreen()
        itemTouchHelper = SwipeTouchHelper(
            SwipeCardCallback(
                false,
                SwipeEventHandler(6, this)
            )
        )
        itemTouchHelper.attachToRecyclerView(binding.recyclerList)
        // The max and min calls settle to fixed values: a duration of 175, up to 3 visible cards
        // and a scale factor of 0.2.
        val swipeLayoutManager =
            SwipeableLayoutManager().apply {
                swipeAngle = 90
                swipeDuration = max(1L, 175L)
                maxVisibleCount = max(3, 1)
                scaleFactor = min(max(0.0f, 0.2f), 1.0f)
            }
        binding.recyclerList.layoutManager =
            swipeLayoutManager
        binding.recyclerList.adapter =
            adapter
        binding.content.setOnTouchListener(
            GameTouchListener(1, this)
        )
        binding.preview.setOnClickListener(
            GameClickListener(this, 0)
        )
        binding.cropFrame.setOnClickListener(
            GameClickListener(this, 1)
        )
        binding.footer.setOnClickListener(
            GameBindingClickListener(this, binding, 0)
        )
        // Inside HomeActivity the title bar keeps its own icons. In any other host it shows a
        // close icon on the right and a menu icon on the left, with different listeners.
        if (activity is HomeActivity) {
            binding.titleBar.setRightClickListener(FragmentBindingAction(this, 11, binding))
            binding.titleBar.setLeftClickListener(GameClickListener(this, 2))
        } else {
            binding.titleBar.setRightIcon(R.drawable.ic_close)
            binding.titleBar.leftIcon.setImageResource(
                R.drawable.menu
            )
            binding.titleBar.setLeftIconVisibility(View.VISIBLE)
            binding.titleBar.setLeftClickListener(GameBindingClickListener(this, binding, 1))
            binding.titleBar.setRightClickListener(GameFragmentAction(this, 0))
        }
        binding.button.setOnClickListener(
            GameClickListener(this, 3)
        )
        binding.header.setOnClickListener(
            GameClickListener(this, 4)
        )
        binding.errorScreen.setBackground(
            R.color.lightGray
        )
        binding.errorScreen.setRetryClickListener(
            GameClickListener(this, 5)
        )
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        mainViewModel.filtersChanged.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 9)
        )
        // The reset dialog's notice (the names finder was restarted).
        mainViewModel.notifyResetListener.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 0)
        )
        // The loaded names fill the stack; a failed load (loadState) and a failed clearing of the
        // dislikes (clearState, below) show the error screen.
        viewModel.names.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 1)
        )
        viewModel.loadState.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 5)
        )
        viewModel.reactState.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 3)
        )
        viewModel.collectNameIds.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 4)
        )
        // loadState and clearState share observer code 5, so both take the same path.
        viewModel.clearState.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 5)
        )
        mainViewModel.connectionState.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 6)
        )
        viewModel.badgesState.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 7)
        )
        mainViewModel.openedBadge.observe(
            viewLifecycleOwner,
            GameStateObserver(this, 8)
        )
        val buttonAnimationSpec: Animation =
            AppUtils.spinAnimation
        binding.overlay.startAnimation(
            buttonAnimationSpec
        )
        // This runs last, after every observer above has been registered.
        viewModel.loadGame()
    }

    /**
     * When enabled is true, the card stack is hidden with GONE and can't be clicked or focused,
     * while the content view is shown and interactive. When false, it is the reverse, and the
     * content view becomes INVISIBLE, so it keeps its layout space.
     */
    fun setControlsEnabled(
        enabled: Boolean
    ) {
        // This is the inverse flag, applied to the recycler only.
        val isEnabled = !enabled
        binding.recyclerList.apply {
            this.setClickable(
                isEnabled
            )
            this.isFocusable =
                isEnabled
            visibility =
                if (enabled) View.GONE else View.VISIBLE
        }
        binding.content.apply {
            this.isClickable =
                enabled
            this.isFocusable =
                enabled
            visibility =
                if (!enabled) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Type 1 swipes the top card left and type 2 swipes it right; any other value swipes nothing.
     * Preview and crop frame stop being clickable in every case, even when no swipe takes place.
     */
    fun performSwipe(
        type: Int
    ) {
        binding.cropFrame.isClickable =
            false
        binding.preview.isClickable =
            false
        if (adapter.itemCount > 0) {
            // Position 0 is the top card. If its holder is not laid out, the lookup returns null
            // and nothing is swiped.
            binding.recyclerList.findViewHolderForAdapterPosition(
                0
            )?.let {
                when (type) {
                    1 -> {
                        itemTouchHelper.swipe(
                            it,
                            ItemTouchHelper.LEFT
                        )
                    }

                    2 -> {
                        itemTouchHelper.swipe(
                            it,
                            ItemTouchHelper.RIGHT
                        )
                    }

                }
            }
        }
    }

    /**
     * This only calls the superclass; no state is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
