package com.belretec.messenger.support;

/**
 * Routes creation by class name: allowed names go to a factory backed by scopeStore, and all
 * others go to fallbackFactory.
 */
public final class FilteringViewModelFactory implements ViewModelFactory {
    public final NameSet allowedNames;
    public final ViewModelFactory fallbackFactory;
    public final ScopedViewModelFactory defaultFactory;

    public FilteringViewModelFactory(NameSet allowedNames, ViewModelFactory fallbackFactory, ScopeStore scopeStore) {
        this.allowedNames = allowedNames;
        this.fallbackFactory = fallbackFactory;
        this.defaultFactory = new ScopedViewModelFactory(scopeStore);
    }

    @Override
    public final BaseHandle create(Class modelClass) {
        // getName gives the binary name, e.g. Outer$Inner for nested classes, so allowedNames must
        // use that form and not the canonical one.
        String canonicalName = modelClass.getName();
        if (this.allowedNames.contains(canonicalName)) {
            return this.defaultFactory.create(modelClass);
        } else {
            return this.fallbackFactory.create(modelClass);
        }
    }

    @Override
    public final BaseHandle createWithExtras(Class modelClass, CreationExtras extras) {
        String canonicalName = modelClass.getName();
        if (this.allowedNames.contains(canonicalName)) {
            return this.defaultFactory.createWithExtras(modelClass, extras);
        } else {
            return this.fallbackFactory.createWithExtras(modelClass, extras);
        }
    }
}
