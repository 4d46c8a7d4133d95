/*
 * Handles a tap on one of four onboarding answer buttons, with choice picking the answer: 0 is NO,
 * 1 is YES_1, 2 is YES_2 and any other value is MORE_THAN_3. Every branch follows the same order.
 * It stores the answer in the fragment's view model, marks the matching button as selected and
 * then submits, so the answer is in place before submission.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerClickListener implements View.OnClickListener {
    public final int choice;
    public final ContentWallOnboardingFragment owner;

    public QuestionAnswerClickListener(ContentWallOnboardingFragment contentWallOnboardingFragment, int i) {
        this.choice = i;
        this.owner = contentWallOnboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.choice) {
            case 0:
                {
                    ContentWallOnboardingFragment owner = this.owner;
                    // A null captured fragment fails here with NullPointerException, before any
                    // state changes.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().setAnswer(OnboardingAnswer.NO);
                    // The button passed must match the answer just set, or the visible selection
                    // will differ from the submitted answer.
                    owner.selectAnswer(owner.getBinding().noButton);
                    owner.getViewModel().submitAnswer();
                    return;
                }
            case 1:
                {
                    ContentWallOnboardingFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().setAnswer(OnboardingAnswer.YES_1);
                    owner.selectAnswer(owner.getBinding().yesOneButton);
                    owner.getViewModel().submitAnswer();
                    return;
                }
            case 2:
                {
                    ContentWallOnboardingFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().setAnswer(OnboardingAnswer.YES_2);
                    owner.selectAnswer(owner.getBinding().yesTwoButton);
                    owner.getViewModel().submitAnswer();
                    return;
                }
            // Values above 2, and negative values, all fall into this branch.
            default:
                {
                    ContentWallOnboardingFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().setAnswer(OnboardingAnswer.MORE_THAN_3);
                    owner.selectAnswer(owner.getBinding().moreThanThreeButton);
                    owner.getViewModel().submitAnswer();
                    return;
                }
        }
    }
}
