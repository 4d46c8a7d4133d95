package com.belretec.messenger.support;

/**
 * Written: the other name of the app's fragment base. Its subclasses and callers use the same
 * members as InjectedBaseFragment's (Fragment's own, inject(), generatedComponent()), so it is
 * InjectedBaseFragment under this name.
 */
public abstract class BaseFragment extends InjectedBaseFragment {
}
