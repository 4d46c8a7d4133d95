package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

/**
 * Written (not in the first commit), like IdeasPage and ErrorsDeepLinkType: the innovation club list's
 * feedback row (the list names it ARTICLES), which opens the current feedback post.
 */
public final class FeedbackAction extends InnovationClubSection {
    public static final FeedbackAction ARTICLES = new FeedbackAction(R.drawable.ic_innovation_feedback, R.string.norrifen_app_innovation_club_feedback_title, R.string.norrifen_app_innovation_club_feedback_subtitle);

    public FeedbackAction(int iconRes, int titleRes, int subtitleRes) {
        super(iconRes, titleRes, subtitleRes);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FeedbackAction;
    }

    @Override
    public final int hashCode() {
        return 1503268402;
    }

    @Override
    public final String toString() {
        return "Feedback";
    }
}
