package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * The binding of dixa_fragment_frontpage (missing from the first commit; written from FrontChatFragment,
 * its caller): the gradient, the inset container, the header (home) and the scrolling content
 * (newSurvey) with the conversations' list (progress).
 */
class FragmentFrontPageBinding private constructor(
    private val rootView: View,
    val gradientBackground: View,
    val insetsContainer: View,
    val home: Header,
    val newSurvey: Content,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The header: the logo and the settings button. */
    class Header(val root: View, val logo: ImageView, val settingsButton: View)

    /** The content: the back button (birthTime), the new-conversation button (okButton), the scroll view and the list. */
    class Content(val root: View, val birthTime: View, val okButton: Button, val scrollView: NestedScrollView, val progress: ConversationList)

    /** The conversations' list. */
    class ConversationList(val root: View, val recyclerViewBoardItem: RecyclerView)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentFrontPageBinding {
            val home = view.findViewById<View>(R.id.dixaFrontPageHeader)
            val content = view.findViewById<View>(R.id.dixaFrontPageContent)
            val list = view.findViewById<View>(R.id.dixaFrontPageConversations)
            return FragmentFrontPageBinding(
                view,
                view.findViewById(R.id.gradientBackground),
                view.findViewById(R.id.insetsContainer),
                Header(home, home.findViewById(R.id.logo), home.findViewById(R.id.settingsButton)),
                Content(
                    content,
                    content.findViewById(R.id.birthTime),
                    content.findViewById(R.id.okButton),
                    content.findViewById(R.id.scrollView),
                    ConversationList(list, list.findViewById(R.id.recyclerViewBoardItem)),
                ),
            )
        }
    }
}
