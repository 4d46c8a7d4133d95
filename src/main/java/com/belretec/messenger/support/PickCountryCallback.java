/*
 * One-argument callback for the country picker screen, chosen by kind, that unwraps a OneShot
 * event and reacts to its content. Kind 0 stores a newly delivered country list in CountryCache
 * and shows it through the activity's adapter after filtering; any other kind passes a Boolean
 * event to the activity.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.PickCountryActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm.PickCountryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickCountryCallback extends Lambda implements Function1 {
    public final PickCountryActivity activity;
    public final int kind;

    public PickCountryCallback(PickCountryActivity pickCountryActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = pickCountryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PickCountryActivity pickCountryActivity = this.activity;
        switch (this.kind) {
            default:
                // A null from take is ignored, so nothing happens when the event carries no
                // content.
                Boolean bool = (Boolean) ((OneShot) obj).take();
                if (bool != null) {
                    pickCountryActivity.handleEvent(bool);
                }
                return unit;
            case 0:
                ArrayList countries = (ArrayList) ((OneShot) obj).take();
                if (countries != null) {
                    LinkedHashMap countryMap = CountryCache.countryMap;
                    ArrayList cachedCountries = CountryCache.countries;
                    // The cached list is cleared and refilled in place, so other holders of
                    // CountryCache.countries see the new contents.
                    cachedCountries.clear();
                    cachedCountries.addAll(countries);
                    ListAdapterBase listAdapterBase = pickCountryActivity.adapter;
                    if (listAdapterBase != null) {
                        PickCountryViewModel pickCountryViewModel = pickCountryActivity.viewModelLazy.getValue();
                        // The list shown is the one returned by applyFilter with the intent's
                        // filter extra, which is null when the screen was started without it.
                        listAdapterBase.submitList(PickCountryViewModel.applyFilter(countries, pickCountryActivity.getIntent().getStringArrayListExtra("filter")));
                    } else {
                        // An adapter that was never set makes this throw an uninitialized-property
                        // exception instead of silently dropping the list.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
