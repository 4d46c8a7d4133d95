/*
 * Merges paging load states from a source and an optional override into one snapshot, then pushes
 * that snapshot to a state flow and to registered listeners. Callers set sourceStates and
 * overrideState, then call updateStates, which recomputes refresh, prepend and append through
 * resolveState. Nothing is published until enabled is true, though the three fields are still
 * updated.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoadStateTracker {
    public PageLoadState appendState;
    public boolean enabled;
    /**
     * A copy-on-write list lets listeners be added or removed while updateStates is iterating over
     * them.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public PageLoadStates overrideState;
    public PageLoadState prependState;
    public PageLoadState refreshState;
    public PageLoadStates sourceStates;
    public final MutableStateFlowImpl stateFlow;
    public final FlowProvider stateCollector;

    public LoadStateTracker() {
        // All three states start as INCOMPLETE not-loading, and the flow holds null until the
        // first snapshot is published.
        NotLoadingState notLoadingState = NotLoadingState.INCOMPLETE;
        this.refreshState = notLoadingState;
        this.prependState = notLoadingState;
        this.appendState = notLoadingState;
        this.sourceStates = PageLoadStates.EMPTY;
        this.stateFlow = StateFlowFactory.create(null);
        this.stateCollector = new FlowProvider(this.stateFlow, 1);
    }

    /**
     * With no override, the source value wins. Otherwise the override wins, unless the current
     * state is loading; then loading is kept until both the source refresh and the override are
     * not-loading, or the override is an error. Example: current Loading, source refresh Loading
     * and override NotLoading gives back the current Loading.
     */
    public static PageLoadState resolveState(PageLoadState loadState, PageLoadState loadState2, PageLoadState loadState3, PageLoadState loadState4) {
        if (loadState4 == null) {
            return loadState3;
        }
        if (!(loadState instanceof LoadingState) || ((loadState2 instanceof NotLoadingState) && (loadState4 instanceof NotLoadingState)) || (loadState4 instanceof ErrorState)) {
            return loadState4;
        }
        return loadState;
    }

    public final void updateStates() {
        LoadStatesSnapshot combinedLoadStates;
        PageLoadState loadState = this.refreshState;
        PageLoadStates loadStates = this.sourceStates;
        PageLoadState loadState2 = loadStates.refresh;
        PageLoadStates loadStates2 = this.overrideState;
        PageLoadState loadState3 = loadStates2 == null ? null : loadStates2.refresh;
        // For refresh, the source refresh is passed both as the gating state and as the fallback.
        this.refreshState = resolveState(loadState, loadState2, loadState2, loadState3);
        PageLoadState loadState4 = this.prependState;
        PageLoadState loadState5 = loadStates.prepend;
        PageLoadState loadState6 = loadStates2 == null ? null : loadStates2.prepend;
        // Prepend and append are gated by the source refresh state, not by their own source state.
        this.prependState = resolveState(loadState4, loadState2, loadState5, loadState6);
        PageLoadState loadState7 = this.appendState;
        PageLoadState loadState8 = loadStates.append;
        PageLoadState loadState9 = loadStates2 != null ? loadStates2.append : null;
        this.appendState = resolveState(loadState7, loadState2, loadState8, loadState9);
        if (this.enabled) {
            combinedLoadStates = new LoadStatesSnapshot(this.refreshState, this.prependState, this.appendState, this.sourceStates, this.overrideState);
        } else {
            combinedLoadStates = null;
        }
        // Listeners get the same snapshot object that was set on the flow, after the flow has been
        // updated.
        if (combinedLoadStates != null) {
            this.stateFlow.setValue(combinedLoadStates);
            CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                ((UnaryFunction) it.next()).invoke(combinedLoadStates);
            }
        }
    }
}
