package com.belretec.messenger.support;

/**
 * What HiltActivity's view-model factory needs from the activity component: the graph's view
 * models (a ScopeStore) and the set of their class names (savedStateHolder).
 */
public final class ViewModelDependencies {
    public final Object scopeStore;
    public final Object savedStateHolder;

    public ViewModelDependencies(Object scopeStore, Object savedStateHolder) {
        this.scopeStore = scopeStore;
        this.savedStateHolder = savedStateHolder;
    }
}
