/*
 * Routes clicks from several configurator screen controls through one listener, where an integer
 * action code fixed at construction picks the response. Codes 0 to 5 each call one operation on
 * the held ShopifyConfiguratorActivity: finish, pick or load a store, record tracking events and
 * start checkout, continue, show a bottom sheet, or open a country list. Any other code acts as
 * back. The checkout branch reads and sets one-shot flags on the activity's view model, so every
 * listener sharing that activity sees the same flags.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCodeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfiguratorClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; values outside 0 to 5 fall through to onBackPressed
     * instead of failing.
     */
    public final int action;
    public final ShopifyConfiguratorActivity activity;
    public ConfiguratorClickListener(ShopifyConfiguratorActivity shopifyConfiguratorActivity, int i) {
        this.action = i;
        this.activity = shopifyConfiguratorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShopifyConfiguratorActivity this$0 = this.activity;
        switch (this.action) {
            case 0:
                int i = ShopifyConfiguratorActivity.REQUEST_CODE;
                this$0.finish();
                return;
            case 1:
                int i2 = ShopifyConfiguratorActivity.REQUEST_CODE;
                // A missing profile and a profile without a store list both become the empty list,
                // so neither can throw here.
                CurrentUserData userProfile = SessionManager.getUserProfile();
                List<String> stores = userProfile != null ? userProfile.getStores() : null;
                if (stores == null) {
                    stores = EmptyCollections.EMPTY_LIST;
                }
                // Only more than one store opens the picker; with zero or one store the store task
                // is launched directly, e.g. a user with stores ["a"] skips the picker.
                if (stores.size() > 1) {
                    this$0.showStorePicker();
                } else {
                    // The task is started through CoroutineLauncher in the scope that
                    // LifecycleScopes.of returns for this activity, not in the listener.
                    CoroutineLauncher.launch(LifecycleScopes.of(this$0), null, null, new ConfiguratorStoreTask(this$0, null), 3);
                }
                return;
            case 2:
                int i3 = ShopifyConfiguratorActivity.REQUEST_CODE;
                // The checkout-tapped event is sent on every tap, unlike the three visibility
                // events below.
                EventTracker.trackEvent("did_enter_configurator_v2_checkout_tapped", "teqdxs", EventTracker.defaultParams());
                // Each visibility event is sent only while its flag on the view model is false,
                // and the flag is set right after, so repeated taps send it once per view model
                // instance.
                if (!this$0.getConfiguratorViewModel().designVisibleTracked) {
                    EventTracker.trackEvent("did_enter_configurator_v2_design_visible", "rr5938", EventTracker.defaultParams());
                    this$0.getConfiguratorViewModel().designVisibleTracked = true;
                }
                if (!this$0.getConfiguratorViewModel().productsVisibleTracked) {
                    EventTracker.trackEvent("did_enter_configurator_v2_products_visible", "zf9ebq", EventTracker.defaultParams());
                    this$0.getConfiguratorViewModel().productsVisibleTracked = true;
                }
                if (!this$0.getConfiguratorViewModel().intervalVisibleTracked) {
                    EventTracker.trackEvent("did_enter_configurator_v2_interval_visible", "ho8tgg", EventTracker.defaultParams());
                    this$0.getConfiguratorViewModel().intervalVisibleTracked = true;
                }
                // Checkout starts only after the tracking calls above, so those events are
                // recorded before checkout runs.
                this$0.getConfiguratorViewModel().checkout();
                return;
            case 3:
                int i4 = ShopifyConfiguratorActivity.REQUEST_CODE;
                this$0.handleContinue();
                return;
            case 4:
                int i5 = ShopifyConfiguratorActivity.REQUEST_CODE;
                new ConfiguratorBottomSheet().show(this$0.getSupportFragmentManager(), "bottomFragment");
                return;
            case 5:
                int i6 = ShopifyConfiguratorActivity.REQUEST_CODE;
                Iterable<CountryCode> euroStoreList = CountryCodeKt.getEuroStoreList();
                ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(euroStoreList, 10));
                Iterator it = euroStoreList.iterator();
                while (it.hasNext()) {
                    // Keeps only each country's code string, in the order getEuroStoreList yields
                    // them, because the picker is fed plain strings.
                    arrayList.add(((CountryCode) it.next()).getCode());
                }
                // The chosen entry is delivered to the activity's countryPickerListener, not
                // handled in this listener.
                BaseNavigationActivity.showListPicker(this$0, -1, arrayList, this$0.countryPickerListener, 8);
                return;
            default:
                this$0.onBackPressed();
                return;
        }
    }
}
