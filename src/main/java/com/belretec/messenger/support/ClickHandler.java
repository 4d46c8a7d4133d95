/*
 * Click listener for EditSizesFragment buttons, where kind chooses the action. Kinds 0 and 1 close
 * the host activity. Any other kind starts the size submission in the edit view model's coroutine
 * scope. The fragment is stored at construction and read again on every click.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final EditSizesFragment owner;

    public ClickHandler(EditSizesFragment editSizesFragment, int kind) {
        this.kind = kind;
        this.owner = editSizesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditSizesFragment fragment = this.owner;
                // Throws if owner is null. requireActivity also throws when the fragment is
                // detached, and the cast fails unless the host is a BaseNavigationActivity.
                Intrinsics.checkNotNullParameter(fragment, "");
                ((BaseNavigationActivity) fragment.requireActivity()).finish();
                return;
            }
            case 1: {
                EditSizesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "");
                ((BaseNavigationActivity) fragment.requireActivity()).finish();
                return;
            }
            default: {
                EditSizesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "");
                EditSizeDataShopifyViewModel editSizeViewModel = fragment.getEditSizeViewModel();
                // Runs in the view model's scope, so the work outlives this click and is cancelled
                // when that view model is cleared. Nothing is awaited here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(editSizeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitShopifySizesContinuation(editSizeViewModel, null));
                return;
            }
        }
    }
}
