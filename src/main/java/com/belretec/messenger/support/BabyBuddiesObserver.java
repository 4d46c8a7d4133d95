/*
 * Observer that reacts to values delivered for a FamilyGameFragment, with the action fixed at
 * construction choosing one of eleven handlers. Most handlers unwrap a OneShot with take() and
 * return early when it yields null. Some send multipart form requests for the search radius or the
 * visibility status through the view model's contentRepository. Their success results go to view
 * model actions, and the subscription is kept in viewModel.disposables. The others drive the
 * fragment directly: they refresh or reload data, add or remove cards in expandViewContainer, set
 * the toolbar badge, fill or extend the profile adapter, or open FragmentHolderActivity for a new
 * match.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public final class BabyBuddiesObserver implements Observer2 {

    public final int action;

    public final FamilyGameFragment fragment;

    /**
     * action selects the branch in onChanged. Values 0 to 9 have their own cases, and every other
     * value runs the new-match handler in default.
     */
    public BabyBuddiesObserver(FamilyGameFragment familyGameFragment, int i) {
        this.action = i;
        this.fragment = familyGameFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer take;
        switch (this.action) {
            case 0:
                FamilyGameFragment familyGameFragment = this.fragment;
                NullChecks.checkParameter(familyGameFragment, "this$0");
                OneShot oneShot = (OneShot) obj;
                // The event's content is never read here; getClass() only fails for a null event.
                // Every non-null event calls refresh().
                oneShot.getClass();
                familyGameFragment.getViewModel().refresh();
                return;
            case 1:
                FamilyGameFragment familyGameFragment2 = this.fragment;
                NullChecks.checkParameter(familyGameFragment2, "this$0");
                OneShot oneShot2 = (OneShot) obj;
                take = (Integer) oneShot2.take();
                if (take == null) {
                    return;
                }
                int intValue = take.intValue();
                FamilyGameViewModel viewModel = familyGameFragment2.getViewModel();
                // The radius is sent as the form field "radius" in decimal text, so 25 becomes
                // "25". The Single is subscribed on PrimitiveTypes.INSTANCE and delivered through
                // a SchedulingObserver on the UiScheduler. Success goes to ViewModelValueAction
                // carrying the same radius, and errors go to ErrorHandler.
                MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("radius", String.valueOf(intValue)).build();
                NotificationRepository notificationRepository = viewModel.contentRepository;
                notificationRepository.getClass();
                NullChecks.checkParameter(build, "requestBody");
                RxSingle single = notificationRepository.contentService.changeRadius(build).subscribeOn(PrimitiveTypes.INSTANCE);
                UiScheduler scheduler = SchedulerHolder.getScheduler();
                ViewModelValueAction radiusAction = new ViewModelValueAction(viewModel, intValue, 1);
                CompositeAction compositeAction = new CompositeAction(new CallbackAdapter2(21, radiusAction), new ErrorHandler(11));
                // A NullPointerException passes through unchanged, while any other Throwable is
                // wrapped by CodeHelpers.wrapFailure and rethrown. Either way the composite is
                // added to disposables only when subscription did not throw.
                try {
                    single.subscribeActual(new SchedulingObserver(compositeAction, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e);
                }
                viewModel.disposables.add(compositeAction);
                return;
            case 2:
                FamilyGameFragment familyGameFragment3 = this.fragment;
                NullChecks.checkParameter(familyGameFragment3, "this$0");
                OneShot oneShot3 = (OneShot) obj;
                Boolean bool = (Boolean) oneShot3.take();
                if (bool != null) {
                    // true adds a card to expandViewContainer, named by the card class's simple
                    // name. The ads card is chosen only when a profile is stored and is_ad()
                    // equals TRUE. A null profile or a null flag gets the regular
                    // BabyBuddiesCardFragment.
                    if (bool.booleanValue()) {
                        ProfileBabyBuddiesResponse profileBabyBuddiesResponse = familyGameFragment3.getProfileState().profile;
                        if (profileBabyBuddiesResponse != null ? NullChecks.areEqual(profileBabyBuddiesResponse.is_ad(), Boolean.TRUE) : false) {
                            androidx.fragment.app.a supportFragmentManager = familyGameFragment3.getFragmentManager();
                            FragmentTransactionRecord transaction = CodeHelpers.beginTransaction(supportFragmentManager, supportFragmentManager);
                            transaction.addFragment(R.id.expandViewContainer, new BabyBuddiesAdsCardFragment(), ClassRefs.factory.classOf(BabyBuddiesAdsCardFragment.class).simpleName(), 1);
                            transaction.commit(false);
                        } else {
                            androidx.fragment.app.a supportFragmentManager2 = familyGameFragment3.getFragmentManager();
                            FragmentTransactionRecord transaction2 = CodeHelpers.beginTransaction(supportFragmentManager2, supportFragmentManager2);
                            transaction2.addFragment(R.id.expandViewContainer, new BabyBuddiesCardFragment(), ClassRefs.factory.classOf(BabyBuddiesCardFragment.class).simpleName(), 1);
                            transaction2.commit(false);
                        }
                    } else {
                        // false removes at most one fragment, tried in this order: the regular
                        // card, else the ads card, else a MatchProfileFragment. Each candidate is
                        // queried by its class's simple name.
                        androidx.fragment.app.a supportFragmentManager3 = familyGameFragment3.getFragmentManager();
                        BaseFragment cardFragment = supportFragmentManager3.z(ClassRefs.factory.classOf(BabyBuddiesCardFragment.class).simpleName());
                        if (cardFragment != null) {
                            androidx.fragment.app.a supportFragmentManager4 = familyGameFragment3.getFragmentManager();
                            FragmentTransactionRecord transaction3 = new FragmentTransactionRecord(supportFragmentManager4);
                            transaction3.remove(cardFragment);
                            transaction3.commit(false);
                            ProfileBabyBuddiesResponse profileBabyBuddiesResponse2 = familyGameFragment3.getProfileState().profile;
                            // Only removing the regular card leads to handleReportedProfile, and
                            // only when the stored profile exists and isReportedOrBlocked() equals
                            // TRUE.
                            if (profileBabyBuddiesResponse2 != null ? NullChecks.areEqual(profileBabyBuddiesResponse2.isReportedOrBlocked(), Boolean.TRUE) : false) {
                                familyGameFragment3.handleReportedProfile();
                            }
                        } else {
                            BaseFragment adsCardFragment = familyGameFragment3.getFragmentManager().z(ClassRefs.factory.classOf(BabyBuddiesAdsCardFragment.class).simpleName());
                            if (adsCardFragment != null) {
                                androidx.fragment.app.a supportFragmentManager5 = familyGameFragment3.getFragmentManager();
                                FragmentTransactionRecord transaction4 = new FragmentTransactionRecord(supportFragmentManager5);
                                transaction4.remove(adsCardFragment);
                                transaction4.commit(false);
                            } else {
                                BaseFragment matchProfileFragment = familyGameFragment3.getFragmentManager().z(ClassRefs.factory.classOf(MatchProfileFragment.class).simpleName());
                                if (matchProfileFragment != null) {
                                    androidx.fragment.app.a supportFragmentManager6 = familyGameFragment3.getFragmentManager();
                                    FragmentTransactionRecord transaction5 = new FragmentTransactionRecord(supportFragmentManager6);
                                    transaction5.remove(matchProfileFragment);
                                    transaction5.commit(false);
                                    // Closing the match profile also launches MatchClosedJob in
                                    // the fragment's lifecycle scope.
                                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(familyGameFragment3), null, null, new MatchClosedJob(familyGameFragment3, null), 3);
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                FamilyGameFragment familyGameFragment4 = this.fragment;
                NullChecks.checkParameter(familyGameFragment4, "this$0");
                OneShot oneShot4 = (OneShot) obj;
                // This case reads content directly instead of calling take(), then calls
                // onMessageEvent() with no arguments.
                Message message = (Message) oneShot4.content;
                familyGameFragment4.getViewModel().onMessageEvent();
                return;
            case 4:
                FamilyGameFragment familyGameFragment5 = this.fragment;
                NullChecks.checkParameter(familyGameFragment5, "this$0");
                OneShot oneShot5 = (OneShot) obj;
                take = (Integer) oneShot5.take();
                if (take == null) {
                    return;
                }
                int intValue2 = take.intValue();
                // A missing binding ends in throwUninitialized, so this handler may only fire
                // while the fragment's view binding is set.
                NamesignDesignItemBinding namesignDesignItemBinding = familyGameFragment5.binding;
                if (namesignDesignItemBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LilToolbar) namesignDesignItemBinding.toolbar).setBadge(intValue2);
                return;
            case 5:
                BaseBabyBuddiesFragment ve = this.fragment;
                NullChecks.checkParameter(ve, "this$0");
                OneShot oneShot6 = (OneShot) obj;
                Boolean bool2 = (Boolean) oneShot6.take();
                if (bool2 == null) {
                    return;
                }
                // Only a non-null Boolean reaches onStateChanged; here the fragment is used
                // through its BaseBabyBuddiesFragment type.
                ve.onStateChanged(bool2);
                return;
            case 6:
                FamilyGameFragment familyGameFragment6 = this.fragment;
                NullChecks.checkParameter(familyGameFragment6, "this$0");
                OneShot oneShot7 = (OneShot) obj;
                take = (Integer) oneShot7.take();
                if (take == null) {
                    return;
                }
                int intValue3 = take.intValue();
                // The new radius is written into the cached profile, which is then serialized and
                // stored under "user_babybudies_profile" before reloadProfiles runs. When no
                // profile is cached, the radius is skipped, but Companion.to(null) is still called
                // and its result stored.
                ProfileBabyBuddiesResponse profile = SessionManager.getBabyBuddiesProfile();
                if (profile != null) {
                    profile.setRadius(intValue3);
                }
                PreferenceStore.putPref(ProfileBabyBuddiesResponse.Companion.to(profile), "user_babybudies_profile");
                familyGameFragment6.getViewModel().reloadProfiles();
                return;
            case 7:
                FamilyGameFragment familyGameFragment7 = this.fragment;
                NullChecks.checkParameter(familyGameFragment7, "this$0");
                OneShot oneShot8 = (OneShot) obj;
                Boolean bool3 = (Boolean) oneShot8.take();
                if (bool3 == null) {
                    return;
                }
                boolean booleanValue = bool3.booleanValue();
                FamilyGameViewModel viewModel3 = familyGameFragment7.getViewModel();
                MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // The flag becomes the form field "visible" as "1" for true and "0" for false. The
                // request then follows the same subscribe-and-dispose pattern as the radius
                // change, with ViewModelFlagAction receiving the flag.
                if (booleanValue) {
                    type.addFormDataPart("visible", "1");
                } else {
                    type.addFormDataPart("visible", "0");
                }
                MultipartBody build2 = type.build();
                NotificationRepository notificationRepository2 = viewModel3.contentRepository;
                notificationRepository2.getClass();
                NullChecks.checkParameter(build2, "requestBody");
                RxSingle single2 = notificationRepository2.contentService.changeStatus(build2).subscribeOn(PrimitiveTypes.INSTANCE);
                UiScheduler scheduler2 = SchedulerHolder.getScheduler();
                ViewModelFlagAction statusAction = new ViewModelFlagAction(booleanValue, viewModel3, 2);
                CompositeAction compositeAction2 = new CompositeAction(new CallbackAdapter2(26, statusAction), new ErrorHandler(15));
                try {
                    single2.subscribeActual(new SchedulingObserver(compositeAction2, scheduler2));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e);
                }
                viewModel3.disposables.add(compositeAction2);
                return;
            case 8:
                FamilyGameFragment familyGameFragment8 = this.fragment;
                NullChecks.checkParameter(familyGameFragment8, "this$0");
                OneShot oneShot9 = (OneShot) obj;
                ProfileBaseResponse profileBaseResponse = (ProfileBaseResponse) oneShot9.take();
                // A null response or a null total_count counts as 0. A count of 0 makes birthTime
                // VISIBLE (0) and logs "bb_no_profiles_in_radius"; any other count sets it to GONE
                // (8).
                ArrayList<ProfileBabyBuddiesResponse> profiles = profileBaseResponse != null ? profileBaseResponse.getProfiles() : null;
                Integer total_count = profileBaseResponse != null ? profileBaseResponse.getTotal_count() : null;
                if (total_count == null) {
                    total_count = 0;
                }
                if (total_count.intValue() == 0) {
                    NamesignDesignItemBinding namesignDesignItemBinding2 = familyGameFragment8.binding;
                    if (namesignDesignItemBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((RelativeLayout) namesignDesignItemBinding2.birthTime).setVisibility(0);
                    Strings.trackEvent(familyGameFragment8.eventLogger, "bb_no_profiles_in_radius", null);
                }
                else {
                    NamesignDesignItemBinding namesignDesignItemBinding3 = familyGameFragment8.binding;
                    if (namesignDesignItemBinding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((RelativeLayout) namesignDesignItemBinding3.birthTime).setVisibility(8);
                }
                // The list display depends on profiles, not on total_count. A response with
                // total_count 3 and an empty list therefore hides birthTime yet still ends in
                // showEmptyState. A non-empty list replaces the adapter's items in place and
                // submits that same ArrayList, then notifyDataSetChanged rebinds every row.
                if (profiles != null && !profiles.isEmpty()) {
                    familyGameFragment8.showProfileList();
                    BabyBuddiesAdapter babyBuddiesAdapter = familyGameFragment8.adapter;
                    if (babyBuddiesAdapter != null) {
                        ArrayList items = babyBuddiesAdapter.items;
                        if (!items.isEmpty()) {
                            items.clear();
                        }
                        items.addAll(profiles);
                        babyBuddiesAdapter.submitList(items);
                        babyBuddiesAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                }
                familyGameFragment8.showEmptyState();
                return;
            case 9:
                FamilyGameFragment familyGameFragment9 = this.fragment;
                NullChecks.checkParameter(familyGameFragment9, "this$0");
                OneShot oneShot10 = (OneShot) obj;
                ProfileBaseResponse profileBaseResponse2 = (ProfileBaseResponse) oneShot10.take();
                // A null response is ignored, and an empty page calls showEmptyState. With items
                // [A, B, C] and a page [D, E], lastIndex is 2, which gives [A, B, D, E, C] and
                // notifyItemRangeInserted(2, 2). When items is empty, showProfileList still runs
                // but nothing is inserted.
                if (profileBaseResponse2 != null) {
                    ArrayList<ProfileBabyBuddiesResponse> profiles2 = profileBaseResponse2.getProfiles();
                    if (!profiles2.isEmpty()) {
                        familyGameFragment9.showProfileList();
                        BabyBuddiesAdapter babyBuddiesAdapter2 = familyGameFragment9.adapter;
                        if (babyBuddiesAdapter2 != null) {
                            ArrayList items2 = babyBuddiesAdapter2.items;
                            // New profiles go in before the current last item.
                            if (!items2.isEmpty() && ListUtils.lastIndex(items2) != -1) {
                                int position = ListUtils.lastIndex(items2);
                                items2.addAll(position, profiles2);
                                babyBuddiesAdapter2.notifyItemRangeInserted(position, profiles2.size());
                            }
                            return;
                        } else {
                            NullChecks.throwUninitialized("adapter");
                            throw null;
                        }
                    }
                    familyGameFragment9.showEmptyState();
                    return;
                }
                return;
            default:
                FamilyGameFragment familyGameFragment10 = this.fragment;
                NullChecks.checkParameter(familyGameFragment10, "this$0");
                OneShot oneShot11 = (OneShot) obj;
                // Every non-null match logs "bb_new_match" with the default parameters. The match
                // screen only opens when both name and user_id are present.
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse3 = (ProfileBabyBuddiesResponse) oneShot11.take();
                if (profileBabyBuddiesResponse3 != null) {
                    familyGameFragment10.eventLogger.getClass();
                    EventTracker.logEvent("bb_new_match", null, EventTracker.defaultParams());
                    if (!(profileBabyBuddiesResponse3.getName() == null || profileBabyBuddiesResponse3.getUser_id() == null)) {
                        // requireActivity() is cast to BaseNavigationActivity, so a different host
                        // activity fails here with ClassCastException.
                        Context context = (BaseNavigationActivity) familyGameFragment10.requireActivity();
                        String name = profileBabyBuddiesResponse3.getName();
                        // The Long id is narrowed to int by the cast, so values outside the int
                        // range wrap; for example, 4294967297 becomes 1.
                        int longValue = (int) profileBabyBuddiesResponse3.getUser_id().longValue();
                        String image_url = profileBabyBuddiesResponse3.getImage_url();
                        Integer match_id = profileBabyBuddiesResponse3.getMatch_id();
                        // A missing match_id is sent as 0, and imageUrl is put into the bundle
                        // only when it is non-null.
                        int intValue4 = match_id != null ? match_id.intValue() : 0;
                        NullChecks.checkParameter(name, "name");
                        Intent intent = new Intent(context, FragmentHolderActivity.class);
                        // FragmentHolderActivity receives "type" 11 in the intent, and the match
                        // details travel in the attached bundle.
                        intent.putExtra("type", 11);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putInt("userId", longValue);
                        if (image_url != null) {
                            bundle.putString("imageUrl", image_url);
                        }
                        bundle.putInt("matchId", intValue4);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return;
                    }
                }
                return;
        }
    }
}
