package com.belretec.messenger.support

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages.FamilyMessagesViewModel

/*
 * Written for FamilyMessagesFragment (the matched families' conversations, BBAdditionalActivity's
 * "chat_list"): the pieces it calls that are in no file, under the names it uses or, where its name is
 * another version's class, under messages-specific names (the fragment imports them by its names).
 */

/**
 * The base of the buddies' list screens: an app fragment with the state the buddies' screens share
 * through their host activity (mainViewModel).
 */
abstract class FamilyBaseFragment : BaseFragment() {
    val mainViewModel: BabyBuddiesSharedViewModel
        get() = ViewModelProvider(requireActivity())[BabyBuddiesSharedViewModel::class.java]
}

/** The fragment's binding (layout family_messages_fragment). */
class FamilyMessagesBinding(
    val root: RelativeLayout,
    val mainList: RecyclerView,
    val noMessagesPlaceholder: LinearLayout,
    val swipeToRefresh: SwipeRefreshLayout,
    val toolbar: LilToolbar,
    val variant: Int,
)

/** The fragment's view model (its own, by viewModels(): the same instance). */
fun FamilyMessagesFragment.messagesViewModel(): FamilyMessagesViewModel =
    ViewModelProvider(this)[FamilyMessagesViewModel::class.java]

/** The toolbar's right icon (kind 0): closes the screen. */
class FamilyMessagesAction(val fragment: FamilyMessagesFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}

/** Pull to refresh (the fragment's ListenerGroup kind 7): loads the conversations again. */
class FamilyMessagesRefreshListener(
    val fragment: FamilyMessagesFragment,
    val kind: Int,
    val binding: FamilyMessagesBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.messagesViewModel().loadMessages()
    }
}

/**
 * A conversation swiped to the left (kind 1, as TaskRunnable3's swipe job has it for this screen): the
 * row leaves the list here only; no request is sent.
 */
class FamilySwipeCallback(val fragment: FamilyMessagesFragment, val context: Context, val kind: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.adapter
        val position = viewHolder.bindingAdapterPosition
        if (position !in adapter.items.indices) return
        adapter.items.removeAt(position)
        adapter.submitList(ArrayList(adapter.items))
    }
}

/**
 * The screen's states: 0 the conversations (OneShot of the list, or of the error: a snackbar), shown
 * with the placeholder when there are none; 1 the loading flag (the refresh spinner); 2 and 3 the
 * buddies' shared refresh and action events: the list is loaded again.
 */
class FamilyMessagesObserver(val fragment: FamilyMessagesFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.swipeToRefresh.isRefreshing = false
                when (val result = (value as OneShot).take()) {
                    is List<*> -> {
                        fragment.adapter.items.clear()
                        fragment.adapter.items.addAll(result.filterIsInstance<ChatResponse>())
                        fragment.adapter.submitList(ArrayList(fragment.adapter.items))
                        binding.noMessagesPlaceholder.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is ErrorMessage -> SnackbarHelper.show(fragment.requireActivity(), binding.root, result.title, result.message, MessageType.ERROR, null, 64)
                }
            }
            1 -> binding.swipeToRefresh.isRefreshing = (value as Event<*>).peekContent() == true
            else -> if (value != null) fragment.messagesViewModel().loadMessages()
        }
    }
}
