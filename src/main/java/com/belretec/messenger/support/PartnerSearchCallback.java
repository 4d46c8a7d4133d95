/*
 * Runs one callback body per branch value fixed at construction; each updates observable fields of
 * the captured SearchPartnerViewModel and returns Wh1.a. Branches 0, 3 and 5 take a GameResponse
 * as a success result. Branches 1, 2, 4 and 6, and any other value, take a Throwable and post it
 * to keyBlankError wrapped in a OneShot. All branches except 0 and 3 also post a OneShot of false
 * to loadingState.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.c;
import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.iW;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;

public final class PartnerSearchCallback extends Oh0 implements iW {
    public final int branch;
    public final SearchPartnerViewModel viewModel;

    /**
     * branch selects the case in invoke; values outside 0 to 6 fall to the default case.
     */
    public PartnerSearchCallback(SearchPartnerViewModel searchPartnerViewModel, int branch) {
        super(1);
        this.branch = branch;
        this.viewModel = searchPartnerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: {
                GameResponse response = (GameResponse) obj;
                SearchPartnerViewModel model = this.viewModel;
                // Posts false to navigateToGame, then calls loadGame(false); the response itself
                // is unused. Branch 3 does the same with true.
                model.navigateToGame.c(new OneShot(Boolean.FALSE));
                model.loadGame(false);
                return Wh1.a;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                SearchPartnerViewModel model = this.viewModel;
                c errorLiveData = model.keyBlankError;
                // The error goes to b90.c before it is wrapped and posted; here the error is
                // posted before loadingState, while branches 2, 4 and 6 reverse that order.
                b90.c(error);
                errorLiveData.c(new OneShot(new TypedWrapper(error).value));
                model.loadingState.c(new OneShot(Boolean.FALSE));
                return Wh1.a;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                SearchPartnerViewModel model = this.viewModel;
                // Posts false to loadingState first, then the error; branches 4 and 6 repeat this
                // body.
                model.loadingState.c(new OneShot(Boolean.FALSE));
                c errorLiveData = model.keyBlankError;
                b90.c(error);
                errorLiveData.c(new OneShot(new TypedWrapper(error).value));
                return Wh1.a;
            }
            case 3: {
                GameResponse response = (GameResponse) obj;
                SearchPartnerViewModel model = this.viewModel;
                model.navigateToGame.c(new OneShot(Boolean.TRUE));
                model.loadGame(false);
                return Wh1.a;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                SearchPartnerViewModel model = this.viewModel;
                model.loadingState.c(new OneShot(Boolean.FALSE));
                c errorLiveData = model.keyBlankError;
                b90.c(error);
                errorLiveData.c(new OneShot(new TypedWrapper(error).value));
                return Wh1.a;
            }
            case 5: {
                GameResponse response = (GameResponse) obj;
                SearchPartnerViewModel model = this.viewModel;
                model.loadingState.c(new OneShot(Boolean.FALSE));
                GameData data = response != null ? response.getData() : null;
                Integer id;
                // lastPartnerKey is the data id as text, so an id of 42 gives "42"; a null
                // response, data or id leaves it null.
                model.lastPartnerKey = data != null && (id = data.getId()) != null ? id.toString() : null;
                // The response, which may be null, is posted to gameLoaded only after the key is
                // stored.
                model.gameLoaded.c(new OneShot(response));
                return Wh1.a;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                SearchPartnerViewModel model = this.viewModel;
                model.loadingState.c(new OneShot(Boolean.FALSE));
                c errorLiveData = model.keyBlankError;
                b90.c(error);
                errorLiveData.c(new OneShot(new TypedWrapper(error).value));
                return Wh1.a;
            }
            default: {
                Throwable error = (Throwable) obj;
                SearchPartnerViewModel model = this.viewModel;
                // Any branch value other than 0 to 6 lands here: isConnected gets a plain true,
                // not a OneShot, before the error is posted.
                model.isConnected.c(Boolean.TRUE);
                c errorLiveData = model.keyBlankError;
                b90.c(error);
                errorLiveData.c(new OneShot(new TypedWrapper(error).value));
                model.loadingState.c(new OneShot(Boolean.FALSE));
                return Wh1.a;
            }
        }
    }
}
