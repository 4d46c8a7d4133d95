/*
 * Wraps the fragment's host context in a component context wrapper and runs a one-time injection
 * step when the fragment is attached. Both attach overloads create the wrapper before calling
 * inject(), which needs the generated component. getContext() and onGetLayoutInflater() both hand
 * out wrapped contexts, so inflated views and callers see the wrapper rather than the raw host
 * context. The componentManager, needsContextWrapper and injected fields carry this state across
 * calls.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment4 extends InjectedBaseFragment {
  public android.content.ContextWrapper componentManager;
  public boolean needsContextWrapper;
  public boolean injected = false;

  // Returns the wrapped component context instead of the parent context.
  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and no wrapper is needed; otherwise the
    // wrapper is built on first use.
    if (super.getContext() == null && !needsContextWrapper) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  // Runs once; the casts check the component and fragment types, getClass() checks the component for null.
  @Override
  public final void inject() {
    // The injected flag makes repeated attaches skip the generated-component lookup after the
    // first one.
    if (!injected) {
      injected = true;
      InjectionComponent component = (InjectionComponent) generatedComponent();
      ArticleWallClickListener fragment = (ArticleWallClickListener) this;
      component.getClass();
    }
  }

  /**
   * Builds the wrapper only once, from the host context at the time of the first call.
   * needsContextWrapper is then set from that same context.
   */
  public final void initComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);

      needsContextWrapper = HiltUtils.requiresContextWrapper(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach must come from the same activity that the existing wrapper unwraps to;
    // otherwise checkState throws IllegalStateException with the message below.
    Preconditions.checkState(
        componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context, so views inflated by this fragment get the
    // component context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
