/*
 * Click listener for the trial-pack configurator screen, where the constructor's action int picks
 * one behaviour in onClick on the same activity. Action 0 opens store selection or launches setup;
 * 1 refreshes; 2 opens the country sheet; 3 opens a date picker; 4 opens the euro-country picker;
 * 5 opens the brand info sheet; 6 finishes the screen; any other value acts as Back. Every branch
 * first checks that the activity is non-null.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCodeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionMainProductCollectionType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionProductType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class TrialPackClickListener implements View.OnClickListener {

    public final int action;
    public final ShopifyConfiguratorTrialPackActivity activity;

    public TrialPackClickListener(ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity, int i) {
        this.action = i;
        this.activity = shopifyConfiguratorTrialPackActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                CurrentUserData userProfile = UserPrefsKt.getUserProfile();
                List<String> stores = userProfile != null ? userProfile.getStores() : null;
                // A missing profile or store list counts as empty. More than one store opens the
                // selection dialog; zero or one store launches TrialPackSetupCoroutine in the
                // activity's lifecycle scope, so the coroutine is cancelled along with that
                // lifecycle.
                if ((stores == null ? EmptyListHolder.INSTANCE : stores).size() > 1) {
                    shopifyConfiguratorTrialPackActivity.showStoreSelection();
                    return;
                } else {
                    Monitor.launch(LifecycleScope.of(shopifyConfiguratorTrialPackActivity), null, null, new TrialPackSetupCoroutine(shopifyConfiguratorTrialPackActivity, null), 3);
                    return;
                }
            case 1:
                int i3 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                // The profile lookup's result is discarded; only the view model refresh affects
                // the screen.
                UserPrefsKt.getUserProfile();
                shopifyConfiguratorTrialPackActivity.getViewModel().refresh();
                return;
            case 2:
                int i4 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                // The selected country's value is cast to CountryCode and its code read directly,
                // so a null value throws NullPointerException here.
                String code = ((CountryCode) shopifyConfiguratorTrialPackActivity.getViewModel().selectedCountry.getValue()).getCode();
                Bundle bundle = new Bundle();
                bundle.putString("COUNTRY", code);
                CountrySelectionSheet countrySheet = new CountrySelectionSheet();
                countrySheet.setArguments(bundle);
                // The sheet receives the current code under "COUNTRY" and is shown with the tag
                // "bottomFragment".
                countrySheet.show(shopifyConfiguratorTrialPackActivity.getSupportFragmentManager(), "bottomFragment");
                return;
            case 3:
                int i5 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                ShopifyTrialPackCallback shopifyTrialPackCallback = new ShopifyTrialPackCallback(shopifyConfiguratorTrialPackActivity, 2);
                Calendar calendar = Calendar.getInstance();
                // Calendar field 2 is MONTH and field 6 is DAY_OF_YEAR. One calendar is therefore
                // ten months ahead of now, the other 14 days ahead, and both are passed to the
                // picker in that order.
                calendar.add(2, 10);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(6, 14);
                DateDialogs.showDatePicker(shopifyConfiguratorTrialPackActivity, shopifyTrialPackCallback, null, true, calendar, calendar2, shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_trialpack_checkout_pregnancy_subscription_date_popup_headline));
                return;
            case 4:
                int i6 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                Iterable<CountryCode> euroStoreList = (Iterable) CountryCodeKt.getEuroStoreList();
                // The code list is presized from the euro store list, using 10 when that size is
                // unknown, and holds one code per country in list order.
                ArrayList arrayList = new ArrayList(CollectionUtils3.collectionSizeOrDefault(euroStoreList, 10));
                for (CountryCode countryCode : euroStoreList) {
                    arrayList.add(countryCode.getCode());
                }
                BaseNavigationActivity.startPickCountryActivity(shopifyConfiguratorTrialPackActivity, -1, arrayList, shopifyConfiguratorTrialPackActivity.countryPickerLauncher, 8);
                return;
            case 5:
                int i7 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                Bundle bundle2 = new Bundle();
                // The brand sheet opens with an UNKNOWN sub-brand and the DIAPERS product type,
                // under the tag "bottomBrandFragment".
                bundle2.putSerializable("SUB_BRAND", SubscriptionMainProductCollectionType.UNKNOWN);
                bundle2.putSerializable("PRODUCT_TYPE", SubscriptionProductType.DIAPERS);
                BrandInfoFragment brandInfoFragment = new BrandInfoFragment();
                brandInfoFragment.setArguments(bundle2);
                brandInfoFragment.show(shopifyConfiguratorTrialPackActivity.getSupportFragmentManager(), "bottomBrandFragment");
                return;
            case 6:
                int i8 = ShopifyConfiguratorTrialPackActivity.DEFAULT_CODE;
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                // Action 6 closes the screen directly, while the default branch goes through
                // onBackPressed so that back handling still runs.
                shopifyConfiguratorTrialPackActivity.finish();
                return;
            default:
                ParameterChecks.checkNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                shopifyConfiguratorTrialPackActivity.onBackPressed();
                return;
        }
    }
}
