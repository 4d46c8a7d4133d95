/*
 * Implements an action mode on top of an ActionBarContextView. The title, subtitle, custom view
 * and title-optional state live in the context view, while lifecycle and menu events go to the
 * callback object. finish reports destruction once, invalidate and menu-mode changes rerun the
 * prepare step, and item clicks go to the callback's delegate. There is no constructor to set the
 * public fields, so context, contextView, callback and menu must all be assigned before any method
 * runs.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public Context context;
    public ActionBarContextView contextView;
    public KoinRegistry callback;
    /**
     * Held weakly, so getCustomView returns null when no view was set or the view has been
     * collected.
     */
    public WeakReference customViewRef;
    public boolean finished;
    public ActionMenu menu;

    @Override
    public final void finish() {
        // The flag makes repeated finish calls report onDestroyActionMode only once, and nothing
        // in this class clears it.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, using the context view's context rather than the
        // context field.
        return new CompatMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        return ((ActionModeCallback) this.callback.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.H;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        WeakReference weakReference = null;
        if (view != null) {
            weakReference = new WeakReference(view);
        }
        this.customViewRef = weakReference;
    }

    @Override
    public final void setSubtitle(int i) {
        // Resource overloads resolve strings through the context field and then reuse the
        // CharSequence setter.
        setSubtitle((CharSequence) this.context.getString(i));
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        // Reruns the prepare callback first, so the menu reflects the new mode before the overflow
        // is shown.
        invalidate();
        OverflowMenuPresenter presenter = this.contextView.d;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle((CharSequence) this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
