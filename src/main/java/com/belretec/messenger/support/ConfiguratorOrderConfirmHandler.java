/*
 * Reacts to checkout events for one of two configurator activities: kind 0 drives
 * ShopifyConfiguratorActivity and any other value drives ShopifyConfiguratorTrialPackActivity, so
 * the context must be an instance of the matching class or the casts fail. i0 passes Boolean.TRUE
 * to the view model's loading holder, l0 shows the error in a snackbar on the activity's root
 * view, and b0 builds a new subscription object only when that holder reads back as true. The
 * result is stored in sharedViewModel.newSubscription and an analytics event is tracked. Control
 * then passes to onOrderConfirmed, or for the trial pack to finishing the activity with RESULT_OK.
 */
package com.belretec.messenger.support;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checkout event handler of the Shopify configurator screens; {@link #kind} selects the screen.
 */
public final class ConfiguratorOrderConfirmHandler extends q0
{
    /**
     * Stored here and also in the inherited field a; every branch casts it to the concrete
     * activity that kind selects.
     */
    public final BaseNavigationActivity context;
    public final int kind;

    public ConfiguratorOrderConfirmHandler(final BaseNavigationActivity context, int kind)
    {
        super();
        this.kind = kind;
        this.context = context;
        b90.f(context, "context");
        this.a = context;
    }

    /**
     * Both branches only arm the loading holder of their view model; b0 reads the same holder back
     * and gates its whole body on it.
     */
    @Override
    public final void i0(final Hp event) {
        switch (kind) {
            case 0 -> {
                int initMarker = ShopifyConfiguratorActivity.INIT_MARKER;

                ((ShopifyConfiguratorActivity) context).getConfiguratorViewModel().isLoading.l(Boolean.TRUE);
            }
            default -> {
                int initMarker = ShopifyConfiguratorTrialPackActivity.INIT_MARKER;

                ((ShopifyConfiguratorTrialPackActivity) context).getTrialPackViewModel().loading.l(Boolean.TRUE);
            }
        }
    }

    /**
     * Shows error.a as the title and error.getMessage() as the text on the activity's root layout;
     * the branches differ only in the activity and binding types they cast to, and both throw
     * instead of showing anything while the binding is null.
     */
    @Override
    public final void l0(final Op error) {
        switch (kind) {
            case 0 -> {
                b90.f(error, "error");

                ShopifyConfiguratorActivity activity = (ShopifyConfiguratorActivity) context;

                SubscriptionConfiguratorBinding binding = activity.binding;
                if (binding == null) {
                    b90.n("binding");
                    throw null;
                }
                ConstraintLayout root = binding.rootView;
                b90.e(root, "getRoot(...)");
                SnackbarHelper.showMessage(activity, root, error.a, error.getMessage(), MessageType.ERROR, null, 64);
            }
            default -> {
                b90.f(error, "error");

                ShopifyConfiguratorTrialPackActivity activity = (ShopifyConfiguratorTrialPackActivity) context;

                ViewBindingHolder binding = activity.binding;
                if (binding == null) {
                    b90.n("binding");
                    throw null;
                }
                ConstraintLayout root = (ConstraintLayout) binding.rootView;
                b90.e(root, "getRoot(...)");
                SnackbarHelper.showMessage(activity, root, error.a, error.getMessage(), MessageType.ERROR, null, 64);
            }
        }
    }

    /**
     * Turns the current cart into a ShopifySubscriptionObject with id "-1", then publishes it and
     * leaves the configurator; with the loading holder not true, neither branch does anything.
     */
    @Override
    public final void b0() {
        switch (kind) {
            case 0 -> {
                int initMarker = ShopifyConfiguratorActivity.INIT_MARKER;

                final ShopifyConfiguratorActivity activity = (ShopifyConfiguratorActivity) context;
                // The flag is set to true in i0().
                if (b90.a(activity.getConfiguratorViewModel().isLoading.k(), true)) {

                    ConfiguratorShopifyViewModel vm = activity.getConfiguratorViewModel();
                    // The creation time is taken 60000 ms, one minute, before the current time.
                    String creationDate = DateFormatter.formatDate(System.currentTimeMillis() - 60000, true, 2);

                    Boolean isRetired = false;
                    List<DesignSelectionItem> list = vm.cartItems;
                    // Groups cart items by designId; LinkedHashMap keeps the groups in the order
                    // each design first appears, so cart designIds A, B, A give A with two items
                    // followed by B with one.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Object obj : list) {
                        String key = ((DesignSelectionItem) obj).designId;
                        Object obj2 = linkedHashMap.get(key);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap.put(key, obj2);
                        }
                        ((List) obj2).add(obj);
                    }
                    Set<Map.Entry> set = linkedHashMap.entrySet();
                    ArrayList arrayListSubscriptionItems = new ArrayList(us.m(set, 10));
                    // Each group becomes one subscription item whose quantity is the group size
                    // and whose variant comes from the item ss.F returns for the group, or null
                    // when that is null; the A, B, A cart yields quantities 2 then 1.
                    for (Map.Entry entry : set) {
                        Integer itemQuantity = ((List) entry.getValue()).size();
                        DesignSelectionItem firstItem = (DesignSelectionItem) ss.F((List) entry.getValue());
                        DesignVariant mainProductVariant = firstItem != null ? firstItem.variant : null;

                        arrayListSubscriptionItems.add(new ShopifySubscriptionItem(null, itemQuantity, mainProductVariant));
                    }
                    x71 cartLines = vm.cartLines;
                    // Stays null when cartLines has no value, and that null is handed to the
                    // subscription object as its second item list.
                    ArrayList arrayListOneTimeBookkeepingItems = null;
                    CartLinesState value = (CartLinesState) cartLines.k();
                    if (value != null) {
                        Iterable iterable = (Iterable) value.items;
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterable) {
                            AdditionalProductItem item = (AdditionalProductItem) obj;
                            // Only selected lines whose isOneTime passes the b90.a check against
                            // Boolean.FALSE are kept, each turned into an item with its own
                            // selectedQuantity and product.
                            if (item.isSelected) {
                                Boolean possibleObjOneTime = Boolean.FALSE;
                                if (b90.a(item.isOneTime, possibleObjOneTime)) {
                                    arrayList.add(obj);
                                }
                            }
                        }
                        ArrayList arrayListOneTime = new ArrayList(us.m(arrayList, 10));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            AdditionalProductItem item = (AdditionalProductItem) it.next();
                            arrayListOneTime.add(new ShopifySubscriptionItem(null, item.selectedQuantity, item.product));
                        }
                        arrayListOneTimeBookkeepingItems = arrayListOneTime;
                    }
                    // Repeats the same pass over cartLines with Boolean.TRUE in place of FALSE;
                    // the result fills the object's last list, or stays null when cartLines has no
                    // value.
                    ArrayList arrayListOneTimeBookkeepingItems2 = null;
                    CartLinesState value2 = (CartLinesState) cartLines.k();
                    if (value2 != null) {
                        Iterable iterable2 = (Iterable) value2.items;
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : iterable2) {
                            AdditionalProductItem item = (AdditionalProductItem) obj;
                            if (item.isSelected) {
                                Boolean possibly = Boolean.TRUE;
                                if (b90.a(item.isOneTime, possibly)) {
                                    arrayList2.add(obj);
                                }
                            }
                        }
                        ArrayList arrayListOneTimeNoBookkeepingItems = new ArrayList(us.m(arrayList2, 10));
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            AdditionalProductItem item = (AdditionalProductItem) it2.next();
                            arrayListOneTimeNoBookkeepingItems.add(new ShopifySubscriptionItem(null, item.selectedQuantity, item.product));
                        }
                        arrayListOneTimeBookkeepingItems2 = arrayListOneTimeNoBookkeepingItems;
                    }
                    // Positional arguments: id "-1", the creation time, isRetired, the grouped
                    // design items, then the two add-on lists; the remaining slots are passed as
                    // null.
                    ShopifySubscriptionObject shopifySubscriptionObj = new ShopifySubscriptionObject("-1", null, creationDate, null, null, null, null, null, isRetired, arrayListSubscriptionItems, arrayListOneTimeBookkeepingItems, arrayListOneTimeBookkeepingItems2);

                    BridgeSubscriptionsObject.NewSubscriptionObject result = new BridgeSubscriptionsObject.NewSubscriptionObject(shopifySubscriptionObj, true);
                    // Assigned before onOrderConfirmed runs, so code reached from that call can
                    // already read the new subscription.
                    vm.sharedViewModel.newSubscription = result;

                    activity.analytics.getClass();
                    AnalyticsTracker.trackEvent("did_enter_configurator_v2_order_confirmed", "ymeft1", AnalyticsTracker.getUserParams());

                    activity.onOrderConfirmed();
                }
            }
            default -> {
                int initMarker = ShopifyConfiguratorTrialPackActivity.INIT_MARKER;
                
                ShopifyConfiguratorTrialPackActivity activity = (ShopifyConfiguratorTrialPackActivity) context;
                // The flag is set to true in i0().
                if (b90.a(activity.getTrialPackViewModel().loading.k(), true)) {
                    
                    ConfiguratorShopifyTrialPackViewModel vm = activity.getTrialPackViewModel();
                    String creationDate = DateFormatter.formatDate(System.currentTimeMillis() - 60000, true, 2);
                    
                    Boolean alwaysFalse = false;
                    // A missing displayItems value is replaced by hL.a, so the loop below never
                    // iterates null.
                    List displayItems = (List)vm.displayItems.k();
                    if (displayItems == null) {
                        displayItems = hL.a;
                    }
                    ArrayList mainSubscriptionItemArrayList = new ArrayList(us.m((Iterable) displayItems, 10));
                    // Builds one main item per selected display item, in display order, with
                    // quantity 0 and the main_product_variant of the matching TrialPackSizeItem;
                    // with no match or no trialPackItems value the variant is null.
                    for (Object obj: (List<TrialPackItem>) displayItems) {
                        TrialPackItem trialPackItem = (TrialPackItem)obj;
                        if (trialPackItem.isSelected) {
                            
                            Integer itemQuantity = 0;
                            Object matchingSize = null;
                            List trialPackItems = (List)vm.trialPackItems.k();
                            if (trialPackItems != null) {
                                // Linear search that stops at the first size item whose id passes
                                // the b90.a check against trialPackItem.id; running out of items
                                // leaves matchingSize null.
                                Iterator it2 = ((Iterable) trialPackItems).iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        matchingSize = null;
                                        break;
                                    }
                                    Object next = it2.next();
                                    TrialPackSizeItem candidate = (TrialPackSizeItem)next;
                                    if (b90.a(trialPackItem.id, candidate.getId())) {
                                        matchingSize = next;
                                        break;
                                    }
                                }
                            }
                            TrialPackSizeItem sizeItem = (TrialPackSizeItem) matchingSize;

                            DesignVariant mainProductVariant = sizeItem != null ? sizeItem.getMain_product_variant() : null;
                            ShopifySubscriptionItem shopifySubscriptionItem = new ShopifySubscriptionItem(null, itemQuantity, mainProductVariant);
                            mainSubscriptionItemArrayList.add(shopifySubscriptionItem);
                        }
                    }
                    
                    // displayItems is read and filtered to selected items a second time, so when
                    // the value is the same at both reads the two lists hold one entry per
                    // selected item and line up by position.
                    List displayItems2 = (List)vm.displayItems.k();
                    Iterable iterable = displayItems2 != null ? (Iterable)displayItems2 : hL.a;
                    ArrayList filteredItemList = new ArrayList();
                    for (Object obj: iterable) {
                        TrialPackItem trialPackItem = (TrialPackItem)obj;
                        if (trialPackItem.isSelected) {
                            filteredItemList.add(obj);
                        }
                    }
                    ArrayList additionalSubscriptionItemArrayList = new ArrayList(us.m((Iterable) filteredItemList, 10));
                    // Each entry repeats the id search and takes the variant ss.F returns from
                    // additional_product_variants, with quantity 0; a missing size item or a null
                    // variants list leaves the variant null.
                    for (Object obj: filteredItemList) {
                        TrialPackItem trialPackItem = (TrialPackItem)obj;
                        Integer itemQuantityAdditional = 0;
                        DesignVariant mainProductAdditionalProductVariant = null;

                        List trialPackItems = (List)vm.trialPackItems.k();

                        TrialPackSizeItem sizeItem = null;
                        if (trialPackItems != null) {
                            Iterator it6 = ((Iterable) trialPackItems).iterator();

                            while (true) {
                                if (!it6.hasNext()) break;
                                Object next = it6.next();
                                TrialPackSizeItem candidate = (TrialPackSizeItem)next;
                                if (b90.a(trialPackItem.id, candidate.getId())) {
                                    sizeItem = (TrialPackSizeItem)next;
                                    break;
                                }
                            }
                            if (sizeItem != null) {
                                List<DesignVariant> additionalProducts = sizeItem.getAdditional_product_variants();

                                if (additionalProducts != null) {
                                    mainProductAdditionalProductVariant = (DesignVariant)ss.F(additionalProducts);
                                }
                            }
                        }
                        DesignVariant mainProductAdditionalProductVariant2 = null;

                        if (sizeItem != null) {
                            mainProductAdditionalProductVariant2 = mainProductAdditionalProductVariant;

                        }
                        ShopifySubscriptionItem shopifySubscriptionItem8 = new ShopifySubscriptionItem(null, itemQuantityAdditional, mainProductAdditionalProductVariant2);
                        additionalSubscriptionItemArrayList.add(shopifySubscriptionItem8);
                    }
                    // Unlike kind 0, the add-on variants fill the middle list slot and the last
                    // slot is null.
                    ShopifySubscriptionObject shopifySubscriptionObj = new ShopifySubscriptionObject("-1", null, creationDate, null, null, null, null, null, alwaysFalse, mainSubscriptionItemArrayList, additionalSubscriptionItemArrayList, null);
                    
                    BridgeSubscriptionsObject.NewSubscriptionObject result = new BridgeSubscriptionsObject.NewSubscriptionObject(shopifySubscriptionObj, true);
                    vm.sharedViewModel.newSubscription = result;

                    activity.analytics.getClass();
                    AnalyticsTracker.trackEvent("did_enter_configurator_v2_order_confirmed", "ymeft1", AnalyticsTracker.getUserParams());

                    // -1 is Activity.RESULT_OK, so the caller receives a success result with an
                    // empty Intent before this activity closes.
                    activity.setResult(-1, new Intent());
                    activity.finish();
                }
            }
        }
    }
}
