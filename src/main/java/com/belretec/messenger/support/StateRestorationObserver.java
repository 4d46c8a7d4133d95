/*
 * Listens to paging load states for an adapter. After a refresh has finished, it switches the
 * adapter's state restoration from PREVENT to ALLOW, unless a policy was already set explicitly.
 * It then removes itself from the adapter's store.
 */
package com.belretec.messenger.support;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateRestorationObserver implements Function1 {
    public final ComposableAdapter adapter;
    public boolean isFirstEmission;

    public StateRestorationObserver(ComposableAdapter composableAdapter) {
        this.adapter = composableAdapter;
        this.isFirstEmission = true;
    }

    // Ignores the first emission; once a refresh has settled, allows state restoration and stops listening.
    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(combinedLoadStates, "loadStates");
        // The first emission is skipped whatever its value, so restoration stays held back until a
        // later refresh reports NotLoading.
        if (this.isFirstEmission) {
            this.isFirstEmission = false;
        } else if (combinedLoadStates.getSource().getRefresh() instanceof LoadState.NotLoading) {
            ComposableAdapter composableAdapter = this.adapter;
            // restorationPolicySet keeps a policy chosen elsewhere from being overridden here.
            if (composableAdapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && !composableAdapter.restorationPolicySet) {
                composableAdapter.setStateRestorationPolicy(StateRestorationPolicy.ALLOW);
            }
            composableAdapter.store.removeLoadStateListener(this);
        }
        return Unit.INSTANCE;
    }
}
