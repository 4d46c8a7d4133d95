/*
 * Shows a dialog with a progress bar driven by the progress, maxProgress and visible fields.
 * onCreateView inflates the binding, stores it, attaches a MultiClickListener to the overlay, and
 * shows the overlay when visible is set. It then calls updateProgress, so values assigned before
 * the view existed take effect. updateProgress can be called again later to refresh the bar, and
 * it does nothing while binding is still null.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBinderMapperImpl;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.PhotoStepsVideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BusyDialogFragment extends DialogFragmentBase {
    public static PhotoStepsVideoEditorActivity videoEditor;
    public static BusyDialogFragment current;

    public BusyDialogBinding binding;
    public boolean visible;
    public int progress;
    public int maxProgress;
    public boolean dismissed;

    public final void updateProgress() {
        // Out-of-range values fall back to an indeterminate bar
        boolean z = this.progress < 0 || this.maxProgress <= 0 || this.progress > this.maxProgress;
        BusyDialogBinding busyDialogBinding = this.binding;
        if (busyDialogBinding != null) {
            ProgressBar progressBar = busyDialogBinding.progressBar;

            if (z) {
                progressBar.setIndeterminate(true);
            } else {
                // The max is set before the real progress, so the final setProgress is clamped
                // against the new maximum rather than the old one.
                progressBar.setProgress(0);
                progressBar.setMax(this.maxProgress);
                progressBar.setProgress(this.progress);
                progressBar.setIndeterminate(false);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        int i = BusyDialogBinding.LAYOUT_ID;
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperHolder.INSTANCE;
        BusyDialogBinding busyDialogBinding = (BusyDialogBinding) androidx.databinding.a.e(layoutInflater, R.layout.busy_dialog, null);
        Intrinsics.checkNotNullExpressionValue(busyDialogBinding, "inflate(...)");
        this.binding = busyDialogBinding;

        busyDialogBinding.overlay.setOnClickListener(new MultiClickListener(this, 3, busyDialogBinding));

        // The overlay is only ever made visible here and never hidden, so when visible is false it
        // keeps its layout default.
        if (this.visible) {
            busyDialogBinding.overlay.setVisibility(View.VISIBLE);
        }

        updateProgress();
        View root = busyDialogBinding.e;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

}
