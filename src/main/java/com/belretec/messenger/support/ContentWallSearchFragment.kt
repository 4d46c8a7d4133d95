/*
 * Runs a search screen for content-wall cards. Each non-blank edit of the query field calls
 * viewModel.search, and two view-model flows fill a list of recent searches and a list of result
 * cards sized to half the screen width. A bookmark toggle is applied to the local item first and
 * then sent to the API. A failed request reverts the local change, and any running search is
 * paused and restarted around the request. Plays, shares and detail opens are tracked through
 * contentWallTracker and may show the NPS survey. Every handler reads the lateinit binding, so
 * onCreateView must finish before onViewCreated runs.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseFragment as BaseContentFragment
import com.belretec.messenger.support.BaseNavigationActivity as BaseActivity
import com.belretec.messenger.support.ContentWallCardListener as ContentWallItemListener
import com.belretec.messenger.support.ContentWallDetailFragment as ContentWallDetailsFragment
import com.belretec.messenger.support.ContextUnwrapper as ContextUtils
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.TrackingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch

class ContentWallSearchFragment : BaseContentFragment(), ContentWallItemListener,
    ContentWallTrackingListener {

    lateinit var binding: FragmentCwSearchBinding
    val itemTracker = ContentWallTracker(2)
    val contentWallTracker = ContentWallTracker(2)

    val viewModel: ContentWallSearchViewModel by viewModels()
    var initialized = true

    /**
     * Shows the NPS emoji survey for the content wall when NpsHelper allows it. The cast fails
     * with ClassCastException if the host activity is not a BaseActivity.
     */
    fun requestRating() {
        ThreadChecker.assertMainThread()
        // makes sure the view model is created
        viewModel
        val screen = RatingScreen.CONTENT_WALL
        if (NpsHelper.shouldShowSurvey(screen)) {
            (requireActivity() as BaseActivity).showNpsEmojiSurvey(screen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cw_search, container, false)
        // missingId always holds the ID being looked up, so when the chain falls through it names
        // the first view that is missing. For example, if iv_back is absent, the error names
        // iv_back, not a later view.
        var missingId = R.id.et_search
        val etSearch = ViewFinder.findChildViewById(view, R.id.et_search) as EditText?
        if (etSearch != null) {
            missingId = R.id.iv_back
            val ivBack = ViewFinder.findChildViewById(view, R.id.iv_back) as ImageView?
            if (ivBack != null) {
                missingId = R.id.iv_et_clear
                val ivEtClear = ViewFinder.findChildViewById(view, R.id.iv_et_clear) as ImageView?
                if (ivEtClear != null) {
                    missingId = R.id.progress
                    val progress = ViewFinder.findChildViewById(view, R.id.progress) as NorrifenProgress?
                    if (progress != null) {
                        missingId = R.id.rv_results
                        val rvResults = ViewFinder.findChildViewById(view, R.id.rv_results) as RecyclerView?
                        if (rvResults != null) {
                            missingId = R.id.rv_search
                            val rvSearch = ViewFinder.findChildViewById(view, R.id.rv_search) as RecyclerView?
                            if (rvSearch != null) {
                                missingId = R.id.toolbar
                                // The toolbar must exist, but it is checked and not stored in the
                                // binding.
                                if ((ViewFinder.findChildViewById(view, R.id.toolbar) as ConstraintLayout?) != null) {
                                    missingId = R.id.tv_search_header
                                    val tvSearchHeader =
                                        ViewFinder.findChildViewById(view, R.id.tv_search_header) as TextView?
                                    if (tvSearchHeader != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws.
                                        val root = view as ConstraintLayout
                                        binding = FragmentCwSearchBinding(
                                            root, etSearch, ivBack, ivEtClear, progress,
                                            rvResults, rvSearch, tvSearchHeader
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Closes this screen by popping the back stack, then offers the rating survey.
        binding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack()
            requestRating()
        }

        binding.ivEtClear.setOnClickListener { binding.etSearch.text?.clear() }
        // The clear icon follows any non-empty text, but a search needs non-blank text. For
        // example, "   " shows the icon and does not search.
        binding.etSearch.doAfterTextChanged { text ->
            binding.ivEtClear.isVisible = !text.isNullOrEmpty()
            if (!text.isNullOrBlank()) viewModel.search(text.toString(), true)
        }
        // The search already runs as the text changes, so the IME search key only hides focus and
        // consumes the action. Other actions return false and keep their default handling.
        binding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                textView.clearFocus()
                true
            } else false
        }

        // Tapping a recent query puts it in the field, and that text change starts the search
        // through doAfterTextChanged.
        binding.rvSearch.adapter = RecentSearchesAdapter { query -> binding.etSearch.setText(query) }
        val context = context
        // Without a context no results adapter is set, and the items collector below then skips
        // every update through its safe cast.
        if (context != null) {
            val metrics = DisplayMetrics()
            val activity = ContextUtils.unwrap(context) as? Activity
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val widthPixels = metrics.widthPixels
            // A zero width is replaced by 1 before the side margin is taken off and the rest is
            // halved. For example, 1080 px with a 40 px margin gives (1080 - 40) / 2.0 = 520.
            val width = (((if (widthPixels == 0) 1 else widthPixels) -
                    resources.getDimensionPixelSize(R.dimen.mainSideMargin)) / 2.0).toInt()
            binding.rvResults.adapter = ContentWallCardAdapter(width, false, this)
        }

        lifecycleScope.launch {
            // The `as?` casts make these collectors do nothing while the matching adapter is
            // missing or of another type.
            viewModel.recentSearches.collect { searches ->
                (binding.rvSearch.adapter as? RecentSearchesAdapter)?.submitList(searches)
            }
        }
        lifecycleScope.launch {
            viewModel.items.collect { items ->
                (binding.rvResults.adapter as? ContentWallCardAdapter)?.submitList(items)
            }
        }

        // The progress indicator follows the Boolean content of each loading event.
        viewModel.loading.observe(viewLifecycleOwner) { event ->
            binding.progress.isVisible = event.content
        }

        // The header is visible only while results are null or empty.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            binding.tvSearchHeader.isVisible = results.isNullOrEmpty()
        }

        val model = viewModel
        // The loaded recent searches arrive through the recentSearches collector above.
        model.viewModelScope.launch { model.loadRecentSearches() }
    }

    /**
     * This screen does not page or refresh, so these listener callbacks are left empty.
     */
    override fun onLoadMore() {}

    override fun onRefresh() {}

    override fun onItemShown(item: ContentWallItem) {}

    override fun onItemClicked(item: ContentWallItem) {}

    override fun onBookmarkChanged(item: ContentWallItem, bookmark: Boolean) {
        // When bookmarking, tracking runs before the request. YouTube videos are tracked with a
        // null id and title and carry only the video id and video title.
        if (bookmark) {
            if (item.type != "YouTubeVideo") {
                contentWallTracker.trackBookmark(
                    item.id, item.type ?: "", item.title, "false", item.video_id, item.title,
                    TrackingScreen.SEARCH.screenName
                )
            } else {
                trackBookmark(
                    id = null, title = null, type = item.type ?: "", isBookmarked = "false", videoId = item.video_id,
                    videoTitle = item.title, screenName = TrackingScreen.SEARCH.screenName
                )
            }
            val model = viewModel
            // The search is cancelled before the local update so that a search in flight cannot
            // overwrite the changed item. wasSearching records whether a restart is needed after
            // the request.
            val wasSearching = model.searchJob?.isActive == true
            if (wasSearching) {
                model.searchJob?.cancel()
            }
            // Hides the progress indicator, because the cancelled search is stopped here.
            model.loading.value = Event(false)
            // The item is marked as bookmarked at once, before the API answers.
            model.viewModelScope.launch { model.updateBookmark(item, true) }
            // A null id is sent as "". On error the stack trace is printed, the local update is
            // reverted, and an interrupted search restarts.
            model.disposables.add(
                model.repository.api.bookmarkContentWallItem(item.id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (wasSearching) model.restartSearch() }, { error ->
                        error.printStackTrace()
                        model.viewModelScope.launch {
                            model.updateBookmark(item, false)
                            if (wasSearching) model.restartSearch()
                        }
                    })
            )
        } else {
            // Unbookmarking mirrors the branch above with the values swapped. The local item is
            // set to false first, and a failure sets it back to true.
            val model = viewModel
            val wasSearching = model.searchJob?.isActive == true
            if (wasSearching) {
                model.searchJob?.cancel()
            }
            model.loading.value = Event(false)
            model.viewModelScope.launch { model.updateBookmark(item, false) }
            model.disposables.add(
                model.repository.api.unbookmarkContentWallItem(item.id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (wasSearching) model.restartSearch() }, { error ->
                        error.printStackTrace()
                        model.viewModelScope.launch {
                            model.updateBookmark(item, true)
                            if (wasSearching) model.restartSearch()
                        }
                    })
            )
            // In this branch tracking runs only after the request has been subscribed, which is
            // the reverse of the bookmark order.
            if (item.type != "YouTubeVideo") {
                contentWallTracker.trackUnbookmark(
                    item.id, item.title, item.type ?: "", "false", item.video_id, item.title,
                    TrackingScreen.SEARCH.screenName
                )
            } else {
                trackUnbookmark(
                    id = null, title = null, type = item.type ?: "", isBookmarked = "false", videoId = item.video_id,
                    videoTitle = item.title, screenName = TrackingScreen.SEARCH.screenName
                )
            }
        }
    }

    override fun trackContentTap(
        id: String?, type: String?, isBookmarked: String?, title: String?, link: String?,
        category: String?, videoId: String?, videoTitle: String?, screenName: String?
    ) {
        // Forwards to contentWallTracker. The fragment's track methods are its only path to that
        // tracker.
        contentWallTracker.trackContentTap(
            id, type, isBookmarked, title, link, category, videoId, videoTitle, screenName
        )
    }

    override fun trackBookmark(
        id: String?, type: String?, title: String?, isBookmarked: String?, videoId: String?,
        videoTitle: String?, screenName: String?
    ) {
        contentWallTracker.trackBookmark(id, type, title, isBookmarked, videoId, videoTitle, screenName)
    }

    /**
     * Offers the survey, tracks the tap with the video fields, and opens YouTube only when the
     * item has a video_id.
     */
    override fun onPlayed(item: ContentWallItem) {
        requestRating()
        val type = item.type ?: ""
        trackContentTap(
            id = item.id, type = type, isBookmarked = "false", title = item.title,
            link = null, category = null, videoId = item.video_id, videoTitle = item.title,
            screenName = TrackingScreen.SEARCH.screenName
        )
        item.video_id?.let { (requireActivity() as BaseActivity).openYoutube(it) }
    }

    /**
     * The share tap is tracked without video fields before the share dialog opens.
     */
    override fun onShared(item: ContentWallItem) {
        ThreadChecker.assertMainThread()
        val type = item.type ?: ""
        trackContentTap(
            id = item.id, type = type, isBookmarked = "false", title = item.title,
            link = null, category = null, videoId = null, videoTitle = null,
            screenName = TrackingScreen.SEARCH.screenName
        )
        DialogHelper.shareItem(requireContext(), item)
    }

    override fun onClose() {}

    override fun onItemLongClicked(item: ContentWallItem) {}

    override fun onTagClicked(id: String, title: String?) {}

    override fun onLikeChanged(item: ContentWallItem, liked: Boolean) {}

    override fun trackUnbookmark(
        id: String?, title: String?, type: String?, isBookmarked: String?, videoId: String?,
        videoTitle: String?, screenName: String?
    ) {
        contentWallTracker.trackUnbookmark(id, title, type, isBookmarked, videoId, videoTitle, screenName)
    }

    /**
     * Opens the detail screen with the item serialized by Gson under "data" and the search
     * screen's name under "source_screen".
     */
    override fun onItemDetails(item: ContentWallItem) {
        val type = item.type ?: ""
        val screen = TrackingScreen.SEARCH
        trackContentTap(
            id = item.id, type = type, isBookmarked = "false", title = item.title,
            link = null, category = null, videoId = null, videoTitle = null,
            screenName = screen.screenName
        )
        val data = Gson().toJson(item)
        val sourceScreen = screen.screenName
        val fragment = ContentWallDetailsFragment()
        val arguments = Bundle()
        arguments.putString("data", data)
        arguments.putString("source_screen", sourceScreen)
        fragment.arguments = arguments
        // The detail fragment is added over this one rather than replacing it, so this fragment
        // stays underneath. Its back-stack entry, named after the detail class, makes Back return
        // to the search.
        parentFragmentManager.beginTransaction()
            .add(R.id.container_content_wall_holder, fragment, ContentWallDetailsFragment::class.java.name)
            .addToBackStack(ContentWallDetailsFragment::class.java.name)
            .commit()
        // commit only schedules the transaction, so the survey check here may run before the
        // detail screen is shown.
        requestRating()
    }

    override fun onItemHidden(item: ContentWallItem) {}
}
