package com.belretec.messenger.support;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StoreSelectionListener implements FragmentResultListener, ActivityResultCallback {
    public StoreSelectionListener(NavigationController fragment) {
        super();
        this.fragment = fragment;
    }


    public final NavigationController fragment;

    @Override
    public void onFragmentResult(String requestKey, final Bundle result) {
        NavigationController fcm = fragment;
        Intrinsics.checkNotNullParameter(fcm, "");

        String dialogKey = Reflection.factory.getOrCreateKotlinClass(RadioPickerDialogFragment.class).getSimpleName();
        if (!requestKey.equals(dialogKey == null ? "" : dialogKey)) {
            return;
        }
        int sel = result.getInt("data");
        CurrentUserData profile = UserPrefsKt.getUserProfile();
        if (profile == null) {
            return;
        }
        List<String> stores = profile.getStores();
        if (stores == null) {
            return;
        }
        String store = (String)CollectionUtils2.getOrNull(sel, stores);
        if (store==null) {
            return;
        }
        MainSettingsViewModel model = fcm.getViewModel();
        CurrentUserData data = UserPrefsKt.getUserProfile();
        if (Intrinsics.areEqual(data != null ? data.getCountry_iso() : null, store)) {
            return;
        }
        StoreSettingsUpdateCoroutine coroutine = new StoreSettingsUpdateCoroutine(model, store, null);
        CoroutineLauncher.launch(ScopeUtils2.getViewModelScope(model), null, null, coroutine, 3);
    }

    @Override
    public void onActivityResult(Object result) {
        NavigationController fcm = fragment;
        Intrinsics.checkNotNullParameter(fcm, "");

        if (((ActivityResult)result).resultCode != -1) {
            return;
        }
        HostActivity activity = fcm.requireActivity();
        LinearLayout view = (LinearLayout) fcm.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(view, "rootView");
        String logtag = "";
        String message = fcm.getResources().getString(R.string.notification_preferences_updated_sucessfully);
        MessageType success = MessageType.SUCCESS;
        SnackbarHelper.show(activity, view, logtag, message, success, null, 64);
    }


}
