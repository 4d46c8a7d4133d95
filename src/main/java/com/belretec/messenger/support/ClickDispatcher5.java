/*
 * Serves as one click listener for many list rows and screens: the kind number chosen at
 * construction picks the branch that runs, and target and payload are cast to the types that
 * branch expects. Most branches forward the clicked item to a callback on the owning adapter,
 * fragment or holder. The order history, store category, promo, timeslot and article branches also
 * update selection state, stored preferences or analytics before or after forwarding. The
 * constructor does not check that kind, target and payload belong together, so a wrong combination
 * fails with ClassCastException only when the view is clicked.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerStore;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionInfoBox;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 each have a case, and any other value runs the article
     * video branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public ClickDispatcher5(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object owner = this.target;
        Object value = this.payload;
        switch (i) {
            case 0:
                BottomProductPickerFragment pickerFragment = (BottomProductPickerFragment) owner;
                b90.f(pickerFragment, "this$0");
                CommentBinding commentBinding = (CommentBinding) value;
                b90.f(commentBinding, "$this_with");
                // Passes the radio button's current checked state, with index 0, for the picker's
                // additional product, then calls z0.
                pickerFragment.onSelectionChanged(pickerFragment.additionalProduct, 0, ((RadioButton) commentBinding.radioButton).isChecked());
                pickerFragment.z0();
                break;
            case 1:
                OrderHistoryAdapter historyAdapter = (OrderHistoryAdapter) owner;
                b90.f(historyAdapter, "this$0");
                OrderHistoryObject data = (OrderHistoryObject) value;
                // Stores the order number as the selected id before invoking the listener, so the
                // adapter already holds the new selection when the listener runs.
                historyAdapter.selectedId = data.orderNumber;
                historyAdapter.listener.invoke(data);
                break;
            case 2:
                TrialPackItem trialPackItem = (TrialPackItem) value;
                MultiRoleAdapter roleAdapter = (MultiRoleAdapter) owner;
                // A null adapter makes the click do nothing; otherwise its value must be the trial
                // pack activity, whose view model selects the pack.
                if (roleAdapter != null) {
                    int state = ShopifyConfiguratorTrialPackActivity.STATE;
                    ((ShopifyConfiguratorTrialPackActivity) roleAdapter.value).getViewModel().selectPack(trialPackItem.selection);
                }
                break;
            case 3:
                StoreCategoryAdapter categoryAdapter = (StoreCategoryAdapter) owner;
                b90.f(categoryAdapter, "this$0");
                GroupedRetailers retailer = (GroupedRetailers) value;
                // Notifies the callback first, then marks as selected each group whose type equals
                // the clicked one and clears the rest; with groups of types A, B and C, clicking B
                // leaves only B selected. The whole list is redrawn because any row may have
                // changed.
                categoryAdapter.callback.invoke(retailer);
                List<Object> currentList = categoryAdapter.getCurrentList();
                b90.e(currentList, "getCurrentList(...)");
                for (GroupedRetailers groupedRetailers : (List<GroupedRetailers>) (List) currentList) {
                    groupedRetailers.setSelected(b90.a(retailer.getType(), groupedRetailers.getType()));
                }
                categoryAdapter.notifyDataSetChanged();
                break;
            case 4:
                StoreRetailerAdapter retailerAdapter = (StoreRetailerAdapter) owner;
                b90.f(retailerAdapter, "this$0");
                Retailer selectedRetailer = (Retailer) value;
                retailerAdapter.clickListener.invoke(selectedRetailer);
                break;
            case 5:
                MultiTypeListAdapter storeAdapter = (MultiTypeListAdapter) owner;
                b90.f(storeAdapter, "this$0");
                // The adapter's items field is used as a ListAdder and receives the clicked store.
                RetailerStore store = (RetailerStore) value;
                ((ListAdder) storeAdapter.items).invoke(store);
                break;
            case 6:
                ZipCodeAdapter zipCodeAdapter = (ZipCodeAdapter) owner;
                b90.f(zipCodeAdapter, "this$0");
                ZipCode zipCode = (ZipCode) value;
                zipCodeAdapter.clickListener.invoke(zipCode);
                break;
            case 7:
                SubListFragment subListFragment = (SubListFragment) owner;
                b90.f(subListFragment, "this$0");
                FragmentBinding2 subListBinding = (FragmentBinding2) value;
                b90.f(subListBinding, "$this_with");
                SubListViewModel viewModel = subListFragment.getViewModel();
                CurrentUserData userProfile = SessionManager.getUserProfile();
                // Promo history is written only when a user profile exists and its subscription
                // info box has a non-null id.
                if (userProfile != null) {
                    SubscriptionInfoBox subscription_info_box = userProfile.getSubscription_info_box();
                    if ((subscription_info_box != null ? subscription_info_box.getId() : null) != null) {
                        GsonSerializer gson = new GsonSerializer();
                        ArrayList<Integer> promoHistory = CollectionHelpers.toArrayList(SessionManager.getPromoHistory());
                        // Appends 5 even if it is already present, so each such click adds another
                        // entry; the list is then stored as JSON under SUBSCRIPTION_PROMO_HISTORY.
                        promoHistory.add(5);
                        String json = gson.toJson(promoHistory);
                        b90.e(json, "toJson(...)");
                        PreferenceStore.putPref(json, "SUBSCRIPTION_PROMO_HISTORY");
                    }
                }
                // Runs whether or not the history was written: loading is switched off and the
                // promo card is hidden, 8 being View.GONE.
                viewModel.isLoading.l(Boolean.FALSE);
                ((MaterialCardView) subListBinding.promoCard).setVisibility(8);
                break;
            case 8:
                ContentWallItemViewHolder itemHolder = (ContentWallItemViewHolder) owner;
                b90.f(itemHolder, "this$0");
                ContentWallItem item = (ContentWallItem) value;
                ((ContentWallViewModel2) itemHolder.listener).onItemClick(item);
                break;
            case 9:
                RequestCallbackFragment callbackFragment = (RequestCallbackFragment) owner;
                b90.f(callbackFragment, "$timeSlotPickListener");
                TimeslotResponse clickedSlot = (TimeslotResponse) value;
                // Walks every slot of every timeslot group: slots with another parent id, and
                // other slots under the clicked slot's parent, are cleared, while the clicked slot
                // itself is toggled.
                Iterator<TimeslotInfoResponse> infoIterator = ((ArrayList<TimeslotInfoResponse>) callbackFragment.attachmentList).iterator();
                TimeslotInfoResponse timeslotInfoResponse = null;
                // Becomes true only when this click selected the slot; a deselect, or a slot that
                // is not found, leaves it false.
                boolean slotSelected = false;
                while (infoIterator.hasNext()) {
                    TimeslotInfoResponse currentInfo = infoIterator.next();
                    Iterator<TimeslotResponse> slotIterator = currentInfo.getTimeslots().iterator();
                    while (slotIterator.hasNext()) {
                        TimeslotResponse next = slotIterator.next();
                        if (b90.a(next.getParent_id(), clickedSlot.getParent_id())) {
                            if (b90.a(next.getId(), clickedSlot.getId())) {
                                // Clicking a selected slot again deselects it
                                if (b90.a(next.getSelected(), Boolean.TRUE)) {
                                    next.setSelected(Boolean.FALSE);
                                } else {
                                    next.setSelected(Boolean.TRUE);
                                    callbackFragment.getViewModel().selectedTimeslotId = next.getId();
                                    slotSelected = true;
                                }
                            } else {
                                next.setSelected(Boolean.FALSE);
                            }
                            // Keeps the last group that held a slot with the clicked slot's parent
                            // id, so only that group is refreshed below.
                            timeslotInfoResponse = currentInfo;
                        } else {
                            next.setSelected(Boolean.FALSE);
                        }
                    }
                }
                // Example: with slot A selected, clicking A clears it, so the stored id is reset
                // to null and the button state recomputed; clicking B instead selects B, stores
                // B's id and skips the button update.
                if (!slotSelected) {
                    callbackFragment.getViewModel().selectedTimeslotId = null;
                    callbackFragment.updateButtonState();
                }
                // Skipped when no group held a slot with the clicked slot's parent id.
                if (timeslotInfoResponse != null) {
                    callbackFragment.updateTimeslots(timeslotInfoResponse.getTimeslots());
                }
                break;
            default:
                ArticleWallViewHolder articleHolder = (ArticleWallViewHolder) owner;
                b90.f(articleHolder, "this$0");
                ArticleModule module = (ArticleModule) value;
                ArticleWallClickListener articleWallClickListener = articleHolder.clickListener;
                articleWallClickListener.getClass();
                // A null video id, title, article id or article title each falls back to an empty
                // string before the event is reported.
                String videoId = module.getVideo_id();
                if (videoId == null) {
                    videoId = "";
                }
                String title = module.getTitle();
                String contentName = title == null ? "" : title;
                // The article is read from the view model twice, once for its id and once for its
                // title; a null article gives empty strings for both.
                ContentWallArticleResponse contentWallArticleResponse = (ContentWallArticleResponse) articleWallClickListener.getViewModel().article.k();
                String contentID = contentWallArticleResponse != null ? contentWallArticleResponse.getId() : null;
                if (contentID == null) {
                    contentID = "";
                }
                ContentWallArticleResponse contentWallArticleResponse2 = (ContentWallArticleResponse) articleWallClickListener.getViewModel().article.k();
                String productName = contentWallArticleResponse2 != null ? contentWallArticleResponse2.getTitle() : null;
                if (productName == null) {
                    productName = "";
                }
                // The event is reported even when the module has no video id, in which case it
                // carries an empty id.
                ParagraphViewHolders.fillEventDefaults(articleWallClickListener, contentID, "YouTubeVideo", "true", productName, null, null, videoId, contentName, articleWallClickListener.getViewModel().screenName, 48);
                BaseNavigationActivity navigationActivity = (BaseNavigationActivity) articleWallClickListener.q0();
                String videoId2 = module.getVideo_id();
                // The video is opened only when the module's own video id is non-null; the
                // empty-string fallback is used only for the event.
                if (videoId2 != null) {
                    b90.c(videoId2);
                    navigationActivity.openYoutube(videoId2);
                }
                break;
        }
    }
}
