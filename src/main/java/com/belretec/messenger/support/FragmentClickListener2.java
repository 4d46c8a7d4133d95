/*
 * Handles clicks on the subscription details screen. One listener class serves many buttons, and
 * the kind fixed at construction picks the action that onClick runs. Actions launch a coroutine in
 * the fragment's lifecycle scope or in the view model's scope, open a dialog or bottom sheet
 * filled from the view model's current LiveData values, or forward to the host activity. Several
 * actions first log a tracking event built from the user parameters, some with the subscription id
 * added. Kind 12 builds the cancel dialog and passes it a new listener of kind 8, so the
 * cancellation coroutine starts only from that dialog.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener2 implements View.OnClickListener {
    /**
     * Selects the action. Values 0 to 12 have their own case, and any other value refetches the
     * subscription details.
     */
    public final int kind;
    /**
     * The fragment whose view model, activity and fragment managers each action reads. These are
     * read at click time, so each action sees the current state.
     */
    public final SubscriptionDetailsFragment host;

    public FragmentClickListener2(SubscriptionDetailsFragment subscriptionDetailsFragment, int i) {
        this.kind = i;
        this.host = subscriptionDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Cases 0 and 1 do the same work, launching RewardsShopLauncher in the fragment's
            // lifecycle scope. They differ only in the name reported by the null check.
            case 0:
                SubscriptionDetailsFragment subscriptionDetailsFragment = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment, "$onGiftClickListener");
                CoroutineLauncher.launch(LifecycleScope.scopeOf(subscriptionDetailsFragment), null, null, new RewardsShopLauncher(subscriptionDetailsFragment, null), 3);
                return;
            case 1:
                SubscriptionDetailsFragment subscriptionDetailsFragment2 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment2, "this$0");
                CoroutineLauncher.launch(LifecycleScope.scopeOf(subscriptionDetailsFragment2), null, null, new RewardsShopLauncher(subscriptionDetailsFragment2, null), 3);
                return;
            case 2:
                // Cases 2 and 3 both hand off to the fragment's onUpdateProductsClicked.
                SubscriptionDetailsFragment subscriptionDetailsFragment3 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment3, "this$0");
                subscriptionDetailsFragment3.onUpdateProductsClicked();
                return;
            case 3:
                SubscriptionDetailsFragment subscriptionDetailsFragment4 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment4, "this$0");
                subscriptionDetailsFragment4.onUpdateProductsClicked();
                return;
            case 4:
                SubscriptionDetailsFragment subscriptionDetailsFragment5 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment5, "this$0");
                // Calling getClass only forces a null check on the tracker. The event itself is
                // sent through the static EventTracker with the plain user parameters.
                subscriptionDetailsFragment5.subscriptionTracker.getClass();
                EventTracker.trackEvent("postpone_delivery_tapped", null, EventTracker.getUserParams());
                BridgeSubscriptionDetailsObject.NewSubscriptionObject newSubscriptionObject = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment5.getViewModel().subscriptionDetails.getValue();
                // The postpone dialog opens only when both the current details value and its
                // subscription item are non-null. If either is null, the click ends after the
                // tracking event.
                if (newSubscriptionObject != null) {
                    ShopifySubscriptionObject subItem = newSubscriptionObject.getSubItem();
                    if (subItem != null) {
                        com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment postponeSubscriptionDialogFragment = new com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment();
                        Bundle bundle = new Bundle();
                        // The item is wrapped in a BridgeSubscriptionsObject.NewSubscriptionObject
                        // and stored under the key "data".
                        bundle.putSerializable("data", new BridgeSubscriptionsObject.NewSubscriptionObject(subItem, false, 2, null));
                        postponeSubscriptionDialogFragment.setArguments(bundle);
                        // This dialog goes through the activity's support fragment manager. The
                        // sheets in cases 9 and 10 use the fragment's parent manager instead.
                        postponeSubscriptionDialogFragment.show(subscriptionDetailsFragment5.requireActivity().getSupportFragmentManager(), "ShipNowDialogFragment");
                        return;
                    }
                    return;
                }
                return;
            case 5:
                BaseFragment baseFragment = this.host;
                // Cases 5 and 6 cast the host activity to BaseNavigationActivity. Hosting the
                // fragment in any other activity type throws ClassCastException.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((BaseNavigationActivity) baseFragment.requireActivity()).onBackPressed();
                return;
            case 6:
                BaseFragment baseFragment2 = this.host;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ((BaseNavigationActivity) baseFragment2.requireActivity()).startSupportActivity();
                return;
            case 7:
                SubscriptionDetailsFragment subscriptionDetailsFragment6 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment6, "this$0");
                ShopifySubDetailsViewModel viewModel = subscriptionDetailsFragment6.getViewModel();
                String obj = subscriptionDetailsFragment6.getViewModel().selectedId;
                // A null selectedId fails this check, so neither loading is set nor the request
                // launched.
                Intrinsics.checkNotNullParameter(obj, "subId");
                // Loading is set to true before SubscriptionRequestCoroutine is launched in the
                // view model scope with the selected id.
                viewModel.loading.setValue(new OneShot(Boolean.TRUE));
                CoroutineLauncher.launch(ScopeUtils2.viewModelScope(viewModel), null, null, new SubscriptionRequestCoroutine(viewModel, obj, null), 3);
                return;
            case 8:
                SubscriptionDetailsFragment subscriptionDetailsFragment7 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment7, "this$0");
                ShopifySubDetailsViewModel viewModel2 = subscriptionDetailsFragment7.getViewModel();
                String obj2 = subscriptionDetailsFragment7.getViewModel().selectedId;
                Intrinsics.checkNotNullParameter(obj2, "subId");
                // Reached from the dialog built in case 12. Unlike case 7, it launches
                // CancelSubscriptionCoroutine without setting loading first.
                CoroutineLauncher.launch(ScopeUtils2.viewModelScope(viewModel2), null, null, new CancelSubscriptionCoroutine(viewModel2, obj2, null), 3);
                return;
            case 9:
                SubscriptionDetailsFragment subscriptionDetailsFragment8 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment8, "this$0");
                ShopifyShippingAddress shopifyShippingAddress = (ShopifyShippingAddress) subscriptionDetailsFragment8.getViewModel().shippingAddress.getValue();
                // With no shipping address loaded yet, the click does nothing. Otherwise the
                // current address is passed to ChangeAddressBottomSheet under "data", and the
                // class's simple name is used as the tag.
                if (shopifyShippingAddress != null) {
                    ChangeAddressBottomSheet changeAddressBottomSheet = new ChangeAddressBottomSheet();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("data", shopifyShippingAddress);
                    changeAddressBottomSheet.setArguments(bundle2);
                    changeAddressBottomSheet.show(subscriptionDetailsFragment8.getParentFragmentManager(), ChangeAddressBottomSheet.class.getSimpleName());
                    return;
                }
                return;
            case 10:
                SubscriptionDetailsFragment subscriptionDetailsFragment9 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment9, "this$0");
                String subscriptionId = subscriptionDetailsFragment9.getViewModel().selectedId.toString();
                Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
                // As in case 4, getClass only null-checks the tracker. The user parameters here
                // are extended with subscription_id before the interval event is sent.
                subscriptionDetailsFragment9.subscriptionTracker.getClass();
                LinkedHashMap userParams = EventTracker.getUserParams();
                userParams.put("subscription_id", subscriptionId);
                EventTracker.trackEvent("configurator_update_interval_tapped", null, userParams);
                BridgeSubscriptionDetailsObject.NewSubscriptionObject newSubscriptionObject2 = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment9.getViewModel().subscriptionDetails.getValue();
                // The interval sheet opens only when both the details and the subscription item
                // exist. It receives the raw ShopifySubscriptionObject, not a wrapper as in case
                // 4.
                if (newSubscriptionObject2 != null) {
                    ShopifySubscriptionObject subItem2 = newSubscriptionObject2.getSubItem();
                    if (subItem2 != null) {
                        EditIntervalSheetFragment editIntervalSheetFragment = new EditIntervalSheetFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("data", subItem2);
                        editIntervalSheetFragment.setArguments(bundle3);
                        editIntervalSheetFragment.show(subscriptionDetailsFragment9.getParentFragmentManager(), EditIntervalSheetFragment.class.getSimpleName());
                        return;
                    }
                    return;
                }
                return;
            case 11:
                SubscriptionDetailsFragment subscriptionDetailsFragment10 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment10, "this$0");
                // On the first click, while isActive is false, the order-in-progress dialog is
                // shown with a reference to changeDeliveryDate, and then isActive is set. Every
                // later click goes straight to the date picker.
                if (!subscriptionDetailsFragment10.getViewModel().isActive) {
                    subscriptionDetailsFragment10.showOrderInProgressDialog(true, new FunctionReference2(0, subscriptionDetailsFragment10, SubscriptionDetailsFragment.class, "changeDeliveryDate", "changeDeliveryDate()V", 0, 7));
                    subscriptionDetailsFragment10.getViewModel().isActive = true;
                    return;
                } else {
                    subscriptionDetailsFragment10.showDeliveryDatePicker();
                    return;
                }
            case 12:
                SubscriptionDetailsFragment subscriptionDetailsFragment11 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment11, "this$0");
                String subscriptionId2 = subscriptionDetailsFragment11.getViewModel().selectedId.toString();
                Intrinsics.checkNotNullParameter(subscriptionId2, "subscriptionId");
                subscriptionDetailsFragment11.subscriptionTracker.getClass();
                // The cancel tap is tracked with the subscription id before deciding which screen
                // to show.
                LinkedHashMap userParams2 = EventTracker.getUserParams();
                userParams2.put("subscription_id", subscriptionId2);
                EventTracker.trackEvent("config_cancel_sub_tapped", null, userParams2);
                BridgeSubscriptionDetailsObject bridgeSubscriptionDetailsObject = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment11.getViewModel().subscriptionDetails.getValue();
                // z stays false and is the fallback result when the details value is null in the
                // cancelable check.
                boolean z = false;
                // The info sheet replaces the cancel dialog only when the details mark a trial
                // box, mark it cancelable, and give a scheduled date that is not in the past.
                // Details, flags and date are re-read from LiveData at each step.
                if (bridgeSubscriptionDetailsObject != null ? Intrinsics.areEqual(bridgeSubscriptionDetailsObject.isTrialbox(), Boolean.TRUE) : false) {
                    BridgeSubscriptionDetailsObject bridgeSubscriptionDetailsObject2 = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment11.getViewModel().subscriptionDetails.getValue();
                    if (bridgeSubscriptionDetailsObject2 != null ? Intrinsics.areEqual(bridgeSubscriptionDetailsObject2.isCancelable(), Boolean.TRUE) : z) {
                        BridgeSubscriptionDetailsObject bridgeSubscriptionDetailsObject3 = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment11.getViewModel().subscriptionDetails.getValue();
                        Long scheduledDate;
                        long longValue;
                        if (bridgeSubscriptionDetailsObject3 != null && (scheduledDate = bridgeSubscriptionDetailsObject3.getScheduledDate()) != null) {
                            longValue = scheduledDate;
                        } else {
                            // A missing date counts as 0. Since 0 is always earlier than now, the
                            // flow falls through to the cancel dialog. For example, a trial box
                            // that is cancelable but has a null scheduledDate still gets the
                            // cancel dialog.
                            longValue = 0L;
                        }
                        // Delivery still scheduled in the future: show the info sheet instead of the cancel dialog
                        if (longValue >= System.currentTimeMillis()) {
                            // The activity is cast to BaseNavigationActivity and held as a
                            // HostActivity to reach its support fragment manager.
                            HostActivity hostActivity = (BaseNavigationActivity) subscriptionDetailsFragment11.requireActivity();
                            new CancelSubInfoFragment().show(hostActivity.getSupportFragmentManager(), "cancelSubInfoFragment");
                            return;
                        }
                    }
                }
                Context context = subscriptionDetailsFragment11.requireContext();
                String string = subscriptionDetailsFragment11.requireContext().getResources().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BridgeSubscriptionDetailsObject bridgeSubscriptionDetailsObject4 = (BridgeSubscriptionDetailsObject.NewSubscriptionObject) subscriptionDetailsFragment11.getViewModel().subscriptionDetails.getValue();
                Integer numberOfBags;
                // The 5bags text is chosen only when numberOfBags is exactly 6. Null details, a
                // null count or any other count, such as 4, use the general cancellation text.
                String string2 = (bridgeSubscriptionDetailsObject4 == null || (numberOfBags = bridgeSubscriptionDetailsObject4.getNumberOfBags()) == null || numberOfBags.intValue() != 6) ? subscriptionDetailsFragment11.requireContext().getResources().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_text) : subscriptionDetailsFragment11.requireContext().getResources().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_text_5bags);
                Intrinsics.checkNotNull(string2);
                String string3 = subscriptionDetailsFragment11.requireContext().getResources().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_back_button);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The dialog gets a new kind-8 listener on the same host, which launches the
                // cancellation when the dialog invokes it, along with an ActionCallback(0) as a
                // second action.
                DialogHelper.showDialog(context, string, string2, string3, subscriptionDetailsFragment11.requireContext().getResources().getString(R.string.norrifen_app_configurator_subscription_details_cancel_subscription), new FragmentClickListener2(subscriptionDetailsFragment11, 8), new ActionCallback(0), null);
                return;
            default:
                SubscriptionDetailsFragment subscriptionDetailsFragment12 = this.host;
                Intrinsics.checkNotNullParameter(subscriptionDetailsFragment12, "this$0");
                // Kinds outside 0 to 12 reload the subscription details through the view model.
                subscriptionDetailsFragment12.getViewModel().fetchSubscriptionDetails();
                return;
        }
    }
}
