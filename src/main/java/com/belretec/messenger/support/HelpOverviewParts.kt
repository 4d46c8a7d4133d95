package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.DixaMessenger
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/*
 * The help centre overview's parts (missing from the first commit; written from
 * KnowledgeBaseOverviewFragment, their only caller, which was written against another version of
 * its view model). Each class carries only what the fragment calls; the names the fragment gives
 * the other version's classes point here through its imports (ListAdapterBase: OverviewListAdapter,
 * BoardArticleItem: ArticleRowItem, Category: CategoryListItem, ViewBinderFactory: ViewBindingDelegate).
 */

/** The chat's Koin application (DixaMessenger.init starts it; started here if it was not). */
internal val koinApp: KoinApplication
    get() = GlobalContext.getKoinApplicationOrNull() ?: startKoin { }

/**
 * The help centre's Koin module (ModuleLambda case 19's definitions that the build has): what
 * HelpCenterViewModel takes, read from the chat set up by DixaMessenger.init at each resolution.
 */
internal val knowledgeBaseModule = module {
    factory { DixaMessenger.component.knowledgeBaseRepository }
    factory { LocaleSettings(DixaMessenger.component.settingsRepository) }
    factory { NavigationRouter() }
    factory { DixaMessenger.component.socketComponent }
}

/** How the overview's root takes the system bars' insets. */
enum class InsetsPadding { DEFAULT }

/** Pads [view] by the system bars' top inset. */
fun applyInsets(view: View, @Suppress("UNUSED_PARAMETER") padding: InsetsPadding) = view.applySystemBarInsets(InsetType.TOP)

/** Runs [action] on a tap. */
fun View.click(action: () -> Unit) = ViewClicks.setOnClick(this) { action() }

/** Shows [note] in [view], or hides the view when there is none. */
fun bindNote(view: TextView, note: String?) {
    view.text = note
    view.setVisibleOrGone(!note.isNullOrEmpty())
}

/** The help centre's settings that the overview shows: the footer's note (none in this version's settings). */
data class HelpCenterConfiguration(val note: String?)

/** The overview's names for a category's fields. */
val CategoryListItem.isExpanded: Boolean get() = expanded
val CategoryListItem.subcategories: List<CategoryListItem>? get() = subCategories
val CategoryListItem.pagination: ArticlePaging get() = paging

/** A row of the overview's lists: its text, indented by [depth], and what a tap does. */
abstract class OverviewRow(val depth: Int) {
    abstract val text: CharSequence
    abstract fun onTap()
}

/** A category's header; a tap opens or closes it. */
class SectionHeaderItem(
    val category: CategoryListItem,
    private val toggle: (CategoryListItem) -> Unit,
    depth: Int,
) : OverviewRow(depth) {
    override val text: CharSequence get() = category.title
    override fun onTap() = toggle(category)
}

/** "Show more" under a category whose articles are not all loaded; a tap loads the next page. */
class LoadMoreItem(
    val category: CategoryListItem,
    private val load: (CategoryListItem) -> Unit,
    depth: Int,
) : OverviewRow(depth) {
    /** The adapter shows dixa_knowledge_base_load_more in its place. */
    override val text: CharSequence get() = ""
    override fun onTap() = load(category)
}

/** An article; a tap opens it. The flag is the other version's "highlighted", which the overview leaves off. */
class ArticleRowItem(
    val article: ArticleListItem,
    @Suppress("UNUSED_PARAMETER") highlighted: Boolean,
    private val open: (String) -> Unit,
    depth: Int,
) : OverviewRow(depth) {
    override val text: CharSequence get() = article.title
    override fun onTap() = open(article.id)
}

/** The overview's list adapter: one text row (dixa_item_overview_row) an item. */
class OverviewListAdapter : RecyclerView.Adapter<OverviewListAdapter.RowHolder>() {
    private var items: List<OverviewRow> = emptyList()

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun submitList(list: List<Any>) {
        items = list.filterIsInstance<OverviewRow>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.dixa_item_overview_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val title = holder.title
        title.text = if (item is LoadMoreItem) title.context.getString(R.string.dixa_knowledge_base_load_more) else item.text
        title.setPadding(ViewDimens.dpToPx(12 + 16 * item.depth), title.paddingTop, title.paddingRight, title.paddingBottom)
        title.setTypeface(null, if (item is SectionHeaderItem) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        title.setOnClickListener { item.onTap() }
    }
}
