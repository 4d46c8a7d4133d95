/*
 * Shows the content wall feed as a two-column grid with swipe-to-refresh and wires it to
 * ContentWallFeedViewModel. onCreateView inflates the layout and stores the list and swipe views
 * in binding, which onViewCreated depends on, so the two must run in that order. onViewCreated
 * sets up the grid, listeners and coroutine collectors, registers observers for feed and loading
 * state, and only then asks the view model to load the feed. Link routing is handed to
 * DeepLinkRouter, and onDone logs a dismissal event and closes the hosting activity.
 */
package com.belretec.messenger.support

import androidx.lifecycle.asLiveData
import com.belretec.messenger.support.BaseNavigationActivity as LinkSource
import com.belretec.messenger.support.FeedLoadCoroutine as LoadCoroutine
import com.belretec.messenger.support.FeedLoadingCollector as DefaultReflectionFactory
import com.belretec.messenger.support.FeedReferralCollector as FlowCollectMemberReference
import com.belretec.messenger.support.FeedRefreshListener as CallbackAdapter2
import com.belretec.messenger.support.FeedScrollTracker as ScrollTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.EventTracker as AnalyticsTracker
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import kotlinx.coroutines.launch

class ContentWallFeedFragment : BaseFragment(), ContentWallActionListener, DialogDismissCallback {
    lateinit var binding: MultiLayoutBinding
    val linkHandler: DeepLinkRouter = DeepLinkRouter()
    val dismissTracker: ContentWallTracker = ContentWallTracker(2)
    val viewModel: ContentWallFeedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_cw_feed, container, false)
        // A layout without mainList fails fast with the resource name in the message instead of a
        // later null error.
        val mainList = (ViewBindings.findChildViewById<RecyclerView>(root, R.id.mainList)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mainList)}"))
        // The layout's root view must itself be the SwipeRefreshLayout, or this cast throws.
        val mainSwipe = root as SwipeRefreshLayout

        binding = MultiLayoutBinding(5, mainList, mainSwipe)
        return binding.root
    }

    override fun route(source: LinkSource, link: String, subpageText: String?, isPartner: Boolean) {
        linkHandler.route(source, link, subpageText, isPartner)
    }

    override fun onDone() {
        AnalyticsTracker.trackEvent("update_available_dismissed", "7rqiej", AnalyticsTracker.getUserParams())
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var contentWallAdapter: ContentWallAdapter? = null
        val parent = parentFragment
        // Outside a ContentWallFragment parent the adapter stays null, which leaves the list
        // without an adapter and passes null to the span lookup.
        if (parent is ContentWallFragment) {
            contentWallAdapter = ContentWallAdapter(-1, false, parent)
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)
        (binding.contentView as RecyclerView).layoutManager = layoutManager

        // 15dp spacing converted to pixels
        val spacing = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 15.0f).toInt()
        // At 420 dpi the spacing is 420 / 160 × 15 = 39.375, truncated to 39 pixels.
        val itemDecoration = GridSpacingItemDecoration(spacing)
        (binding.contentView as RecyclerView).addItemDecoration(itemDecoration)

        (binding.contentView as RecyclerView).adapter = contentWallAdapter

        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(contentWallAdapter)

        val swipeListener = CallbackAdapter2(3, this)
        (binding.root as SwipeRefreshLayout).setOnRefreshListener(swipeListener)

        val scrollListener = ScrollTracker(layoutManager, this, 2)
        (binding.contentView as RecyclerView).addOnScrollListener(scrollListener)

        // launchWhenStarted pauses these collectors while the view is below STARTED, and the view
        // lifecycle scope cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(DefaultReflectionFactory(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FlowCollectMemberReference(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(LoadCoroutine(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FlowCollectContinuation2(this, null))

        val feedObserver = ObserverAdapter(2, FeedStateObserver(this, 0))
        viewModel.feedState.asLiveData().observe(viewLifecycleOwner, feedObserver)

        val paginationObserver = ObserverAdapter(2, FeedStateObserver(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, paginationObserver)

        // Called after both observers are attached, so the first results reach them.
        viewModel.loadFeed()

        // Unlike the collectors above, this task is started with launch and runs without waiting
        // for the STARTED state.
        viewLifecycleOwner.lifecycleScope.launch(block = FeedStartupTask(this, null))
    }
}
