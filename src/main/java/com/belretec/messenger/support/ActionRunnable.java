/*
 * Packs one deferred action into a Runnable so the work can be done later through run(). The
 * constructor stores a kind code, two objects and an int. run() switches on the kind, casts the
 * stored values and performs the matching step: set a typeface, call a bottom sheet behavior,
 * deliver or fail an activity result, finish a card swipe, record one finished future of a
 * combined list, launch an intent, or post a notification. The swipe kind can post itself again
 * until animations settle, so one instance may run several times.
 */
package com.belretec.messenger.support;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionRunnable implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    /**
     * The object that is acted on or delivered, depending on kind: the text view, a holder of the
     * result value, the send exception, the swipe's recover-animation record, the finished task,
     * the intent launcher or the notification.
     */
    public final Object arg1;
    /**
     * The integer that goes with the action: the typeface style, the int passed to the behavior,
     * the request code, the swipe direction bit, the result slot index, the launch int or the
     * notification id.
     */
    public final int arg2;
    /**
     * The receiver or context of the action: the typeface, bottom sheet behavior, result registry,
     * swipe helper, list combiner, intent to launch, or foreground service.
     */
    public final Object arg3;

    @Override
    public final void run() {
        // Kinds 0 to 6 each have their own case. Any other value falls through to the notification
        // case, so an unknown kind casts arg3 to SystemForegroundService.
        switch (this.kind) {
            case 0:
                ((TextView) this.arg1).setTypeface((Typeface) this.arg3, this.arg2);
                return;
            case 1:
                ((BottomSheetBehavior) this.arg3).G((View) this.arg1, this.arg2, false);
                return;
            case 2: {
                // Kind 2 delivers a result value. arg2 is a request code that is mapped through
                // registry.b to a string key; an unknown code drops the result without any effect.
                Serializable result = (Serializable) ((ValueHolder) this.arg1).value;
                androidx.activity.result.a registry = (ResultRegistry) this.arg3;
                String key = (String) registry.b.get(this.arg2);
                if (key != null) {
                    ArgumentPair argumentPair = (ArgumentPair) registry.f.get(key);
                    if (argumentPair != null) {
                        ResultCallback resultCallback = argumentPair.first;
                        if (resultCallback != null) {
                            // When a callback is registered for the key, the result goes to it
                            // only if the key could be removed from registry.e. If that removal
                            // fails, the result is not delivered or stored, and the method returns
                            // either way.
                            if (registry.e.remove(key)) {
                                resultCallback.onResult(result);
                            }
                            return;
                        }
                    }
                    // With no callback, the value is kept for later: the key is removed from
                    // registry.h and the result is stored under the key in registry.g.
                    registry.h.remove(key);
                    registry.g.put(key, result);
                }
                return;
            }
            case 3: {
                ResultRegistry resultRegistry = (ResultRegistry) this.arg3;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.arg1;
                // Reports the failed IntentSender launch back through the registry with result
                // code 0 (Activity.RESULT_CANCELED). The Intent's action and extra carry the
                // SendIntentException, so the receiver can tell that the send itself failed.
                resultRegistry.a(this.arg2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            }
            case 4: {
                SwipeTouchHelper swipeHelper = (SwipeTouchHelper) this.arg3;
                RecyclerView recyclerView = swipeHelper.recyclerView;
                // Nothing happens, and no retry is posted, when the recycler view is gone, its C
                // flag is false, the recover animation was removed, or the holder has no adapter
                // position (-1).
                if (recyclerView != null && recyclerView.C) {
                    ItemAnimatorListener recoverAnimation = (ItemAnimatorListener) this.arg1;
                    if (!recoverAnimation.removed) {
                        androidx.recyclerview.widget.g viewHolder = recoverAnimation.viewHolder;
                        if (viewHolder.getAdapterPosition() != -1) {
                            androidx.recyclerview.widget.d itemAnimator = swipeHelper.recyclerView.getItemAnimator();
                            // The swipe is handled only once no item animation or recovery is running; otherwise it is retried later.
                            if (itemAnimator == null || !itemAnimator.f()) {
                                // Scans all pending recover animations; a single one that has not
                                // ended is enough to defer the swipe.
                                ArrayList recoverAnimations = swipeHelper.recoverAnimations;
                                int size = recoverAnimations.size();
                                boolean allEnded = true;
                                for (int index = 0; index < size; index++) {
                                    if (!((ItemAnimatorListener) recoverAnimations.get(index)).ended) {
                                        allEnded = false;
                                        break;
                                    }
                                }
                                if (allEnded) {
                                    SwipeCardCallback callback = (SwipeCardCallback) swipeHelper.callback;
                                    int swipeDirections = callback.getSwipeDirections();
                                    int direction = this.arg2;
                                    SwipeActionHandler handler = callback.listener;
                                    // direction must equal one flag bit, and that bit must also be
                                    // set in the callback's allowed directions. For example,
                                    // direction 4 with allowed mask 12 takes this branch, while
                                    // direction 4 with mask 8 matches no branch and only the item
                                    // view is invalidated.
                                    if (direction == 4 && (swipeDirections & 4) != 0) {
                                        // Bit 4 is a dislike. handler.kind 2 means the target is
                                        // the family game; every other kind treats the target as
                                        // the name game.
                                        switch (handler.kind) {
                                            case 2: {
                                                FamilyGameFragment fragment = (FamilyGameFragment) handler.target;
                                                // The rated card is the first adapter item. If the
                                                // list is empty or the user id is missing, the
                                                // rating is sent for id -1.
                                                ProfileBabyBuddiesResponse response = (ProfileBabyBuddiesResponse) ListHelpers.firstOrNull(fragment.adapter.items);
                                                Long userId;
                                                long longValue;
                                                if (response != null && (userId = response.getUser_id()) != null) {
                                                    longValue = userId;
                                                } else {
                                                    longValue = -1L;
                                                }
                                                EventTracker.track("bb_dislike", null, EventTracker.baseParams());
                                                fragment.getViewModel().rateBuddy(longValue, false);
                                                FamilyGameFragment.onCardSwiped(fragment);
                                                break;
                                            }
                                            default: {
                                                NameGameFragment fragment = (NameGameFragment) handler.target;
                                                // For names, a missing card or id becomes -1, which
                                                // is sent as the string "-1", and a missing name is
                                                // logged as "unknown".
                                                GameNameResponse response = (GameNameResponse) ListHelpers.firstOrNull(fragment.adapter.items);
                                                Integer id;
                                                int intValue;
                                                if (response != null && (id = response.getId()) != null) {
                                                    intValue = id;
                                                } else {
                                                    intValue = -1;
                                                }
                                                String name;
                                                if (response == null || (name = response.getName()) == null) {
                                                    name = "unknown";
                                                }
                                                // Only an explicit TRUE counts, so a null or false
                                                // is_recommended picks the plain dislike event. Both
                                                // events carry the name and the current user's
                                                // gender, which is null when there is no current
                                                // user.
                                                boolean recommended = response != null
                                                        ? RuntimeChecks.areEqual(response.is_recommended(), Boolean.TRUE)
                                                        : false;
                                                if (recommended) {
                                                    EventParam nameParam = new EventParam("name", name);
                                                    CurrentUserData currentUser = UserSession.getCurrentUser();
                                                    String gender = currentUser != null ? currentUser.getGender() : null;
                                                    EventTracker.track("namefinder_recommendation_name_dislike", null,
                                                            MapBuilder.mapOf(nameParam, new EventParam("user_gender", gender)));
                                                } else {
                                                    EventParam nameParam = new EventParam("name", name);
                                                    CurrentUserData currentUser = UserSession.getCurrentUser();
                                                    String gender = currentUser != null ? currentUser.getGender() : null;
                                                    EventTracker.track("namefinder_name_dislike", null,
                                                            MapBuilder.mapOf(nameParam, new EventParam("user_gender", gender)));
                                                }
                                                NameGameFragment.onCardSwiped(fragment);
                                                // Rating 0 is the dislike value; the like branch
                                                // sends 1 for the same id string.
                                                fragment.getViewModel().rateName(0, String.valueOf(intValue));
                                                break;
                                            }
                                        }
                                        // Called after the target fragment has handled the card,
                                        // for both game types.
                                        handler.finishSwipe();
                                    } else if (direction == 8 && (swipeDirections & 8) != 0) {
                                        switch (handler.kind) {
                                            case 2: {
                                                FamilyGameFragment fragment = (FamilyGameFragment) handler.target;
                                                ProfileBabyBuddiesResponse response = (ProfileBabyBuddiesResponse) ListHelpers.firstOrNull(fragment.adapter.items);
                                                Long userId;
                                                long longValue;
                                                if (response != null && (userId = response.getUser_id()) != null) {
                                                    longValue = userId;
                                                } else {
                                                    longValue = -1L;
                                                }
                                                EventTracker.track("bb_like", null, EventTracker.baseParams());
                                                fragment.getViewModel().rateBuddy(longValue, true);
                                                FamilyGameFragment.onCardSwiped(fragment);
                                                break;
                                            }
                                            default: {
                                                NameGameFragment fragment = (NameGameFragment) handler.target;
                                                GameNameResponse response = (GameNameResponse) ListHelpers.firstOrNull(fragment.adapter.items);
                                                Integer id;
                                                int intValue;
                                                if (response != null && (id = response.getId()) != null) {
                                                    intValue = id;
                                                } else {
                                                    intValue = -1;
                                                }
                                                String name;
                                                if (response == null || (name = response.getName()) == null) {
                                                    name = "unknown";
                                                }
                                                boolean recommended = response != null
                                                        ? RuntimeChecks.areEqual(response.is_recommended(), Boolean.TRUE)
                                                        : false;
                                                if (recommended) {
                                                    EventParam nameParam = new EventParam("name", name);
                                                    CurrentUserData currentUser = UserSession.getCurrentUser();
                                                    String gender = currentUser != null ? currentUser.getGender() : null;
                                                    EventTracker.track("namefinder_recommendation_name_like", null,
                                                            MapBuilder.mapOf(nameParam, new EventParam("user_gender", gender)));
                                                } else {
                                                    EventParam nameParam = new EventParam("name", name);
                                                    CurrentUserData currentUser = UserSession.getCurrentUser();
                                                    String gender = currentUser != null ? currentUser.getGender() : null;
                                                    EventTracker.track("namefinder_name_like", null,
                                                            MapBuilder.mapOf(nameParam, new EventParam("user_gender", gender)));
                                                }
                                                fragment.getViewModel().rateName(1, String.valueOf(intValue));
                                                NameGameFragment.onCardSwiped(fragment);
                                                break;
                                            }
                                        }
                                        handler.finishSwipe();
                                    } else if (direction == 1 && (swipeDirections & 1) != 0) {
                                        switch (handler.kind) {
                                            case 2: {
                                                FamilyGameFragment fragment = (FamilyGameFragment) handler.target;
                                                ProfileBabyBuddiesResponse response = (ProfileBabyBuddiesResponse) ListHelpers.firstOrNull(fragment.adapter.items);
                                                EventTracker.track("bb_like", null, EventTracker.baseParams());
                                                FamilyGameViewModel model = fragment.getViewModel();
                                                androidx.lifecycle.c loading = model.loading;
                                                try {
                                                    // Loading is set to true before the job is launched.
                                                    // If setting the state or launching throws, loading
                                                    // is reset, the error parsed by ErrorParser is
                                                    // published, and BuddyLikeErrorJob is launched on
                                                    // the same scope.
                                                    loading.c(new StateEvent(Boolean.TRUE));
                                                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(model), null, null,
                                                            new BuddyLikeJob(response, model, null), 3);
                                                } catch (Exception e) {
                                                    loading.c(new StateEvent(Boolean.FALSE));
                                                    androidx.lifecycle.c errors = model.error;
                                                    ApiError error = (ApiError) new ErrorParser(e).error;
                                                    errors.c(new StateEvent(error));
                                                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(model), null, null,
                                                            new BuddyLikeErrorJob(model, null), 3);
                                                }
                                                // The card is advanced whether or not the launch
                                                // failed.
                                                FamilyGameFragment.onCardSwiped(fragment);
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                        handler.finishSwipe();
                                    } else if (direction == 2 && (swipeDirections & 2) != 0) {
                                        handler.finishSwipe();
                                    }
                                    // Reached after any branch, or after none, so the row redraws
                                    // once the swipe has been processed.
                                    viewHolder.itemView.invalidate();
                                    return;
                                }
                            }
                            // Animations are still running, so this same runnable is posted again
                            // and the whole check repeats on a later pass of the view's message
                            // queue until everything has settled.
                            swipeHelper.recyclerView.post(this);
                        }
                    }
                }
                return;
            }
            case 5: {
                // Kind 5 records one finished input of a combined list future: arg2 is its slot in
                // results and arg1 is the finished input future.
                ListCombiningFuture combiner = (ListCombiningFuture) this.arg3;
                int index = this.arg2;
                Future task = (CancelableTask2) this.arg1;
                AtomicInteger remaining = combiner.remaining;
                ArrayList results = combiner.results;
                Future combined = combiner.combined;
                boolean allMustSucceed = combiner.allMustSucceed;
                // If the combined future is done or the results list is gone, the slot is not
                // written and the countdown is skipped. checkState is called with allMustSucceed
                // as its condition.
                if (combined.isDone() || results == null) {
                    SupportUtils.checkState("Future was done before all dependencies completed", allMustSucceed);
                    return;
                }
                try {
                    try {
                        // checkState is given task.isDone() before the value is read and stored at
                        // the slot index.
                        SupportUtils.checkState("Tried to set value from future which is not done", task.isDone());
                        results.set(index, ParcelWriter.getDone(task));
                    } catch (CancellationException e) {
                        if (allMustSucceed) {
                            combiner.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            combiner.resultCallback.notifyFailure(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            combiner.resultCallback.notifyFailure(e);
                        }
                    } catch (Error e) {
                        combiner.resultCallback.notifyFailure(e);
                    }
                } catch (Throwable th) {
                    int left = remaining.decrementAndGet();
                    SupportUtils.checkState("Less than 0 remaining futures", left >= 0);
                    if (left == 0) {
                        ArrayList currentResults = combiner.results;
                        if (currentResults != null) {
                            combiner.resultCallback.notifySuccess(new ArrayList(currentResults));
                        } else {
                            SupportUtils.checkState(null, combined.isDone());
                        }
                    }
                    throw th;
                }
                // Each finished input decrements remaining once. The input that takes it from 1 to
                // 0 delivers a fresh copy of results through notifySuccess, so later changes to
                // the list do not reach the receiver. If results was cleared by then, checkState
                // is given whether the combined future is done.
                int left = remaining.decrementAndGet();
                SupportUtils.checkState("Less than 0 remaining futures", left >= 0);
                if (left == 0) {
                    ArrayList currentResults = combiner.results;
                    if (currentResults != null) {
                        combiner.resultCallback.notifySuccess(new ArrayList(currentResults));
                        return;
                    }
                    SupportUtils.checkState(null, combined.isDone());
                }
                return;
            }
            case 6: {
                // Kind 6 reverses the usual roles: arg3 holds the Intent and arg1 the launcher,
                // which receives arg2 as its int argument.
                Intent intent = (Intent) this.arg3;
                ((IntentLauncher) this.arg1).launch(intent, this.arg2);
                return;
            }
            default:
                ((SystemForegroundService) this.arg3).e.notify(this.arg2, (Notification) this.arg1);
                return;
        }
    }

    /**
     * Parameter order is target, int, argument, kind. Every constructor fills the same four
     * fields.
     */
    public ActionRunnable(Object target, int value, Object argument, int kind) {
        this.kind = kind;
        this.arg3 = target;
        this.arg2 = value;
        this.arg1 = argument;
    }

    /**
     * Same fields, with the argument object first and then the target.
     */
    public ActionRunnable(Object argument, Object target, int value, int kind) {
        this.kind = kind;
        this.arg1 = argument;
        this.arg3 = target;
        this.arg2 = value;
    }

    /**
     * A target-first variant taking two objects. The boolean only gives this overload its own
     * signature and is not stored.
     */
    public ActionRunnable(Object target, Object argument, int value, int kind, boolean marker) {
        this.kind = kind;
        this.arg3 = target;
        this.arg1 = argument;
        this.arg2 = value;
    }
}
