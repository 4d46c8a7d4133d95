/*
 * Click handler for a content-wall banner. It builds analytics parameters from whichever of the
 * item, banner and article are present, and sends one tap event. It then opens the URL either
 * inside the app's navigation activity or through the supplied callback, and finally dismisses the
 * dialog.
 */
package com.belretec.messenger.ofs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentWallBannerClickListener implements View.OnClickListener {
    public final ContentWallItem item;
    public final Banner banner;
    public final ContentWallArticleResponse article;
    public final Boolean openInApp;
    public final Context context;
    public final String url;
    public final BaseDialog dialog;
    public final Lambda onOpenUrl;

    public ContentWallBannerClickListener(ContentWallItem contentWallItem, Banner banner, ContentWallArticleResponse contentWallArticleResponse, Boolean openInApp, Context context, String url, BaseDialog dialog, Function1 onOpenUrl) {
        this.item = contentWallItem;
        this.banner = banner;
        this.article = contentWallArticleResponse;
        this.openInApp = openInApp;
        this.context = context;
        this.url = url;
        this.dialog = dialog;
        // The callback must be a Kotlin Lambda subclass because it is cast here; it is cast back
        // to Function1 when invoked.
        this.onOpenUrl = (Lambda) onOpenUrl;
    }

    @Override
    public final void onClick(View view) {
        String id;
        String title;
        String articleId;
        String articleTitle;
        String isWithinArticle;
        String type;
        Context context = this.context;
        BaseDialog baseDialog = this.dialog;
        Lambda onOpenUrl = this.onOpenUrl;
        // Starts empty, so content_type is sent as "" when neither the item nor the banner
        // supplies a type.
        String contentType = "";
        ContentWallItem contentWallItem = this.item;
        Banner banner = this.banner;
        // The item's id wins; the banner's id is used only when the item or its id is null, and ""
        // is the last resort, e.g. item null and banner id "b1" gives "b1".
        if (contentWallItem == null || (id = contentWallItem.getId()) == null) {
            if (banner != null) {
                id = banner.getId();
            } else {
                id = null;
            }
            if (id == null) {
                id = "";
            }
        }
        // Title follows the same item, then banner, then "" order as the id.
        if (contentWallItem == null || (title = contentWallItem.getTitle()) == null) {
            if (banner != null) {
                title = banner.getTitle();
            } else {
                title = null;
            }
            if (title == null) {
                title = "";
            }
        }
        ContentWallArticleResponse contentWallArticleResponse = this.article;
        if (contentWallArticleResponse != null) {
            articleId = contentWallArticleResponse.getId();
        } else {
            articleId = null;
        }
        if (contentWallArticleResponse != null) {
            articleTitle = contentWallArticleResponse.getTitle();
        } else {
            articleTitle = null;
        }
        // Only the presence of a banner decides this flag, even when an item is also given.
        if (banner == null) {
            isWithinArticle = "false";
        } else {
            isWithinArticle = "true";
        }
        if (contentWallItem != null && (type = contentWallItem.getType()) != null) {
            contentType = type;
        } else {
            if (banner != null && (type = banner.getType()) != null) {
                contentType = type;
            }
        }
        LinkedHashMap userParams = AnalyticsTracker.getUserParams();
        userParams.put("coop_banner_id", id);
        userParams.put("coop_banner_context", title);
        userParams.put("is_within_article", isWithinArticle);
        userParams.put("content_type", contentType);
        // Article values are added only when non-null, so with no article these keys are absent
        // rather than empty.
        if (articleTitle != null) {
            userParams.put("context", articleTitle);
        }
        if (articleId != null) {
            userParams.put("content_id", articleId);
        }
        AnalyticsTracker.trackEvent("cw_coop_banner_did_tap_to_website", "n5bnoq", userParams);
        // areEqual against Boolean.TRUE treats a null openInApp as false; in the other branch a
        // null url skips the callback entirely.
        boolean inApp = Intrinsics.areEqual(this.openInApp, Boolean.TRUE);
        String url = this.url;
        if (inApp) {
            // The context is unwrapped first because a wrapped context would fail the Activity
            // check; if the result is not a BaseNavigationActivity, nothing is opened on this
            // path.
            Context unwrap = ContextUnwrapper.unwrap(context);
            Activity activity;
            if (unwrap instanceof Activity) {
                activity = (Activity) unwrap;
            } else {
                activity = null;
            }
            BaseNavigationActivity baseNavigationActivity = null;
            if (activity instanceof BaseNavigationActivity) {
                baseNavigationActivity = (BaseNavigationActivity) activity;
            }
            if (baseNavigationActivity != null) {
                baseNavigationActivity.openUrl(url);
            }
        } else if (url != null) {
            ((Function1) onOpenUrl).invoke(url);
        }
        // Dismissal runs after every branch, including when nothing was opened, and needs a
        // non-null dialog.
        baseDialog.dismiss();
    }
}
