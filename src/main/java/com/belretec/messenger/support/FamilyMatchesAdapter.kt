package com.belretec.messenger.support

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.squareup.picasso.Picasso

/**
 * Written: the family-match rows of MultiTypeListAdapter (its case 1; that class is a switch of seven
 * lists and stays out) under their own name, for FamilyMatchesFragment. Each row shows the family's
 * name and picture, dimmed with the blocked icon when blocked, and the super-like badge.
 */
class FamilyMatchesAdapter(val listener: FamilyMatchClickListener) :
    ListAdapter<ProfileBabyBuddiesResponse, FamilyMatchViewHolder>(DIFF) {

    /** The rows as last submitted (TaskRunnable3's swipe reads the swiped row's profile from it). */
    val items = ArrayList<ProfileBabyBuddiesResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FamilyMatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_match_item, parent, false))

    override fun onBindViewHolder(holder: FamilyMatchViewHolder, position: Int) {
        val profile = getItem(position)
        holder.nameView.text = profile.name
        val request = if (!profile.image_url.isNullOrEmpty()) Picasso.get().load(profile.image_url) else Picasso.get().load(R.drawable.placeholder_profile_1)
        request.transform(ImageTransformation()).into(holder.avatar, null)
        // Only an explicit true counts as blocked or super liked.
        val blocked = profile.is_blocked == true
        holder.avatar.alpha = if (blocked) 0.2f else 1.0f
        holder.blockedIcon.visibility = if (blocked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onMatchClick(profile) }
        val superLiked = profile.is_superlike == true
        val color = holder.root.context.getColor(if (superLiked) R.color.highlightColor else R.color.darkGrey)
        ImageViewCompat.setImageTintList(holder.superLikeIcon, ColorStateList.valueOf(color))
        holder.superLikeBadge.visibility = if (superLiked) View.VISIBLE else View.GONE
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProfileBabyBuddiesResponse>() {
            override fun areItemsTheSame(a: ProfileBabyBuddiesResponse, b: ProfileBabyBuddiesResponse) = a.user_id == b.user_id
            override fun areContentsTheSame(a: ProfileBabyBuddiesResponse, b: ProfileBabyBuddiesResponse) = a == b
        }
    }
}

/** A family-match row (layout family_match_item). */
class FamilyMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root: RelativeLayout = view as RelativeLayout
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val nameView: TextView = view.findViewById(R.id.nameView)
    val blockedIcon: ImageView = view.findViewById(R.id.blockedIcon)
    val superLikeIcon: ImageView = view.findViewById(R.id.superLikeIcon)
    val superLikeBadge: CardView = view.findViewById(R.id.superLikeBadge)
}

/** What a family-match row's tap calls (the adapter's onMatchClickListener). */
interface FamilyMatchClickListener {
    fun onMatchClick(profile: ProfileBabyBuddiesResponse)
}
