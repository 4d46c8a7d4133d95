/*
 * Click handler for a survey feedback dialog, where mode picks the branch. Mode 0 records a
 * decline event and dismisses. Any other mode starts the feedback submission, dismisses, records
 * two events and starts a second coroutine. Mode is fixed at construction, so one instance always
 * takes the same branch.
 */
package com.belretec.messenger.support;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
   public final int mode;
   public final NpsSurveyFeedbackFragment owner;

   public FeedbackClickListener(NpsSurveyFeedbackFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            NpsSurveyFeedbackFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Calling getClass on the analytics object only forces a null check; the event itself
            // goes through the static tracker.
            fragment.getAnalytics().getClass();
            EventTracker.trackEvent("rating_tool_leave_feedback_no", null, EventTracker.getUserParams());
            fragment.dismiss();
            break;
         default:
            NpsSurveyFeedbackFragment feedbackFragment = this.owner;
            Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
            FragmentActivity activity = feedbackFragment.getActivity();
            // The submission runs in the activity's lifecycle scope, which outlives the fragment
            // dismissed right after; with no activity attached it is skipped.
            if (activity != null) {
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NpsFeedbackSubmitJob(feedbackFragment, null));
            }

            feedbackFragment.dismiss();
            feedbackFragment.getAnalytics().getClass();
            EventTracker.trackEvent("rating_tool_leave_feedback_yes", null, EventTracker.getUserParams());
            EventTracker.trackEvent("rating_tool_feedback_left", null, EventTracker.getUserParams());
            // This second coroutine uses the fragment's own lifecycle scope and is launched after
            // dismiss.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedbackFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitTrueCoroutine(feedbackFragment, null));
      }
   }
}
