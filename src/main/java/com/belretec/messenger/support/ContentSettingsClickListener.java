/*
 * Handles three clicks on the content settings screen with one listener class, picking the action
 * from the type given at construction. Every instance shares a fragment and a screen binding: the
 * save action tracks an event, hides the keyboard and asks the fragment's view model to save,
 * while the other two open the fragment's date picker for one of two inputs.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0 saves feed settings. Type 1 opens the date picker for fourthInput (terminInput). Any other type opens it
 * for secondInput.
 */
public final class ContentSettingsClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life; onClick switches on it on every click.
     */
    public final int type;
    public final ContentSettingsFragment fragment;
    public final ScreenBinding binding;

    public ContentSettingsClickListener(ContentSettingsFragment settingsFragment, ScreenBinding screenBinding, int type) {
        this.type = type;
        this.fragment = settingsFragment;
        this.binding = screenBinding;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager;
        switch (this.type) {
            case 0:
                ContentSettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ScreenBinding screenBinding = this.binding;
                Intrinsics.checkNotNullParameter(screenBinding, "$this_with");
                // The tracking call comes first, so the event is recorded even if a later step
                // throws.
                EventTracker.trackEvent("cw_did_tap_save_feed_settings", "5krux7", EventTracker.getUserParams());
                Context context = settingsFragment.requireContext();
                View root = screenBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // getSystemService may return null or another type, so the instanceof check leaves
                // inputMethodManager null instead of failing a cast; the keyboard is then simply
                // left as it is.
                Object systemService = context.getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                if (inputMethodManager != null) {
                    // The root view's window token identifies the window whose keyboard is hidden;
                    // 0 passes no extra flags.
                    inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                ContentSettingsViewModel viewModel = settingsFragment.getViewModel();
                // Saving is delegated to the view model; this listener does not read the input
                // fields itself.
                ContentPreferencesCoroutineKt.savePreferences(viewModel);
                return;
            case 1:
                ContentSettingsFragment fourthInputFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fourthInputFragment, "this$0");
                ScreenBinding fourthInputBinding = this.binding;
                Intrinsics.checkNotNullParameter(fourthInputBinding, "$this_with");
                TextInputEditText fourthInput = fourthInputBinding.fourthInput;
                Intrinsics.checkNotNullExpressionValue(fourthInput, "terminInput");
                fourthInputFragment.showDatePicker(fourthInput);
                return;
            // Reached for every type other than 0 and 1, so an unexpected type value opens the
            // picker for secondInput rather than doing nothing.
            default:
                ContentSettingsFragment secondInputFragment = this.fragment;
                Intrinsics.checkNotNullParameter(secondInputFragment, "this$0");
                ScreenBinding secondInputBinding = this.binding;
                Intrinsics.checkNotNullParameter(secondInputBinding, "$this_with");
                TextInputEditText secondInput = secondInputBinding.secondInput;
                Intrinsics.checkNotNullExpressionValue(secondInput, "firstDayInput");
                secondInputFragment.showDatePicker(secondInput);
                return;
        }
    }
}
