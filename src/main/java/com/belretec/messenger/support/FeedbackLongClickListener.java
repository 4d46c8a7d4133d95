/*
 * Long-click handler for one feedback comment row. It compares the comment's user_id with the id
 * of the profile stored in SessionManager, and on a match passes the row's adapter position to the
 * adapter's listener.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackComment;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLongClickListener implements View.OnLongClickListener{
    public final FeedbackComment feedback;
    public final FeedbackCommentAdapter owner;
    public final int position;
    public FeedbackLongClickListener(FeedbackComment feedback, FeedbackCommentAdapter feedbackAdapter, int adapterPosition) {
        this.feedback = feedback;
        this.owner = feedbackAdapter;
        this.position = adapterPosition;
    }

    @Override
    public final boolean onLongClick(View view) {
        FeedbackCommentAdapter feedbackAdapter = owner;
        Integer userId = feedback.getUser_id();
        CurrentUserData currentUser = SessionManager.getUserProfile();
        // The profile may be null, and the safe call yields null then instead of throwing.
        // areEqual compares the boxed Integers by value, not by reference.
        if (Intrinsics.areEqual(userId, currentUser != null ? currentUser.getId() : null)) {
            feedbackAdapter.listener.invoke(Integer.valueOf(position));
        }
        // Returning false leaves the long click unconsumed, so the view's other long-click
        // handling still runs.
        return false;
    }
}
