package com.belretec.messenger.support

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

// The chat's screen navigation (missing from the first commit; written from DixaHostFragment and the
// home activity, its callers): screens, the commands that open them, the router that queues commands
// while no navigator is attached, and the navigator that applies them to the host's container.

/** A chat screen. Its fragment is null while that screen's fragment is not in the build. */
sealed class Screen(val key: String) {
    abstract fun createFragment(): Fragment?
}

/** The chat's front page, the host's first screen. */
object Home : Screen("Home") {
    override fun createFragment(): Fragment? = FrontChatFragment()
}

/** The help centre's overview (KnowledgeBaseOverviewFragment), which the front page's settings button opens. */
object HelpOverview : Screen("HelpCenter") {
    override fun createFragment(): Fragment? = KnowledgeBaseOverviewFragment()
}

/** The help centre's search (SearchFragment), which the help centre's search field opens. */
object HelpSearch : Screen("Search") {
    override fun createFragment(): Fragment? = SearchFragment()
}

/** A help-centre article (ArticleDetailsFragment), which a search result opens; its argument is "article_id". */
data class HelpArticle(val articleId: String) : Screen("Article") {
    override fun createFragment(): Fragment? = ArticleDetailsFragment().apply { arguments = BundleBuilder.bundleOf("article_id" to articleId) }
}

/** What a conversation opens with: its id, or null for a new conversation. */
data class ConversationParams(val conversationId: String?)

/** A conversation (ChatFragment); its argument is "conversationId". */
data class ConversationEntry(val params: ConversationParams) : Screen("Conversation") {
    override fun createFragment(): Fragment? = ChatFragment().apply { arguments = BundleBuilder.bundleOf("conversationId" to params.conversationId) }
}

/** A navigation command: open [screen] on top of the current one. */
data class Command(val screen: Screen)

/** Sends commands to the attached navigator, or queues them until one is attached. */
class Router {
    /** Attaching a navigator makes this the router that the help centre's NavigationRouter uses. */
    var navigator: Navigator? = null
        set(value) {
            field = value
            if (value != null) attached = this
        }
    val pendingCommands: MutableList<Command> = ArrayList()

    fun navigateTo(screen: Screen) {
        val command = Command(screen)
        navigator?.applyCommand(command) ?: pendingCommands.add(command)
    }

    companion object {
        /** The router of the chat's host that attached a navigator last. */
        @Volatile
        var attached: Router? = null
    }
}

/**
 * Applies commands to the fragment manager's container. The first screen is the root; later screens
 * go on the back stack, which Back pops.
 */
class Navigator(@IdRes private val containerId: Int, private val fragmentManager: FragmentManager) {
    /** The screens applied, in order. */
    val screens: MutableList<Screen> = ArrayList()

    fun applyCommand(command: Command) {
        val screen = command.screen
        screens.add(screen)
        val fragment = screen.createFragment() ?: return
        val transaction = fragmentManager.beginTransaction().replace(containerId, fragment, screen.key)
        if (fragmentManager.fragments.isNotEmpty()) transaction.addToBackStack(screen.key)
        transaction.commit()
    }
}

/** Holds the host's router at the activity's scope, so queued commands outlive the host's view. */
class ConversationEventHandler : ViewModel() {
    val router = Router()
}
