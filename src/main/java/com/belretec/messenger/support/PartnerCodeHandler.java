/*
 * One-argument callback for a content wall fragment, where the type field picks the branch: show
 * an error snackbar, track an event string, or open a dialog for the selected item. The dialog
 * branches for types 2 and 4 and the default pass in a new handler of type 1, 3 or 5, so the
 * string that handler receives is tracked against the same fragment. Every branch returns
 * Unit.INSTANCE.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PartnerCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnerCodeHandler extends Lambda implements Function1 {
    public final int type;
    public final ContentWallFragment fragment;

    /**
     * The type selects the invoke branch; values 0 to 5 have their own case, and any other value
     * falls to the default.
     */
    public PartnerCodeHandler(ContentWallFragment contentWallFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = contentWallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // Types 0, 2 and 4 and the default expect a OneShot; a null from take() makes the
                // branch do nothing.
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    ContentWallFragment contentWallFragment = this.fragment;
                    FragmentActivity hostActivity = contentWallFragment.getHostActivity();
                    ConfiguratorViews configuratorViews = contentWallFragment.binding;
                    // Reading binding before it is set throws UninitializedPropertyAccessException
                    // instead of showing the error.
                    if (configuratorViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) configuratorViews.footer;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "root");
                    // The snackbar attaches to the binding's footer view and shows the error's
                    // title and message as MessageType.ERROR.
                    SnackbarHelper.show(hostActivity, relativeLayout, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ContentWallFragment contentWallFragment2 = this.fragment;
                // Types 1, 3 and 5 behave the same way: the string is null-checked and tracked as
                // an event for the host activity, which must be a BaseNavigationActivity or the
                // cast throws.
                EventTracking.trackEvent(contentWallFragment2, (BaseNavigationActivity) contentWallFragment2.getHostActivity(), str, null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                PartnerCode partnerCode = (PartnerCode) ((OneShot) obj).take();
                if (partnerCode != null) {
                    ContentWallFragment contentWallFragment3 = this.fragment;
                    // Without a selected item in the view model, the partner code is dropped and
                    // no dialog opens.
                    if (contentWallFragment3.getViewModel().selectedItem != null) {
                        Context hostContext2 = contentWallFragment3.getHostContext();
                        ContentWallItem selectedItem2 = contentWallFragment3.getViewModel().selectedItem;
                        // The item is read again from the view model and asserted non-null before
                        // use.
                        Intrinsics.checkNotNull(selectedItem2);
                        // Passes the partner code to the dialog; the handler given to it is type
                        // 1, which tracks the string it receives as an event.
                        DialogHelper.showDialog(hostContext2, selectedItem2, null, partnerCode.getCode(), null, new PartnerCodeHandler(contentWallFragment3, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                ContentWallFragment contentWallFragment4 = this.fragment;
                EventTracking.trackEvent(contentWallFragment4, (BaseNavigationActivity) contentWallFragment4.getHostActivity(), str2, null, 6);
                return Unit.INSTANCE;
            }
            case 4: {
                PartnerCode partnerCode2 = (PartnerCode) ((OneShot) obj).take();
                if (partnerCode2 != null) {
                    ContentWallFragment contentWallFragment5 = this.fragment;
                    if (contentWallFragment5.getViewModel().selectedItem != null) {
                        Context hostContext3 = contentWallFragment5.getHostContext();
                        ContentWallItem selectedItem3 = contentWallFragment5.getViewModel().selectedItem;
                        Intrinsics.checkNotNull(selectedItem3);
                        // Same flow as type 2, but the follow-up handler is type 3.
                        DialogHelper.showDialog(hostContext3, selectedItem3, null, partnerCode2.getCode(), null, new PartnerCodeHandler(contentWallFragment5, 3));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                ContentWallFragment contentWallFragment6 = this.fragment;
                EventTracking.trackEvent(contentWallFragment6, (BaseNavigationActivity) contentWallFragment6.getHostActivity(), str3, null, 6);
                return Unit.INSTANCE;
            }
            default:
                // Any non-null Boolean, true or false, opens the dialog; only a null from take()
                // skips it.
                if ((Boolean) ((OneShot) obj).take() != null) {
                    ContentWallFragment contentWallFragment = this.fragment;
                    if (contentWallFragment.getViewModel().selectedItem != null) {
                        Context hostContext = contentWallFragment.getHostContext();
                        ContentWallItem selectedItem = contentWallFragment.getViewModel().selectedItem;
                        Intrinsics.checkNotNull(selectedItem);
                        // No partner code is given here, and the handler passed along is type 5.
                        DialogHelper.showDialog(hostContext, selectedItem, null, null, null, new PartnerCodeHandler(contentWallFragment, 5));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
