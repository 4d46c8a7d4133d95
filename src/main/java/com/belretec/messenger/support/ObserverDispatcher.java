/*
 * One observer class serving many streams of MatchesFragment, with observerId fixed at
 * construction selecting the branch in onChanged. Every event arrives as a OneShot whose take()
 * supplies the payload, and a null payload makes the branch do nothing. Depending on the branch,
 * it toggles pairs of views or removes a row from one of three MatchesAdapters, refreshing when
 * that adapter empties. Other branches show a name dialog or an error snackbar, forward a new
 * match list to the view model, or end a pull-to-refresh. Branches that touch views need the
 * fragment's binding to be set already.
 */
package com.belretec.messenger.support;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements Observer2 {
    /**
     * Ids 0 to 10 have their own branch; any other value, negative or 11 and above, runs the
     * default branch for partnerAdapter.
     */
    public final int observerId;
    public final MatchesFragment target;

    public ObserverDispatcher(MatchesFragment target, int observerId) {
        this.observerId = observerId;
        this.target = target;
    }

    /**
     * The event and payload casts are checked only when they run. Payloads are Boolean for 0 to 2,
     * 7, 9 and 10, Integer for 3, 4 and default, GameNameResponse for 5, ArrayList for 6 and
     * ErrorMessage for 8. A stream of another type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object event) {
        OneShot event2 = (OneShot) event;
        switch (observerId) {
            case 0: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so true shows titleView and
                    // secondList, and false hides both without keeping their space.
                    int visibility = visible ? 0 : 8;
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        // A binding that was never set raises Kotlin's
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding.titleView).setVisibility(visibility);
                    ViewBindingHolder binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.secondList).setVisibility(visibility);
                    return;
                }
                return;
            }
            case 1: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    // Same rule as branch 0, applied to the footer and list pair.
                    int visibility = visible ? 0 : 8;
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding.footer).setVisibility(visibility);
                    ViewBindingHolder binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.list).setVisibility(visibility);
                    return;
                }
                return;
            }
            case 2: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    // Same rule again, for the toolbarView and detailsView pair.
                    int visibility = visible ? 0 : 8;
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding.toolbarView).setVisibility(visibility);
                    ViewBindingHolder binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding2.detailsView).setVisibility(visibility);
                    return;
                }
                return;
            }
            case 3: {
                MatchesFragment target2 = this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                // The Integer payload is passed straight to removeItem on matchesAdapter.
                Number num = (Integer) event2.take();
                if (num != null) {
                    int intValue = num.intValue();
                    MatchesAdapter adapter = target2.matchesAdapter;
                    adapter.removeItem(intValue);
                    // When the removal empties the adapter, a count going from 1 to 0 posts FALSE
                    // to matchesEmpty and reloads through refresh; if rows remain, nothing more
                    // happens.
                    if (adapter.getItemCount() == 0) {
                        target2.getViewModel().matchesEmpty.postValue(new OneShot(Boolean.FALSE));
                        target2.getViewModel().refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                MatchesFragment target2 = this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                Number num = (Integer) event2.take();
                if (num != null) {
                    int intValue = num.intValue();
                    MatchesAdapter adapter = target2.favouriteAdapter;
                    // Mirrors branch 3 for favouriteAdapter and favouritesEmpty.
                    adapter.removeItem(intValue);
                    if (adapter.getItemCount() == 0) {
                        target2.getViewModel().favouritesEmpty.postValue(new OneShot(Boolean.FALSE));
                        target2.getViewModel().refresh();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                BaseFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                GameNameResponse matches = (GameNameResponse) event2.take();
                if (matches != null) {
                    // requireContext throws if the fragment is not attached when the event
                    // arrives.
                    DialogHelper.showNameDialog(target.requireContext(), matches);
                    return;
                }
                return;
            }
            case 6: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ArrayList list = (ArrayList) event2.take();
                if (list != null) {
                    // loadingState receives TRUE for every non-null list, empty or not, before the
                    // visibility decision.
                    target.getViewModel().loadingState.postValue(new OneShot(Boolean.TRUE));
                    // An empty list only posts FALSE to listVisible; setMatches is called only for
                    // non-empty lists.
                    if (list.isEmpty()) {
                        target.getViewModel().listVisible.postValue(new OneShot(Boolean.FALSE));
                    } else {
                        target.getViewModel().listVisible.postValue(new OneShot(Boolean.TRUE));
                        target.getViewModel().setMatches(list);
                    }
                    // The selector goes back to 0 after each delivered list, including an empty
                    // one.
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LilButtonSelector) binding.selectorView).setValue(0);
                    return;
                }
                return;
            }
            case 7: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.progressView;
                    // progressView is null-checked, and refreshing is stopped only if it is
                    // running; the Boolean is then forwarded unchanged to refreshEvents.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    target.getEventsViewModel().refreshEvents.post(new OneShot(visible));
                    return;
                }
                return;
            }
            case 8: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ErrorMessage errorMessage = (ErrorMessage) event2.take();
                if (errorMessage != null) {
                    // requireActivity throws if the fragment is detached; the snackbar is anchored
                    // to extraView and marked as MessageType.ERROR.
                    BaseActivity activity = target.requireActivity();
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnackbarHelper.showSnackbar(activity, (RelativeLayout) binding.extraView, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                    return;
                }
                return;
            }
            case 9: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    // i is the scrollView visibility, and subtitleView gets the opposite: true
                    // gives subtitleView 8 (GONE) and scrollView 0 (VISIBLE).
                    int i = visible.booleanValue() ? 0 : 8;
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) binding.subtitleView).setVisibility(visible ? 8 : 0);
                    ViewBindingHolder binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.scrollView.setVisibility(i);
                    return;
                }
                return;
            }
            case 10: {
                MatchesFragment target = this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Boolean visible = (Boolean) event2.take();
                if (visible != null) {
                    // 4 is View.INVISIBLE, unlike the GONE used elsewhere, so the hidden
                    // progressView keeps its space in the layout.
                    int visibility = visible.booleanValue() ? 0 : 4;
                    ViewBindingHolder binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) binding.progressView).setVisibility(visibility);
                    return;
                }
                return;
            }
            default: {
                MatchesFragment target2 = this.target;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                Number num = (Integer) event2.take();
                if (num != null) {
                    int intValue = num.intValue();
                    MatchesAdapter adapter = target2.partnerAdapter;
                    // Same removal rule as branch 3, with partnerAdapter and partnerEmpty.
                    adapter.removeItem(intValue);
                    if (adapter.getItemCount() == 0) {
                        target2.getViewModel().partnerEmpty.postValue(new OneShot(Boolean.FALSE));
                        target2.getViewModel().refresh();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
