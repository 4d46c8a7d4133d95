/*
 * Reacts to values emitted for the subscription details screen, and kind picks the reaction. Kind
 * 0 reports that editing is locked, 1 dims or restores the editable parts, 2 fills the delivery
 * address card, and any other kind reports a delivery date update and refreshes the screen. The
 * fragment supplies the view models, adapters and message context, and the stored binding supplies
 * the views touched directly. Each branch casts obj to the type its kind expects, so a mismatched
 * kind and value fails with a ClassCastException.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryUiUpdater implements Transformer {
    public final int kind;
    public final SubscriptionDetailsFragment fragment;
    public final ConfigScreenBinding binding;

    public DeliveryUiUpdater(SubscriptionDetailsFragment subscriptionDetailsFragment,
            ConfigScreenBinding configScreenBinding, int kind) {
        this.kind = kind;
        this.fragment = subscriptionDetailsFragment;
        this.binding = configScreenBinding;
    }

    /**
     * Gives the same result as the other constructor, with the arguments in a different order.
     */
    public DeliveryUiUpdater(ConfigScreenBinding configScreenBinding,
            SubscriptionDetailsFragment subscriptionDetailsFragment, int kind) {
        this.kind = kind;
        this.binding = configScreenBinding;
        this.fragment = subscriptionDetailsFragment;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ((Boolean) obj).getClass();
                SubscriptionDetailsFragment subscriptionDetailsFragment = this.fragment;
                subscriptionDetailsFragment.getViewModel().onEditingLocked();
                HostActivity q0 = subscriptionDetailsFragment.requireActivity();
                RelativeLayout relativeLayout = this.binding.root;
                Intrinsics.e(relativeLayout, "root");
                SnackbarHelper.showMessage(q0, relativeLayout, "",
                        subscriptionDetailsFragment.requireContext().getResources()
                                .getString(R.string.norrifen_app_configurator_subscription_details_non_editable),
                        MessageType.ERROR, null, 64);
                return Unit.a;
            }
            case 1: {
                // True means editable, so alphas go to 1.0 and the adapters are enabled; false
                // gives 0.5 and disables them.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.binding.noteCard.setAlpha(booleanValue ? 1.0f : 0.5f);
                float f = booleanValue ? 1.0f : 0.5f;
                this.binding.leftContainer.setAlpha(f);
                float f2 = booleanValue ? 1.0f : 0.5f;
                this.binding.rightContainer.setAlpha(f2);
                SubscriptionDetailsFragment subscriptionDetailsFragment2 = this.fragment;
                ProductListAdapter productListAdapter = subscriptionDetailsFragment2.mainProductAdapter;
                productListAdapter.enabled = booleanValue;
                // notifyDataSetChanged makes the rows rebind so the new enabled flag shows on rows
                // already drawn.
                productListAdapter.notifyDataSetChanged();
                subscriptionDetailsFragment2.additionalMonthlyAdapter.setEnabled(booleanValue);
                subscriptionDetailsFragment2.additionalOnceAdapter.setEnabled(booleanValue);
                return Unit.a;
            }
            case 2: {
                ShopifyShippingAddress shopifyShippingAddress = (ShopifyShippingAddress) obj;
                SubscriptionDetailsFragment subscriptionDetailsFragment3 = this.fragment;
                View view = this.binding.deliveryAddressHolder;
                Intrinsics.e(view, "deliveryAddressHolder");
                // 0 and 8 are View.VISIBLE and View.GONE, so a null address hides the card
                // entirely.
                view.setVisibility(shopifyShippingAddress != null ? 0 : 8);
                if (shopifyShippingAddress != null) {
                    // Text goes through the fragment's own binding, not the one stored here; if
                    // that binding is unset the branch throws instead of writing.
                    ConfigScreenBinding fragmentBinding = subscriptionDetailsFragment3.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    StringBuilder sb = new StringBuilder();
                    String first_name = shopifyShippingAddress.getFirst_name();
                    String last_name = shopifyShippingAddress.getLast_name();
                    // String concatenation turns a missing part into the text null, so a missing
                    // last name shows as the first name followed by a space and null.
                    String fullName = first_name + " " + last_name;
                    fragmentBinding.subtitleText.setText(fullName);
                    String address1 = shopifyShippingAddress.getAddress1();
                    // Each non-null part gets a trailing space and newline; e.g. address1 Main St
                    // 1, no address2, zip 10115, city Springfield, country DE gives Main St 1
                    // \n10115 Springfield \nDE.
                    if (address1 != null) {
                        sb.append(address1 + " \n");
                    }
                    String address2 = shopifyShippingAddress.getAddress2();
                    if (address2 != null) {
                        sb.append(address2 + " \n");
                    }

                    String zip = shopifyShippingAddress.getZip();
                    if (zip != null) {
                        // The zip gets only a space, so the city follows on the same line.
                        sb.append(zip + " ");
                    }

                    String city = shopifyShippingAddress.getCity();
                    if (city != null) {
                        sb.append(city + " \n");
                    }

                    String country_iso = shopifyShippingAddress.getCountry_iso();
                    if (country_iso != null) {
                        sb.append(country_iso);
                    }

                    // The address block goes to the title, while the name went to the subtitle.
                    fragmentBinding.titleText.setText(sb);
                }
                return Unit.a;
            }
            default: {
                // The Unit value is only cast, and a non-Unit value fails here before the message
                // is shown.
                Unit unit = (Unit) obj;
                SubscriptionDetailsFragment subscriptionDetailsFragment4 = this.fragment;
                HostActivity q02 = subscriptionDetailsFragment4.requireActivity();
                RelativeLayout relativeLayout2 = this.binding.root;
                Intrinsics.e(relativeLayout2, "root");
                SnackbarHelper.showMessage(q02, relativeLayout2, "",
                        subscriptionDetailsFragment4.requireContext().getResources()
                                .getString(R.string.delivery_date_has_been_updated_successfully),
                        MessageType.SUCCESS, null, 64);
                // After the success message the details are reloaded, and a one-shot true event is
                // sent on the shared view model's refreshEvents.
                subscriptionDetailsFragment4.refreshDetails();
                subscriptionDetailsFragment4.getSharedViewModel().refreshEvents.send(new OneShot(Boolean.TRUE));
                return Unit.a;
            }
        }
    }
}
