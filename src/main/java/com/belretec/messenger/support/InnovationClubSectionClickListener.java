package com.belretec.messenger.support;

import android.os.Bundle;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written for InnovationClubListFragment (ItemClickCallback(7, fragment)): MultiLambda2's case 7 (a tapped
 * row of the innovation club list), until MultiLambda2, a function object of many unrelated callbacks,
 * compiles. Each row logs its event; the feedback row opens the feedback post over the list (a destination of
 * the club's graph, as the post's toolbar navigates up); the ideas and bug-report rows open the new-idea
 * form (InnovationClubNewIdeaFragment, the same graph's), its IS_ERROR_REPORTING argument picking the form.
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
            fragment.getTracker().getClass();
            EventTracker.trackEvent("ic_did_tap_report_bug", "5x4yh1", EventTracker.getUserParams());
            openNewIdeaForm(true);
        } else if (reportAction instanceof FeedbackAction) {
            fragment.getTracker().getClass();
            EventTracker.trackEvent("ic_did_tap_feedback", "azumtl", EventTracker.getUserParams());
            // The feedback post opens over the list, in the club's graph (the screen's toolbar navigates up
            // through it), sliding in from the right.
            NavHostFragment.findNavController(fragment).navigate(R.id.innovationClubFeedback, new Bundle(), new NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_right)
                    .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_right).build());
        } else if (reportAction instanceof IdeasPage) {
            fragment.getTracker().getClass();
            EventTracker.trackEvent("ic_did_tap_contribute_idea", "cfj2ij", EventTracker.getUserParams());
            openNewIdeaForm(false);
        }
        return Unit.INSTANCE;
    }

    /** The idea (or, with isErrorReporting, the bug-report) form over the list, sliding in as the post does. */
    private void openNewIdeaForm(boolean isErrorReporting) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("IS_ERROR_REPORTING", isErrorReporting);
        NavHostFragment.findNavController(fragment).navigate(R.id.innovationClubNewIdea, bundle, new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_right)
                .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_right).build());
    }
}
