/*
 * Routes one result into a ContentWallViewModel, and the kind chosen at construction decides which
 * of its outputs change. Kind 0 updates the item state with a preferences response. Kinds 1 and 3
 * end loading and publish a PartnerCode as a banner or item event. Kind 2, kind 4 and any other
 * value end loading and emit a navigation event. Each event is wrapped in a new OneShot before it
 * is emitted.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreferencesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PartnerCode;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel;

public final class ContentWallViewModelCallback extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final ContentWallViewModel viewModel;

    public ContentWallViewModelCallback(ContentWallViewModel contentWallViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = contentWallViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit;
        ContentWallViewModel contentWallViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                ContentWallPreferencesResponse contentWallPreferencesResponse = (ContentWallPreferencesResponse) obj;
                // Only kind 0 leaves loadingLiveData untouched.
                contentWallViewModel.itemState.update(contentWallPreferencesResponse);
                unit = UnitResult.INSTANCE;
                break;
            case 1:
                PartnerCode bannerCode = (PartnerCode) obj;
                // Loading is switched off before the result is published, so observers see loading
                // end ahead of the banner.
                contentWallViewModel.loadingLiveData.emit(new OneShot(Boolean.FALSE));
                contentWallViewModel.bannersLiveData.emit(new OneShot(bannerCode));
                unit = UnitResult.INSTANCE;
                break;
            case 2:
                contentWallViewModel.loadingLiveData.emit(new OneShot(Boolean.FALSE));
                // The argument is ignored in this branch; only the TRUE navigation signal is sent.
                contentWallViewModel.navigationLiveData.emit(new OneShot(Boolean.TRUE));
                unit = UnitResult.INSTANCE;
                break;
            case 3:
                PartnerCode itemCode = (PartnerCode) obj;
                contentWallViewModel.loadingLiveData.emit(new OneShot(Boolean.FALSE));
                // Same order as kind 1, but the code goes to itemsLiveData.
                contentWallViewModel.itemsLiveData.emit(new OneShot(itemCode));
                unit = UnitResult.INSTANCE;
                break;
            case 4:
                contentWallViewModel.loadingLiveData.emit(new OneShot(Boolean.FALSE));
                contentWallViewModel.navigationLiveData.emit(new OneShot(Boolean.TRUE));
                unit = UnitResult.INSTANCE;
                break;
            default:
                contentWallViewModel.loadingLiveData.emit(new OneShot(Boolean.FALSE));
                contentWallViewModel.navigationLiveData.emit(new OneShot(Boolean.TRUE));
                unit = UnitResult.INSTANCE;
                break;
        }
        return unit;
    }
}
