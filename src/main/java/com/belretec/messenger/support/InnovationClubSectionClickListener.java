package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written for InnovationClubListFragment (ItemClickCallback(7, fragment)): MultiLambda2's case 7 (a tapped
 * row of the innovation club list), until MultiLambda2, a function object of many unrelated callbacks,
 * compiles. Each row logs its event; the screens it opens over the list (the new idea and bug report form,
 * the feedback post) are out of the build yet (InnovationClubNewIdeaFragment, InnovationClubFeedbackFragment).
 */
public final class InnovationClubSectionClickListener implements Function1<InnovationClubSection, Unit> {
    public final int key;
    public final InnovationClubListFragment fragment;

    public InnovationClubSectionClickListener(int key, InnovationClubListFragment fragment) {
        this.key = key;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(InnovationClubSection reportAction) {
        Intrinsics.checkNotNullParameter(reportAction, "it");
        if (reportAction instanceof ErrorsDeepLinkType) {
            fragment.getTransitionHelper().getClass();
            AnalyticsTracker2.trackEvent("ic_did_tap_report_bug", "5x4yh1", AnalyticsTracker2.getUserParams());
        } else if (reportAction instanceof FeedbackAction) {
            fragment.getTransitionHelper().getClass();
            AnalyticsTracker2.trackEvent("ic_did_tap_feedback", "azumtl", AnalyticsTracker2.getUserParams());
        } else if (reportAction instanceof IdeasPage) {
            fragment.getTransitionHelper().getClass();
            AnalyticsTracker2.trackEvent("ic_did_tap_contribute_idea", "cfj2ij", AnalyticsTracker2.getUserParams());
        }
        return Unit.INSTANCE;
    }
}
