/*
 * One callback class serves three SelectPhotoFragment handlers, chosen by $kind. Kind 0 takes a
 * picked Uri and opens the crop screen. Kind 1 takes a Boolean and, when it is true and the
 * fragment has a host, asks PermissionHelper for a permission. Any other kind takes a Calendar as
 * the new birthdate, stores it in seconds on the view model, request and cached profile, then
 * shows it formatted and rechecks form validity.
 */
package com.belretec.messenger.support;

import android.net.Uri;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileFieldAction extends Lambda implements Function1 {

    public final int $kind;
    public final SelectPhotoFragment this$0;

    public ProfileFieldAction(SelectPhotoFragment selectPhotoFragment, int i) {
        super(1);
        this.$kind = i;
        this.this$0 = selectPhotoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri, for example when nothing was picked, ends the call with no effect.
                if (uri == null) {
                    return Unit.INSTANCE;
                }
                try {
                    // lets the checked IOException be caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    // The uri is not null here, so String.valueOf gives its text.
                    BaseActivity.startCropActivity((BaseActivity) this.this$0.requireActivity(), false, String.valueOf(uri));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure is printed and recorded through MetricsHolder, and the callback
                    // still returns Unit, so the caller sees no error.
                    MetricsHolder.getInstance().recordException(e);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    HostActivity activity = this.this$0.getActivity();
                    // getActivity may return null when the fragment is detached. The request is
                    // then skipped.
                    if (activity != null) {
                        PermissionHelper.requestPermission(this.this$0, activity, 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                Calendar it2 = (Calendar) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                SelectPhotoFragment selectPhotoFragment = this.this$0;
                EventTracker.trackEvent("bb_did_change_birthdate", null, EventTracker.getUserParams());
                // Milliseconds are divided by 1000 with integer division, so 86,400,123 ms becomes
                // 86,400 seconds and the remainder is dropped.
                selectPhotoFragment.getViewModel().requestId = it2.getTimeInMillis() / 1000;
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = SessionStore.getBabyBuddiesProfile();
                // The cached profile from SessionStore may be absent. Only the view model and
                // request are updated then.
                if (profileBabyBuddiesResponse != null) {
                    profileBabyBuddiesResponse.setBirthdate(selectPhotoFragment.getViewModel().requestId);
                }
                selectPhotoFragment.getViewModel().request.setBirthdate(Long.valueOf(it2.getTimeInMillis() / 1000));
                selectPhotoFragment.getViewModel();
                // Style 2 is DateFormat.MEDIUM, so the text follows the device's default locale.
                String formatted = DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(it2.getTimeInMillis()));
                FragmentBinding2 fragmentBinding2 = selectPhotoFragment.binding;
                if (fragmentBinding2 != null) {
                    ((TextInputEditText) fragmentBinding2.birthdateInput).setText(formatted);
                    selectPhotoFragment.getViewModel().updateFormValidity();
                    return Unit.INSTANCE;
                } else {
                    // Reached only when binding is null. The view model has already been updated
                    // at this point, so the state changes but the field text does not.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
