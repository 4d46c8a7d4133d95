/*
 * Observes OneShot events for the newsletter overview fragment and shows a snackbar in its root
 * layout, with kind selecting the event. Kind 0 takes an ErrorMessage and shows a generic
 * unexpected-error snackbar. Any other kind takes a Boolean, shows a success snackbar, then tells
 * the view model that registration happened. A null from take means nothing is shown. The
 * fragment's binding must exist when an event arrives.
 */
package com.belretec.messenger.support;

import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class NewsletterObserver implements ChangeObserver {
    public final int kind;
    public final MomlifeOverviewFragment fragment;

    public NewsletterObserver(MomlifeOverviewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        OneShot immutableState = (OneShot) t;
        switch (i) {
            case 0:
                MomlifeOverviewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The error content itself is not shown; only whether one was taken decides, and
                // the title passed is empty.
                if (((ErrorMessage) immutableState.take()) != null) {
                    HostActivity activity = fragment.q0();
                    FragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        // A missing binding raises Kotlin's uninitialized-property error; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root = (RelativeLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    SnackbarHelper.show(activity, root, "", fragment.H().getString(R.string.an_unexpected_error_occurred), MessageType.ERROR, null, 64);
                    return;
                }
                return;
            default:
                MomlifeOverviewFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (((Boolean) immutableState.take()) != null) {
                    HostActivity activity2 = owner.q0();
                    FragmentBinding binding2 = owner.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root2 = (RelativeLayout) binding2.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "root");
                    SnackbarHelper.show(activity2, root2, owner.H().getString(R.string.norrifen_app_momlife_newsletter_register_success), owner.H().getString(R.string.norrifen_app_momlife_newsletter_register_address_success), MessageType.SUCCESS, null, 64);
                    // Runs only after the snackbar has been requested, and only when a Boolean was
                    // taken.
                    owner.getViewModel().onNewsletterRegistered();
                }
                return;
        }
    }
}
