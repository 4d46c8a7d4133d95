package com.belretec.messenger.support;

import android.view.View;

/**
 * Written (not in the first commit): the innovation club list's views (fragment_innovation_club_list),
 * as InnovationClubListFragment builds it (root, list, toolbar, variant 11; the variant is not read).
 */
public final class FragmentInnovationClubListBinding {
    public final View rootView;
    public final View innovationItemsList;
    public final View toolbar;

    public FragmentInnovationClubListBinding(View rootView, View innovationItemsList, View toolbar, int variant) {
        this.rootView = rootView;
        this.innovationItemsList = innovationItemsList;
        this.toolbar = toolbar;
    }
}
