/*
 * Handles clicks for a PhotoDetailsFragment, and the action code given at construction picks the
 * behavior. Code 0 sends the host activity a back press. Every other code starts a
 * PhotoDetailsAction coroutine in the scope of the fragment's PhotoDetailsViewModel.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails.PhotoDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler6 implements View.OnClickListener {
    /**
     * Only 0 is tested, so any other value, negative ones included, takes the view-model branch.
     */
    public final int action;
    public final PhotoDetailsFragment owner;

    public ClickHandler6(PhotoDetailsFragment photoDetailsFragment, int action) {
        this.action = action;
        this.owner = photoDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PhotoDetailsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "");
                androidx.activity.a activity = fragment.getHostActivity();
                // Without a host activity the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                PhotoDetailsFragment detailsFragment = this.owner;
                Intrinsics.checkNotNullParameter(detailsFragment, "");
                PhotoDetailsViewModel photoDetailsViewModel = detailsFragment.getPhotoDetailsViewModel();
                CoroutineLauncher.launch(ViewModelScope.scopeOf(photoDetailsViewModel), null, null, new PhotoDetailsAction(photoDetailsViewModel, null), 3);
                break;
        }
    }
}
