package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written: what BulletinBoardFragment (the chat's bulletin board sheet; nothing
// opens it, Navigator2 is out) and its base BaseFragment2 lack.

/** BaseFragment2's marker of the chat's sheets; no member of it is called. */
interface MessageFragment

/** The children of a view group in order (BaseFragment2's first child of its container). */
class ChildIterator(@Suppress("UNUSED_PARAMETER") kind: Int, private val group: ViewGroup) : Iterator<View> {
    private var index = 0
    override fun hasNext() = index < group.childCount
    override fun next(): View = if (hasNext()) group.getChildAt(index++) else throw NoSuchElementException()
}

/** The board's view model; the sheet only creates it (none of its members is called). */
class BulletinBoardViewModel : ViewModel()

/** The sheet's binding of dixa_fragment_bulletin_board: title, content and close button. */
class BoardItemBinding(
    private val rootView: View,
    val titleText: TextView,
    val contentWebView: WebView,
    val actionButton: View,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** ViewBinderFactory's case for the board (kind 1, variant 9): binds the sheet's view. */
class BoardItemBinder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") variant: Int) : (View) -> BoardItemBinding {
    override fun invoke(view: View) = BoardItemBinding(
        view, view.findViewById(R.id.titleText), view.findViewById(R.id.contentWebView), view.findViewById(R.id.actionButton)
    )
}

/**
 * BulletinBoardValueGetter's values: 0 the content and 1 the title from the arguments, 2 the sheet
 * itself (the view model's owner), any other the sheet's view-model factory.
 */
class BulletinBoardArgs(private val fragment: BulletinBoardFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.arguments?.getString("BULLETIN_BOARD_CONTENT")
        1 -> fragment.arguments?.getString("BULLETIN_BOARD_TITLE")
        2 -> fragment
        else -> fragment.defaultViewModelProviderFactory
    }
}

/** LambdaDispatch's case 0: the close button dismisses the sheet. */
class BulletinBoardDismiss(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: BulletinBoardFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.dismiss()
}
