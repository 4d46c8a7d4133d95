/*
 * Reacts to values emitted for the order history screen, and the mode code given at construction
 * selects the behaviour. Mode 0 takes a list of orders, turns each one into a display row and
 * submits the rows to the fragment's order history adapter. Every other mode takes a return-slip
 * result and either sends its redirect URL on or shows a success snackbar. The fragment's binding
 * must be set when mode 0 runs and when the snackbar is shown. Any throwable, including checked
 * ones from date parsing, leaves transform unchanged through sneakyThrow. Each handled value
 * yields Unit.
 */
package com.belretec.messenger.support;

import android.text.SpannableStringBuilder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReturnSlipUrl;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.ShopifyOrder;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.ShopifyOrderItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyConfiguratorKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ShopifyOrderListAdapterBinder implements Transformer {
    /**
     * 0 selects the order-list path; any other value selects the return-slip path.
     */
    public final int mode;
    public final ShopifyOrderHistoryFragment fragment;

    public ShopifyOrderListAdapterBinder(ShopifyOrderHistoryFragment shopifyOrderHistoryFragment, int i) {
        this.mode = i;
        this.fragment = shopifyOrderHistoryFragment;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        try {
            String str;
            int i = this.mode;
            ShopifyOrderHistoryFragment shopifyOrderHistoryFragment = this.fragment;
            switch (i) {
                case 0:
                    List<ShopifyOrder> list = (List) obj;
                    FeedbackButtonsBinding feedbackButtonsBinding = shopifyOrderHistoryFragment.binding;
                    ArrayList arrayList = null;
                    // An unset binding throws an uninitialized-property error rather than skipping
                    // the update.
                    if (feedbackButtonsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) feedbackButtonsBinding.recyclerView).getAdapter();
                    // Only an OrderHistoryAdapter receives rows; with any other adapter, or none,
                    // the emitted list is dropped.
                    ListAdapterBase listAdapterBase = adapter instanceof OrderHistoryAdapter ? (OrderHistoryAdapter) adapter : null;
                    if (listAdapterBase != null) {
                        // A null order list is not an error: arrayList stays null and submitList
                        // receives null.
                        if (list != null) {
                            List<ShopifyOrder> list2 = list;
                            arrayList = new ArrayList(CollectionUtils3.collectionSizeOrDefault(list2, 10));
                            for (ShopifyOrder shopifyOrder : list2) {
                                List<ShopifyOrderItem> items = shopifyOrder.getItems();
                                List<ShopifyOrderItem> list3 = null;
                                if (items != null) {
                                    // Null items are dropped, and then only items whose product
                                    // type maps to PANTS or DIAPERS are kept; items with a null or
                                    // any other type are left out.
                                    List<ShopifyOrderItem> nonNullItems = CollectionUtils2.filterNotNull(items);
                                    List arrayList2 = new ArrayList();
                                    for (Object next : nonNullItems) {
                                        ShopifyMainProductType shopifyMainProductType = null;
                                        String product_type = ((ShopifyOrderItem) next).getProduct_type();
                                        if (product_type != null) {
                                            shopifyMainProductType = ShopifyConfiguratorKt.toShopifyMainProductType(product_type);
                                        }
                                        if (shopifyMainProductType == ShopifyMainProductType.PANTS || shopifyMainProductType == ShopifyMainProductType.DIAPERS) {
                                            arrayList2.add(next);
                                        }
                                    }
                                    // Grouping by type in a LinkedHashMap keeps the types in
                                    // first-seen order, and taking the first item of each group
                                    // leaves at most one item per type. For example, diapers size
                                    // 3, pants size 4 and diapers size 5 reduce to diapers size 3
                                    // followed by pants size 4.
                                    Map linkedHashMap = new LinkedHashMap();
                                    for (Object next2 : arrayList2) {
                                        ShopifyMainProductType shopifyMainProductType2 = null;
                                        String product_type2 = ((ShopifyOrderItem) next2).getProduct_type();
                                        if (product_type2 != null) {
                                            shopifyMainProductType2 = ShopifyConfiguratorKt.toShopifyMainProductType(product_type2);
                                        }
                                        Object obj3 = linkedHashMap.get(shopifyMainProductType2);
                                        if (obj3 == null) {
                                            obj3 = new ArrayList();
                                            linkedHashMap.put(shopifyMainProductType2, obj3);
                                        }
                                        ((List) obj3).add(next2);
                                    }
                                    ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
                                    for (Map.Entry value : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                        arrayList3.add((ShopifyOrderItem) CollectionUtils2.first((List) value.getValue()));
                                    }
                                    // list3 stays null only when the order's items are null; an
                                    // order with no matching items gives an empty list.
                                    list3 = CollectionUtils2.filterNotNull((Iterable) arrayList3);
                                }
                                String number = shopifyOrder.getNumber();
                                // The first row field falls back to an empty string for a missing
                                // number, while orderNumber below keeps the raw, possibly null,
                                // value.
                                String orderNumberText = number == null ? "" : number;
                                if (list3 != null) {
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                    int i2 = 0;
                                    for (ShopifyOrderItem shopifyOrderItem : list3) {
                                        int nextIndex = i2 + 1;
                                        // Guards the running index against int overflow past
                                        // Integer.MAX_VALUE items.
                                        if (i2 < 0) {
                                            ListUtils.throwIndexOverflow();
                                            throw null;
                                        }
                                        String product_type3 = shopifyOrderItem.getProduct_type();
                                        if (product_type3 != null) {
                                            ShopifyMainProductType shopifyMainProductType3 = ShopifyConfiguratorKt.toShopifyMainProductType(product_type3);
                                            if (shopifyMainProductType3 != null) {
                                                // Each kept item is described from its type and size
                                                // using the fragment's context, which requires the
                                                // fragment to be attached.
                                                String obj4 = HelperUtils.describeProduct(shopifyMainProductType3, shopifyOrderHistoryFragment.requireContext(), null, shopifyOrderItem.getSize()).toString();
                                                if (obj4 != null) {
                                                    spannableStringBuilder.append(obj4);
                                                    // The separator follows every item except the last,
                                                    // and only once some text exists. Two items give "A
                                                    // | B", and one item gives just "A".
                                                    if (list3.size() - 1 != i2 && list3.size() > 1 && spannableStringBuilder.length() > 0) {
                                                        spannableStringBuilder.append(" | ");
                                                    }
                                                }
                                            }
                                        }
                                        i2 = nextIndex;
                                    }
                                    str = spannableStringBuilder.toString();
                                } else {
                                    str = null;
                                }
                                String orderNumber = shopifyOrder.getNumber();
                                // Image URLs of the kept items are collected in order, skipping
                                // nulls; this list is null only when list3 is null.
                                ArrayList arrayList4 = list3 != null ? new ArrayList() : null;
                                if (list3 != null) {
                                    for (ShopifyOrderItem shopifyOrderItem2 : list3) {
                                        String image_url = shopifyOrderItem2.getImage_url();
                                        if (image_url != null) {
                                            arrayList4.add(image_url);
                                        }
                                    }
                                }
                                String created_at = shopifyOrder.getCreated_at();
                                String formattedDate = "";
                                if (created_at != null) {
                                    // created_at is parsed as year-month-day from its start and
                                    // rewritten as day.month.year in the default locale. Text that
                                    // does not begin in that form throws ParseException, which
                                    // ends the whole transform. A null created_at gives a null
                                    // date, not an empty string.
                                    Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(created_at);
                                    String format = parse != null ? new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(parse) : null;
                                    if (format != null) {
                                        formattedDate = format;
                                    }
                                } else {
                                    formattedDate = null;
                                }
                                // Row fields, in order: display number, description, raw number,
                                // image URLs, formatted date and the source order.
                                arrayList.add(new OrderHistoryObject(orderNumberText, str, orderNumber, arrayList4, formattedDate, shopifyOrder));
                            }
                        }
                        // Rows are submitted once, after every order has been converted.
                        listAdapterBase.submitList(arrayList);
                    }
                    return UnitValue.INSTANCE;
                default:
                    ReturnSlipUrl returnSlipUrl = (ReturnSlipUrl) obj;
                    // The status must equal "redirect" for the URL path; any other status shows
                    // the success message instead. A redirect with a null URL does nothing.
                    if (StringUtils2.equals(returnSlipUrl.getStatus(), "redirect", false)) {
                        str = returnSlipUrl.getUrl();
                        if (str != null) {
                            // The URL is sent through EventTracker with the hosting activity,
                            // which must be a BaseNavigationActivity or the cast fails.
                            EventTracker.sendEvent(shopifyOrderHistoryFragment, (BaseNavigationActivity) shopifyOrderHistoryFragment.requireActivity(), str, null, 6);
                        }
                    } else {
                        HostActivity hostActivity = shopifyOrderHistoryFragment.requireActivity();
                        FeedbackButtonsBinding feedbackButtonsBinding2 = shopifyOrderHistoryFragment.binding;
                        if (feedbackButtonsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = (ConstraintLayout) feedbackButtonsBinding2.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                        // The snackbar is placed in the binding's root layout with an empty title
                        // and the localized success text.
                        SnackbarHelper.show(hostActivity, constraintLayout, "", shopifyOrderHistoryFragment.getResources().getString(R.string.norrifen_app_settings_customer_care_request_return_label_success_message), MessageType.SUCCESS, null, 96);
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown as it is; writing throw before the call lets this path end
            // without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable propagates unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
