package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * The binding of dixa_fragment_search (missing from the first commit; written from SearchFragment, its
 * caller): the coloured top, the app bar with the search bar, the results list, and the empty-state and
 * no-results panels.
 */
class DixaFragmentSearchBinding private constructor(
    private val rootView: View,
    val topBackground: View,
    val appBar: View,
    val searchBar: SearchBar,
    val articleList: RecyclerView,
    val emptyState: EmptyState,
    val noResults: NoResults,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The search bar: its container, toolbar, back button and the input with its clear icon. */
    class SearchBar(
        val container: View,
        val toolbar: Toolbar,
        val backButton: View,
        val inputLayout: TextInputLayout,
        val searchInput: EditText,
    ) : ViewBinding {
        override fun getRoot(): View = container
    }

    /** The panel shown before a search, with the button that starts one. */
    class EmptyState(val container: View, val actionButton: Button)

    /** The panel shown when a search finds nothing. */
    class NoResults(val container: View, val message: TextView)

    companion object {
        @JvmStatic
        fun bind(view: View): DixaFragmentSearchBinding {
            val bar = view.findViewById<View>(R.id.dixaSearchBar)
            val empty = view.findViewById<View>(R.id.dixaSearchEmptyState)
            val none = view.findViewById<View>(R.id.dixaSearchNoResults)
            return DixaFragmentSearchBinding(
                view,
                view.findViewById(R.id.topBackground),
                view.findViewById(R.id.appBar),
                SearchBar(bar, bar.findViewById(R.id.toolbar), bar.findViewById(R.id.backButton), bar.findViewById(R.id.inputLayout), bar.findViewById(R.id.searchInput)),
                view.findViewById(R.id.articleList),
                EmptyState(empty, empty.findViewById(R.id.actionButton)),
                NoResults(none, none.findViewById(R.id.message)),
            )
        }
    }
}
