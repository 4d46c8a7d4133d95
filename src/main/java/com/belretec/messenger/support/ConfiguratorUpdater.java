/*
 * Routes values emitted by the subscription configurator onto the configurator activity's screen.
 * Each instance is built with a mode, and transform switches on that mode and casts the incoming
 * value to the type that branch expects. A branch then updates views, opens the checkout sheet or
 * login, shows a dialog or snackbar, or reloads; each branch that completes returns Unit. Most
 * branches read the activity's binding and throw an uninitialized-property error if it is not set,
 * so values must not arrive before the activity has created its views. Branches that format prices
 * read the current country from the view model, so that LiveData must hold a value.
 */
package com.belretec.messenger.support;

import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// Applies the configurator's emitted values to the activity's views; mode selects which value is handled.
public final class ConfiguratorUpdater implements Transformer {
    /**
     * Chosen once per instance. Values 0 through 10 pick a branch, and any other value falls
     * through to the default branch, which treats the value as a country code.
     */
    public final int mode;
    /**
     * The activity whose binding, view model and helpers each branch uses; it is held for this
     * instance's lifetime.
     */
    public final ShopifyConfiguratorActivity activity;

    public ConfiguratorUpdater(ShopifyConfiguratorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The continuation is not used, so each update runs to completion on the calling thread before
     * Unit is returned.
     */
    @Override
    public final Object transform(Object value, Continuation continuation) {
        String string;
        Unit unit = Unit.INSTANCE;
        ShopifyConfiguratorActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Size-selection branch. A null summary hides the sizes container; a non-null one
                // shows it, fading it in if it was hidden, and binds it to the sizes view.
                ProductSummary productSummary = (ProductSummary) value;
                SubscriptionConfiguratorBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // Fade in only on a change from hidden to shown, checked before the visibility is
                // set below; 0 is View.VISIBLE and 8 is View.GONE.
                if (binding.frameContainer.getVisibility() != 0 && productSummary != null) {
                    SubscriptionConfiguratorBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    AnimationHelper.fadeIn(binding2.frameContainer);
                }
                SubscriptionConfiguratorBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                binding3.frameContainer.setVisibility(productSummary != null ? 0 : 8);
                SubscriptionConfiguratorBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                binding4.sizesView.bind(productSummary);
                // Selected items are read from the view model, not from the emitted value, so the
                // totals reflect the view model's state at this moment.
                ArrayList selectedItems = activity.getConfiguratorVM().getSelectedItems();
                Iterator it = selectedItems.iterator();
                // Sums pack size times quantity over all selected items, and an item with no
                // per-unit quantity adds 0. For example, 2 packs of 30 and 1 pack of 24 give 60 +
                // 24 = 84.
                int diaperCount = 0;
                while (it.hasNext()) {
                    SizeSelectionItem sizeSelectionItem = (SizeSelectionItem) it.next();
                    Integer quantity_per_unit = sizeSelectionItem.mainProductItem.getQuantity_per_unit();
                    diaperCount += quantity_per_unit != null ? quantity_per_unit.intValue() * sizeSelectionItem.selectedQuantity : 0;
                }
                SubscriptionConfiguratorBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ConfigIntervalItemsView configigIntervalItemsView = binding5.intervalItemsView;
                // The same total goes to the interval view and, as totalDays, to its adapter,
                // whose full refresh redraws the interval rows. If the recycler holds some other
                // adapter, only the view field is updated.
                configigIntervalItemsView.totalDiaperCount = diaperCount;
                RecyclerView.Adapter<?> adapter = configigIntervalItemsView.binding.recyclerView.getAdapter();
                IntervalAdapter intervalAdapter = adapter instanceof IntervalAdapter ? (IntervalAdapter) adapter : null;
                if (intervalAdapter != null) {
                    intervalAdapter.totalDays = diaperCount;
                    intervalAdapter.notifyDataSetChanged();
                }
                SubscriptionConfiguratorBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The same fade-in rule applies to the content area, which is shown only while at
                // least one item is selected.
                if (binding6.contentContainer.getVisibility() != 0 && !selectedItems.isEmpty()) {
                    SubscriptionConfiguratorBinding binding7 = activity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    AnimationHelper.fadeIn(binding7.contentContainer);
                }
                SubscriptionConfiguratorBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int size = selectedItems.size();
                int titleVisibility = 8;
                binding8.contentContainer.setVisibility(size > 0 ? 0 : 8);
                SubscriptionConfiguratorBinding binding9 = activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // Per-item totals for the first two selections. When nothing is selected, the
                // first becomes null and the second 0, and a missing per-unit value counts as 0.
                // With the example above, first is 60 and second is 24.
                SizeSelectionItem firstItem = (SizeSelectionItem) CollectionsUtil.first(selectedItems);
                Integer firstQuantity;
                if (firstItem != null) {
                    Integer quantityPerUnit = firstItem.mainProductItem.getQuantity_per_unit();
                    int perUnit = quantityPerUnit != null ? quantityPerUnit.intValue() : 0;
                    firstQuantity = firstItem.selectedQuantity * perUnit;
                } else {
                    firstQuantity = null;
                }
                SizeSelectionItem secondItem = (SizeSelectionItem) CollectionsUtil.getOrNull(1, selectedItems);
                int secondQuantity;
                if (secondItem != null) {
                    Integer quantityPerUnit = secondItem.mainProductItem.getQuantity_per_unit();
                    int perUnit = quantityPerUnit != null ? quantityPerUnit.intValue() : 0;
                    secondQuantity = secondItem.selectedQuantity * perUnit;
                } else {
                    secondQuantity = 0;
                }
                TextView textView = binding9.titleText;
                if (selectedItems.size() > 0) {
                    titleVisibility = 0;
                }
                textView.setVisibility(titleVisibility);
                // A positive second total picks the mixed summary with two labels (e.g. 60 and
                // 24). Otherwise the single summary with only the first label is used, which also
                // happens when two items are selected but the second has no per-unit value.
                if (secondQuantity > 0) {
                    SizeSelectionItem labelItem = (SizeSelectionItem) CollectionsUtil.getOrNull(0, selectedItems);
                    StringBuilder firstLabel = labelItem != null ? HelperUtils.buildTypeLabel(labelItem.mainProductType, activity, firstQuantity, labelItem.mainProductItem.getSize()) : null;
                    SizeSelectionItem secondLabelItem = (SizeSelectionItem) CollectionsUtil.getOrNull(1, selectedItems);
                    StringBuilder secondLabel = secondLabelItem != null ? HelperUtils.buildTypeLabel(secondLabelItem.mainProductType, activity, Integer.valueOf(secondQuantity), secondLabelItem.mainProductItem.getSize()) : null;
                    string = activity.getString(R.string.norrifen_app_subscription_configurator_size_summary_mixed, firstLabel, secondLabel);
                } else {
                    SizeSelectionItem labelItem = (SizeSelectionItem) CollectionsUtil.getOrNull(0, selectedItems);
                    StringBuilder label = labelItem != null ? HelperUtils.buildTypeLabel(labelItem.mainProductType, activity, firstQuantity, labelItem.mainProductItem.getSize()) : null;
                    string = activity.getString(R.string.norrifen_app_subscription_configurator_size_summary_single, label);
                }
                binding9.titleText.setText(string);
                return unit;
            case 1:
                // Design branches 1 and 2 bind the first and second design view with the current
                // country's currency, then ask the view model to refresh. Both read the country
                // LiveData without a null check.
                DesignSelection designSelection = (DesignSelection) value;
                SubscriptionConfiguratorBinding binding10 = activity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                CurrencyCode currencyCode = ((CountryCode) activity.getConfiguratorVM().countryLiveData.getValue()).getCurrencyCode();
                binding10.designItemsView.bind(designSelection, currencyCode);
                activity.getConfiguratorVM().refresh();
                return unit;
            case 2:
                DesignSelection secondDesignSelection = (DesignSelection) value;
                SubscriptionConfiguratorBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                CurrencyCode currencyCode2 = ((CountryCode) activity.getConfiguratorVM().countryLiveData.getValue()).getCurrencyCode();
                binding11.secondDesignItemsView.bind(secondDesignSelection, currencyCode2);
                activity.getConfiguratorVM().refresh();
                return unit;
            case 3:
                // Binds the add-on list with the current currency; unlike the design branches, it
                // does not trigger a view model refresh.
                AdditionalItemsState additionalItemsState = (AdditionalItemsState) value;
                SubscriptionConfiguratorBinding binding12 = activity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                CurrencyCode currencyCode3 = ((CountryCode) activity.getConfiguratorVM().countryLiveData.getValue()).getCurrencyCode();
                binding12.additionalItemsView.bindItems(additionalItemsState, currencyCode3);
                return unit;
            case 4:
                // The emitted list of interval options is passed as is to the interval view.
                List list = (List) value;
                SubscriptionConfiguratorBinding binding13 = activity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                binding13.intervalItemsView.showIntervals(list);
                return unit;
            case 5:
                // Opens the checkout sheet for the returned checkout URL, with a confirm handler
                // built on this activity in mode 0.
                String checkoutUrl = ((ShopifyCheckoutResponse) value).getCheckout_url();
                CheckoutSheetPresenter.present(activity, new ConfiguratorOrderConfirmHandler(activity, 0), checkoutUrl);
                return unit;
            case 6:
                OrderSummary orderSummary = (OrderSummary) value;
                SubscriptionConfiguratorBinding binding14 = activity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The button's enabled state comes straight from the summary, and its label is
                // rebuilt from scratch on each value.
                boolean enabled = orderSummary.isEnabled;
                binding14.confirmButton.setEnabled(enabled);
                SubscriptionConfiguratorBinding binding15 = activity.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(activity.getString(R.string.order));
                spannableStringBuilder.append(" | ");
                String priceText = ValidationUtils.formatCountryPrice(orderSummary.totalPrice, (CountryCode) activity.getConfiguratorVM().countryLiveData.getValue());
                double originalPrice = orderSummary.originalPrice;
                // With a positive original price the label reads "<label> | <original> <total>"
                // and the original is struck through; flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                // For example, label "Order", original "20.00" and total "15.00" give "Order |
                // 20.00 15.00", with the strike over indices 8 to 13. Without an original price,
                // only the total follows the separator.
                if (originalPrice > 0.0d) {
                    String priceText2 = ValidationUtils.formatCountryPrice(originalPrice, (CountryCode) activity.getConfiguratorVM().countryLiveData.getValue());
                    spannableStringBuilder.append(priceText2);
                    spannableStringBuilder.append(" ".concat(priceText));
                    String text = spannableStringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    int indexOf = StringUtils.indexOf(text, priceText2, 0, false, 6);
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), indexOf, priceText2.length() + indexOf, 18);
                } else {
                    spannableStringBuilder.append(" ".concat(priceText));
                }
                binding15.confirmButton.setText(spannableStringBuilder);
                return unit;
            case 7:
                // Starts login through the base navigation helper, passing the activity's stored
                // login request.
                BaseNavigationActivity.startLoginActivity(activity, 6, activity.loginRequest, 2);
                return unit;
            case 8:
                int requestCode = ShopifyConfiguratorActivity.REQUEST_CODE;
                activity.getClass();
                // A missing profile or store list is treated as an empty list. With more than one
                // store the account options are shown and the branch ends; otherwise an
                // invalid-store dialog is built.
                CurrentUserData userProfile = SessionManager.getUserProfile();
                List stores = userProfile != null ? userProfile.getStores() : null;
                if (stores == null) {
                    stores = EmptyList.INSTANCE;
                }
                if (stores.size() > 1) {
                    activity.showAccountOptions();
                    return unit;
                }
                CurrentUserData userProfile2 = SessionManager.getUserProfile();
                List stores2 = userProfile2 != null ? userProfile2.getStores() : null;
                if (stores2 == null) {
                    stores2 = EmptyList.INSTANCE;
                }
                // Title, message and positive label each re-read the profile and pick the
                // store-switcher wording when more than one store is listed. Otherwise they use
                // the single-store wording, with logout as the positive label. The dialog gets
                // close as its other label and two click listeners built on the activity in modes
                // 0 and 1.
                String title = stores2.size() > 1 ? activity.getString(R.string.norrifen_app_invalid_store_with_switcher_title) : activity.getString(R.string.norrifen_app_invalid_store_title);
                Intrinsics.checkNotNull(title);
                CurrentUserData userProfile3 = SessionManager.getUserProfile();
                List stores3 = userProfile3 != null ? userProfile3.getStores() : null;
                if (stores3 == null) {
                    stores3 = EmptyList.INSTANCE;
                }
                String message = stores3.size() > 1 ? activity.getString(R.string.norrifen_app_invalid_store_with_switcher_eu_user) : activity.getString(R.string.norrifen_app_invalid_store_eu_user);
                Intrinsics.checkNotNull(message);
                CurrentUserData userProfile4 = SessionManager.getUserProfile();
                List stores4 = userProfile4 != null ? userProfile4.getStores() : null;
                if (stores4 == null) {
                    stores4 = EmptyList.INSTANCE;
                }
                String positiveLabel = stores4.size() > 1 ? activity.getString(R.string.norrifen_app_switch_account_ok) : activity.getString(R.string.logout);
                Intrinsics.checkNotNull(positiveLabel);
                DialogHelper.show(activity, title, message, positiveLabel, activity.getString(R.string.close), new ConfiguratorClickListener(activity, 0), new ConfiguratorClickListener(activity, 1), null);
                return unit;
            case 9:
                SubscriptionConfiguratorBinding binding16 = activity.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // Shows the too-many-add-ons error as an error snackbar anchored to the binding's
                // root layout.
                ConstraintLayout root = binding16.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                SnackbarHelper.show(activity, root, activity.getString(R.string.norrifen_app_configurator_max_additional_products_error_message), null, MessageType.ERROR, null, 64);
                return unit;
            case 10:
                // Delegates to the activity's reload; the emitted value is ignored.
                activity.reload();
                return unit;
            default:
                // The default branch handles a country code: the change-country actions are hidden
                // for CH and shown for every other code.
                CountryCode countryCode = (CountryCode) value;
                SubscriptionConfiguratorBinding binding17 = activity.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                View viewChangeCountry = binding17.actionsContainer;
                Intrinsics.checkNotNullExpressionValue(viewChangeCountry, "viewChangeCountry");
                viewChangeCountry.setVisibility(countryCode == CountryCode.CH ? 8 : 0);
                SubscriptionConfiguratorBinding binding18 = activity.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int flagRes;
                // Maps each supported country to its flag drawable; any other code throws
                // ApiException(7) before the icon is changed.
                switch (countryCode) {
                    case DE:
                        flagRes = R.drawable.ic_flag_de;
                        break;
                    case AT:
                        flagRes = R.drawable.ic_flag_at;
                        break;
                    case CH:
                        flagRes = R.drawable.ic_flag_ch;
                        break;
                    case FR:
                        flagRes = R.drawable.ic_flag_fr;
                        break;
                    case IT:
                        flagRes = R.drawable.ic_flag_it;
                        break;
                    case ES:
                        flagRes = R.drawable.ic_flag_es;
                        break;
                    case NL:
                        flagRes = R.drawable.ic_flag_nl;
                        break;
                    default:
                        throw new ApiException(7);
                }
                binding18.icon.setImageResource(flagRes);
                return unit;
        }
    }
}
