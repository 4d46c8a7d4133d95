/*
 * Handles results for the shop configurator activity in two roles. As a fragment-result listener
 * it reacts only to the radio-picker dialog, turning the picked index into a store and uploading
 * it when it differs from the profile's country. As an activity-result callback, kind 1 submits
 * the order on success, and every other kind applies the returned country, then resets the view
 * model's state.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.os.Bundle;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCodeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ShopifyResultCallback implements FragmentResultListener, ResultCallback {
    /**
     * Selects the onResult branch only; onFragmentResult ignores it.
     */
    public final int kind;
    public final ShopifyConfiguratorActivity activity;

    public ShopifyResultCallback(ShopifyConfiguratorActivity shopifyConfiguratorActivity, int kind) {
        this.kind = kind;
        this.activity = shopifyConfiguratorActivity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        String qualifiedName;
        List<String> items;
        int i = ShopifyConfiguratorActivity.requestCode;
        ShopifyConfiguratorActivity shopifyConfiguratorActivity = this.activity;
        Intrinsics.checkNotNullParameter(shopifyConfiguratorActivity, "");
        // The request key must equal the dialog class's Kotlin qualified name; a null name is
        // compared as the empty string.
        qualifiedName = Reflection.factory.getOrCreateKotlinClass(RadioPickerDialogFragment.class).getQualifiedName();
        if (requestKey.equals(qualifiedName == null ? "" : qualifiedName)) {
            // Bundle.getInt yields 0 when the key is missing, which selects the first store.
            int index = bundle.getInt("data");
            CurrentUserData userProfile = UserPrefsKt.getUserProfile();
            if (userProfile != null && (items = userProfile.getStores()) != null) {
                // An index outside the store list gives null, and nothing happens.
                String store = (String) CollectionUtils2.getOrNull(index, items);
                if (store != null) {
                    ConfiguratorShopifyViewModel viewModel = shopifyConfiguratorActivity.getViewModel();
                    CurrentUserData userProfile2 = UserPrefsKt.getUserProfile();
                    // The upload is launched only when the chosen store differs from the stored
                    // profile's country_iso, or when no profile is available.
                    if (!Intrinsics.areEqual(userProfile2 != null ? userProfile2.getCountry_iso() : null, store)) {
                        CoroutineLauncher.launch(ViewModelScope.getScope(viewModel), null, null, new ShopifyStoreUploadCoroutine(viewModel, store, null), 3);
                    }
                }
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        CountryCode countryCode;
        Intent data;
        int kind = this.kind;
        ShopifyConfiguratorActivity shopifyConfiguratorActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (kind) {
            case 1:
                int i2 = ShopifyConfiguratorActivity.requestCode;
                Intrinsics.checkNotNullParameter(shopifyConfiguratorActivity, "");
                // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves the order
                // unsubmitted.
                if (activityResult.resultCode == -1) {
                    shopifyConfiguratorActivity.getViewModel().submitOrder();
                    return;
                }
                return;
            default:
                int i3 = ShopifyConfiguratorActivity.requestCode;
                Intrinsics.checkNotNullParameter(shopifyConfiguratorActivity, "");
                if (activityResult.resultCode != -1 || (data = activityResult.resultData) == null) {
                    return;
                }
                MutableStateFlowImpl mutableStateFlowImpl = shopifyConfiguratorActivity.getViewModel().selectedCountry;
                String stringExtra = data.getStringExtra("iso");
                // When the iso extra is absent or toCountry returns null, the country falls back
                // to DE.
                if (stringExtra == null || (countryCode = CountryCodeKt.toCountry(stringExtra)) == null) {
                    countryCode = CountryCode.DE;
                }
                mutableStateFlowImpl.setValue(countryCode);
                // Runs only after a country has been stored.
                shopifyConfiguratorActivity.getViewModel().resetState();
                return;
        }
    }
}
