package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.matches.FamilyMatchesViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Written (in no file; TaskRunnable3's swipe case names it with its adapter and viewModel, and
 * DispatchingClickListener case 19 its row tap as MatchesFragment): the matched families,
 * BBAdditionalActivity's "matches_screen" (the buddies' menu's matches row). It lists the families of
 * FamilyMatchesViewModel.loadMatches (family/matches) as MultiTypeListAdapter's family-match rows
 * (FamilyMatchesAdapter); a row opens the family's match profile, as the chat's profile button does, and
 * a row swiped away unmatches the family (FamilyMatchesSwipeCallback).
 */
class FamilyMatchesFragment : BaseFragment(), FamilyMatchClickListener {

    val viewModel: FamilyMatchesViewModel by viewModels()
    lateinit var adapter: FamilyMatchesAdapter
    lateinit var binding: FamilyMatchesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.family_matches_fragment, container, false) as RelativeLayout
        binding = FamilyMatchesBinding(
            root,
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.mainList),
            root.findViewById(R.id.noMatchPlaceholder),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setRightClickListener { activity?.finish() }
        adapter = FamilyMatchesAdapter(this)
        binding.mainList.layoutManager = LinearLayoutManager(requireContext())
        binding.mainList.adapter = adapter
        ItemTouchHelper(FamilyMatchesSwipeCallback(this, 0)).attachToRecyclerView(binding.mainList)
        // The matches or the call's error, once each (OneShot).
        viewModel.matches.observe(viewLifecycleOwner) { value ->
            when (val result = (value as OneShot).take()) {
                is List<*> -> {
                    val matches = result.filterIsInstance<ProfileBabyBuddiesResponse>()
                    adapter.items.clear()
                    adapter.items.addAll(matches)
                    adapter.submitList(matches)
                    binding.noMatchPlaceholder.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
                }
                is ErrorMessage -> SnackbarHelper.show(requireActivity(), binding.root, result.title, result.message, MessageType.ERROR, null, 64)
            }
        }
        viewModel.loadMatches()
    }

    /** A row tapped (DispatchingClickListener 19's openMatch): the family's match profile, with messaging. */
    override fun onMatchClick(profile: ProfileBabyBuddiesResponse) {
        val info = Bundle()
        info.putInt("matchUserId", profile.user_id?.toInt() ?: -1)
        info.putInt("matchId", profile.match_id ?: -1)
        info.putBoolean("enableMessaging", true)
        startActivity(
            Intent(requireContext(), BBAdditionalActivity::class.java)
                .putExtra("info", info)
                .putExtra("screenType", "match_profile_preview_screen")
        )
    }
}

/** The screen's views (layout family_matches_fragment). */
class FamilyMatchesBinding(
    val root: RelativeLayout,
    val toolbar: LilToolbar,
    val mainList: RecyclerView,
    val noMatchPlaceholder: LinearLayout,
)

/**
 * A match swiped to the left (TaskRunnable3's swipe job, kind 0): the family is unmatched on the
 * server (family/unmatch) and its row leaves the list.
 */
class FamilyMatchesSwipeCallback(val fragment: FamilyMatchesFragment, val kind: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.adapter
        val position = viewHolder.bindingAdapterPosition
        if (position !in adapter.items.indices) return
        val userId = adapter.items[position].user_id ?: -1L
        val viewModel = fragment.viewModel
        viewModel.disposables.add(
            viewModel.contentRepository.api.unmatchProfile(userId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { viewModel.loadMatches() })
        )
        adapter.items.removeAt(position)
        adapter.submitList(ArrayList(adapter.items))
    }
}
