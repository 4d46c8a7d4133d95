package com.belretec.messenger.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view models the graph can build (the view-model component's map): each view model's class
 * name with its provider, a ServiceFactory of the view-model kind. FilteringViewModelFactory hands
 * it the classes whose names are in its key set; it builds a new view model on each create.
 */
public final class ScopeStore implements ViewModelProvider.Factory {
    public final Map<String, Provider> providers;

    public ScopeStore(Map<String, Provider> providers) {
        this.providers = providers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Provider provider = this.providers.get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the view model '" + modelClass.getName() + "' to be in the graph's view-model map, but none was found.");
        }
        return (ViewModel) provider.get();
    }
}
