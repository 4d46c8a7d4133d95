package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

/*
 * The help centre overview's binding (missing from the first commit; KnowledgeBaseOverviewFragment
 * names it ArticleListBinding, a name the tree's other version gives a smaller card binding): the
 * views of dixa_fragment_overview that the fragment binds, grouped as it reads them.
 */

/** The overview's search bar: the field that opens the search and the icon that closes the help centre. */
class OverviewSearchBarBinding(val closeIcon: ImageView, val searchField: EditText)

/** The overview's footer: the button that starts a conversation. */
class OverviewFooterBinding(val contactSupport: Button)

/** One list of the overview (dixa_overview_section): its header, its progress and its rows. */
class OverviewSectionBinding(val header: TextView, val loadingProgressBar: ProgressBar, val recyclerView: RecyclerView) {
    companion object {
        fun bind(view: View) = OverviewSectionBinding(
            view.findViewById(R.id.overviewSectionHeader),
            view.findViewById(R.id.overviewSectionProgress),
            view.findViewById(R.id.overviewSectionList),
        )
    }
}

class KnowledgeBaseOverviewBinding(
    private val rootView: View,
    val searchBar: OverviewSearchBarBinding,
    val footer: OverviewFooterBinding,
    val footerNote: TextView,
    val fallbackPopupLayout: LinearLayout,
    val suggestedArticles: OverviewSectionBinding,
    val popularTopics: OverviewSectionBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = KnowledgeBaseOverviewBinding(
            view,
            OverviewSearchBarBinding(view.findViewById(R.id.overviewCloseIcon), view.findViewById(R.id.overviewSearchField)),
            OverviewFooterBinding(view.findViewById(R.id.overviewContactSupport)),
            view.findViewById(R.id.overviewFooterNote),
            view.findViewById(R.id.overviewFallbackPopup),
            OverviewSectionBinding.bind(view.findViewById(R.id.overviewSuggested)),
            OverviewSectionBinding.bind(view.findViewById(R.id.overviewPopular)),
        )
    }
}
