/*
 * Serves as a one-argument callback for FamilyGameViewModel, where the state code fixed at
 * construction decides how the argument is handled. Codes 2 and 4 cast the argument to Throwable
 * and only reset view model flags; the other codes cast it to a specific response type and post
 * results to the view model's state holders, wrapped in OneShot or Event. Every branch returns
 * Unit. Passing an argument whose type does not match the code fails with a ClassCastException at
 * the cast.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfileReactResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReactData;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FamilyGameResponseHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: codes 0 to 5 have their own cases, and any other value falls
     * to the default notification-count branch.
     */
    public final int state;
    public final FamilyGameViewModel viewModel;
    
    public FamilyGameResponseHandler(final FamilyGameViewModel viewModel, final int state) {
        super(1);
        this.state = state;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int state = this.state;
        final Unit instance = Unit.INSTANCE;
        switch (state) {
            // Reached for any code outside 0 to 5; a null data object or a null count is posted as
            // 0, so the count state always receives a number.
            default: {
                final NotificationCountData data = ((NotificationCountResponse)o).getData();
                Integer count;
                final int intValue;
                if (data != null && (count = data.getCount()) != null) {
                    intValue = count;
                }
                else {
                    intValue = 0;
                }
                this.viewModel.getCountState().setValue(new OneShot(intValue));
                return instance;
            }
            case 5: {
                final MyFamilyProfileReactResponse response = (MyFamilyProfileReactResponse)o;
                final ReactData data = response.getData();
                // match_details is posted to errorState only when both data and its match_details
                // are non-null; otherwise this branch changes nothing.
                if ((data != null ? data.getMatch_details() : null) != null) {
                    this.viewModel.getErrorState().setValue(new OneShot(response.getData().getMatch_details()));
                }
                return instance;
            }
            case 4: {
                // The throwable itself is not used; only the loading flag is cleared.
                final Throwable throwable = (Throwable)o;
                this.viewModel.getLoadingState().setValue(new Event<>(Boolean.valueOf(false)));
                return instance;
            }
            case 3: {
                final ProfileBaseResponse response = (ProfileBaseResponse)o;
                final FamilyGameViewModel viewModel = this.viewModel;
                viewModel.getLoadingState().setValue(new Event<>(Boolean.valueOf(false)));
                final ArrayList<ProfileBabyBuddiesResponse> profiles = response.getProfiles();
                // firstLoad becomes true when at least 10 profiles came back: 10 profiles give
                // true, 9 give false.
                viewModel.setFirstLoad(profiles.size() >= 10);
                FamilyGameViewModel.collectUserIds(viewModel, profiles);
                viewModel.getReactionState().setValue(new OneShot(response));
                return instance;
            }
            case 2: {
                final Throwable throwable = (Throwable)o;
                final FamilyGameViewModel viewModel2 = this.viewModel;
                // Clears initialized as well as the loading flag, unlike code 4, which clears only
                // loading.
                viewModel2.setInitialized(false);
                viewModel2.getLoadingState().setValue(new Event<>(Boolean.valueOf(false)));
                return instance;
            }
            case 1: {
                final ProfileBaseResponse response = (ProfileBaseResponse)o;
                final FamilyGameViewModel viewModel3 = this.viewModel;
                viewModel3.getLoadingState().setValue(new Event<>(Boolean.valueOf(false)));
                final ArrayList<ProfileBabyBuddiesResponse> profiles2 = response.getProfiles();
                // Same threshold as code 3: true only for 10 or more profiles.
                viewModel3.setFirstLoad(profiles2.size() >= 10);
                FamilyGameViewModel.collectUserIds(viewModel3, profiles2);
                // From here code 1 differs from code 3: it also clears initialized and posts the
                // response to notificationState instead of reactionState.
                viewModel3.setInitialized(false);
                viewModel3.getNotificationState().setValue(new OneShot(response));
                return instance;
            }
            case 0: {
                // The response content is ignored; any result of this kind triggers a fresh
                // loadFamiliesInitial.
                final GeneralResponse response = (GeneralResponse)o;
                this.viewModel.loadFamiliesInitial();
                return instance;
            }
        }
    }
}
