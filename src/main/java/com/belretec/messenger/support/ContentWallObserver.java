/*
 * Reacts to one-shot view model events for an article wall screen, and the mode fixed at
 * construction selects how each event is handled. Mode 0 takes a Boolean and switches the
 * SwipeRefreshLayout spinner through the screen's binding. Modes 1 and 2 take a PartnerCode, and
 * any other mode takes a Boolean. Each of these opens a banner dialog through DialogHelper with
 * the view model's banner and its current article response. Every branch first calls take on the
 * OneShot, and a null result skips the branch.
 */
package com.belretec.messenger.support;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PartnerCode;
import kotlin.jvm.internal.Intrinsics;

public final class ContentWallObserver implements Observer2 {
    public final int mode;
    public final ArticleWallClickListener fragment;

    public ContentWallObserver(ArticleWallClickListener articleWallClickListener, int i) {
        this.mode = i;
        this.fragment = articleWallClickListener;
    }

    @Override // com.belretec.messenger.support.Observer2
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ArticleWallClickListener owner = this.fragment;
                // The Kotlin null check throws if the screen reference is null, before the event
                // is read.
                Intrinsics.checkNotNullParameter(owner, "");
                Boolean refreshing = (Boolean) ((OneShot) obj).take();
                // A null from take leaves the spinner as it is.
                if (refreshing != null) {
                    FeedbackButtonsBinding feedbackButtonsBinding = owner.binding;
                    // If binding has not been set yet, Kotlin's uninitialized-property error is
                    // thrown rather than skipping the update. The throw null after that call only
                    // satisfies the compiler, because the call itself always throws.
                    if (feedbackButtonsBinding != null) {
                        ((SwipeRefreshLayout) feedbackButtonsBinding.finalImage).setRefreshing(refreshing.booleanValue());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                ArticleWallClickListener owner1 = this.fragment;
                Intrinsics.checkNotNullParameter(owner1, "");
                PartnerCode partnerCode = (PartnerCode) ((OneShot) obj).take();
                // The dialog needs the view model's banner, so an event that arrives before a
                // banner exists is dropped without a dialog.
                if (partnerCode != null && owner1.getViewModel().banner != null) {
                    Context requireContext = owner1.requireContext();
                    ContentWallArticleResponse contentWallArticleResponse = (ContentWallArticleResponse) owner1.getViewModel().responseState.getValue();
                    // The id is read but not passed on; the dialog gets null instead
                    if (contentWallArticleResponse != null) {
                        contentWallArticleResponse.getId();
                    }
                    // The banner field is read again and asserted non-null, which relies on
                    // nothing having cleared it since the check above.
                    Banner value = owner1.getViewModel().banner;
                    Intrinsics.checkNotNull(value);
                    // The response is read again and passed on as is, so it is null when no
                    // article has loaded.
                    ContentWallArticleResponse contentWallArticleResponse2 = (ContentWallArticleResponse) owner1.getViewModel().responseState.getValue();
                    // The partner code string goes to the dialog, and BannerCallback is tagged 0
                    // here, while the other two dialog modes use tags 1 and 2.
                    DialogHelper.showBannerDialog(requireContext, null, value, partnerCode.getCode(), contentWallArticleResponse2, new BannerCallback(owner1, 0));
                    return;
                }
                return;
            case 2:
                ArticleWallClickListener owner2 = this.fragment;
                Intrinsics.checkNotNullParameter(owner2, "");
                PartnerCode partnerCode2 = (PartnerCode) ((OneShot) obj).take();
                // Same flow as mode 1, except that the callback carries tag 1.
                if (partnerCode2 != null && owner2.getViewModel().banner != null) {
                    Context requireContext2 = owner2.requireContext();
                    ContentWallArticleResponse contentWallArticleResponse3 = (ContentWallArticleResponse) owner2.getViewModel().responseState.getValue();
                    if (contentWallArticleResponse3 != null) {
                        contentWallArticleResponse3.getId();
                    }
                    Banner value2 = owner2.getViewModel().banner;
                    Intrinsics.checkNotNull(value2);
                    ContentWallArticleResponse contentWallArticleResponse4 = (ContentWallArticleResponse) owner2.getViewModel().responseState.getValue();
                    DialogHelper.showBannerDialog(requireContext2, null, value2, partnerCode2.getCode(), contentWallArticleResponse4, new BannerCallback(owner2, 1));
                    return;
                }
                return;
            default:
                ArticleWallClickListener owner3 = this.fragment;
                Intrinsics.checkNotNullParameter(owner3, "");
                // Only the presence of the Boolean matters here, not its value, and this dialog
                // gets no partner code.
                if (((Boolean) ((OneShot) obj).take()) != null && owner3.getViewModel().banner != null) {
                    Context requireContext3 = owner3.requireContext();
                    ContentWallArticleResponse contentWallArticleResponse5 = (ContentWallArticleResponse) owner3.getViewModel().responseState.getValue();
                    if (contentWallArticleResponse5 != null) {
                        contentWallArticleResponse5.getId();
                    }
                    Banner value3 = owner3.getViewModel().banner;
                    Intrinsics.checkNotNull(value3);
                    ContentWallArticleResponse contentWallArticleResponse6 = (ContentWallArticleResponse) owner3.getViewModel().responseState.getValue();
                    DialogHelper.showBannerDialog(requireContext3, null, value3, null, contentWallArticleResponse6, new BannerCallback(owner3, 2));
                    return;
                }
                return;
        }
    }
}
