/*
 * Shows the user's matched names in three lists (male, female and unisex), each with its own
 * MatchesAdapter fed from a LiveData in MatchesViewModel. onCreateView builds the adapters and
 * binds each list to its LiveData. onActivityCreated then wires the buttons, tabs and view-model
 * events. The selected tab position (0 male, 1 female, anything else unisex) decides which list is
 * visible, which one is shared and which gender is removed. When opened from a notification, it
 * either applies the stored partner name or first loads the game through the API.
 */
package com.belretec.messenger.ofs

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belretec.messenger.support.ContentWallTracker as AnalyticsLogger
import com.belretec.messenger.support.EventTracker as Tracker
import com.belretec.messenger.support.DialogHelper
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MatchesAdapter
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterFragment as FilterFragment

class MatchesFragment : HiltBaseFragment() {
    lateinit var maleAdapter: MatchesAdapter
    lateinit var femaleAdapter: MatchesAdapter
    lateinit var unisexAdapter: MatchesAdapter
    lateinit var binding: GameMatchesBinding
    val analyticsLogger = AnalyticsLogger(2)
    val viewModel: MatchesViewModel by viewModels()
    var fromNotification = false
    var stateFlag = false
    /**
     * Stays -1 unless the fragment was opened from a notification with a "nameId" argument; all
     * three adapters receive it.
     */
    var nameId = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GameMatchesBinding.inflate(inflater, container, false)
        // Missing arguments count as false, so a plain navigation never reads nameId.
        fromNotification = arguments?.getBoolean("fromNotification", false) ?: false
        if (fromNotification) {
            nameId = arguments?.getInt("nameId", -1) ?: -1
        }
        // All three adapters are built the same way; only the list they are bound to below tells
        // them apart.
        femaleAdapter = MatchesAdapter(nameId, true)
        maleAdapter = MatchesAdapter(nameId, true)
        unisexAdapter = MatchesAdapter(nameId, true)
        // Each adapter gets the same view model instance the fragment uses.
        listOf(femaleAdapter, maleAdapter, unisexAdapter).forEach { it.matchesViewModel = viewModel }

        binding.femaleList.adapter = femaleAdapter

        binding.maleList.adapter = maleAdapter

        binding.unisexList.adapter = unisexAdapter

        // Each emission is cast to ArrayList before being handed to its adapter; a null value
        // reaches submitList as null.
        viewModel.boysMatches.observe(viewLifecycleOwner) {
            maleAdapter.submitList(it as ArrayList<NameResponse>?)
        }
        viewModel.girlsMatches.observe(viewLifecycleOwner) {
            femaleAdapter.submitList(it as ArrayList<NameResponse>?)
        }
        viewModel.mixedMatches.observe(viewLifecycleOwner) {
            unisexAdapter.submitList(it as ArrayList<NameResponse>?)
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isRefreshing is set to true here, so the loadingEvent observer further down skips
        // showing the progress bar for this load.
        if (fromNotification) {
            viewModel.isRefreshing.value = true
            binding.toolbar.visibility = View.VISIBLE
            // The stored value defaults to an empty string, which counts as "no partner yet".
            val name = PreferenceStore.getPref("", "user_namesfinder_partner") as String
            if (name.isNotEmpty()) {
                applyPartnerName(name)
            } else {
                // No stored partner yet: load the game first
                val model = viewModel
                // loadingEvent is raised before the request starts. The subscription is held in
                // the view model's compositeDisposable, and its result or error is handled on the
                // main thread by onGameLoaded or onGameLoadFailed.
                model.loadingEvent.value = Event(true)
                model.compositeDisposable.add(
                    model.repository.api.getGame()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ model.onGameLoaded(it) }, { model.onGameLoadFailed(it) })
                )
            }
        } else {
            binding.toolbar.visibility = View.GONE
        }
        binding.errorScreen.apply {
            setBackground(R.color.white)
            // Retry swaps the error screen back for the list and the progress bar before
            // reloading.
            setRetryClickListener {
                binding.errorScreen.isVisible = false
                binding.swipeRefresh.isVisible = true
                binding.progressBar.visibility = View.VISIBLE
                viewModel.loadMatches(requireContext())
            }
        }
        binding.toolbar.setLeftClickListener {
            // isClickPossible guards against rapid repeated taps; the same guard is used on the
            // other buttons.
            if (!HiltBaseFragment.isClickPossible()) return@setLeftClickListener
            mainActivity().navigateBack()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Selections are cleared before reloading, so a refreshed list never keeps marks on
            // stale items.
            viewModel.resetSelections()
            viewModel.loadMatches(requireContext())
        }

        // A tab shows its gender's list (tabs as in shareMatchNames), the one Share and Delete act on.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Exactly one list is visible at a time. For example, position 1 shows only
                // femaleList.
                binding.maleList.isVisible = tab.position == 0
                binding.femaleList.isVisible = tab.position == 1
                binding.unisexList.isVisible = tab.position == 2
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.shareButton.setOnClickListener {
            if (!HiltBaseFragment.isClickPossible()) return@setOnClickListener
            shareMatchNames(binding.tabLayout.selectedTabPosition)
        }

        binding.filterButton.setOnClickListener {
            if (!HiltBaseFragment.isClickPossible()) return@setOnClickListener
            viewModel.navigateToFilters()
        }

        binding.showFavouritesButton.setOnClickListener {
            if (!HiltBaseFragment.isClickPossible()) return@setOnClickListener
            viewModel.showFavorites()
        }

        // In the selection (a long-pressed match), the remove button asks to remove the matches of the
        // shown tab's gender (tabs as in shareMatchNames).
        binding.removeMatchesButton.setOnClickListener {
            // Example: tab 0 gives "m", tab 1 gives "f", and tab 2 or any other position gives
            // "mf". The gender is fixed when the button is tapped, not when the dialog is
            // confirmed.
            val gender = when (binding.tabLayout.selectedTabPosition) { 0 -> "m"; 1 -> "f"; else -> "mf" }
            // removeMatches runs only from the callback passed after the button labels. The close
            // button and the null slots do nothing here.
            DialogHelper.showDialog(requireContext(), getString(R.string.remove_matches_question), getString(R.string.delete),
                getString(R.string.close), null, { _, _ -> viewModel.removeMatches(requireContext(), gender) }, null, null)
        }



        // While a match is selected, the unselect bar shows, Share is enabled and Filter is
        // hidden. Clearing the selection redraws all three adapters so their selection marks
        // disappear.
        viewModel.matchSelected.observe(viewLifecycleOwner) {
            binding.unselectAllLayout.isVisible = it
            binding.shareButton.isClickable=it
            binding.shareButton.isEnabled=it
            binding.filterButton.isVisible = !it
            if (!it) {
                maleAdapter.notifyDataSetChanged()
                femaleAdapter.notifyDataSetChanged()
                unisexAdapter.notifyDataSetChanged()
                binding.filterButton.isVisible = true

            }
        }

        viewModel.emptyAnimation.observe(viewLifecycleOwner) { anim ->
            binding.emptyAnimationLayout.removeAllViews()
            // Any earlier animation view is removed first, so at most one is shown.
            anim?.let {
                binding.emptyAnimationLayout.addView(binding.emptyAnimationView(it))
            }
            // The counts are read at the moment of emission. For example, 0+0+0 shows the empty
            // holder and hides the tabs and Share, while 3+0+0 hides it.
            binding.emptyAnimationLayoutHolder.isVisible =
                (maleAdapter.itemCount + femaleAdapter.itemCount + unisexAdapter.itemCount) == 0
            binding.tabLayout.isVisible = !binding.emptyAnimationLayoutHolder.isVisible
            binding.shareButton.isVisible = !binding.emptyAnimationLayoutHolder.isVisible
        }

        // The event carries a tab position, which is interpreted the same way as the tab layout's.
        viewModel.shareEvent.observe(viewLifecycleOwner) { tab ->
            shareMatchNames(tab)
        }

        viewModel.retryEvent.observe(viewLifecycleOwner) {
            viewModel.loadMatches(requireContext())
        }

        viewModel.openDetails.observe(viewLifecycleOwner) { it ->
            it.take()?.let {
                if (!isClickPossible()) return@observe
                if (!viewModel.isSwipeAnimationShown)
                    Handler(Looper.getMainLooper()).postDelayed({
                        mainActivity().openNameDetail(it)
                    }, 300)

            }
        }



        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // An error replaces the list with the error screen; the retry listener above reverses
            // this.
            binding.errorScreen.setMessage(it)
            binding.swipeRefresh.isVisible = false
            binding.errorScreen.isVisible = true
        }

        mainActivity().refreshEvent.observe(viewLifecycleOwner) {
            viewModel.refreshMatches()
        }
        // A null isRefreshing counts as false, so the list and progress bar are shown unless a
        // refresh is already under way.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (!(viewModel.isRefreshing.value ?: false)) {
                binding.errorScreen.isVisible = false
                binding.swipeRefresh.isVisible = true
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        // showSnackbar is treated as the end of a load: both the progress bar and the
        // pull-to-refresh spinner are stopped.
        viewModel.showSnackbar.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }

        viewModel.navigateToProfile.observe(viewLifecycleOwner) {
            val paymentFragment = ProfileFragment.newInstance("", "", true)
            mainActivity().showFragment(paymentFragment, true)
        }


        // Consumed once through take(), like openDetails. Any fragment already in matches_fragment
        // is popped first, so only one filter screen sits on top. isFilterActive is read before
        // the commit and decides isFirstTime. Because the transaction goes on the back stack as
        // "filters", Back removes it.
        viewModel.openFilter.observe(viewLifecycleOwner) { it ->
            it.take()?.let {
                if (!isClickPossible()) return@observe
                if (!viewModel.isSwipeAnimationShown) {
                    val isFilterActive = viewModel.isFilterActive
                    if (childFragmentManager.findFragmentById(R.id.matches_fragment) != null)
                        childFragmentManager.popBackStack()
                    childFragmentManager.commit {
                        setCustomAnimations(
                            R.anim.enter_from_bottom,
                            R.anim.exit_to_top,
                            R.anim.enter_from_top,
                            R.anim.exit_to_bottom
                        )
                        add(
                            R.id.matches_fragment,
                            FilterFragment(isFirstTime = !isFilterActive),
                            FilterFragment.TAG
                        )
                        addToBackStack("filters")
                    }

                }
            }
        }

    }

    /**
     * Needs the adapters from onCreateView and an attached context. It stores the name on every
     * adapter, puts the raw name in errorMessage and the padded " with name " text in showError,
     * then reloads the matches.
     */
    fun applyPartnerName(name: String) {
        maleAdapter.partnerName = name
        femaleAdapter.partnerName = name
        unisexAdapter.partnerName = name
        viewModel.errorMessage.value = name
        viewModel.showError.value = " ${resources.getString(R.string.with)} $name "
        viewModel.loadMatches(requireContext())
    }

    /**
     * Picks the list the same way as the tabs (0 boys, 1 girls, else mixed) and builds one
     * newline-prefixed line per name. A null list leaves the text empty, and the result is
     * formatted into that tab's share string.
     */
    fun shareMatchNames(tab: Int) {
        Tracker.trackEvent("share_group_of_names", null, Tracker.getUserParams())
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val matches = when (tab) {
            0 -> viewModel.boysMatches.value as ArrayList<NameResponse>?
            1 -> viewModel.girlsMatches.value as ArrayList<NameResponse>?
            else -> viewModel.mixedMatches.value as ArrayList<NameResponse>?
        }
        var matchesString = ""
        matches?.let { names ->
            names.forEach {
                // Names the partner disliked (value 1) are skipped. For example, A (null), B (1)
                // and C (0) give "\nA\nC".
                if (it.partner_dislikes == null || it.partner_dislikes != 1) {
                    matchesString += "\n" + it.name
                }
            }
        }
        val shareBody = when (tab) {
            0 -> resources.getString(R.string.share_male_match_names, matchesString)
            1 -> resources.getString(R.string.share_female_match_names, matchesString)
            else -> resources.getString(R.string.share_unisex_match_names, matchesString)
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        shareIntent.type = "text/plain"
        // The text goes out as text/plain through the system chooser, so the user picks the target
        // app.
        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }
}
