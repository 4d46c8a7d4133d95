/*
 * Callback for a country list load, with caseId choosing success or failure. Case 0 clears the
 * loading state, then publishes the country list. Any other caseId only clears loading. Both wrap
 * their values in OneShot before posting them to the view model.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickCountryResultHandler extends Lambda implements Function1 {
    public final int caseId;
    public final PickCountryViewModel viewModel;

    public PickCountryResultHandler(PickCountryViewModel pickCountryViewModel, int i) {
        super(1);
        this.caseId = i;
        this.viewModel = pickCountryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                PickCountryViewModel pickCountryViewModel = this.viewModel;
                pickCountryViewModel.loading.post(new OneShot(Boolean.FALSE));
                pickCountryViewModel.countries.post(new OneShot(arrayList));
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                // The throwable is dropped. Only the loading flag is cleared, so the spinner stops
                // but no error reaches the view model.
                this.viewModel.loading.post(new OneShot(Boolean.FALSE));
                return Unit.INSTANCE;
        }
    }
}
