/*
 * Action mode shown in a toolbar's context bar. It owns its own MenuBuilder and forwards title,
 * subtitle and custom view to the owner's ActionBarContextView. Menu events come back through the
 * MenuCallback methods and are routed to the callback, which finish clears. finish and invalidate
 * act only while this mode is the owner's activeMode. finish nulls activeMode, so it ends the mode
 * at most once.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuCallback {
    public final Context context;
    public final MenuBuilder menu;
    public final ToolbarPresenter actionBarOwner;
    public KoinRegistry callback;
    public WeakReference customViewRef;

    public ToolbarActionMode(ToolbarPresenter presenter, Context context, KoinRegistry callback) {
        this.actionBarOwner = presenter;
        this.context = context;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(context);
        menu.flags = 1;
        this.menu = menu;
        // The menu reports item selection and mode changes back to this object.
        menu.callback = this;
    }

    @Override
    public void finish() {
        if (actionBarOwner.activeMode != this) {
            return;
        }
        // When the owner is floating, destroying the mode is deferred: this mode and its callback
        // are handed to the owner's pending fields instead of calling onDestroyActionMode now.
        if (actionBarOwner.floating) {
            actionBarOwner.pendingMode = this;
            actionBarOwner.pendingCallback = callback;
        } else {
            callback.onDestroyActionMode(this);
        }
        // Cleared so that later menu selections return false and onMenuModeChange does nothing.
        callback = null;
        actionBarOwner.setOverlayMode(false);
        ActionBarContextView view = actionBarOwner.actionBarContextView;
        if (view.k == null) view.e();
        actionBarOwner.overlayLayout.setHideOnContentScrollEnabled(actionBarOwner.hideOnContentScroll);
        // Cleared last, so a repeated finish returns at the activeMode check.
        actionBarOwner.activeMode = null;
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new ActionMenuInflater(context);
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarOwner.actionBarContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarOwner.actionBarContextView.getTitle();
    }

    @Override
    public void invalidate() {
        // The activeMode check also keeps callback non-null below, because finish clears both.
        if (actionBarOwner.activeMode != this) {
            return;
        }
        MenuBuilder menu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu. It is resumed in
        // finally even if the callback throws, so the menu never stays paused.
        menu.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns false after finish, because the callback is null by then.
        return callback != null ? ((EmojiCompatHolder) callback.holder).handleSelection(this, menuItem) : false;
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarOwner.actionBarContextView.H;
    }

    @Override
    public void setCustomView(View view) {
        actionBarOwner.actionBarContextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView returns null once the view has been
        // garbage-collected.
        customViewRef = new WeakReference(view);
    }

    @Override
    public void setSubtitle(int i) {
        // Resolves the resource id through the owner's context and delegates to the text overload;
        // setTitle(int) does the same.
        setSubtitle(actionBarOwner.context.getResources().getString(i));
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Ignores menu mode changes after finish has cleared the callback.
        if (callback == null) return;
        invalidate();
        ConfigSource source = actionBarOwner.actionBarContextView.d;
        if (source != null) {
            source.refresh();
        }
    }

    @Override
    public void setSubtitle(CharSequence sequence) {
        actionBarOwner.actionBarContextView.setSubtitle(sequence);
    }

    @Override
    public void setTitle(int i) {
        setTitle(actionBarOwner.context.getResources().getString(i));
    }

    @Override
    public void setTitle(CharSequence sequence) {
        actionBarOwner.actionBarContextView.setTitle(sequence);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // The flag is kept on this mode as well as passed to the view, while isTitleOptional reads
        // it back from the view.
        this.titleOptionalHint = titleOptional;
        actionBarOwner.actionBarContextView.setTitleOptional(titleOptional);
    }
}
