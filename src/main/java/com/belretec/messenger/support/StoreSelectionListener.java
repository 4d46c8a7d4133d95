/*
 * Handles two results for the settings fragment: a store-picker fragment result and an activity
 * result. The store result reads a selected index, looks up that store in the current session
 * profile and asks the view model to switch to it. The activity result shows a success snackbar.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StoreSelectionListener implements FragmentResultListener, ActivityResultCallback<ActivityResult> {
    public StoreSelectionListener(MainSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public final MainSettingsFragment fragment;

    @Override
    public void onFragmentResult(String requestKey, final Bundle result) {
        MainSettingsFragment fcm = fragment;
        Intrinsics.checkNotNullParameter(fcm, "");

        String dialogKey = MainSettingsHooksKt.STORE_PICKER_RESULT;
        // Results with any other request key are ignored. A null key constant is compared as an
        // empty string.
        if (!requestKey.equals(dialogKey == null ? "" : dialogKey)) {
            return;
        }
        // Bundle.getInt returns 0 when "data" is missing, so a missing value selects the first
        // store.
        int sel = result.getInt("data");
        CurrentUserData profile = SessionManager.getUserProfile();
        if (profile == null) {
            return;
        }
        List<String> stores = profile.getStores();
        if (stores == null) {
            return;
        }
        // getOrNull returns null for an index out of range, so a bad selection ends here without
        // switching.
        String store = CollectionsKt.getOrNull(stores, sel);
        if (store==null) {
            return;
        }
        MainSettingsViewModel model = fcm.getViewModel();
        CurrentUserData data = SessionManager.getUserProfile();
        // No switch happens when the chosen store equals the profile's current country ISO. A
        // missing profile compares null, which differs from any found store.
        if (Intrinsics.areEqual(data != null ? data.getCountry_iso() : null, store)) {
            return;
        }
        model.switchStore(store);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainSettingsFragment fcm = fragment;
        Intrinsics.checkNotNullParameter(fcm, "");

        // Any result code other than RESULT_OK, including cancellation, shows nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        FragmentActivity activity = fcm.requireActivity();
        // The snackbar is anchored to the toolbar container from the fragment's binding.
        LinearLayout view = (LinearLayout) fcm.binding.toolbarContainer;
        Intrinsics.checkNotNullExpressionValue(view, "rootView");
        String message = fcm.getResources().getString(R.string.notification_preferences_updated_sucessfully);
        SnackbarHelper.show(activity, view, "", message, MessageType.SUCCESS, null, 64);
    }


}
