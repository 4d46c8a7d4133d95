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
    public final int type;
    public final ContentSettingsFragment fragment;
    public final ScreenBinding binding;

    public ContentSettingsClickListener(ContentSettingsFragment contentWallFragment, ScreenBinding screenBinding, int type) {
        this.type = type;
        this.fragment = contentWallFragment;
        this.binding = screenBinding;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager;
        switch (this.type) {
            case 0:
                ContentSettingsFragment contentWallFragment = this.fragment;
                Intrinsics.checkNotNullParameter(contentWallFragment, "this$0");
                ScreenBinding screenBinding = this.binding;
                Intrinsics.checkNotNullParameter(screenBinding, "$this_with");
                // The tap is tracked before anything else, so it is recorded even if a later step
                // throws.
                EventTracker.trackEvent("cw_did_tap_save_feed_settings", "5krux7", EventTracker.getUserParams());
                Context context = contentWallFragment.requireContext();
                View root = screenBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // The service may be missing or of another type. In that case the keyboard is not
                // hidden, and the save still runs.
                Object systemService = context.getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                ContentSettingsViewModel viewModel = contentWallFragment.getViewModel();
                // The keyboard is hidden first, then the save is started in the view model's scope
                // rather than the fragment's.
                ContentPreferencesCoroutineKt.savePreferences(viewModel);
                return;
            case 1:
                ContentSettingsFragment contentWallFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(contentWallFragment2, "this$0");
                ScreenBinding screenBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(screenBinding2, "$this_with");
                TextInputEditText textInputEditText = screenBinding2.fourthInput;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "terminInput");
                contentWallFragment2.showDatePicker(textInputEditText);
                return;
            default:
                ContentSettingsFragment contentWallFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(contentWallFragment3, "this$0");
                ScreenBinding screenBinding3 = this.binding;
                Intrinsics.checkNotNullParameter(screenBinding3, "$this_with");
                TextInputEditText textInputEditText2 = screenBinding3.secondInput;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "firstDayInput");
                contentWallFragment3.showDatePicker(textInputEditText2);
                return;
        }
    }
}
