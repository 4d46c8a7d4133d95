/*
 * Serves as a one-argument Kotlin callback for the partner search screen, with the constructor's
 * kind choosing which reply it handles. Kind 0 takes a GeneralResponse, clears the loading event
 * and asks the view model to fetch the invited partners again. Any other kind takes an
 * InvitedResponse and writes connection, loading and partner state into the
 * SearchPartnerViewModel's observable fields. Both branches return Unit so the class fits a
 * Function1 result.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InvitedData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InvitedResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteResponseHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 expects a GeneralResponse and every other value expects an
     * InvitedResponse, and a mismatched argument fails at the cast with ClassCastException.
     */
    public final int kind;
    public final SearchPartnerViewModel model;
    public final Context context;

    public InviteResponseHandler(SearchPartnerViewModel searchPartnerViewModel, Context context, int kind) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.model = searchPartnerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                InvitedResponse invitedResponse = (InvitedResponse)object;
                SearchPartnerViewModel viewModel = this.model;
                ValueFlow isConnected = viewModel.isConnected;
                Boolean isTrue = Boolean.TRUE;
                // isConnected is set to true before the payload is checked, so a reply without
                // data still marks the connection as made.
                isConnected.setValue(isTrue);
                Boolean isFalse = Boolean.FALSE;
                viewModel.loadingEvent.c(new OneShot(isFalse));
                InvitedData data = invitedResponse.getData();
                ValueFlow isLoading = viewModel.isLoading;
                // With no InvitedData the screen is left in its loading state. With data, loading
                // ends, isConnecting is set, the partner email is published (a null email is sent
                // as an empty string), connectSuccess turns false and the cancel-invitation text
                // goes to connectError.
                if (data == null) {
                    isLoading.setValue(isTrue);
                } else {
                    isLoading.setValue(isFalse);
                    viewModel.isConnecting = true;
                    androidx.lifecycle.c partnerError = viewModel.partnerError;
                    String partnerEmail = invitedResponse.getData().getPartner_email();
                    partnerError.c(partnerEmail == null ? "" : partnerEmail);
                    viewModel.connectSuccess.setValue(isFalse);
                    viewModel.connectError.c(this.context.getResources().getString(R.string.cancel_invitation));
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 only needs the reply to arrive: it clears the loading event and has the view
        // model reload the invited list with the held Context.
        GeneralResponse generalResponse = (GeneralResponse)object;
        SearchPartnerViewModel viewModel = this.model;
        viewModel.loadingEvent.c(new OneShot(Boolean.FALSE));
        viewModel.loadInvitedPartners(this.context);
        return Unit.INSTANCE;
    }
}
