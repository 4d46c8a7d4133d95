/*
 * Handles clicks for many screens with one listener class: onClick switches on mode and casts
 * target and payload to the types that branch works on. A listener built with a mode that does not
 * match its objects therefore fails with a ClassCastException on its first click, not when it is
 * built. Most branches forward the clicked item to an adapter, view holder or view model callback.
 * Others update the chat list, open a fragment or dialog, copy to the clipboard or start login.
 * The chat, coupon and favourite branches build a request from the repository api, give it with
 * R5.a() to a B41 around an Fw of success and error handlers, and then give that Fw to the view
 * model's disposables.
 */
package com.belretec.messenger.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.BestCropingActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlide;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.PollOptions;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CrazyRecyclerView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.GiftCardInputLayout;

import java.util.Date;

import okhttp3.MultipartBody;

/**
 * Click listener whose behaviour is chosen by {@code mode}; {@code target} and {@code payload}
 * carry the values the handler works on.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 28 each have a case, and any other value, negative or
     * above 28, falls to the default branch that opens an id.
     */
    public final int mode;
    /**
     * Usually the clicked item, but in modes 8, 9, 10, 12 and 26 it holds the owning adapter, view
     * holder or fragment, and the item sits in target instead.
     */
    public final Object payload;
    /**
     * Usually the owning activity, adapter, fragment or view holder whose state or callback the
     * branch uses.
     */
    public final Object target;

    /**
     * Fixes mode 1, the crop screen branch, so the counter shared between clicks is the payload
     * and the activity is the target.
     */
    public DispatchingClickListener(tP0 clickCount, BestCropingActivity activity) {
        this.mode = 1;
        this.payload = clickCount;
        this.target = activity;
    }

    /**
     * Arguments come in the order target, mode, payload; the caller must pair mode with objects of
     * exactly the types that case casts to.
     */
    public DispatchingClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int chatMarker = BestChatActivity.initMarker;
                BestChatActivity bestChatActivity = (BestChatActivity) this.target;
                b90.f(bestChatActivity, "this$0");
                tP0 messageCounter = (tP0) this.payload;
                CommentBinding commentBinding = bestChatActivity.binding;
                // With no binding, b90.n gets "binding" and the branch ends with throw null, a
                // NullPointerException, should b90.n return.
                if (commentBinding == null) {
                    b90.n("binding");
                    throw null;
                }
                String text = ((EditText) commentBinding.messageInput).getText().toString();
                // Empty input does nothing; the test is length only, so text made of spaces is
                // still sent.
                if (text.length() > 0) {
                    // A counter of 0 is moved to 1 first, so the first message gets id -1; the
                    // increment after building it makes the next ids -2, -3 and so on.
                    if (messageCounter.a == 0) {
                        messageCounter.a = 1;
                    }
                    // The id is the counter negated, and the time is whole seconds: getTime() in
                    // milliseconds divided by 1000 and cast to int, e.g. 1700000000123 gives
                    // 1700000000.
                    Message message = new Message(-messageCounter.a, true, text, Integer.valueOf((int) (new Date().getTime() / 1000)), true, false);
                    messageCounter.a++;
                    MessageAdapter messageAdapter = bestChatActivity.adapter;
                    if (messageAdapter == null) {
                        b90.n("adapter");
                        throw null;
                    }
                    // The new message goes in at index 0 of the adapter's list, ahead of all older
                    // entries, and the whole list is redrawn.
                    messageAdapter.messages.add(0, message);
                    messageAdapter.notifyDataSetChanged();
                    // When the view model's blocked flag is set, sendMessage is not called here;
                    // instead unblockProfile is requested for the receiver, and its success
                    // handler is given chatId, message and receiverId.
                    if (bestChatActivity.getViewModel().blocked) {
                        BestChatViewModel chatViewModel = bestChatActivity.getViewModel();
                        String chatId = String.valueOf(bestChatActivity.chatId);
                        String receiverId = String.valueOf(bestChatActivity.receiverId);
                        b90.f(chatId, "chatId");
                        b90.f(receiverId, "receiverId");
                        // loading gets OneShot(TRUE) before the request is built, as in every
                        // request branch here.
                        chatViewModel.loading.c(new OneShot(Boolean.TRUE));
                        NotificationRepository notificationRepository = chatViewModel.repository;
                        notificationRepository.getClass();
                        z41 single = notificationRepository.api.unblockProfile(receiverId).c(HW0.a);
                        V00 scheduler = R5.a();
                        // Success goes to ActionWrapper 8 around ActionCallback with the ids and
                        // message, failure to ActionWrapper 9 around ErrorHandler mode 3.
                        Fw observer = new Fw(new ActionWrapper(8, new ActionCallback(chatViewModel, chatId, message, receiverId, 1)), new ActionWrapper(9, new ErrorHandler(chatViewModel, 3)));
                        // A NullPointerException from single.a is rethrown unchanged; any other
                        // Throwable is wrapped by newNullPointerWithCause with message
                        // "subscribeActual failed" and itself as cause, so only
                        // NullPointerException leaves this call.
                        try {
                            single.a(new B41(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable throwable) {
                            throw CodeHelpers.newNullPointerWithCause(throwable, "subscribeActual failed", throwable);
                        }
                        chatViewModel.disposables.a(observer);
                    } else {
                        // Chat and receiver ids are passed as strings, built from the activity's
                        // fields with String.valueOf.
                        bestChatActivity.getViewModel().sendMessage(String.valueOf(bestChatActivity.chatId), message, String.valueOf(bestChatActivity.receiverId));
                    }
                    // The input is cleared as soon as the request or send call has been made,
                    // without waiting on its result.
                    CommentBinding commentBinding2 = bestChatActivity.binding;
                    if (commentBinding2 == null) {
                        b90.n("binding");
                        throw null;
                    }
                    ((EditText) commentBinding2.messageInput).getText().clear();
                    CommentBinding commentBinding3 = bestChatActivity.binding;
                    if (commentBinding3 == null) {
                        b90.n("binding");
                        throw null;
                    }
                    ((CrazyRecyclerView) commentBinding3.messageList).h0(0);
                    return;
                }
                return;
            // Only a counter of exactly 1 advances it to 2 and opens CropStepFragment with
            // firstClickEvent; a counter of 0, 2 or more takes the repeatClickEvent path. E.g.
            // start at 1: the first click opens the step and every later click repeats.
            case 1:
                int cropMarker = BestCropingActivity.initMarker;
                tP0 clickCount = (tP0) this.payload;
                BestCropingActivity bestCropingActivity = (BestCropingActivity) this.target;
                b90.f(bestCropingActivity, "this$0");
                int count = clickCount.a;
                if (count == 1) {
                    clickCount.a = count + 1;
                    bestCropingActivity.getViewModel().firstClickEvent.c(new OneShot(Boolean.TRUE));
                    androidx.fragment.app.a supportFragmentManager = bestCropingActivity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    ee transaction = new ee(supportFragmentManager);
                    CU fragment = new CropStepFragment();
                    // The fragment goes into the container whose id comes from the binding's
                    // fragmentContainer view, with the fragment's l0 value passed beside it.
                    transaction.f(((FrameLayout) bestCropingActivity.getBinding().fragmentContainer).getId(), fragment, fragment.l0, 1);
                    transaction.c(null);
                    transaction.e(true);
                    return;
                }
                bestCropingActivity.getViewModel().repeatClickEvent.c(new OneShot(Boolean.TRUE));
                return;
            case 2:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                b90.f(multiTypeAdapter, "this$0");
                ((LambdaDispatch) multiTypeAdapter.listener).invoke((MenuOption) this.payload);
                return;
            case 3:
                BusyDialogFragment busyDialogFragment = (BusyDialogFragment) this.target;
                b90.f(busyDialogFragment, "this$0");
                BusyDialogBinding busyDialogBinding = (BusyDialogBinding) this.payload;
                b90.f(busyDialogBinding, "$binding");
                // The dialog is flagged dismissed and its action button disabled, so further
                // presses of that button reach no handler.
                busyDialogFragment.dismissed = true;
                busyDialogBinding.actionButton.setEnabled(false);
                return;
            case 4:
                SelectableTextAdapter selectableTextAdapter = (SelectableTextAdapter) this.target;
                b90.f(selectableTextAdapter, "this$0");
                // Only the pair's key, not the whole KeyValuePair, is handed to onItemClick.
                selectableTextAdapter.onItemClick.invoke(((KeyValuePair) this.payload).key);
                return;
            case 5:
                AdditionalProductAdapter additionalProductAdapter = (AdditionalProductAdapter) this.target;
                b90.f(additionalProductAdapter, "this$0");
                additionalProductAdapter.onItemClick.invoke((AdditionalProductItem) this.payload);
                return;
            case 6:
                IntervalAdapter intervalAdapter = (IntervalAdapter) this.target;
                b90.f(intervalAdapter, "this$0");
                intervalAdapter.onItemClick.invoke((IntervalItem) this.payload);
                return;
            case 7:
                ShopifyDesignAdapter shopifyDesignAdapter = (ShopifyDesignAdapter) this.target;
                b90.f(shopifyDesignAdapter, "this$0");
                ((iW) shopifyDesignAdapter.onItemClick).invoke((DesignSelectionItem) this.payload);
                return;
            // Here the adapter is the payload and the item the target; items whose enabled flag is
            // false ignore the click.
            case 8:
                SizeSelectionAdapter sizeSelectionAdapter = (SizeSelectionAdapter) this.payload;
                b90.f(sizeSelectionAdapter, "this$0");
                SizeSelectionItem sizeSelectionItem = (SizeSelectionItem) this.target;
                if (sizeSelectionItem.enabled) {
                    ((iW) sizeSelectionAdapter.onItemClick).invoke(sizeSelectionItem);
                    return;
                }
                return;
            case 9:
                MidnightMadnessResponse midnightMadnessResponse = (MidnightMadnessResponse) this.target;
                b90.f(midnightMadnessResponse, "$it");
                ContentWallFragment contentWallFragment = (ContentWallFragment) this.payload;
                b90.f(contentWallFragment, "this$0");
                // The response is stored under the "DATA" key of a new Bundle given to the
                // dialog's w0, then the dialog is shown with the fragment's C() and the class's
                // simple name.
                MidnightMadnessDialogFragment midnightMadnessDialogFragment = new MidnightMadnessDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", midnightMadnessResponse);
                midnightMadnessDialogFragment.w0(bundle);
                midnightMadnessDialogFragment.E0(contentWallFragment.C(), MidnightMadnessDialogFragment.class.getSimpleName());
                return;
            // The EntityValue subtype picks the action: primary, secondary or tertiary; any other
            // subtype, or null, for which instanceof is false, does nothing.
            case 10:
                EntityValue entityValue = (EntityValue) this.target;
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) this.payload;
                b90.f(multiTypeAdapter2, "this$0");
                boolean isPrimary = entityValue instanceof PrimaryEntityValue;
                // The listener is cast to InjectedBaseFragment and later to ContentWallViewModel2,
                // so the one object must be of both types.
                InjectedBaseFragment baseFragment3 = (InjectedBaseFragment) multiTypeAdapter2.listener;
                if (isPrimary) {
                    ((ContentWallViewModel2) baseFragment3).onPrimaryAction();
                    return;
                } else if (entityValue instanceof SecondaryEntityValue) {
                    ((ContentWallViewModel2) baseFragment3).onSecondaryAction();
                    return;
                } else if (entityValue instanceof TertiaryEntityValue) {
                    ((ContentWallViewModel2) baseFragment3).onTertiaryAction();
                    return;
                } else {
                    return;
                }
            case 11:
                ContentWallViewHolder contentWallViewHolder = (ContentWallViewHolder) this.target;
                b90.f(contentWallViewHolder, "this$0");
                ((ContentWallViewModel2) contentWallViewHolder.listener).onContentItemClick((ContentWallItem) this.payload);
                return;
            case 12:
                ArticleModule articleModule = (ArticleModule) this.target;
                CooperationBannerViewHolder cooperationBannerViewHolder = (CooperationBannerViewHolder) this.payload;
                b90.f(cooperationBannerViewHolder, "this$0");
                // A module without a banner makes the click do nothing; otherwise the click is
                // tracked and a coupon code is requested.
                if (articleModule.getBanner() != null) {
                    Banner banner = articleModule.getBanner();
                    ArticleWallClickListener articleWallClickListener = cooperationBannerViewHolder.clickListener;
                    articleWallClickListener.getClass();
                    b90.f(banner, "data");
                    String id = banner.getId();
                    // Banner id and title, and the current article's id and title, each fall back
                    // to "" when null, so trackEvent gets four non-null strings.
                    if (id == null) {
                        id = "";
                    }
                    String title = banner.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    // If article.k() yields null, both id2 and title2 end up as "" through the
                    // null checks that follow.
                    ContentWallArticleResponse contentWallArticleResponse = (ContentWallArticleResponse) articleWallClickListener.getViewModel().article.k();
                    String id2 = contentWallArticleResponse != null ? contentWallArticleResponse.getId() : null;
                    if (id2 == null) {
                        id2 = "";
                    }
                    ContentWallArticleResponse contentWallArticleResponse2 = (ContentWallArticleResponse) articleWallClickListener.getViewModel().article.k();
                    String title2 = contentWallArticleResponse2 != null ? contentWallArticleResponse2.getTitle() : null;
                    if (title2 == null) {
                        title2 = "";
                    }
                    ParagraphViewHolders.trackEvent(articleWallClickListener, id2, "CooperationBanner", "true", title2, id, title, null, null, articleWallClickListener.getViewModel().trackingSource, 192);
                    ArticleViewModel articleViewModel = articleWallClickListener.getViewModel();
                    // selectedBanner is set before either coupon request is built.
                    articleViewModel.selectedBanner = banner;
                    // isIndividual comes from R81.k over the coupon type, "individual" and false;
                    // true takes getCouponCode, false takes getGenericCouponCode.
                    boolean isIndividual = R81.k(banner.getCoupon_type(), "individual", false);
                    androidx.lifecycle.c loading = articleViewModel.loading;
                    bu disposables = articleViewModel.disposables;
                    NotificationRepository notificationRepository2 = articleViewModel.repository;
                    if (isIndividual) {
                        String partner_identifier = banner.getPartner_identifier();
                        b90.c(partner_identifier);
                        loading.c(new OneShot(Boolean.TRUE));
                        z41 single2 = notificationRepository2.api.getCouponCode(partner_identifier).c(HW0.a);
                        V00 scheduler2 = R5.a();
                        // The individual request uses CouponResponseHandler modes 2 and 3 inside
                        // ActionWrapper 3 and 4; the generic one below uses modes 0 and 1 inside
                        // ActionWrapper 1 and 2.
                        Fw observer2 = new Fw(new ActionWrapper(3, new CouponResponseHandler(articleViewModel, 2)), new ActionWrapper(4, new CouponResponseHandler(articleViewModel, 3)));
                        try {
                            single2.a(new B41(observer2, scheduler2));
                        } catch (NullPointerException e2) {
                            throw e2;
                        } catch (Throwable throwable2) {
                            throw CodeHelpers.newNullPointerWithCause(throwable2, "subscribeActual failed", throwable2);
                        }
                        disposables.a(observer2);
                    } else {
                        String partner_identifier2 = banner.getPartner_identifier();
                        b90.c(partner_identifier2);
                        loading.c(new OneShot(Boolean.TRUE));
                        z41 single3 = notificationRepository2.api.getGenericCouponCode(partner_identifier2).c(HW0.a);
                        V00 scheduler3 = R5.a();
                        Fw observer3 = new Fw(new ActionWrapper(1, new CouponResponseHandler(articleViewModel, 0)), new ActionWrapper(2, new CouponResponseHandler(articleViewModel, 1)));
                        try {
                            single3.a(new B41(observer3, scheduler3));
                        } catch (NullPointerException e3) {
                            throw e3;
                        } catch (Throwable throwable3) {
                            throw CodeHelpers.newNullPointerWithCause(throwable3, "subscribeActual failed", throwable3);
                        }
                        disposables.a(observer3);
                    }
                }
                return;
            // The selection and redraw come before onCategoryClick, so the adapter already holds
            // the new category when the callback runs.
            case 13:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
                b90.f(categoryAdapter, "this$0");
                FeedCategory feedCategory = (FeedCategory) this.payload;
                categoryAdapter.selectedCategory = feedCategory;
                categoryAdapter.notifyDataSetChanged();
                b90.c(feedCategory);
                categoryAdapter.onCategoryClick.invoke(feedCategory);
                return;
            case 14:
                TextOptionAdapter textOptionAdapter = (TextOptionAdapter) this.target;
                b90.f(textOptionAdapter, "this$0");
                String option = (String) this.payload;
                b90.c(option);
                textOptionAdapter.onItemClick.invoke(option);
                return;
            // Copies the coupon code, or "-" when it is null, under the label "coupon_code"; with
            // no context or no ClipboardManager nothing is copied, yet the toast still shows.
            case 15:
                CouponCardBinding couponCardBinding = (CouponCardBinding) this.target;
                b90.f(couponCardBinding, "$this_apply");
                CardView cardView = (CardView) couponCardBinding.card;
                Context context = cardView.getContext();
                Object systemService = context != null ? context.getSystemService("clipboard") : null;
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                String coupon_code = ((ProfileBabyBuddiesResponse) this.payload).getCoupon_code();
                ClipData newPlainText = ClipData.newPlainText("coupon_code", coupon_code == null ? "-" : coupon_code);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(cardView.getContext(), cardView.getContext().getResources().getString(R.string.copied_to_clipboard), 0).show();
                return;
            case 16:
                BabyBuddyAdapter babyBuddyAdapter = (BabyBuddyAdapter) this.target;
                b90.f(babyBuddyAdapter, "this$0");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) this.payload;
                InjectedBaseFragment buddyFragment = babyBuddyAdapter.fragment;
                // selectedBuddy is set first, so it already holds this buddy when buddyClickEvent
                // receives OneShot(TRUE).
                buddyFragment.getSharedViewModel().selectedBuddy = profileBabyBuddiesResponse;
                buddyFragment.getSharedViewModel().buddyClickEvent.c(new OneShot(Boolean.TRUE));
                return;
            case 17:
                FamilyGameFragment familyGameFragment = (FamilyGameFragment) this.target;
                b90.f(familyGameFragment, "$onCardClick");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse2 = (ProfileBabyBuddiesResponse) this.payload;
                // Same order as mode 16, but the shared view model is reached through the fragment
                // instead of an adapter.
                familyGameFragment.getSharedViewModel().selectedBuddy = profileBabyBuddiesResponse2;
                familyGameFragment.getSharedViewModel().buddyClickEvent.c(new OneShot(Boolean.TRUE));
                return;
            case 18:
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) this.target;
                b90.f(multiTypeAdapter3, "this$0");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse3 = (ProfileBabyBuddiesResponse) this.payload;
                ((Function1Listener) multiTypeAdapter3.listener).invoke(profileBabyBuddiesResponse3);
                return;
            // q0() must return a BaseNavigationActivity or the cast fails; the match is opened
            // with the final argument true.
            case 19:
                MatchesFragment matchesFragment = (MatchesFragment) this.target;
                b90.f(matchesFragment, "$onMatchClickListener");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse4 = (ProfileBabyBuddiesResponse) this.payload;
                BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) matchesFragment.q0();
                Long user_id = profileBabyBuddiesResponse4.getUser_id();
                // A null user_id becomes -1; the long is narrowed to int, so values past the int
                // range wrap, e.g. 4294967297 gives 1.
                int userId = user_id != null ? (int) user_id.longValue() : -1;
                Integer match_id = profileBabyBuddiesResponse4.getMatch_id();
                // A null match_id becomes -1 and a null is_blocked becomes false.
                Integer matchId = match_id != null ? match_id.intValue() : -1;
                Boolean is_blocked = profileBabyBuddiesResponse4.is_blocked();
                baseNavigationActivity.openMatch(userId, is_blocked != null ? is_blocked.booleanValue() : false, matchId, true);
                return;
            // Sends a form body with the single field gender to removeSectionFromFavourite; both
            // FavouriteRemovalHandler instances get the same gender, mode 0 for success and 1 for
            // failure.
            case 20:
                FavouriteFragment favouriteFragment = (FavouriteFragment) this.target;
                b90.f(favouriteFragment, "this$0");
                String gender = (String) this.payload;
                FavouriteViewModel favouriteViewModel = favouriteFragment.getViewModel();
                MultipartBody build = CodeHelpers.newMultipartBuilder(favouriteViewModel.loading, new OneShot(Boolean.TRUE), null, 1, null).setType(MultipartBody.FORM).addFormDataPart("gender", gender).build();
                NotificationRepository notificationRepository3 = favouriteViewModel.repository;
                notificationRepository3.getClass();
                b90.f(build, "requestBody");
                z41 single4 = notificationRepository3.api.removeSectionFromFavourite(build).c(HW0.a);
                V00 scheduler4 = R5.a();
                // This branch wraps its handlers in ConsumerAdapter 13 and 14 where the chat and
                // coupon branches use ActionWrapper.
                Fw observer4 = new Fw(new ConsumerAdapter(13, new FavouriteRemovalHandler(favouriteViewModel, gender, 0)), new ConsumerAdapter(14, new FavouriteRemovalHandler(favouriteViewModel, gender, 1)));
                try {
                    single4.a(new B41(observer4, scheduler4));
                } catch (NullPointerException e4) {
                    throw e4;
                } catch (Throwable throwable4) {
                    throw CodeHelpers.newNullPointerWithCause(throwable4, "subscribeActual failed", throwable4);
                }
                favouriteViewModel.disposables.a(observer4);
                return;
            case 21:
                String nameValue = (String) this.payload;
                b90.f(nameValue, "$nameValue");
                MutableLoadingState mutableLoadingState = (MutableLoadingState) this.target;
                // With a null target the click does nothing; otherwise the name goes out wrapped
                // in a OneShot.
                if (mutableLoadingState != null) {
                    mutableLoadingState.postValue(new OneShot(nameValue));
                    return;
                }
                return;
            case 22:
                ContentItemViewHolder contentItemViewHolder = (ContentItemViewHolder) this.target;
                b90.f(contentItemViewHolder, "this$0");
                ((ContentWallViewModel2) contentItemViewHolder.listener).onContentItemAction((ContentWallItem) this.payload);
                return;
            case 23:
                LoginInputFragment loginInputFragment = (LoginInputFragment) this.target;
                b90.f(loginInputFragment, "this$0");
                FeedbackButtonsBinding feedbackButtonsBinding = (FeedbackButtonsBinding) this.payload;
                b90.f(feedbackButtonsBinding, "$this_with");
                Context fragmentContext = loginInputFragment.s0();
                LinearLayout linearLayout = (LinearLayout) feedbackButtonsBinding.root;
                b90.e(linearLayout, "root");
                // When the input_method service is not an InputMethodManager the keyboard step is
                // skipped and login still runs.
                Object systemService2 = fragmentContext.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService2 instanceof InputMethodManager ? (InputMethodManager) systemService2 : null;
                if (inputMethodManager != null) {
                    // The window token is taken from the binding's root layout; flags 0 means no
                    // extra hide options.
                    inputMethodManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                }
                LoginViewModel loginViewModel = loginInputFragment.getViewModel();
                // String.valueOf turns a null Editable into the text "null", so a missing text
                // still sends a string.
                loginViewModel.requestLogin(loginInputFragment.s0(), String.valueOf(((TextInputEditText) feedbackButtonsBinding.input).getText()), null);
                return;
            case 24:
                int layoutMarker = GiftCardInputLayout.initMarker;
                iW submitListener = (iW) this.target;
                b90.f(submitListener, "$submitListener");
                GiftCardInputLayout giftCardInputLayout = (GiftCardInputLayout) this.payload;
                b90.f(giftCardInputLayout, "this$0");
                // The gift card field's current text goes straight to the submit listener; a null
                // Editable arrives as "null", as in mode 23.
                submitListener.invoke(String.valueOf(((TextInputEditText) giftCardInputLayout.binding.codeInput).getText()));
                return;
            case 25:
                ContentSlideAdapter contentSlideAdapter = (ContentSlideAdapter) this.target;
                b90.f(contentSlideAdapter, "this$0");
                // groupId is cast to String, and a null slide title is sent as "".
                String groupId = (String) contentSlideAdapter.groupId;
                String slideTitle = ((ContentSlide) this.payload).getTitle();
                ((ContentWallViewModel2) ((InjectedBaseFragment) contentSlideAdapter.host)).onSlideClick(groupId, slideTitle != null ? slideTitle : "");
                return;
            case 26:
                PollOptions pollOptions = (PollOptions) this.target;
                PollFeedbackFragment pollFeedbackFragment = (PollFeedbackFragment) this.payload;
                b90.f(pollFeedbackFragment, "this$0");
                // A poll option without an id does nothing; otherwise the id is cut to an int,
                // e.g. 3.7 gives 3, and a PollVoteTask for it goes to QI1.c with
                // TI1.a(feedbackViewModel).
                Number optionId = pollOptions.getId();
                if (optionId != null) {
                    int pollOptionId = optionId.intValue();
                    InnovationClubFeedbackViewModel feedbackViewModel = pollFeedbackFragment.getViewModel();
                    QI1.c(TI1.a(feedbackViewModel), null, null, new PollVoteTask(feedbackViewModel, pollOptionId, null), 3);
                    return;
                }
                return;
            case 27:
                MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) this.target;
                b90.f(multiTypeAdapter4, "this$0");
                ((MultiLambda2) multiTypeAdapter4.listener).invoke((PollItem) this.payload);
                return;
            case 28:
                int toolbarMarker = LilToolbar.initMarker;
                LilToolbar lilToolbar = (LilToolbar) this.target;
                b90.f(lilToolbar, "this$0");
                hW onClickListener = (hW) this.payload;
                b90.f(onClickListener, "$onClickListener");
                // The listener runs only while the action icon is VISIBLE, which is 0; INVISIBLE
                // or GONE icons ignore the click.
                if (lilToolbar.actionIcon.getVisibility() == 0) {
                    onClickListener.invoke();
                }
                return;
            // Reached by every mode not matched above; the id to open is the value in the tP0
            // payload's field a at click time.
            default:
                BaseNavigationActivity baseNavigationActivity2 = (BaseNavigationActivity) this.target;
                b90.f(baseNavigationActivity2, "this$0");
                tP0 idRef = (tP0) this.payload;
                b90.f(idRef, "$id");
                baseNavigationActivity2.openById(idRef.a);
                return;
        }
    }
}
