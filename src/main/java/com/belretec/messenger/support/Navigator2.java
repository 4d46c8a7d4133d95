/*
 * Maps a navigation destination onto fragment operations on the given manager. Three singleton
 * destinations open a fresh fragment through FragmentNavigationHelper.navigate. The article and
 * chat destinations first call manager.N() if a fragment of the target type is already present,
 * then open a new one whose arguments are built with BundleBuilder. The redirect,
 * previous-conversations and bulletin destinations open a new fragment through E0, tagged with its
 * class name, unless manager.z finds that name already.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class Navigator2 {
    public final androidx.fragment.app.a fragmentManager;

    public Navigator2(androidx.fragment.app.a fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Singletons are matched with equals and the other destinations with instanceof. A destination
     * that matches no branch does nothing.
     */
    public final void navigateTo(NavDestination destination) {
        Object found;
        Intrinsics.checkNotNullParameter(destination, "destination");
        boolean isFrontPage = destination.equals(UnitParcelable.INSTANCE);
        androidx.fragment.app.a manager = this.fragmentManager;
        if (isFrontPage) {
            FragmentNavigationHelper.navigate(manager, new FrontPageFragment(), 60);
        } else if (destination.equals(SettingsDestination.INSTANCE)) {
            FragmentNavigationHelper.navigate(manager, new KnowledgeBaseOverviewFragment(), 62);
        } else if (destination.equals(HelpDestination.INSTANCE)) {
            FragmentNavigationHelper.navigate(manager, new SearchFragment(), 30);
        } else {
            FragmentStore fragmentStore = manager.c;
            // Scans the manager's fragments for the first ArticleDetailsFragment. If one exists,
            // manager.N() is called before the new fragment is opened with the article id under
            // "article_id".
            if (destination instanceof ArticleDestination) {
                Iterable iterable = fragmentStore.getFragments();
                Intrinsics.checkNotNullExpressionValue(iterable, "fragments");
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (found instanceof ArticleDetailsFragment) {
                        break;
                    }
                }
                if (found != null) {
                    manager.N();
                }
                String articleId = ((ArticleDestination) destination).articleId;
                Intrinsics.checkNotNullParameter(articleId, "articleId");
                ArticleDetailsFragment articleDetailsFragment = new ArticleDetailsFragment();
                articleDetailsFragment.w0(BundleBuilder.build(new KeyValuePair[]{new KeyValuePair("article_id", articleId)}));
                FragmentNavigationHelper.navigate(manager, articleDetailsFragment, 62);
            } else if (destination instanceof RedirectDestination) {
                // The class name serves as the lookup key for manager.z and as the name given to
                // E0. When z returns non-null the method returns, so repeated requests do not
                // stack a second copy.
                String name = ClaimIdentityFragment.class.getName();
                if (manager.z(name) != null) {
                    return;
                }
                NavDestination redirectTarget = ((RedirectDestination) destination).redirectTarget;
                Intrinsics.checkNotNullParameter(redirectTarget, "redirectTarget");
                ClaimIdentityFragment claimIdentityFragment = new ClaimIdentityFragment();
                claimIdentityFragment.w0(BundleBuilder.build(new KeyValuePair[]{new KeyValuePair("redirect_target", redirectTarget)}));
                claimIdentityFragment.E0(manager, name);
            } else if (destination instanceof PreviousConversationsDestination) {
                String name2 = PreviousConversationsFragment.class.getName();
                if (manager.z(name2) != null) {
                    return;
                }
                ArrayList previousConversations = ((PreviousConversationsDestination) destination).previousConversations;
                PreviousConversationsFragment previousConversationsFragment = new PreviousConversationsFragment();
                previousConversationsFragment.w0(BundleBuilder.build(new KeyValuePair[]{new KeyValuePair("previous_conversations", previousConversations)}));
                previousConversationsFragment.E0(manager, name2);
            } else if (destination instanceof ChatParcelable) {
                Iterable iterable2 = fragmentStore.getFragments();
                Intrinsics.checkNotNullExpressionValue(iterable2, "fragments");
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it2.next();
                    if (found instanceof ChatFragment) {
                        break;
                    }
                }
                if (found != null) {
                    manager.N();
                }
                Iterable iterable3 = fragmentStore.getFragments();
                Intrinsics.checkNotNullExpressionValue(iterable3, "fragmentManager.fragments");
                // The dialogs are copied into a separate list first, so the scan of the fragment
                // list finishes before z0 runs on any of them.
                ArrayList dialogs = new ArrayList();
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    if (next instanceof DialogFragmentBase) {
                        dialogs.add(next);
                    }
                }
                Iterator it4 = dialogs.iterator();
                while (it4.hasNext()) {
                    ((DialogFragmentBase) it4.next()).z0();
                }
                String name3 = KnowledgeBaseOverviewFragment.class.getName();
                if (manager.z(name3) != null) {
                    manager.s(new BackStackTransaction(manager, name3, -1, 1), false);
                }
                ChatFragment chatFragment = new ChatFragment();
                chatFragment.w0(BundleBuilder.build(new KeyValuePair[]{new KeyValuePair("conversation_parcelable", ((ChatParcelable) destination).conversation)}));
                FragmentNavigationHelper.navigate(manager, chatFragment, 62);
            } else if (destination instanceof BulletinBoardDestination) {
                String name4 = BulletinBoardFragment.class.getName();
                if (manager.z(name4) != null) {
                    return;
                }
                BulletinBoardDestination bulletinBoard = (BulletinBoardDestination) destination;
                String title = bulletinBoard.title;
                Intrinsics.checkNotNullParameter(title, "title");
                String content = bulletinBoard.content;
                Intrinsics.checkNotNullParameter(content, "content");
                BulletinBoardFragment bulletinBoardFragment = new BulletinBoardFragment();
                bulletinBoardFragment.w0(BundleBuilder.build(new KeyValuePair[]{new KeyValuePair("BULLETIN_BOARD_TITLE", title), new KeyValuePair("BULLETIN_BOARD_CONTENT", content)}));
                bulletinBoardFragment.E0(manager, name4);
            }
        }
    }
}
