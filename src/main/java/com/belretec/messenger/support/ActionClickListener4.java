/*
 * Handles taps for notification rows and for a name-removal dialog, with the meaning of the four
 * stored objects set by kind. Kinds 0 to 2 log the tap through the NotificationViewHolder, copy
 * one notification parameter into the shared Bundle, and ask the HomeActivity, if present, to
 * navigate. Any other kind dismisses the dialog, then sends a removeName request through either
 * the MatchesViewModel or the FavouriteViewModel, depending on the row's isMatch flag. It then
 * logs a dislike event. Both requests show the loading state first and register their observer
 * with the view model's disposables.
 */
package com.belretec.messenger.support;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.GameActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0, 1 and 2 are notification actions, and every other value is
     * the dialog confirmation. The casts of the fields below depend on it.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object viewModel;
    public final Object extra;

    /**
     * The arguments map in order to owner, data, viewModel and extra, and the int comes last. For
     * notification kinds, extra is a HomeActivity. For the dialog kind, it is a FavouriteViewModel
     * and viewModel is a MatchesViewModel.
     */
    public ActionClickListener4(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
        this.viewModel = obj3;
        this.extra = obj4;
    }

    @Override
    public final void onClick(View view) {
        int i;
        String str;
        int i2;
        switch (this.kind) {
            case 0:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) this.owner;
                // Only the holder is null-checked here. A null data or bundle fails later with a
                // NullPointerException rather than this parameter check.
                Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
                NotificationContentResponse notificationContentResponse = (NotificationContentResponse) this.data;
                Bundle bundle = (Bundle) this.viewModel;
                // The tap is logged before any parameter is read, so it is recorded even if
                // navigation is skipped below.
                notificationViewHolder.trackAction(notificationContentResponse.getIdentifier(), String.valueOf(notificationContentResponse.getId()), String.valueOf(notificationContentResponse.getType()));
                String str2 = (String) notificationContentResponse.getParams().get("changes");
                // A missing "changes" parameter is treated like an empty one, and an empty list is
                // still stored under filterValues.
                if (str2 == null) {
                    str2 = "";
                }
                ArrayList arrayList = new ArrayList();
                if (str2.length() > 0) {
                    // comma separated filter values, each trimmed
                    Iterable<String> split = StringUtils.split(str2, new String[]{","});
                    // Sizes the result list from the split values when their count is known,
                    // otherwise from 10.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils3.collectionSizeOrDefault(split, 10));
                    for (String part : split) {
                        // For "changes" = "girl, short", the list becomes ["girl", "short"].
                        arrayList2.add(StringUtils.trim(part).toString());
                    }
                    arrayList.addAll(arrayList2);
                }
                bundle.putStringArrayList("filterValues", arrayList);
                // A null host skips navigation, but the bundle has already been updated.
                IBaseFragmentHolder baseFragmentHolder = (HomeActivity) this.extra;
                if (baseFragmentHolder != null) {
                    baseFragmentHolder.startFragmentHolder(1, bundle);
                }
                return;
            case 1:
                NotificationViewHolder notificationViewHolder2 = (NotificationViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(notificationViewHolder2, "this$0");
                NotificationContentResponse notificationContentResponse2 = (NotificationContentResponse) this.data;
                Intrinsics.checkNotNullParameter(notificationContentResponse2, "$data");
                BaseBundle baseBundle = (Bundle) this.viewModel;
                Intrinsics.checkNotNullParameter(baseBundle, "$bundle");
                notificationViewHolder2.trackAction(notificationContentResponse2.getIdentifier(), String.valueOf(notificationContentResponse2.getId()), String.valueOf(notificationContentResponse2.getType()));
                str = (String) notificationContentResponse2.getParams().get("id");
                if (str != null) {
                    // "12" gives 12. A missing "id" gives -1. A non-numeric value makes parseInt
                    // throw NumberFormatException.
                    i = Integer.parseInt(str);
                } else {
                    i = -1;
                }
                // The id goes into the shared bundle, while openGameBase below receives only the
                // constant 3.
                baseBundle.putInt("id", i);
                IBaseFragmentHolder baseFragmentHolder2 = (HomeActivity) this.extra;
                if (baseFragmentHolder2 != null) {
                    baseFragmentHolder2.openGameBase(3);
                }
                return;
            case 2:
                NotificationViewHolder notificationViewHolder3 = (NotificationViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(notificationViewHolder3, "this$0");
                NotificationContentResponse notificationContentResponse3 = (NotificationContentResponse) this.data;
                Intrinsics.checkNotNullParameter(notificationContentResponse3, "$data");
                Bundle baseBundle2 = (Bundle) this.viewModel;
                Intrinsics.checkNotNullParameter(baseBundle2, "$bundle");
                notificationViewHolder3.trackAction(notificationContentResponse3.getIdentifier(), String.valueOf(notificationContentResponse3.getId()), String.valueOf(notificationContentResponse3.getType()));
                str = (String) notificationContentResponse3.getParams().get("name_id");
                if (str != null) {
                    // A missing "name_id" gives -1, and a non-numeric value throws
                    // NumberFormatException.
                    i2 = Integer.parseInt(str);
                } else {
                    i2 = -1;
                }
                baseBundle2.putInt("nameId", i2);
                IBaseFragmentHolder baseFragmentHolder3 = (HomeActivity) this.extra;
                if (baseFragmentHolder3 != null) {
                    // Unlike kind 1, this passes the updated bundle directly to the fragment
                    // holder.
                    baseFragmentHolder3.startFragmentHolder(2, baseBundle2);
                }
                return;
            default:
                BaseDialog baseDialog = (BaseDialog) this.owner;
                NameViewHolder nameViewHolder = (NameViewHolder) this.data;
                Intrinsics.checkNotNullParameter(nameViewHolder, "this$0");
                // The dialog closes before any request or logging, so it is gone even if a later
                // step throws.
                baseDialog.dismiss();
                if (nameViewHolder.isMatch) {
                    int i3 = -1;
                    // The name_unmatch event is sent only when the row lives inside a
                    // GameActivity. A null name is logged as "unknown".
                    if (nameViewHolder.itemView.getContext() instanceof GameActivity) {
                        NameResponse nameResponse = nameViewHolder.data;
                        if (nameResponse == null) {
                            // data is a late-initialised property. Reading it before it is set
                            // throws UninitializedPropertyAccessException instead of proceeding
                            // with null.
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                        String name = nameResponse.getName();
                        if (name == null) {
                            name = "unknown";
                        }
                        // Calling getClass on owner fails with a NullPointerException if it is
                        // null, before the event is built.
                        nameViewHolder.owner.getClass();
                        LinkedHashMap userParams = EventTracker.getUserParams();
                        userParams.put("name", name);
                        CurrentUserData userProfile = SessionManager.getUserProfile();
                        userParams.put("user_gender", userProfile != null ? userProfile.getGender() : null);
                        EventTracker.trackEvent("name_unmatch", null, userParams);
                    }
                    MatchesViewModel matchesViewModel = (MatchesViewModel) this.viewModel;
                    if (matchesViewModel != null) {
                        NameResponse nameResponse2 = nameViewHolder.data;
                        if (nameResponse2 != null) {
                            Integer name_id = nameResponse2.getName_id();
                            if (name_id != null) {
                                // A row without a name_id sends -1 as the form value.
                                i3 = name_id.intValue();
                            }
                            // The adapter position is captured at click time and handed to both
                            // callbacks below, so they refer to the row as it was when tapped.
                            int adapterPosition = nameViewHolder.getAdapterPosition();
                            NameResponse nameResponse3 = nameViewHolder.data;
                            if (nameResponse3 != null) {
                                String matchGender = nameResponse3.getGender();
                                MultipartBody matchBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", String.valueOf(i3)).build();
                                // Loading is switched on before the request is built, so the view
                                // can show progress while the call runs.
                                matchesViewModel.loadingLiveData.c(new Event(Boolean.TRUE));
                                NameRepository matchRepository = matchesViewModel.repository;
                                matchRepository.getClass();
                                Intrinsics.checkNotNullParameter(matchBody, "requestBody");
                                // The multipart form sends a single name_id field, and the
                                // response is mapped through PrimitiveTypes.INSTANCE before the
                                // observer sees it.
                                RxSingle matchRequest = matchRepository.api.removeName(matchBody).map(PrimitiveTypes.INSTANCE);
                                RxScheduler matchScheduler = SchedulerHolder.getScheduler();
                                // The two callbacks get the same gender, view model and position
                                // and differ only in their last argument, 0 or 1.
                                CallbackObserver matchObserver = new CallbackObserver(
                                        new LambdaConsumer(18, new MatchRemovalCallback(matchGender, matchesViewModel, adapterPosition, 0)),
                                        new LambdaConsumer(19, new MatchRemovalCallback(matchGender, matchesViewModel, adapterPosition, 1)));
                                // results are delivered on the scheduler through the observer
                                try {
                                    // A NullPointerException from subscribing is rethrown
                                    // unchanged. Any other throwable is wrapped by
                                    // CodeHelpers.wrapNullPointer with the message
                                    // "subscribeActual failed".
                                    matchRequest.subscribe(new ObserveOnObserver(matchObserver, matchScheduler));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw CodeHelpers.wrapNullPointer(e, "subscribeActual failed", e);
                                }
                                // Registering the observer lets the view model dispose of the
                                // pending request together with its other subscriptions.
                                matchesViewModel.disposables.add(matchObserver);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("data");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    }
                    // The dislike event is logged even when no MatchesViewModel was supplied, and
                    // a null name is logged as an empty string.
                    NameResponse nameResponse4 = nameViewHolder.data;
                    if (nameResponse4 != null) {
                        String name2 = nameResponse4.getName();
                        str = name2 == null ? "" : name2;
                        ContentWallTracker analyticsTracker3 = nameViewHolder.listener;
                        analyticsTracker3.getClass();
                        KeyValuePair namePair = new KeyValuePair("name", str);
                        CurrentUserData userProfile2 = SessionManager.getUserProfile();
                        EventTracker.trackEvent("namefinder_matches_name_dislike", null, MapUtils2.mapOf(namePair, new KeyValuePair("user_gender", userProfile2 != null ? userProfile2.getGender() : null)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // Non-match rows go through the favourites view model, which follows the same
                // request steps as the match branch above.
                FavouriteViewModel favouriteViewModel = (FavouriteViewModel) this.extra;
                if (favouriteViewModel != null) {
                    NameResponse nameResponse5 = nameViewHolder.data;
                    if (nameResponse5 != null) {
                        Integer id = nameResponse5.getId();
                        // This branch sends the item's id, or -1 when absent, under the name_id
                        // form field.
                        int intValue = id != null ? id.intValue() : -1;
                        int adapterPosition2 = nameViewHolder.getAdapterPosition();
                        NameResponse nameResponse6 = nameViewHolder.data;
                        if (nameResponse6 != null) {
                            String gender = nameResponse6.getGender();
                            MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", String.valueOf(intValue)).build();
                            favouriteViewModel.loadingLiveData.c(new Event(Boolean.TRUE));
                            NameRepository repository = favouriteViewModel.repository;
                            repository.getClass();
                            Intrinsics.checkNotNullParameter(build, "requestBody");
                            RxSingle request = repository.api.removeName(build).map(PrimitiveTypes.INSTANCE);
                            RxScheduler scheduler = SchedulerHolder.getScheduler();
                            CallbackObserver observer = new CallbackObserver(
                                    new FavouriteErrorCallback(9, new FavouriteSuccessCallback(gender, favouriteViewModel, adapterPosition2, 0)),
                                    new FavouriteErrorCallback(10, new FavouriteSuccessCallback(gender, favouriteViewModel, adapterPosition2, 1)));
                            try {
                                request.subscribe(new ObserveOnObserver(observer, scheduler));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw CodeHelpers.wrapNullPointer(e, "subscribeActual failed", e);
                            }
                            favouriteViewModel.disposables.add(observer);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                }
                // As in the match branch, logging runs whether or not a view model was given, and
                // the event name marks the favourites screen.
                NameResponse nameResponse7 = nameViewHolder.data;
                if (nameResponse7 != null) {
                    String name3 = nameResponse7.getName();
                    str = name3 == null ? "" : name3;
                    ContentWallTracker analyticsTracker32 = nameViewHolder.listener;
                    analyticsTracker32.getClass();
                    KeyValuePair namePair2 = new KeyValuePair("name", str);
                    CurrentUserData userProfile3 = SessionManager.getUserProfile();
                    EventTracker.trackEvent("namefinder_favorites_name_dislike", null, MapUtils2.mapOf(namePair2, new KeyValuePair("user_gender", userProfile3 != null ? userProfile3.getGender() : null)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
        }
    }
}
