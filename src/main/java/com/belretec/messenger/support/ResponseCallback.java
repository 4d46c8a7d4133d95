/*
 * Handles a GeneralResponse, with kind choosing the action and notify acting as its parameter.
 * Kinds 0 and 1 reload bookmarks on the target when notify is true. Any other kind stores notify
 * as the baby-buddies profile visibility, saves the profile to preferences and emits the value to
 * the family game view model. Every branch returns UnitResult.INSTANCE.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel;

public final class ResponseCallback extends LambdaBase implements SingleArgFunction {
    /**
     * 0 and 1 select the bookmark branch; any other value selects the visibility branch.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this gates the reload; for other kinds it is the visibility value.
     */
    public final boolean notify;
    /**
     * Must be a BookmarksViewModel for kinds 0 and 1 when notify is true, and a
     * FamilyGameViewModel for other kinds, or the casts throw.
     */
    public final BaseViewModel target;

    public ResponseCallback(boolean notify, BaseViewModel target, int kind) {
        super(1);
        this.kind = kind;
        this.notify = notify;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GeneralResponse response = (GeneralResponse) obj;
                BaseViewModel viewModel = this.target;
                if (this.notify) {
                    ((BookmarksViewModel) viewModel).loadBookmarks();
                }
                return UnitResult.INSTANCE;
            case 1:
                GeneralResponse otherResponse = (GeneralResponse) obj;
                BaseViewModel otherViewModel = this.target;
                if (this.notify) {
                    ((BookmarksViewModel) otherViewModel).loadBookmarks();
                }
                return UnitResult.INSTANCE;
            default:
                GeneralResponse visibilityResponse = (GeneralResponse) obj;
                ProfileBabyBuddiesResponse babyBuddiesProfile = SessionManager.getBabyBuddiesProfile();
                boolean visible = this.notify;
                if (babyBuddiesProfile != null) {
                    // Visibility is stored as 1 for true and 0 for false. With no stored profile
                    // nothing is set here, but the save below still runs.
                    babyBuddiesProfile.set_visible(visible ? 1 : 0);
                }
                PreferenceStore.putPref(ProfileBabyBuddiesResponse.Companion.to(babyBuddiesProfile), "user_babybudies_profile");
                FamilyGameViewModel familyGameViewModel = (FamilyGameViewModel) this.target;
                // Observers of familiesState receive the new visibility wrapped in a OneShot.
                familyGameViewModel.familiesState.emit(new OneShot(visible));
                return UnitResult.INSTANCE;
        }
    }
}
