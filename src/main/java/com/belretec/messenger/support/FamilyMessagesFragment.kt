/*
 * Shows a list of family messages with pull-to-refresh and swipe handling. onCreateView inflates
 * the layout and binds four required child views. onActivityCreated configures the toolbar,
 * attaches a NotificationAdapter and a swipe callback to the list, starts loadMessages, and
 * observes both the fragment's FamilyMessagesViewModel and mainViewModel. Every observer is a
 * FamilyMessagesObserver, told apart by index 0 to 3.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.messages.FamilyMessagesViewModel
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ItemTouchHelper
import com.belretec.messenger.support.FamilyMessagesBinding as FeedbackButtonsBinding
import com.belretec.messenger.support.FamilyMessagesRefreshListener as ListenerGroup

class FamilyMessagesFragment : FamilyBaseFragment() {
    lateinit var adapter: NotificationAdapter
    lateinit var binding: FeedbackButtonsBinding
    /**
     * Scoped to this fragment, unlike the mainViewModel used below.
     */
    private val viewModel: FamilyMessagesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.family_messages_fragment, container, false)
        // Every required child view is looked up in turn; the first missing one is reported by its ID.
        var id = R.id.mainList
        run {
            val mainList = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.mainList) ?: return@run
            id = R.id.noMessagesPlaceholder
            val noMessagesPlaceholder =
                ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.noMessagesPlaceholder) ?: return@run
            id = R.id.swipeToRefresh
            val swipeToRefresh =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(inflate, R.id.swipeToRefresh) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(inflate, R.id.toolbar) ?: return@run
            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            val root = inflate as RelativeLayout
            binding = FeedbackButtonsBinding(root, mainList, noMessagesPlaceholder, swipeToRefresh, toolbar, 5)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing bundle and a missing key both give false.
        val fromNotification = arguments?.getBoolean("fromNotification") ?: false

        (binding.toolbar as LilToolbar).apply {

            if (fromNotification){
                // Only the visibility changes here; the right-click listener below is still set on
                // the hidden toolbar.
                visibility = View.GONE
            }

            setRightClickListener(FamilyMessagesAction(this@FamilyMessagesFragment, 0))
        }

        adapter = NotificationAdapter(0)

        (binding.mainList as RecyclerView).apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Inside apply, a bare adapter refers to the RecyclerView's property, so the
            // fragment's field needs the qualified this.
            adapter = this@FamilyMessagesFragment.adapter
        }

        val swipeHandler = FamilySwipeCallback(this, requireContext(), 1)
        // The swipe callback is attached to the same list that the adapter fills.
        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.mainList as RecyclerView)
        (binding.swipeToRefresh as SwipeRefreshLayout).setOnRefreshListener(ListenerGroup(this, 7, binding))

        with(viewModel) {
            // Loading starts before the observers are added; LiveData hands an active observer its
            // latest value, so a result set before observe is still delivered.
            loadMessages()
            messages.observe(viewLifecycleOwner, FamilyMessagesObserver(this@FamilyMessagesFragment, 0))

            loadingState.observe(viewLifecycleOwner, FamilyMessagesObserver(this@FamilyMessagesFragment, 1))
        }
        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when the view is recreated.
        mainViewModel.refreshState.observe(viewLifecycleOwner, FamilyMessagesObserver(this, 2))

        mainViewModel.actionEvent.observe(viewLifecycleOwner, FamilyMessagesObserver(this, 3))
    }
}
