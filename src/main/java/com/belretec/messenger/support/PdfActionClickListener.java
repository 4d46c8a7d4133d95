/*
 * Handles taps on a content-wall painting, with the action chosen at construction. Action 0 shares
 * the item's PDF link as text, and any other value opens the link for viewing or printing. Both
 * paths first log an analytics event carrying the item's id and title, then start an activity from
 * the stored context.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PdfActionClickListener implements View.OnClickListener {
    public final int action;
    public final ContentWallItem item;
    public final Context context;

    public PdfActionClickListener(ContentWallItem contentWallItem, Context context, int action) {
        this.action = action;
        this.item = contentWallItem;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ContentWallItem contentWallItem = this.item;
                Context context = this.context;
                String title = contentWallItem.getTitle();
                String id = contentWallItem.getId();
                // The title is stored under "context" and is replaced by an empty string when it
                // is null, while the id is put in unchanged.
                LinkedHashMap userParams = EventTracker.getUserParams();
                userParams.put("content_id", id);
                if (title == null) {
                    title = "";
                }
                userParams.put("context", title);
                EventTracker.trackEvent("cw_painting_did_tap_share", "yd74d5", userParams);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                // The share text comes from a string resource formatted with the PDF URL, and a
                // chooser lets the user pick the receiving app.
                String string = context.getResources().getString(R.string.norrifen_app_activity_box_painting_share_text, contentWallItem.getPdf_url());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                intent.putExtra("android.intent.extra.TEXT", string);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, "Share with"));
                return;
            // Every action other than 0 lands here, for example 1.
            default:
                ContentWallItem printItem = this.item;
                Context printContext = this.context;
                String printTitle = printItem.getTitle();
                String printId = printItem.getId();
                LinkedHashMap printParams = EventTracker.getUserParams();
                printParams.put("content_id", printId);
                if (printTitle == null) {
                    printTitle = "";
                }
                printParams.put("context", printTitle);
                EventTracker.trackEvent("cw_painting_did_tap_print", "f63h3p", printParams);
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                // Opens the PDF URL with whichever app handles a VIEW of that URI. No MIME type is
                // set, so resolution relies on the URI alone.
                viewIntent.setData(Uri.parse(printItem.getPdf_url()));
                printContext.startActivity(viewIntent);
                return;
        }
    }
}
