/*
 * Click callback for the front page, with the action chosen by the type given at construction.
 * Type 0 closes the activity, 1 starts verification for the loaded item, 2 opens settings, and any
 * other value starts verification with an update event. Each branch rejects a null view before
 * acting and returns Unit.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrontPageClickHandler extends Lambda implements Function1 {

    public final int type;

    public final FrontPageFragment owner;

    public FrontPageClickHandler(FrontPageFragment frontPageFragment, int i) {
        super(1);
        this.type = i;
        this.owner = frontPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        View view = (View) obj;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                owner.requireActivity().finish();
                return Unit.INSTANCE;
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                BrandingViewModel viewModel = owner.getViewModel();
                Object value = viewModel.uiState.getValue();
                LoadedState loadedState;
                // Only a LoadedState carries an item; in any other UI state the click does
                // nothing.
                if (value instanceof LoadedState) {
                    loadedState = (LoadedState) value;
                } else {
                    loadedState = null;
                }
                if (loadedState != null) {
                    viewModel.routeToVerification(new ItemSelectedEvent(loadedState.item.key));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                BrandingViewModel viewModel = owner.getViewModel();
                SettingsDestination destination = SettingsDestination.INSTANCE;
                viewModel.navigationRouter.navigate(destination);
                return Unit.INSTANCE;
            }
            // Every type other than 0, 1 and 2 reaches this branch.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                owner.getViewModel().routeToVerification(new UpdateEvent(new UpdateParams(null, Boolean.TRUE, 28)));
                return Unit.INSTANCE;
        }
    }
}
