/*
 * Serves many unrelated click handlers through one View.OnClickListener: each instance stores an
 * int type and up to three captured objects, and onClick switches on the type and casts the three
 * slots to whatever that branch expects. Instances share no state with each other; a branch works
 * only through its own slots, the objects they reference (view models, bindings, fragments,
 * activities) and static helpers such as EventTracker. The slot order is a contract with whoever
 * builds the listener. Putting an object in the wrong slot, or pairing it with a type that doesn't
 * match, shows up only at click time, as a ClassCastException or a failed null check.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.PickCountryActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDealDetails;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.AddressView;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;

import java.util.Calendar;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ClickListenerDispatcher implements View.OnClickListener {
    // Selects which click action runs in onClick.
    public final int type;
    /**
     * Captured objects for the selected branch, whose meaning changes with type; for type 3, first
     * is the country activity, second the picked country and third the picker view.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Shortcut for type 5: the callback is cast to Lambda here, so a Function1 that isn't a Kotlin
     * Lambda fails at construction rather than on click.
     */
    public ClickListenerDispatcher(Function1 callback, Calendar calendar, BaseDialog dialog) {
        this.type = 5;
        this.first = (Lambda) callback;
        this.second = calendar;
        this.third = dialog;
    }

    /**
     * General form, with type as the last argument; the three objects must be in the slot order
     * that the matching case in onClick casts them to.
     */
    public ClickListenerDispatcher(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type outside 0 to 9 falls through to the default branch, the product picker.
        switch (this.type) {
            case 0: {
                int stable = AddressView.$stable;
                AddressViewBinding addressViewBinding = (AddressViewBinding) this.first;
                Context context = (Context) this.second;
                // These Kotlin checks throw at once if a captured slot is null, so a listener
                // built with a missing object fails on its first click.
                Intrinsics.checkNotNullParameter(context, "$context");
                AddressView addressView = (AddressView) this.third;
                Intrinsics.checkNotNullParameter(addressView, "this$0");
                AppCompatEditText zipCodeText = addressViewBinding.AddressViewZipCodeData;
                // An empty zip, or one that is no int (letters, spaces, too many digits), parses to
                // null and shows a warning. Leading zeros are lost: "01067" becomes 1067.
                Integer zip = StringsKt.toIntOrNull(String.valueOf(zipCodeText.getText()));
                // Invalid zip: the keyboard is hidden and a warning snackbar is shown, and the zip
                // callback is not called.
                if (zip == null) {
                    View rootView = addressView.getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                    // Looks the input method service up by name; if the result isn't an
                    // InputMethodManager, the keyboard is simply left open.
                    Object systemService = context.getSystemService("input_method");
                    InputMethodManager inputMethodManager = null;
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        // Dismisses the soft keyboard attached to the root view's window before
                        // the warning appears.
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                    View messageRoot = addressView.getRootView();
                    Intrinsics.checkNotNullExpressionValue(messageRoot, "getRootView(...)");
                    SnackbarHelper.show(context, messageRoot, "", context.getResources().getString(R.string.address_zip_cannot_be_empty), MessageType.WARNING, null, 64);
                } else {
                    // Valid zip, e.g. "1067" arrives here as the Integer 1067; with no
                    // onZipEntered set, the value is dropped without any message.
                    Function1 onZipEntered = addressView.onZipEntered;
                    if (onZipEntered != null) {
                        onZipEntered.invoke(zip);
                    }
                }
                return;
            }
            case 1: {
                ActionClickListener6 bookMarkClick = (ActionClickListener6) this.first;
                Intrinsics.checkNotNullParameter(bookMarkClick, "$bookMarkClick");
                ArticleHeaderViewHolder articleHeaderViewHolder = (ArticleHeaderViewHolder) this.second;
                Intrinsics.checkNotNullParameter(articleHeaderViewHolder, "this$0");
                // The bookmark callback runs first, so the icon below is chosen from is_saved as
                // it stands after the callback returns.
                bookMarkClick.invoke();
                ImageView imageView = (ImageView) articleHeaderViewHolder.binding.bookmarkIcon;
                ContentWallArticleResponse contentWallArticleResponse = (ContentWallArticleResponse) this.third;
                boolean isSaved;
                // A null article and a null is_saved both give the plain icon; only an exact TRUE
                // shows the active one.
                if (contentWallArticleResponse != null) {
                    isSaved = Intrinsics.areEqual(contentWallArticleResponse.is_saved(), Boolean.TRUE);
                } else {
                    isSaved = false;
                }
                imageView.setImageResource(isSaved ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark);
                return;
            }
            case 2: {
                ContentWallFragment contentWallFragment = (ContentWallFragment) this.first;
                Intrinsics.checkNotNullParameter(contentWallFragment, "this$0");
                String[] items = (String[]) this.second;
                ScreenBinding screenBinding = (ScreenBinding) this.third;
                Intrinsics.checkNotNullParameter(screenBinding, "$this_with");
                Context requireContext = contentWallFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                // A checked index of -1 opens the dialog with no item preselected; the chosen item
                // is handled by SingleChoiceListener with the same items, binding and fragment.
                builder.setSingleChoiceItems(items, -1, new SingleChoiceListener(items, screenBinding, contentWallFragment));
                builder.create().show();
                return;
            }
            case 3: {
                Activity activity = (PickCountryActivity) this.first;
                Intrinsics.checkNotNullParameter(activity, "$listener");
                AvailableCountryResponse availableCountryResponse = (AvailableCountryResponse) this.second;
                CountryPickerView countryPickerView = (CountryPickerView) this.third;
                Intrinsics.checkNotNullParameter(countryPickerView, "this$0");
                Intent intent = new Intent();
                // Copies the extras the activity was started with into the result, so the caller
                // gets them back alongside the choice.
                Bundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // This bundle is added after the copied extras, so id, name and iso here overwrite
                // any keys of the same name from the launch intent.
                Bundle bundle = new Bundle();
                Integer id = availableCountryResponse.getId();
                int countryId;
                if (id != null) {
                    countryId = id.intValue();
                } else {
                    // A country without an id is reported as -1.
                    countryId = -1;
                }
                bundle.putInt("id", countryId);
                bundle.putString("name", availableCountryResponse.getName());
                bundle.putString("iso", availableCountryResponse.getIso());
                bundle.putSerializable("PickCountryActivityData", availableCountryResponse);
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK; finish() only schedules the close, so the line after
                // it still runs.
                activity.setResult(-1, intent);
                activity.finish();
                // 0 is View.VISIBLE, so the indicator appears on the tapped country view while the
                // activity closes.
                countryPickerView.indicatorView.setVisibility(0);
                return;
            }
            case 4: {
                BabyBuddyCardBinding cardBinding = (BabyBuddyCardBinding) this.second;
                Intrinsics.checkNotNullParameter(cardBinding, "$this_apply");
                BabyBuddiesAdapter babyBuddiesAdapter = (BabyBuddiesAdapter) this.third;
                Intrinsics.checkNotNullParameter(babyBuddiesAdapter, "this$0");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) this.first;
                ActionAds action = profileBabyBuddiesResponse.getAction();
                // Without an action nothing happens, not even tracking; the event below is also
                // sent only when the card's context is a BaseNavigationActivity that can handle
                // the action.
                if (action != null) {
                    Context context = ((CardView) cardBinding.card).getContext();
                    BaseNavigationActivity baseNavigationActivity = null;
                    if (context instanceof BaseNavigationActivity) {
                        baseNavigationActivity = (BaseNavigationActivity) context;
                    }
                    if (baseNavigationActivity != null) {
                        babyBuddiesAdapter.analytics.getClass();
                        EventTracker.trackEvent("BABY_BUDDIES_USER_ACTIVATION_BUTTON_TAP", "94ymif", EventTracker.getUserParams());
                        profileBabyBuddiesResponse.getCoupon_code();
                        baseNavigationActivity.handleActionAds(action);
                    }
                }
                return;
            }
            case 5: {
                Lambda callback = (Lambda) this.first;
                AlertDialogHolder alertDialogHolder = (BaseDialog) this.third;
                ((Function1) callback).invoke((Calendar) this.second);
                // The date goes to the callback first and the dialog closes only after the
                // callback returns, so a callback that throws leaves the dialog open.
                alertDialogHolder.dismiss();
                return;
            }
            case 6: {
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) this.second;
                Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
                NotificationContentResponse notificationContentResponse = (NotificationContentResponse) this.third;
                String link = (String) this.first;
                // A null link skips both tracking and navigation.
                if (link != null) {
                    // Tracking runs before the activity lookup, so it is recorded even when no
                    // link can be opened; id and type pass through String.valueOf, giving "null"
                    // when absent.
                    notificationViewHolder.trackAction(notificationContentResponse.getIdentifier(), String.valueOf(notificationContentResponse.getId()), String.valueOf(notificationContentResponse.getType()));
                    Context context = notificationViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Resolves the item view's context through ContextUnwrapper before testing for
                    // an Activity; only a BaseNavigationActivity opens the link.
                    Context baseContext = ContextUnwrapper.unwrap(context);
                    Activity activity = null;
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                    }
                    BaseNavigationActivity baseNavigationActivity = null;
                    if (activity instanceof BaseNavigationActivity) {
                        baseNavigationActivity = (BaseNavigationActivity) activity;
                    }
                    if (baseNavigationActivity != null) {
                        EventTracker.openLink(notificationViewHolder, baseNavigationActivity, link, null, 6);
                    }
                }
                return;
            }
            case 7: {
                NameViewHolder nameViewHolder = (NameViewHolder) this.first;
                Intrinsics.checkNotNullParameter(nameViewHolder, "this$0");
                // data is a late-initialised property, so reading it before it is set throws
                // UninitializedPropertyAccessException; the later re-reads below behave the same
                // way.
                NameResponse nameResponse = nameViewHolder.data;
                if (nameResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // Details are fetched only for names with no created_at; for any other name the
                // click does nothing.
                if (nameResponse.getCreated_at() == null) {
                    // Match rows look names up by name_id through MatchesViewModel, and favourite
                    // rows by id through FavouriteViewModel; a null view model or id ends the
                    // click silently.
                    if (nameViewHolder.isMatch) {
                        MatchesViewModel matchesViewModel = (MatchesViewModel) this.second;
                        if (matchesViewModel != null) {
                            NameResponse matchResponse = nameViewHolder.data;
                            if (matchResponse == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("data");
                                throw null;
                            }
                            Integer name_id = matchResponse.getName_id();
                            if (name_id != null) {
                                androidx.lifecycle.c loading = matchesViewModel.loading;
                                // The loading event is posted before the request is subscribed, so
                                // it is set even if subscribing throws.
                                loading.c(new OneShot(Boolean.TRUE));
                                // The request runs on the io scheduler, and its result is
                                // delivered on SchedulerHolder's scheduler to the ResultConsumer
                                // success or error handler.
                                AsyncResult request = matchesViewModel.repository.api.getNameDetails(name_id.intValue()).subscribeOn(BackgroundSchedulers.io);
                                WorkScheduler scheduler = SchedulerHolder.getScheduler();
                                ConsumerAdapter onSuccess = new ConsumerAdapter(10, new ResultConsumer(matchesViewModel, 3));
                                ConsumerAdapter onError = new ConsumerAdapter(11, new ResultConsumer(matchesViewModel, 4));
                                CallbackObserver observer = new CallbackObserver(onSuccess, onError);
                                try {
                                    request.subscribeActual(new ObserveOnObserver(observer, scheduler));
                                } catch (NullPointerException e) {
                                    // A NullPointerException from subscribing passes through
                                    // unchanged.
                                    throw e;
                                } catch (Throwable e) {
                                    // Reports any other subscription failure as an NPE with its cause
                                    throw ErrorUtils.subscribeFailure(e, "subscribeActual failed", e);
                                }
                                // The observer is registered only after a successful subscribe, so
                                // the view model can dispose of the request along with its other
                                // subscriptions.
                                matchesViewModel.disposables.add(observer);
                            }
                        }
                    } else {
                        FavouriteViewModel favouriteViewModel = (FavouriteViewModel) this.third;
                        if (favouriteViewModel != null) {
                            NameResponse favouriteResponse = nameViewHolder.data;
                            if (favouriteResponse == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("data");
                                throw null;
                            }
                            // Favourites are keyed by id, not by name_id as in the match branch.
                            Integer id = favouriteResponse.getId();
                            if (id != null) {
                                androidx.lifecycle.c loading = favouriteViewModel.loading;
                                loading.c(new OneShot(Boolean.TRUE));
                                // Same flow as the match branch, with FavouriteConsumer handling
                                // success and error.
                                AsyncResult request = favouriteViewModel.repository.api.getNameDetails(id.intValue()).subscribeOn(BackgroundSchedulers.io);
                                WorkScheduler scheduler = SchedulerHolder.getScheduler();
                                FavouriteConsumerAdapter onSuccess = new FavouriteConsumerAdapter(5, new FavouriteConsumer(favouriteViewModel, 2));
                                FavouriteConsumerAdapter onError = new FavouriteConsumerAdapter(6, new FavouriteConsumer(favouriteViewModel, 3));
                                CallbackObserver observer = new CallbackObserver(onSuccess, onError);
                                try {
                                    request.subscribeActual(new ObserveOnObserver(observer, scheduler));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    // Reports any other subscription failure as an NPE with its cause
                                    throw ErrorUtils.subscribeFailure(e, "subscribeActual failed", e);
                                }
                                favouriteViewModel.disposables.add(observer);
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                SelectionHandler selectionHandler = (SelectionHandler) this.first;
                Intrinsics.checkNotNullParameter(selectionHandler, "this$0");
                KeyedEntry keyedEntry = (KeyedEntry) this.second;
                Intrinsics.checkNotNullParameter(keyedEntry, "$item");
                NamesignDesignItemBinding namesignDesignItemBinding = (NamesignDesignItemBinding) this.third;
                Intrinsics.checkNotNullParameter(namesignDesignItemBinding, "$this_apply");
                ((Function1) selectionHandler.callback).invoke(keyedEntry);
                ((View) namesignDesignItemBinding.defaultDesignIcon).setVisibility(0);
                // selected is updated after the callback, so during the callback it still holds
                // the previous entry; this branch shows the icon on the tapped item but hides none
                // on other items.
                selectionHandler.selected = keyedEntry;
                return;
            }
            case 9: {
                PartnerDealDetailsFragment partnerDealDetailsFragment = (PartnerDealDetailsFragment) this.first;
                Intrinsics.checkNotNullParameter(partnerDealDetailsFragment, "this$0");
                PartnerDealDetails partnerDealDetails = (PartnerDealDetails) this.third;
                Intrinsics.checkNotNullParameter(partnerDealDetails, "$it");
                PartnerDeal partnerDeal = (PartnerDeal) this.second;
                String dealId;
                if (partnerDeal != null) {
                    dealId = partnerDeal.getId();
                } else {
                    dealId = null;
                }
                // A missing deal or id becomes an empty string, so the event parameter is never
                // null; the title below is handled the same way.
                if (dealId == null) {
                    dealId = "";
                }
                String dealTitle;
                if (partnerDeal != null) {
                    dealTitle = partnerDeal.getTitle();
                } else {
                    dealTitle = null;
                }
                if (dealTitle == null) {
                    dealTitle = "";
                }
                partnerDealDetailsFragment.helper.getClass();
                CurrentUserData currentUser = UserStore.getCurrentUser();
                // With no current user, String.valueOf turns the null id into the text "null" for
                // user_id.
                Object userId = currentUser != null ? currentUser.getId() : null;
                KeyValue[] params = new KeyValue[3];
                params[0] = new KeyValue("user_id", String.valueOf(userId));
                params[1] = new KeyValue("content_id", dealId);
                params[2] = new KeyValue("context", dealTitle);
                // The event is sent before the URL is opened, so it is recorded even when there is
                // no base activity to open it.
                EventTracker.trackEvent("pd_did_tap_to_website", "9fr8fk", MapBuilder.fromPairs(params));
                BaseNavigationActivity baseNavigationActivity = partnerDealDetailsFragment.getBaseActivity();
                if (baseNavigationActivity != null) {
                    baseNavigationActivity.openUrl(partnerDealDetails.getExternal_url());
                }
                return;
            }
            default: {
                BottomProductPickerFragment bottomProductPickerFragment = (BottomProductPickerFragment) this.first;
                Intrinsics.checkNotNullParameter(bottomProductPickerFragment, "this$0");
                QuantityItem quantityItem = (QuantityItem) this.second;
                Intrinsics.checkNotNullParameter(quantityItem, "$currentQty");
                CommentBinding commentBinding = (CommentBinding) this.third;
                Intrinsics.checkNotNullParameter(commentBinding, "$this_with");
                // Reports the additional product, the chosen quantity and whether the radio button
                // is checked, then closes the picker, so the listener receives the choice before
                // dismissal.
                bottomProductPickerFragment.onSelectionChanged(bottomProductPickerFragment.additionalProduct, quantityItem.quantity, ((RadioButton) commentBinding.manageComment).isChecked());
                bottomProductPickerFragment.dismiss();
                return;
            }
        }
    }
}
