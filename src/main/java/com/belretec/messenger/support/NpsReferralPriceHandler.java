/*
 * Callback for a referral price request on a survey view model. Both outcomes post a one-shot
 * false event, and a success also stores the response's price in the score state, or null when the
 * response has no data.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.referral.NpsSurveyReferralViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NpsReferralPriceHandler extends Lambda implements Function1 {
    // 0 handles a price response, any other value a failure.
    public final int variant;
    public final NpsSurveyReferralViewModel viewModel;

    public NpsReferralPriceHandler(NpsSurveyReferralViewModel npsSurveyReferralViewModel, int i) {
        // Arity 1: the function takes either the response or the throwable.
        super(1);
        this.variant = i;
        this.viewModel = npsSurveyReferralViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                FriendReferralPriceResponse friendReferralPriceResponse = (FriendReferralPriceResponse) obj;
                this.viewModel.events.c(new OneShot(Boolean.FALSE));
                FriendReferralPriceData data = friendReferralPriceResponse.getData();
                // A missing data object gives a null price, not an exception.
                this.viewModel.scoreState.l(data != null ? data.getPrice() : null);
                break;
            default:
                Throwable throwable = (Throwable) obj;
                this.viewModel.events.c(new OneShot(Boolean.FALSE));
                break;
        }
        // Returns Unit, as a Kotlin function type requires.
        return Unit.INSTANCE;
    }
}
