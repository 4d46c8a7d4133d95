package com.belretec.messenger.support

/**
 * The chat's screen router as the help centre's view model keeps it (missing from the first commit;
 * written from its callers, which navigate to the help centre's screens). It hands each screen to the
 * router of the chat's host that attached a navigator last (Router.attached), which queues it while
 * the host's view is gone.
 */
class NavigationRouter {
    fun navigateTo(screen: Screen) {
        Router.attached?.navigateTo(screen)
    }
}
