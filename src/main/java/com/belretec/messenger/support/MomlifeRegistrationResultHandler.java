/*
 * A one-argument callback that ends a pending coroutine continuation for a registration view
 * model. Mode 0 receives a country list: it clears the loading state, replaces the shared
 * CountryCache list with it and resumes the continuation with that list. Any other mode clears
 * loading and resumes with null.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration.MomlifeRegistrationViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class MomlifeRegistrationResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final MomlifeRegistrationViewModel viewModel;
    public final CancellableContinuation continuation;

    public MomlifeRegistrationResultHandler(MomlifeRegistrationViewModel momlifeRegistrationViewModel, CancellableContinuation cancellableContinuation, int i) {
        super(1);
        this.mode = i;
        this.viewModel = momlifeRegistrationViewModel;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CancellableContinuation continuation = this.continuation;
        BaseViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                {
                    ArrayList arrayList = (ArrayList) obj;
                    viewModel.loadingState.update(new Event(Boolean.FALSE));
                    LinkedHashMap countriesMap = CountryCache.countriesMap;
                    // A null list throws here, after loading has been cleared but before the cache
                    // is changed.
                    Intrinsics.checkNotNull(arrayList);
                    ArrayList arrayList2 = CountryCache.countriesList;
                    // Clearing and then adding replaces the cached contents in place, so other
                    // holders of the same list object see the new countries.
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    continuation.resume(arrayList);
                    return unit;
                }
            default:
                {
                    viewModel.loadingState.update(new Event(Boolean.FALSE));
                    continuation.resume(null);
                    return unit;
                }
        }
    }
}
