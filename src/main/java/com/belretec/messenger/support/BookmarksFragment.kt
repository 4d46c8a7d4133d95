/*
 * Shows the user's bookmarked content-wall items in a refreshable list and reacts to taps on their
 * cards. onCreateView builds the binding from four required child views, and onViewCreated wires
 * the toolbar, list and refresh control before it collects a flow, observes the view model's state
 * and asks it to load bookmarks. Card callbacks record tracking events and open details, links or
 * videos. Toggling a bookmark cancels any running load and sends the change through the view
 * model's repository.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.TrackingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel
import com.belretec.messenger.support.BaseFragment as HiltDialogFragment3
import com.belretec.messenger.support.BookmarksCallbackAdapter as CallbackAdapter
import com.belretec.messenger.support.BookmarksListCollector as BookmarksFlowCollector
import com.belretec.messenger.support.BookmarksLoadingHandler as ListenerList
import com.belretec.messenger.support.BookmarksStateObserver as ConsumerAdapter
import com.belretec.messenger.support.ContentWallCardListener as ContentWallItemListener
import com.belretec.messenger.support.Event as UiEvent
import com.belretec.messenger.support.InteractionCounter as ScreenCheck
import com.belretec.messenger.support.RatingRules as RatingEligibility
import com.belretec.messenger.support.ViewFinder as ViewLookup
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class BookmarksFragment : HiltDialogFragment3(), ContentWallItemListener, ContentWallTrackingListener {
    /**
     * Set only in onCreateView; onViewCreated casts its fields back to the widget types they were
     * built from, so any access before the view exists throws.
     */
    lateinit var binding: FeedbackButtonsBinding
    val trackingHelper = ContentWallTracker(2)

    // The delegate's getter takes another JVM name: getViewModel() below is the fragment's own.
    @get:JvmName("viewModelDelegate")
    private val viewModel: BookmarksViewModel by viewModels()

    /**
     * Every call in this class goes through here; the view model is created on the first call and
     * reused after that.
     */
    fun getViewModel(): BookmarksViewModel = viewModel

    /**
     * Increments the interaction counter on every call, then shows the survey only if the
     * eligibility check passes for the content-wall screen; the host activity must be a
     * BaseNavigationActivity or the cast throws.
     */
    fun showRatingIfEligible() {
        ScreenCheck.increment()
        getViewModel()
        val screen = RatingScreen.CONTENT_WALL
        if (RatingEligibility.shouldShow(screen)) {
            (requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(screen)
        }
    }

    /**
     * missingId always holds the id being searched, so the exception names the first child not
     * found: if the list and the empty holder exist but rv_refresh does not, missingId is still
     * rv_refresh when the lookups stop.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bookmarks, group, false)
        var missingId = R.id.mainList
        val mainList = ViewLookup.findChildViewById(view, R.id.mainList) as RecyclerView?
        if (mainList != null) {
            missingId = R.id.noContentHolder
            val noContentHolder = ViewLookup.findChildViewById(view, R.id.noContentHolder) as LinearLayout?
            if (noContentHolder != null) {
                missingId = R.id.rv_refresh
                val refreshLayout = ViewLookup.findChildViewById(view, R.id.rv_refresh) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById(view, R.id.toolbar) as LilToolbar?
                    if (toolbar != null) {
                        val root = view as ConstraintLayout
                        binding = FeedbackButtonsBinding(root, mainList, noContentHolder, refreshLayout, toolbar, 8)
                        return root
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onLoadMore() {}
    override fun onRefresh() {}

    /**
     * The grid spacing converts 15 dp to pixels: at 480 dpi, 480 / 160 * 15 gives 45 px.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        (binding.superLikedIcon as LilToolbar).setRightClickListener(BackPressLambda(this, 0) as () -> Unit)
        (binding.container as RecyclerView).addItemDecoration(
            GridSpacingItemDecoration((requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 15.0f).toInt())
        )
        (binding.container as RecyclerView).adapter = ContentWallCardAdapter(-1, false, this)
        (binding.expandButton as SwipeRefreshLayout).setOnRefreshListener(CallbackAdapter(19, this))

        // This is tied to the fragment's own lifecycle, so the collector runs only while the
        // fragment is at least started.
        LifecycleScope.of(this).launchWhenStarted(BookmarksFlowCollector(this, null))
        // Observes with the view's lifecycle, so updates stop when the view is destroyed and never
        // reach a stale binding.
        getViewModel().state.observe(viewLifecycleOwner, ConsumerAdapter(ListenerList(14, this), 2))
        // Called last, once the list and the observers are set up.
        getViewModel().loadBookmarks()
    }

    // Callbacks
    override fun onShared(item: ContentWallItem) {
        ScreenCheck.increment()
        // A missing id, type or title is tracked as an empty string.
        ContentTracking.track(this, item.id ?: "", item.type ?: "", "false", item.title ?: "", null, null, null, null, "bookmarks", 240)
        ContentLinks.open(requireContext(), item)
    }

    override fun onClose() {}

    override fun onTagClicked(id: String, channelId: String?) {}

    override fun onItemHidden(item: ContentWallItem) {}

    /**
     * change true bookmarks the item and false removes the bookmark. Both paths note whether a
     * load is running and cancel it, post UiEvent(false) to the state, launch a view-model
     * coroutine for the item, and send the API request, whose result goes to
     * BookmarkResultCallback together with wasLoading.
     */
    override fun onBookmarkChanged(item: ContentWallItem, change: Boolean) {
        // Stays true only while a load job exists and is active; with no job or a finished one it
        // becomes false and nothing is cancelled.
        var wasLoading = true
        if (change) {
            // For YouTubeVideo items the id and title slots are blanked, and the video id and
            // title carry the item's identity instead.
            trackingHelper.trackBookmark(
                if (item.type == "YouTubeVideo") "" else item.id ?: "",
                item.type,
                if (item.type == "YouTubeVideo") "" else item.title ?: "",
                "false",
                item.video_id,
                item.title,
                "bookmarks"
            )
            val model = getViewModel()
            val loadJob = model.loadJob
            if (loadJob == null || !loadJob.isActive) {
                wasLoading = false
            }
            if (wasLoading) {
                model.loadJob?.cancel(null)
            }
            model.state.setValue(UiEvent(false))
            // Runs in the view model's scope, so it is not cancelled when this fragment's view
            // goes away.
            CoroutineBuilders.launch(ViewModelScopes.of(model), null, null, BookmarkItemLambda(null, item, model), 3)
            val itemId = item.id ?: ""
            // The request runs on an IO thread, and its result is delivered on the main thread.
            val single = model.repository.api.bookmarkContentWallItem(itemId).subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val callback = BookmarkResultCallback(wasLoading, model, 0)
            val onSuccess = CallbackAdapter(21, callback)
            val onError = ErrorConsumer(6)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            // A NullPointerException from subscribe is rethrown as it is; any other throwable is
            // wrapped in a NullPointerException.
            try {
                single.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw ExceptionHelper.toNullPointer(e, "subscribeActual failed", e)
            }
            // Registered after subscribing, so the view model's disposables hold the request; if
            // subscribe threw, nothing is added.
            model.disposables.add(observer)
        } else {
            val model = getViewModel()
            val loadJob = model.loadJob
            if (loadJob == null || !loadJob.isActive) {
                wasLoading = false
            }
            if (wasLoading) {
                model.loadJob?.cancel(null)
            }
            model.state.setValue(UiEvent(false))
            CoroutineBuilders.launch(ViewModelScopes.of(model), null, null, UnbookmarkItemLambda(null, item, model), 3)
            val itemId = item.id ?: ""
            val single = model.repository.api.unbookmarkContentWallItem(itemId).subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val callback = BookmarkResultCallback(wasLoading, model, 1)
            val onSuccess = CallbackAdapter(20, callback)
            val onError = ErrorConsumer(5)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            try {
                single.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw ExceptionHelper.toNullPointer(e, "subscribeActual failed", e)
            }
            model.disposables.add(observer)
            // Unlike the bookmark path, tracking happens after the request is sent, and the type
            // is passed third rather than second.
            trackingHelper.trackUnbookmark(
                if (item.type == "YouTubeVideo") "" else item.id,
                if (item.type == "YouTubeVideo") "" else item.title,
                item.type ?: "",
                "false",
                item.video_id,
                item.title,
                "bookmarks"
            )
        }
    }

    override fun onItemLongClicked(item: ContentWallItem) {}
    override fun onItemShown(item: ContentWallItem) {}

    /**
     * Tracks the tap, hands the item to the activity as Gson JSON with the bookmark screen name,
     * then runs the rating check.
     */
    override fun onItemDetails(item: ContentWallItem) {
        ContentTracking.track(this, item.id ?: "", item.type ?: "", "false", item.title ?: "", null, null, null, null, "bookmarks", 240)
        (requireActivity() as BaseNavigationActivity).openContentDetails(
            ContentDetailsArgs(Gson().toJson(item), TrackingScreen.BOOKMARK.screenName),
            null
        )
        showRatingIfEligible()
    }

    override fun onItemClicked(item: ContentWallItem) {}

    override fun onLikeChanged(item: ContentWallItem, selected: Boolean) {}

    /**
     * The rating check runs before tracking; a null video id is tracked as an empty string and no
     * video is opened.
     */
    override fun onPlayed(item: ContentWallItem) {
        showRatingIfEligible()
        ContentTracking.track(this, item.id ?: "", item.type ?: "", "false", item.title ?: "", null, null, item.video_id ?: "", item.title ?: "", "bookmarks", 48)
        item.video_id?.let { (requireActivity() as BaseNavigationActivity).openYoutube(it) }
    }

    /**
     * The three tracking overrides pass their arguments unchanged to trackingHelper.
     */
    override fun trackBookmark(
        contentId: String, type: String, channelId: String, videoId: String, channelName: String, contentName: String, listName: String
    ) {
        trackingHelper.trackBookmark(contentId, type, channelId, videoId, channelName, contentName, listName)
    }

    override fun trackUnbookmark(
        contentId: String, type: String, channelId: String, videoId: String, channelName: String, contentName: String, listName: String
    ) {
        trackingHelper.trackUnbookmark(contentId, type, channelId, videoId, channelName, contentName, listName)
    }

    override fun trackContentTap(
        contentId: String, type: String, channelId: String, videoId: String, channelName: String, contentName: String, listName: String, emotion: String, emotionReason: String
    ) {
        trackingHelper.trackContentTap(contentId, type, channelId, videoId, channelName, contentName, listName, emotion, emotionReason)
    }
}
