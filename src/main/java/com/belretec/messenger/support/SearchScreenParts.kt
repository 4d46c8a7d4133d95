package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

/*
 * The search screen's parts (missing from the first commit; written from SearchFragment, their
 * caller): the result row, the footer that shows the next page loading, the toolbar's scroll
 * listener, and the small view helpers it calls.
 */

/** A search result: the article's title over its category. */
class ItemUiModel(article: ArticleListItem) : ViewBinder(article) {
    override fun attachHolder(itemViewHolder: ViewProvider) {
        val article = item as ArticleListItem
        val view = itemViewHolder.view
        view.findViewById<TextView>(R.id.dixaArticleTitle).text = article.title
        view.findViewById<TextView>(R.id.dixaArticleSubtitle).apply {
            text = article.subtitle
            setGone(article.subtitle.isNullOrEmpty())
        }
        // A result opens its article on the chat's host, over the search.
        ViewClicks.setOnClick(view) { row ->
            (row.findFragment<Fragment>().parentFragment as? DixaHostFragment)
                ?.conversationEventHandler?.router?.navigateTo(HelpArticle(article.id))
        }
    }

    override fun getLayoutRes(): Int = R.layout.dixa_item_search_article

    override fun getViewFactory(): (Any?) -> Any? = { view -> ViewProvider { view as View } }
}

/** The list's footer: a progress row while the next page loads. */
class LoadStateConcatAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) = Unit
}

/** Hides the toolbar while the list scrolls down and shows it again when it scrolls up. */
class ToolbarScrollListener(private val toggle: (Boolean) -> Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) toggle(false) else if (dy < 0) toggle(true)
    }
}

/** The system-bar side whose inset a view takes as padding. */
enum class InsetType { TOP, BOTTOM }

/** Pads the view by the system bars' inset on [side], keeping its own padding. */
fun View.applySystemBarInsets(side: InsetType) {
    val top = paddingTop
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (side) {
            InsetType.TOP -> view.updatePadding(top = top + bars.top)
            InsetType.BOTTOM -> view.updatePadding(bottom = bottom + bars.bottom)
        }
        insets
    }
}

fun View.onClick(action: (View) -> Unit) = ViewClicks.setOnClick(this, action)

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.applyThemeColor(color: ThemeColor) = setBackgroundColor(color.value)

fun ViewBinding.colorOf(@ColorRes id: Int): Int = ContextCompat.getColor(root.context, id)

/** Shows [content] as HTML when [mimeType] says so, else as plain text. */
fun TextView.setTextContent(content: String, mimeType: String) {
    text = if (mimeType == "text/html") HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY) else content
}
