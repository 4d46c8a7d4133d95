package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse

// Written for the family game (FamilyGameFragment): its card stack's adapter and the
// pieces the fragment calls that are in no file. The tree's BabyBuddiesAdapter is another version
// (its ad cards, AppUtils.bindProfileCard and cases of switch classes don't build) and stays out;
// the fragment and GameListClickListener name this adapter by that name through an import.

/**
 * The game's cards: one profile card per family, [items] in stack order (the top card first) and
 * an undo [history] of at most ten swiped cards, newest first.
 */
class FamilyGameCardAdapter(val fragment: FamilyGameFragment) : RecyclerView.Adapter<FamilyGameCardHolder>() {
    val items = ArrayList<ProfileBabyBuddiesResponse>()
    val history = ArrayList<ProfileBabyBuddiesResponse>()

    /** The signed-in user's id, from the view model's live state. */
    var userId: Int? = null

    /** Reactions given away from the stack; while null they are dropped (the fragment sets none). */
    var swipeListener: FamilyGameSwipeListener? = null

    /** A loaded page: the first load replaces the stack, a further page goes under it. */
    fun submitItems(newItems: List<ProfileBabyBuddiesResponse>, isFirstLoad: Boolean) {
        if (isFirstLoad) items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeAt(index: Int) {
        if (index in items.indices) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** The top card leaves the stack for the front of the history, which keeps ten. */
    fun saveSnapshot() {
        val top = items.firstOrNull() ?: return
        history.add(0, top)
        items.removeAt(0)
        notifyDataSetChanged()
        if (history.size > 10) history.removeAt(10)
    }

    /** Undo: the newest swiped card goes back on top. */
    fun restoreSnapshot() {
        if (history.isEmpty()) return
        items.add(0, history.removeAt(0))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyGameCardHolder =
        FamilyGameCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_game_card, parent, false))

    override fun onBindViewHolder(holder: FamilyGameCardHolder, position: Int) {
        val family = items[position]
        holder.name.text = family.name
        holder.description.text = family.description ?: family.motto
        family.image_url?.let { Glide.with(holder.image).load(it).into(holder.image) } ?: run {
            Glide.with(holder.image).clear(holder.image)
            holder.image.setImageDrawable(null)
        }
    }
}

class FamilyGameCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.familyCardImage)
    val name: TextView = view.findViewById(R.id.familyCardName)
    val description: TextView = view.findViewById(R.id.familyCardDescription)
}

/** The stack's reactions given elsewhere (the shared view model's match events, the view model's reaction effects). */
interface FamilyGameSwipeListener {
    fun onSwiped(id: Long, reaction: Boolean, index: Int)
    fun onSwipedAnimation(index: Int)
    fun reAddSwipe(index: Int, reaction: Boolean, requestModel: Any?)
    fun resetCards(index: Int?)
}

/** The shared match count (kind 7) as the toolbar's left badge, on the menu icon. */
class FamilyGameObserver(val fragment: FamilyGameFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as? Number)?.let { fragment.binding.toolbar.setLeftBadge(it.toInt()) }
    }
}

/** The page's ad card: the built page (ProfileBaseResponse) carries its ads among its profiles (is_ad), so none apart. */
val ProfileBaseResponse.ad: ProfileBabyBuddiesResponse? get() = null

/** Another version's child record of a family; the built profile holds its children as ids, so there is none. */
class FamilyKid(var family_id: Int?)

val ProfileBabyBuddiesResponse.family_kid: FamilyKid? get() = null

/** The game's live state (FamilyGameViewModel.liveState) holds the signed-in user's id. */
val Any.currentUserId: Int? get() = this as? Int
