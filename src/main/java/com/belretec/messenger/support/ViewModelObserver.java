/*
 * Handles LiveData emissions for the owner fragment's name list screen. One class covers several
 * streams, and the kind given to the constructor picks which branch of onChanged runs. Most
 * branches unwrap the emitted wrapper with take() and do nothing when it returns null; kind 6
 * reads the wrapper's value field instead. A non-null payload updates the fragment's views,
 * replaces or extends its adapter's items, asks the view model to reload or refresh, or starts a
 * celebration screen. Each branch that reaches binding or adapter while that field is still null
 * throws Kotlin's uninitialized-property exception.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.CelebrationActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReactionData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReactionResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements Observer {
    /**
     * Kinds 0 through 8 each have their own case. Any other value runs the default branch.
     */
    public final int kind;
    public final SwipeFragment owner;

    public ViewModelObserver(SwipeFragment swipeFragment, int i) {
        this.kind = i;
        this.owner = swipeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String string;
        switch (this.kind) {
            case 0:
                Event oneShot = (Event) obj;
                SwipeFragment swipeFragment = this.owner;
                Intrinsics.checkNotNullParameter(swipeFragment, "this$0");
                // Any non-null Boolean counts, whether true or false; the branch ignores only a
                // null from take().
                Boolean bool = (Boolean) oneShot.take();
                if (bool != null) {
                    FragmentActivity hostActivity = swipeFragment.requireActivity();
                    GameFragmentBinding binding = swipeFragment.binding;
                    if (binding != null) {
                        RelativeLayout bottomBar = binding.bottomBar;
                        Intrinsics.checkNotNullExpressionValue(bottomBar, "root");
                        // A success message is shown, anchored to the bottom bar, and then the
                        // view model is asked to reload.
                        SnackbarHelper.showMessage(hostActivity, bottomBar, "", swipeFragment.requireContext().getString(R.string.norrifen_app_namefinder_restart_success_restart), MessageType.SUCCESS, null, 64);
                        swipeFragment.getViewModel().reload();
                        return;
                    }
                    // The call above always throws, so the throw null after it never runs. It only
                    // ends the branch for Java's reachability rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                OneShot oneShot2 = (OneShot) obj;
                SwipeFragment namesFragment = this.owner;
                Intrinsics.checkNotNullParameter(namesFragment, "this$0");
                ArrayList arrayList = (ArrayList) oneShot2.take();
                if (arrayList != null) {
                    GameFragmentBinding binding = namesFragment.binding;
                    if (binding != null) {
                        // A new list first clears the loading and error state: the error screen
                        // and toolbar container are hidden and the overlay animation is stopped,
                        // the same steps kind 4 takes for false.
                        binding.errorScreen.setVisibility(View.GONE);
                        binding.toolbarContainer.setVisibility(View.GONE);
                        binding.overlay.clearAnimation();
                        // An empty list only re-enables the controls. A non-empty one disables
                        // them and replaces the adapter's contents.
                        if (!arrayList.isEmpty()) {
                            namesFragment.setControlsEnabled(false);
                            GameNameAdapter gameNameAdapter = namesFragment.adapter;
                            if (gameNameAdapter != null) {
                                ArrayList items = gameNameAdapter.items;
                                if (!items.isEmpty()) {
                                    // The adapter's own list is cleared and refilled, passed to
                                    // submitList, and then notifyDataSetChanged rebinds every row.
                                    items.clear();
                                }
                                items.addAll(arrayList);
                                gameNameAdapter.submitList(items);
                                gameNameAdapter.notifyDataSetChanged();
                                // The list is non-empty here, so a size below 2 means exactly one
                                // name, and only then is content made visible. A list of 1 shows
                                // it; a list of 5 leaves its visibility unchanged.
                                if (arrayList.size() < 2) {
                                    GameFragmentBinding contentBinding = namesFragment.binding;
                                    if (contentBinding != null) {
                                        contentBinding.content.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            namesFragment.setControlsEnabled(true);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                OneShot oneShot3 = (OneShot) obj;
                SwipeFragment batchFragment = this.owner;
                Intrinsics.checkNotNullParameter(batchFragment, "this$0");
                ArrayList batch = (ArrayList) oneShot3.take();
                // A null or empty batch is ignored before any view is touched.
                if (batch != null && !batch.isEmpty()) {
                    GameFragmentBinding binding = batchFragment.binding;
                    if (binding != null) {
                        // recyclerList is shown before the adapter is checked, so it becomes
                        // visible even when the batch is not inserted.
                        binding.recyclerList.setVisibility(View.VISIBLE);
                        GameNameAdapter batchAdapter = batchFragment.adapter;
                        if (batchAdapter != null) {
                            ArrayList items = batchAdapter.items;
                            // The batch goes in at the last index, in front of the current final
                            // item, which stays last. For example, [A, B, C] with batch [X, Y]
                            // gives [A, B, X, Y, C] and notifyItemRangeInserted(2, 2). If the
                            // adapter list is empty, the batch is dropped.
                            if (!(items.isEmpty()) && CollectionsKt.getLastIndex(items) != -1) {
                                int insertPosition = CollectionsKt.getLastIndex(items);
                                items.addAll(insertPosition, batch);
                                batchAdapter.notifyItemRangeInserted(insertPosition, batch.size());
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                Event oneShot4 = (Event) obj;
                BaseFragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Each reaction's answer comes here; only a match (both partners like the name)
                // is celebrated, with the matched name.
                ReactionResponse reaction = (ReactionResponse) oneShot4.take();
                ReactionData reactionData = reaction != null ? reaction.getData() : null;
                // Boolean.TRUE.equals also treats a null match flag as no match, so nothing is
                // tracked or started.
                if (reactionData == null || !Boolean.TRUE.equals(reactionData.getMatch())) {
                    return;
                }
                String str = reactionData.getName();
                BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) baseFragment.requireActivity();
                // A missing name is tracked as "unknown", but the intent below still carries the
                // raw null.
                if (str == null) {
                    string = "unknown";
                } else {
                    string = str;
                }
                // Tracking parameters start from EventTracker's user parameters. user_gender is
                // null when SessionManager returns no profile.
                LinkedHashMap userParams = EventTracker.getUserParams();
                userParams.put("name", string);
                CurrentUserData userProfile = SessionManager.getUserProfile();
                userParams.put("user_gender", userProfile != null ? userProfile.getGender() : null);
                EventTracker.trackEvent("name_match", null, userParams);
                // The intent is built from the application context. The result comes back to the
                // activity with request code 3003.
                Intent intent = new Intent(baseNavigationActivity.getApplicationContext(), CelebrationActivity.class);
                intent.putExtra("name", str);
                baseNavigationActivity.startActivityForResult(intent, 3003);
                return;
            case 4:
                OneShot oneShot5 = (OneShot) obj;
                SwipeFragment loadingFragment = this.owner;
                Intrinsics.checkNotNullParameter(loadingFragment, "this$0");
                Boolean bool2 = (Boolean) oneShot5.take();
                // true shows the loading state and false hides it; null leaves the views alone.
                // binding is read twice, and both reads must find it set.
                if (bool2 != null) {
                    if (bool2.booleanValue()) {
                        GameFragmentBinding binding = loadingFragment.binding;
                        if (binding != null) {
                            binding.toolbarContainer.setVisibility(View.VISIBLE);
                            GameFragmentBinding overlayBinding = loadingFragment.binding;
                            if (overlayBinding != null) {
                                // The spin animation is a static field on AppUtilsCopy and is
                                // started on the overlay view.
                                overlayBinding.overlay.startAnimation(AppUtilsCopy.spinAnimation);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        GameFragmentBinding binding = loadingFragment.binding;
                        if (binding != null) {
                            binding.toolbarContainer.setVisibility(View.GONE);
                            GameFragmentBinding overlayBinding = loadingFragment.binding;
                            if (overlayBinding != null) {
                                overlayBinding.overlay.clearAnimation();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
            case 5:
                Event oneShot6 = (Event) obj;
                SwipeFragment errorFragment = this.owner;
                Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                Boolean bool3 = (Boolean) oneShot6.take();
                if (bool3 != null) {
                    GameFragmentBinding binding = errorFragment.binding;
                    if (binding != null) {
                        // The error screen becomes visible and a network error message is shown on
                        // the bottom bar. Unlike kind 0 and the default branch, no reload follows.
                        binding.errorScreen.setVisibility(View.VISIBLE);
                        FragmentActivity hostActivity = errorFragment.requireActivity();
                        GameFragmentBinding snackbarBinding = errorFragment.binding;
                        if (snackbarBinding != null) {
                            RelativeLayout bottomBar = snackbarBinding.bottomBar;
                            Intrinsics.checkNotNullExpressionValue(bottomBar, "root");
                            SnackbarHelper.showMessage(hostActivity, bottomBar, "", errorFragment.requireContext().getString(R.string.network_error), MessageType.ERROR, null, 64);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 6:
                OneShot oneShotEvent = (OneShot) obj;
                SwipeFragment reloadFragment = this.owner;
                Intrinsics.checkNotNullParameter(reloadFragment, "this$0");
                // This reads value directly instead of through take(). 1 reloads, 2 refreshes, and
                // any other number does nothing. A null value throws NullPointerException at
                // intValue, and a value that is not a Number throws ClassCastException.
                int intValue = ((Number) oneShotEvent.value).intValue();
                if (intValue == 1) {
                    reloadFragment.getViewModel().reload();
                    return;
                } else if (intValue == 2) {
                    reloadFragment.getViewModel().refresh();
                    return;
                } else {
                    return;
                }
            case 7:
                Event oneShot7 = (Event) obj;
                SwipeFragment badgeFragment = this.owner;
                Intrinsics.checkNotNullParameter(badgeFragment, "this$0");
                BadgeResponse badgeResponse = (BadgeResponse) oneShot7.take();
                if (badgeResponse != null) {
                    // The badge total adds invites, partner and matches, counting each null as 0.
                    // For example, invites 2, partner null and matches 3 give 2 + 0 + 3 = 5.
                    Integer invites = badgeResponse.getInvites();
                    int i = 0;
                    if (invites != null) {
                        i = invites.intValue();
                    }
                    Integer partner = badgeResponse.getPartner();
                    int invitesAndPartner = i + (partner != null ? partner.intValue() : 0);
                    Integer matches = badgeResponse.getMatches();
                    int badgeCount = matches != null ? matches.intValue() + invitesAndPartner : invitesAndPartner;
                    GameFragmentBinding binding = badgeFragment.binding;
                    if (binding != null) {
                        // The sum is passed to setLeftBadge even when it is 0.
                        binding.titleBar.setLeftBadge(badgeCount);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 8:
                OneShot oneShot8 = (OneShot) obj;
                SwipeFragment refreshFragment = this.owner;
                Intrinsics.checkNotNullParameter(refreshFragment, "this$0");
                // Any non-null Boolean triggers a refresh; its value is never read.
                if (((Boolean) oneShot8.take()) != null) {
                    refreshFragment.getViewModel().refresh();
                    return;
                }
                return;
            default:
                OneShot oneShot9 = (OneShot) obj;
                SwipeFragment filtersFragment = this.owner;
                Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
                // This has the same shape as kind 0 with a different message: a non-null Boolean
                // shows the filters-updated success message and then asks for a reload.
                Boolean bool4 = (Boolean) oneShot9.take();
                if (bool4 != null) {
                    FragmentActivity hostActivity = filtersFragment.requireActivity();
                    GameFragmentBinding binding = filtersFragment.binding;
                    if (binding != null) {
                        RelativeLayout bottomBar = binding.bottomBar;
                        Intrinsics.checkNotNullExpressionValue(bottomBar, "root");
                        SnackbarHelper.showMessage(hostActivity, bottomBar, "", filtersFragment.requireContext().getString(R.string.filters_updated_successfully), MessageType.SUCCESS, null, 64);
                        filtersFragment.getViewModel().reload();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
