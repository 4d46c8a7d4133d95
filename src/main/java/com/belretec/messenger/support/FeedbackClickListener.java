package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 records a "no" answer and closes the survey. Any other mode value submits feedback and
 * records "yes".
 */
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
            fragment.analytics.getClass();
            AnalyticsTracker2.trackEvent("rating_tool_leave_feedback_no", null, AnalyticsTracker2.getUserParams());
            fragment.dismissSurvey();
            break;
         default:
            NpsSurveyFeedbackFragment feedbackFragment = this.owner;
            Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
            // With no host activity the submit job is skipped, but the survey is still dismissed
            // and the events still tracked.
            HostActivity activity = feedbackFragment.getHostActivity();
            if (activity != null) {
               // Launched in the activity's lifecycle scope, so the job is bound to the activity
               // rather than to this fragment.
               CoroutineLauncher.launch(LifecycleScope.lifecycleScope(activity), null, null, new NpsFeedbackSubmitJob(feedbackFragment, null), 3);
            }

            feedbackFragment.dismissSurvey();
            feedbackFragment.analytics.getClass();
            AnalyticsTracker2.trackEvent("rating_tool_leave_feedback_yes", null, AnalyticsTracker2.getUserParams());
            AnalyticsTracker2.trackEvent("rating_tool_feedback_left", null, AnalyticsTracker2.getUserParams());
            LifecycleScope.lifecycleScope(feedbackFragment).launch(new EmitTrueCoroutine(feedbackFragment, null));
      }
   }
}
