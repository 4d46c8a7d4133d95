package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentManager

// Written (in no file): what FamilyMatchesLikesFragment (BBAdditionalActivity's "matches_screen", the
// buddies' menu's matches row) and its likes tab, FamilyLikesFragment, call.

/**
 * The pager of the matches and likes tabs: TabPagerAdapter's family pages (its default case; that class
 * is a switch of three pagers and stays out) under their own name. Position 1 is the likes
 * (FamilyLikesFragment), the other the matches (FamilyOverviewFragment there, in no file:
 * FamilyMatchesFragment); the tab titles follow CallbackAdapter2's order, matches then likes.
 */
class MatchesLikesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val variant: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment =
        if (position == 1) FamilyLikesFragment() else FamilyMatchesFragment()

    override fun getItemCount() = 2
}

/** The tabs' titles, icons and analytics names by pager position (the pager's page order). */
enum class LikesOrMatches(val res: Int, val icon: Int, val sectionName: String) {
    MATCHES(R.string.matches, R.drawable.match_icon_sel, "matches"),
    LIKES(R.string.likes, R.drawable.ic_super_like_toolbar, "likes");

    companion object {
        fun getResForPosition(position: Int) = entries[position].res
        fun getIconForPosition(position: Int) = entries[position].icon
        fun getNameForPosition(position: Int) = entries[position].sectionName
    }
}

/** The views of fragment_family_matches_likes (the kind number only tells the call sites apart). */
class FragmentFamilyMatchesLikesBinding(
    val root: RelativeLayout,
    val tabLayout: TabLayout,
    val toolbar: LilToolbar,
    val vpLikesMatches: ViewPager2,
    val kind: Int,
)

/** The two events the tabs screen logs, through the app's event log. */
object Analytics {
    fun sendEventActionInvite() = EventTracker.trackEvent("action_invite", null, EventTracker.getUserParams())

    fun sendEventLittleLaurelsSelectSection(section: String) {
        val params = EventTracker.getUserParams()
        params["section"] = section
        EventTracker.trackEvent("little_laurels_select_section", null, params)
    }
}

/** Shares a text through the system's chooser. */
fun Fragment.shareText(text: String, subject: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    startActivity(Intent.createChooser(intent, subject))
}

/** Pull to refresh on the likes (DispatchingCallback's case 5: the likes load again, the spinner stops at once). */
class LikesRefreshHandler(val fragment: FamilyLikesFragment, val kind: Int, val binding: ListScreenBinding) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadLikes()
        binding.swipeRefreshLayout.isRefreshing = false
    }
}

/**
 * The empty likes' two buttons: 0 change the radius (the buddies' filter, as the game's filter icon
 * opens it, request 114), 1 continue searching (back to the game).
 */
class LikesClickListener(val fragment: FamilyLikesFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val host = fragment.requireActivity()
        if (kind == 0) {
            host.startActivityForResult(Intent(host.applicationContext, BBAdditionalActivity::class.java).apply {
                putExtra("screenType", "filters")
            }, 114)
        } else {
            host.finish()
        }
    }
}

/** Hands each value of the likes flow to its handler. */
class LikesFlowCollector(val handler: LikesValueHandler, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler.accept(value)
}

/** The likes into the list (MultiTypeAdapter's likes rows, FamilyLikesAdapter); null is "not loaded yet". */
class LikesValueHandler(val binding: ListScreenBinding, val kind: Int, val fragment: FamilyLikesFragment) {
    fun accept(value: Any?) {
        val likes = (value as? List<*>)?.filterIsInstance<ProfileBabyBuddiesResponse>() ?: return
        val list = binding.recyclerView
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = FamilyLikesAdapter { fragment.openLike(it) }
        }
        (list.adapter as FamilyLikesAdapter).submitList(likes)
    }
}

/** The placeholder without likes (shown once the likes are loaded and empty). */
class LikesObserver(val fragment: FamilyLikesFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val likes = value as? List<*> ?: return
        fragment.binding.emptyView.visibility = if (likes.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The consumer the likes observer is handed in (its kind only tells the call sites apart). */
class LikesConsumer(val action: (Any?) -> Unit, val kind: Int) {
    fun accept(t: Any?) = action(t)
}

/** The likes flow observed while the owner is started (as LiveData's observe, on the flow). */
fun StateFlow<Any?>.observe(owner: LifecycleOwner, consumer: LikesConsumer) {
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { consumer.accept(it) } } }
}

/** The loading flag into the pull-to-refresh spinner (the view model's loadingState). */
fun likesLoadingCollector(fragment: FamilyLikesFragment, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    fragment.viewModel.loadingState.observe(fragment.viewLifecycleOwner) { event ->
        fragment.binding.swipeRefreshLayout.isRefreshing = (event as Event<*>).peekContent() == true
    }
}

/**
 * A like tapped (MultiTypeAdapter's likes row, DispatchingClickListener 18): the family's profile, as
 * the matches open theirs, without messaging (no match yet); its toolbar's super like likes back.
 */
fun FamilyLikesFragment.openLike(profile: ProfileBabyBuddiesResponse) {
    val info = Bundle()
    info.putInt("matchUserId", profile.user_id?.toInt() ?: -1)
    info.putBoolean("enableMessaging", false)
    startActivity(
        Intent(requireContext(), BBAdditionalActivity::class.java)
            .putExtra("info", info)
            .putExtra("screenType", "match_profile_preview_screen")
    )
}

/** The likes rows (MultiTypeAdapter's case 10, layout family_likes_item): picture, name, super-like border and icon. */
class FamilyLikesAdapter(val onClick: (ProfileBabyBuddiesResponse) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<ProfileBabyBuddiesResponse, FamilyLikeViewHolder>(FamilyMatchesAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FamilyLikeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_likes_item, parent, false))

    override fun onBindViewHolder(holder: FamilyLikeViewHolder, position: Int) {
        val item = getItem(position)
        holder.matchName.text = item.name
        val request = if (TextUtils.isEmpty(item.image_url)) Picasso.get().load(R.drawable.placeholder_profile_1) else Picasso.get().load(item.image_url)
        request.transform(ImageTransformation()).into(holder.matchImage, null)
        holder.root.setOnClickListener { onClick(item) }
        val superLiked = item.is_superlike == true
        holder.ivBorder.imageTintList = android.content.res.ColorStateList.valueOf(
            holder.root.context.getColor(if (superLiked) R.color.highlightColor else R.color.darkGrey))
        holder.ivSuperLike.visibility = if (superLiked) View.VISIBLE else View.GONE
    }
}

/** A like's row (layout family_likes_item). */
class FamilyLikeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: RelativeLayout = view as RelativeLayout
    val ivBorder: ImageView = view.findViewById(R.id.iv_border)
    val ivSuperLike: ImageView = view.findViewById(R.id.iv_super_like)
    val matchImage: ImageView = view.findViewById(R.id.matchImage)
    val matchName: TextView = view.findViewById(R.id.matchName)
}

// The likes screen's names for ListScreenBinding's views (another version's binding fields).
val ListScreenBinding.changeRadius get() = acceptButton
val ListScreenBinding.continueSearching get() = rejectButton
val ListScreenBinding.swipeToRefresh get() = swipeRefreshLayout
