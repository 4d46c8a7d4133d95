/*
 * Dialog button handler that launches a resolution intent for a result with request code 2. Mode 0
 * launches it from a Google API activity, and any other mode through an ActivityStarter. A null
 * intent launches nothing. The dialog is dismissed in every case.
 */
package com.belretec.messenger.support;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Intent intent;
    /**
     * Cast by mode: GoogleApiActivity for mode 0, ActivityStarter otherwise. A mismatched type
     * fails with ClassCastException.
     */
    public final Object target;

    public ResolutionClickListener(Intent intent2, Object obj, int i2) {
        this.mode = i2;
        this.intent = intent2;
        this.target = obj;
    }

    public final void startResolution() {
        switch (this.mode) {
            case 0:
                Intent intent2 = this.intent;
                if (intent2 != null) {
                    ((GoogleApiActivity) this.target).startActivityForResult(intent2, 2);
                    return;
                }
                return;
            default:
                Intent intent3 = this.intent;
                if (intent3 != null) {
                    ((ActivityStarter) this.target).startForResult(intent3, 2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        try {
            startResolution();
        } catch (ActivityNotFoundException e2) {
            // Only ActivityNotFoundException is caught and logged. Builds whose fingerprint
            // contains "generic" get a longer message about emulators.
            Log.e("DialogRedirect", Build.FINGERPRINT.contains("generic") ? "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store." : "Failed to start resolution intent.", e2);
        } finally {
            // The finally block dismisses the dialog even when starting fails or another exception
            // escapes.
            dialogInterface.dismiss();
        }
    }
}
