/*
 * Reacts to RecyclerView scroll-state changes in one of four ways chosen by mode: logging banner
 * impressions for shown article-wall or content-wall items, rewriting a delivery countdown title,
 * or moving a three-dot indicator. The logging and title modes pass the event to the superclass
 * first. The indicator mode does not, and acts only when the new state is 0. Each logged item
 * carries a tracking flag that is set before its log call, so repeated scroll events log each item
 * at most once.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;

import java.util.Arrays;
import java.util.IllegalFormatException;

import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode fixes the expected types of manager and adapter. 0 needs an ArticleWallAdapter, 1 a
 * GridLayoutManager and ContentWallAdapter, 2 a GridLayoutManager and ContentWallFeedFragment,
 * and any other value a PagerIndicatorBinding. A mismatch throws ClassCastException on the first
 * scroll event.
 */
public final class ScrollTracker extends RecyclerScrollListener2 {
    /**
     * Read on every event. The constructor's int argument is stored here and never changes.
     */
    public final int mode;
    public final LinearLayoutManager manager;
    /**
     * Typed as Object because each mode casts it to a different class.
     */
    public final Object adapter;
    public ScrollTracker(LinearLayoutManager manager, Object adapter, int i) {
        this.mode = i;
        this.manager = manager;
        this.adapter = adapter;
    }
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Modes 0 and 1 walk every position from a1() through b1() inclusive. Mode 2 looks at a
        // single position, and the default looks at a single view.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                LinearLayoutManager linearLayoutManager = this.manager;
                int a1 = linearLayoutManager.a1();
                int b1 = linearLayoutManager.b1();
                // A negative or reversed range means there is nothing to walk, so no impression is
                // logged.
                if (a1 < 0 || b1 < 0 || a1 > b1) {
                    return;
                }
                while (true) {
                    ArticleWallAdapter articleWallAdapter = (ArticleWallAdapter) this.adapter;
                    // Only view type 7 in the article wall carries a banner module.
                    if (articleWallAdapter.getItemViewType(a1) == 7) {
                        // The module for a type-7 row is read from the position just before it,
                        // not from the row's own position.
                        ArticleModule articleModule = (ArticleModule) articleWallAdapter.getItem(a1 - 1);
                        if (!articleModule.isTrackingLogged()) {
                            articleModule.setTrackingLogged(true);
                            Banner banner = articleModule.getBanner();
                            String id = banner != null ? banner.getId() : null;
                            // Each missing banner field is sent as an empty string, so the logger
                            // never sees null for id, title or type.
                            if (id == null) {
                                id = "";
                            }
                            Banner banner2 = articleModule.getBanner();
                            String title = banner2 != null ? banner2.getTitle() : null;
                            if (title == null) {
                                title = "";
                            }
                            Banner banner3 = articleModule.getBanner();
                            String type = banner3 != null ? banner3.getType() : null;
                            if (type == null) {
                                type = "";
                            }
                            // The article title and id may still be null here; unlike the banner
                            // fields, they are passed on without a fallback.
                            ContentWallArticleResponse contentWallArticleResponse = articleWallAdapter.article;
                            String title2 = contentWallArticleResponse != null ? contentWallArticleResponse.getTitle() : null;
                            ContentWallArticleResponse contentWallArticleResponse2 = articleWallAdapter.article;
                            String articleId = contentWallArticleResponse2 != null ? contentWallArticleResponse2.getId() : null;
                            // The third argument is "true" for article-wall impressions and
                            // "false" for content-wall ones.
                            articleWallAdapter.moduleUpdateDelegate.logBannerImpression(id, title, "true", type, title2, articleId);
                        }
                    }
                    // The exit test comes after the body, so b1 itself is processed. Example: a1 2
                    // and b1 4 visit 2, 3 and 4.
                    if (a1 == b1) {
                        return;
                    }
                    a1++;
                }
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                LinearLayoutManager linearLayoutManager2 = (GridLayoutManager) this.manager;
                int a12 = linearLayoutManager2.a1();
                int b12 = linearLayoutManager2.b1();
                if (a12 < 0 || b12 < 0 || a12 > b12) {
                    return;
                }
                while (true) {
                    ContentWallAdapter contentWallAdapter3 = (ContentWallAdapter) this.adapter;
                    // In the content wall, type 8 marks a banner row, and its item sits at the
                    // same position.
                    if (contentWallAdapter3.getItemViewType(a12) == 8) {
                        ContentWallItem contentWallItem = (ContentWallItem) contentWallAdapter3.getItem(a12);
                        if (!contentWallItem.isTrackingLogged()) {
                            contentWallItem.setTrackingLogged(true);
                            String id2 = contentWallItem.getId();
                            if (id2 == null) {
                                id2 = "";
                            }
                            String title3 = contentWallItem.getTitle();
                            if (title3 == null) {
                                title3 = "";
                            }
                            String type2 = contentWallItem.getType();
                            if (type2 == null) {
                                type2 = "";
                            }
                            // Content-wall impressions have no article, so the last two arguments
                            // are null.
                            contentWallAdapter3.bridge.logBannerImpression(id2, title3, "false", type2, null, null);
                        }
                    }
                    if (a12 == b12) {
                        return;
                    }
                    a12++;
                }
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                ContentWallFeedFragment contentWallFeedFragment = (ContentWallFeedFragment) this.adapter;
                // Returns null when the delivery item's view is not currently laid out, and then
                // nothing happens.
                View itemView = ((GridLayoutManager) this.manager).G(contentWallFeedFragment.getViewModel().deliveryItemPosition);
                if (itemView != null) {
                    SubscriptionViewModel viewModel = contentWallFeedFragment.getViewModel();
                    LinearLayoutManager linearLayoutManager3 = this.manager;
                    // The title is rewritten only when a1() equals the delivery item's position.
                    if (linearLayoutManager3.a1() == viewModel.deliveryItemPosition) {
                        TextView textView = (TextView) itemView.findViewById(R.id.title);
                        BridgeSubscriptionsObject bridgeSubscriptionsObject = (BridgeSubscriptionsObject) contentWallFeedFragment.getViewModel().subscription.getValue();
                        Number deliveryDate = bridgeSubscriptionsObject != null ? bridgeSubscriptionsObject.getDeliveryDate() : null;
                        // With no subscription or no delivery date, daysUntil becomes an empty
                        // string before formatting.
                        String daysUntil = deliveryDate != null ? AppUtils.getDaysUntil(deliveryDate.longValue()) : null;
                        if (daysUntil == null) {
                            daysUntil = "";
                        }
                        // The title's original text is the format pattern and daysUntil its only
                        // argument. Example: "in %s days" with "3" gives "in 3 days". With no
                        // TextView the result is discarded.
                        String pattern = String.valueOf(textView != null ? textView.getText() : null);
                        Object saved = textView != null ? textView.getTag(R.id.title) : null;
                        // The tag holds {pattern, last formatted text}. If the view still shows
                        // the last result, the stored pattern is reused instead of reformatting
                        // output. Example: "in %s days" becomes "in 3 days" with the tag {"in %s
                        // days", "in 3 days"}, and the next event restores "in %s days".
                        if (saved instanceof String[] && pattern.equals(((String[]) saved)[1])) {
                            pattern = ((String[]) saved)[0];
                        }
                        String format;
                        try {
                            format = String.format(pattern, Arrays.copyOf(new Object[]{daysUntil}, 1));
                        } catch (IllegalFormatException e) {
                            // A text that is not a valid format pattern is kept unchanged.
                            format = pattern;
                        }
                        if (textView != null) {
                            textView.setText(format);
                            // The tag is refreshed on every pass, keeping the pattern paired with
                            // the text just shown.
                            textView.setTag(R.id.title, new String[]{pattern, format});
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the dots change only once
                // scrolling has stopped.
                if (i == 0) {
                    LinearLayoutManager linearLayoutManager4 = this.manager;
                    View visibleView = linearLayoutManager4.d1(0, linearLayoutManager4.H(), true, false);
                    // A null view gives -1, which matches none of the dot cases.
                    int position = visibleView == null ? -1 : androidx.recyclerview.widget.e.S(visibleView);
                    PagerIndicatorBinding indicator = (PagerIndicatorBinding) this.adapter;
                    // Positions 0, 1 and 2 each select the matching dot and clear the other two.
                    if (position == 0) {
                        indicator.firstDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator_selected);
                        indicator.secondDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        indicator.thirdDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        return;
                    } else if (position == 1) {
                        indicator.firstDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        indicator.secondDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator_selected);
                        indicator.thirdDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        return;
                    } else if (position != 2) {
                        return;
                    } else {
                        indicator.firstDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        indicator.secondDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator);
                        indicator.thirdDot.setImageResource(com.norrifen.app.android.lillydoonamesfinderapp.R.drawable.dot_indicator_selected);
                        return;
                    }
                }
                return;
        }
    }
}
