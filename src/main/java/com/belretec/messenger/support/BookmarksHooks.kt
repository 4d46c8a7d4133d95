package com.belretec.messenger.support

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Written for BookmarksFragment, the wall's bookmarks (from the toolbar's right icon): the
// classes it names that are missing from the tree, and, under its names (import aliases in the
// fragment), the cases it uses of switch classes of another version (CallbackAdapter 19/20/21,
// ListenerList 14, MapperFunction 5: the tree's classes of those names are other screens').

/** The screen's bookmark change reached the stored bookmarks (BookmarkItemLambda: true; UnbookmarkItemLambda: false). */
class BookmarkItemLambda(val completion: Any?, val item: ContentWallItem, val model: BookmarksViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateBookmark(item, true)
}

class UnbookmarkItemLambda(val completion: Any?, val item: ContentWallItem, val model: BookmarksViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateBookmark(item, false)
}

/** kotlinx's launch as the decompiled calls name it (context and start left at their defaults). */
object CoroutineBuilders {
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(block = block)
}

object ViewModelScopes {
    fun of(model: ViewModel): CoroutineScope = model.viewModelScope
}

object LifecycleScope {
    fun of(owner: LifecycleOwner) = owner.lifecycleScope
}

/** The server's answer to a bookmark change: a load it cut short runs again (SearchResponseHandler's rule). */
class BookmarkResultCallback(val wasLoading: Boolean, val model: BookmarksViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (wasLoading) model.loadBookmarks()
    }
}

/**
 * CallbackAdapter's cases for this screen: 19 the list pulled (the bookmarks load again); 20 and 21 a
 * bookmark call's answer, handed to its callback.
 */
class BookmarksCallbackAdapter(val kind: Int, val target: Any) : SwipeRefreshLayout.OnRefreshListener, Consumer<Any> {
    override fun onRefresh() = (target as BookmarksFragment).getViewModel().loadBookmarks()

    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit)(t)
    }
}

/** A failed bookmark call: the local change stays (the failure is printed). */
class ErrorConsumer(val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}

/** RxJava's wrapping of a failure in subscribe: a NullPointerException caused by it. */
object ExceptionHelper {
    fun toNullPointer(e: Throwable, message: String, cause: Throwable): Throwable = NullPointerException(message).apply { initCause(cause) }
}

/** ListenerList's case 14: the view model's loading state shows as the list's refresh indicator. */
class BookmarksLoadingHandler(val kind: Int, val fragment: BookmarksFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (fragment.binding.expandButton as SwipeRefreshLayout).isRefreshing = (value as? Event<*>)?.content == true
    }
}

/** The LiveData observer handing each value to a function (ObserverAdapter with its arguments the other way round). */
class BookmarksStateObserver(val action: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = action(value)
}

/**
 * BookmarksFlowCollector's work (its file is a hand-expanded coroutine on other names): the stored
 * bookmarks go to the list (MapperFunction 5); the empty state shows when there are none.
 */
class BookmarksListCollector(val fragment: BookmarksFragment, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().bookmarksState.collect { items ->
            (fragment.binding.container as androidx.recyclerview.widget.RecyclerView).adapter
                .let { it as? ContentWallCardAdapter }?.submitList(items)
            (fragment.binding.card as View).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

/** ContentTracking.track: the tap's tracking call (the other version's default-arguments mask); what is missing goes as "", as the callers send it. */
object ContentTracking {
    fun track(
        listener: ContentWallTrackingListener, id: String?, type: String?, isBookmarked: String?, title: String?, link: String?,
        category: String?, videoId: String?, videoTitle: String?, screenName: String?, mask: Int
    ) = listener.trackContentTap(id ?: "", type ?: "", isBookmarked ?: "", title ?: "", link ?: "", category ?: "", videoId ?: "", videoTitle ?: "", screenName ?: "")
}

/** A card's share: the share sheet (DialogHelper.shareItem). */
object ContentLinks {
    fun open(context: Context, item: ContentWallItem) = DialogHelper.shareItem(context, item)
}

/** An item's details: its JSON and the screen it came from (ContentWallDetailFragment's arguments). */
class ContentDetailsArgs(val data: String?, val sourceScreen: String?)

/** The details open over the wall in its holder (as the wall's own taps open them). */
fun BaseNavigationActivity.openContentDetails(args: ContentDetailsArgs, options: Any?) {
    val holder = supportFragmentManager.fragments.filterIsInstance<ContentWallHolderFragment>().firstOrNull() ?: return
    val fragment = ContentWallDetailFragment()
    fragment.arguments = android.os.Bundle().apply {
        putString("data", args.data)
        putString("source_screen", args.sourceScreen)
    }
    holder.childFragmentManager.beginTransaction()
        .add(R.id.container_content_wall_holder, fragment, ContentWallDetailFragment::class.java.name)
        .addToBackStack(ContentWallDetailFragment::class.java.name)
        .commit()
}

