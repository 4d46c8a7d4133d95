/*
 * Applies values emitted for the trial pack checkout screen to the activity, with a mode fixed at
 * construction choosing what the value is and what happens to it. The modes enable the action
 * button, start login, resolve a store mismatch, restart, refresh the delivery date, show the
 * country flag, fill the size list, show the chosen item with its prices, and open the checkout
 * sheet for a checkout URL. Branches that touch views first check that the activity's binding is
 * set and throw when it is not, and every branch returns Unit.
 */
package com.belretec.messenger.support;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.PriceRowItemView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrialPackStateHandler implements Transformer {

    /**
     * Picks the branch in transform: 0 to 7 each have their own case, and any other value takes
     * the checkout branch.
     */
    public final int mode;

    public final ShopifyConfiguratorTrialPackActivity activity;

    public TrialPackStateHandler(ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity, int mode) {
        this.mode = mode;
        this.activity = shopifyConfiguratorTrialPackActivity;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        List<String> list = null;
        // 8 is View.GONE; the visible states below use 0, which is View.VISIBLE.
        int gone = 8;
        final ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity = this.activity;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                // Mode 0 expects a Boolean, and a null value throws when it is unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityBackup6Binding activityBackup6Binding = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding == null) {
                    // Intrinsics always throws here with the property name binding, so no view is
                    // touched before onCreate has set it.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBackup6Binding.actionButton.setEnabled(booleanValue);
                return unitValue;
            case 1:
                // Mode 1 ignores the emitted value and opens login with the activity's stored
                // loginRequest.
                FragmentCallbacks.startLoginActivity(shopifyConfiguratorTrialPackActivity, 6, shopifyConfiguratorTrialPackActivity.loginRequest, 2);
                return unitValue;
            case 2:
                int requestCode = ShopifyConfiguratorTrialPackActivity.REQUEST_CODE;
                CurrentUserData userProfile = SessionManager.getUserProfile();
                List<String> stores = userProfile != null ? userProfile.getStores() : null;
                // More than one store on the profile opens the store switcher; otherwise a dialog
                // explains the mismatch. A missing profile or store list falls back to the size of
                // EmptyList2.INSTANCE for the test.
                if (stores == null ? EmptyList2.INSTANCE.size() > 1 : stores.size() > 1) {
                    shopifyConfiguratorTrialPackActivity.openStoreSwitcher();
                } else {
                    // Title, message and confirm label each re-read the profile and repeat the
                    // same more-than-one-store test, choosing the switcher wording when it holds.
                    // Example: a profile with one store fails the test, so the dialog gets the
                    // invalid-store title, the EU-user message and the logout label.
                    CurrentUserData profileForTitle = SessionManager.getUserProfile();
                    List<String> storesForTitle = profileForTitle != null ? profileForTitle.getStores() : null;
                    String title = (storesForTitle == null ? EmptyList2.INSTANCE.size() > 1 : storesForTitle.size() > 1)
                            ? shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_invalid_store_with_switcher_title)
                            : shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_invalid_store_title);
                    CurrentUserData profileForMessage = SessionManager.getUserProfile();
                    List<String> storesForMessage = profileForMessage != null ? profileForMessage.getStores() : null;
                    String message = (storesForMessage == null ? EmptyList2.INSTANCE.size() > 1 : storesForMessage.size() > 1)
                            ? shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_invalid_store_with_switcher_eu_user)
                            : shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_invalid_store_eu_user);
                    CurrentUserData profileForButton = SessionManager.getUserProfile();
                    if (profileForButton != null) {
                        list = profileForButton.getStores();
                    }
                    String confirmText = (list == null ? EmptyList2.INSTANCE.size() > 1 : list.size() > 1)
                            ? shopifyConfiguratorTrialPackActivity.getString(R.string.norrifen_app_switch_account_ok)
                            : shopifyConfiguratorTrialPackActivity.getString(R.string.logout);
                    // The dialog gets a close label and two TrialPackClickListener instances bound
                    // to the activity, built with modes 6 and 0.
                    DialogHelper.showStoreDialog(shopifyConfiguratorTrialPackActivity, title, message, confirmText, shopifyConfiguratorTrialPackActivity.getString(R.string.close), new TrialPackClickListener(shopifyConfiguratorTrialPackActivity, 6), new TrialPackClickListener(shopifyConfiguratorTrialPackActivity, 0), null);
                }
                return unitValue;
            case 3:
                // Mode 3 ignores the value and restarts the activity.
                shopifyConfiguratorTrialPackActivity.restart();
                return unitValue;
            case 4:
                int dateRequestCode = ShopifyConfiguratorTrialPackActivity.REQUEST_CODE;
                // Mode 4 ignores the value and only refreshes the delivery date.
                shopifyConfiguratorTrialPackActivity.updateDeliveryDate();
                return unitValue;
            case 5:
                // Mode 5 expects a CountryCode; the change-country row is shown for every code
                // except CH, which hides it.
                CountryCode countryCode = (CountryCode) obj;
                ActivityBackup6Binding activityBackup6Binding2 = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) activityBackup6Binding2.viewChangeCountry;
                linearLayout.setVisibility(countryCode != CountryCode.CH ? 0 : gone);
                ActivityBackup6Binding activityBackup6Binding3 = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int flagResId;
                // Each of the seven listed codes maps to its flag drawable. A null code throws
                // NullPointerException at the switch, and any other code throws
                // IllegalStateExceptionFactory.
                switch (countryCode) {
                    case DE:
                        flagResId = R.drawable.ic_flag_de;
                        break;
                    case AT:
                        flagResId = R.drawable.ic_flag_at;
                        break;
                    case CH:
                        flagResId = R.drawable.ic_flag_ch;
                        break;
                    case FR:
                        flagResId = R.drawable.ic_flag_fr;
                        break;
                    case IT:
                        flagResId = R.drawable.ic_flag_it;
                        break;
                    case ES:
                        flagResId = R.drawable.ic_flag_es;
                        break;
                    case NL:
                        flagResId = R.drawable.ic_flag_nl;
                        break;
                    default:
                        throw new IllegalStateExceptionFactory(7);
                }
                // The flag is set after the visibility change, so CH still gets its flag icon even
                // though its change-country row is hidden.
                activityBackup6Binding3.icon.setImageResource(flagResId);
                return unitValue;
            case 6:
                // Mode 6 takes a list that may be null: a null list hides the scroll view and is
                // still passed to submitList, while any non-null list, even an empty one, shows
                // it.
                List items = (List) obj;
                ActivityBackup6Binding activityBackup6Binding4 = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBackup6Binding4.nestedScroll.setVisibility(items != null ? 0 : gone);
                shopifyConfiguratorTrialPackActivity.adapter.submitList(items);
                return unitValue;
            case 7:
                // Mode 7 takes the chosen checkout item, which may be null, and every field read
                // below guards against that.
                TrialPackCheckoutItem trialPackCheckoutItem = (TrialPackCheckoutItem) obj;
                int itemRequestCode = ShopifyConfiguratorTrialPackActivity.REQUEST_CODE;
                // A null item asks the loader for a null URL, and the result still goes into the
                // checkbox view.
                ImageRequest load = ImageLoader.getInstance().load(trialPackCheckoutItem != null ? trialPackCheckoutItem.imageUrl : null);
                ActivityBackup6Binding activityBackup6Binding5 = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                load.intoView((ImageView) activityBackup6Binding5.checkbox, null);
                // The delivery date is refreshed before the price lookup, so it is updated even
                // when the lookup below finds nothing.
                shopifyConfiguratorTrialPackActivity.updateDeliveryDate();
                ActivityBackup6Binding activityBackup6Binding6 = shopifyConfiguratorTrialPackActivity.binding;
                if (activityBackup6Binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The item's quantity is inserted as text into the diapers title, which is set on
                // the secondary price row.
                String diapersTitle = shopifyConfiguratorTrialPackActivity.getResources().getString(R.string.norrifen_app_trialpack_checkout_diapers, String.valueOf(trialPackCheckoutItem != null ? Integer.valueOf(trialPackCheckoutItem.quantity) : null));
                ((PriceRowItemView) activityBackup6Binding6.secondaryPrice).setTitle(diapersTitle);
                String sizeId;
                // Prices change only when the item has a size id that findItem resolves; otherwise
                // the price rows keep whatever they showed before.
                if (trialPackCheckoutItem != null && (sizeId = trialPackCheckoutItem.sizeId) != null) {
                    TrialPackSizeItem findItem = shopifyConfiguratorTrialPackActivity.getViewModel().findItem(sizeId);
                    if (findItem != null) {
                        DesignVariant main_product_variant = findItem.getMain_product_variant();
                        if (main_product_variant != null) {
                            ActivityBackup6Binding activityBackup6Binding7 = shopifyConfiguratorTrialPackActivity.binding;
                            if (activityBackup6Binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The secondary row shows the main variant's price formatted in that
                            // variant's currency, or null when the variant has no price.
                            Double price = main_product_variant.getPrice();
                            ((PriceRowItemView) activityBackup6Binding7.secondaryPrice).setPrice(price != null ? ValidationUtils.formatCurrencyPrice(price.doubleValue(), main_product_variant.getCurrency()) : null);
                        }
                        // Additional variants go to the list's adapter only when it is a
                        // DesignVariantAdapter; any other adapter is left alone.
                        List additional_product_variants = findItem.getAdditional_product_variants();
                        if (additional_product_variants != null) {
                            ActivityBackup6Binding activityBackup6Binding8 = shopifyConfiguratorTrialPackActivity.binding;
                            if (activityBackup6Binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView.Adapter adapter = ((RecyclerView) activityBackup6Binding8.list).getAdapter();
                            DesignVariantAdapter designVariantAdapter = adapter instanceof DesignVariantAdapter ? (DesignVariantAdapter) adapter : null;
                            if (designVariantAdapter != null) {
                                designVariantAdapter.submitList(additional_product_variants);
                            }
                        }
                        DesignVariant main_product_variant2 = findItem.getMain_product_variant();
                        if (main_product_variant2 != null) {
                            ActivityBackup6Binding activityBackup6Binding9 = shopifyConfiguratorTrialPackActivity.binding;
                            if (activityBackup6Binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The primary row shows the size's shipping costs in the main
                            // variant's currency, or null when there are none.
                            Double shipping_costs = findItem.getShipping_costs();
                            ((PriceRowItemView) activityBackup6Binding9.primaryPrice).setPrice(shipping_costs != null ? ValidationUtils.formatCurrencyPrice(shipping_costs.doubleValue(), main_product_variant2.getCurrency()) : null);
                            ActivityBackup6Binding activityBackup6Binding10 = shopifyConfiguratorTrialPackActivity.binding;
                            if (activityBackup6Binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The footer total is worked out from the view model's currently
                            // selected item rather than from the emitted one.
                            ConfiguratorShopifyTrialPackViewModel viewModel = shopifyConfiguratorTrialPackActivity.getViewModel();
                            TrialPackCheckoutItem selectedItem = (TrialPackCheckoutItem) viewModel.selectedItem.getValue();
                            String selectedSizeId;
                            TrialPackSizeItem selectedSizeItem;
                            Double selectedShippingCosts;
                            Double total;
                            // A total exists only when the selected item has a size id, findItem
                            // resolves that id and the size has shipping costs; otherwise the
                            // footer price is set to null.
                            if (selectedItem != null && (selectedSizeId = selectedItem.sizeId) != null
                                    && (selectedSizeItem = viewModel.findItem(selectedSizeId)) != null
                                    && (selectedShippingCosts = selectedSizeItem.getShipping_costs()) != null) {
                                double shippingValue = selectedShippingCosts;
                                DesignVariant selectedMainVariant = selectedSizeItem.getMain_product_variant();
                                Double selectedPrice;
                                double priceValue;
                                // A missing main variant or price counts as 0.0. Example: shipping
                                // 4.95 and price 9.99 give 14.94, while shipping 4.95 with no
                                // price gives 4.95.
                                if (selectedMainVariant != null && (selectedPrice = selectedMainVariant.getPrice()) != null) {
                                    priceValue = selectedPrice;
                                } else {
                                    priceValue = 0.0d;
                                }
                                total = shippingValue + priceValue + 0.0d;
                            } else {
                                total = null;
                            }
                            ((PriceRowItemView) activityBackup6Binding10.footer).setPrice(total != null ? ValidationUtils.formatCurrencyPrice(total.doubleValue(), main_product_variant2.getCurrency()) : null);
                        }
                    }
                }
                return unitValue;
            default:
                // Any mode outside 0 to 7 treats the value as a checkout response and presents its
                // URL in the checkout sheet, together with a confirm handler of mode 1 bound to
                // the activity.
                String checkoutUrl = ((ShopifyCheckoutResponse) obj).getCheckout_url();
                CheckoutSheetPresenter.present(shopifyConfiguratorTrialPackActivity, new ConfiguratorOrderConfirmHandler(shopifyConfiguratorTrialPackActivity, 1), checkoutUrl);
                return unitValue;
        }
    }
}
