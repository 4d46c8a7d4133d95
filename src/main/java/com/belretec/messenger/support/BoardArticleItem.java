/*
 * Binds one search article to a board row layout. The row text comes from the article's first
 * content entry, parsed as HTML and linkified; when there is no usable content, the article title
 * is shown instead. The bind also sets the line limit and text appearance, shows the indicator
 * only when the item is expanded, sets the forward arrow and makes the whole row clickable. The
 * constructor resolves optional arguments from a bit mask before storing them.
 */
package com.belretec.messenger.support;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BoardArticleItem extends ViewBinder {
    public final boolean expanded;
    public final CW listener;
    public final int textAppearance;
    public final BoardItemInflater itemType;

    public BoardArticleItem(SearchArticle searchArticle, boolean expanded, iW listener, int textAppearance, int defaultsMask) {
        super(searchArticle);
        Intrinsics.checkNotNullParameter(searchArticle, "searchArticle");
        // A set bit overrides the passed argument. For example, mask 10 has bits 2 and 8 set, so
        // expanded becomes false and textAppearance becomes 0 whatever was passed.
        boolean expandedValue = (defaultsMask & 2) != 0 ? false : expanded;
        int textAppearanceValue = (defaultsMask & 8) != 0 ? 0 : textAppearance;
        this.expanded = expandedValue;
        this.listener = (CW) listener;
        this.textAppearance = textAppearanceValue;
        this.itemType = BoardItemInflater.INSTANCE;
    }

    @Override
    public final void attachHolder(ViewProvider holder) {
        DixaBoardItemBinding vp = (DixaBoardItemBinding) holder;
        Intrinsics.checkNotNullParameter(vp, "binding");
        List contents = ((SearchArticle) this.item).contents;
        CharSequence sequence;
        if (contents != null) {
            // Only the first content entry is rendered. A null result here, or a null contents
            // list, leaves sequence null.
            String text = (String) CollectionUtils2.firstOrNull(contents);
            if (text != null) {
                Spanned spanned = HtmlCompat.fromHtml(text, 0);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                // Copied into a mutable SpannableString so Linkify and setSpan can add spans. The
                // parsed spanned is only read, to find the existing URL spans and their ranges.
                SpannableString string = new SpannableString(spanned);
                sequence = string;
                Linkify.addLinks(string, 15);
                // Anchor spans are revisited only when the raw HTML contains an anchor tag.
                // Otherwise the text keeps just the links Linkify found.
                if (StringUtils.contains(text, "<a href=", false)) {
                    URLSpan[] spans = spanned.getSpans(0, text.length(), URLSpan.class);
                    Intrinsics.checkNotNullExpressionValue(spans, "spans");
                    for (URLSpan span : spans) {
                        String url = span.getURL();
                        Intrinsics.checkNotNullExpressionValue(url, "it.url");
                        // An anchor whose URL starts with neither "http", "mailto:" nor "tel:" gets
                        // a new URLSpan over the same range. Other anchors are reset unchanged.
                        string.setSpan(StringUtils2.startsWith(url, "http", false) || StringUtils2.startsWith(url, "mailto:", true) || StringUtils2.startsWith(url, "tel:", true) ? span : new URLSpan(Intrinsics.m("http://", span.getURL())),
                                spanned.getSpanStart(span), spanned.getSpanEnd(span), 0);
                    }
                }
            } else {
                sequence = null;
            }
        } else {
            sequence = null;
        }
        // When no HTML text was produced, the article's plain title is displayed.
        CharSequence result = sequence == null ? ((SearchArticle) this.item).title : sequence;
        TextView textView = vp.titleText;
        textView.setText(result);
        // Max lines, typeface and appearance are set on every bind, so values from an earlier bind
        // of the same view are overwritten.
        textView.setMaxLines(3);
        textView.setTypeface(null);
        TextAppearanceHelper.apply(textView, textAppearance);
        // The indicator is visible only for an expanded item and is otherwise gone, taking no
        // space.
        ViewNotificationHelper.setVisibleOrGone(vp.indicator, this.expanded);
        vp.arrowIcon.setImageResource(R.drawable.ic_dixa_arrow_front);
        ConstraintLayout root = vp.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // The whole root layout receives the click handler, which is built with a reference to
        // this item.
        ViewClickHelper.setOnClick(root, new MultiLambda(0x19, this));
    }

    @Override
    public final iW getViewFactory() {
        // Every instance returns the same shared BoardItemInflater.INSTANCE.
        return this.itemType;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dixa_board_item;
    }
}
