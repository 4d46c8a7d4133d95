/*
 * Binds a list of subscription delivery intervals to selectable cards. onCreateViewHolder inflates
 * the card layout and requires four child views, and onBindViewHolder fills each card with the
 * week interval, an item count derived from totalDays, a default badge and a selection stroke.
 * List diffing uses the shared DIFF_CALLBACK. A tap on a card is handled by a
 * DispatchingClickListener given this adapter and the tapped item.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.Interval;
import kotlin.jvm.internal.Intrinsics;

public final class IntervalAdapter extends ListAdapterBase {
    /**
     * Static, so one diff callback instance is shared by every adapter of this type.
     */
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = new ArticleModuleDiffCallback(25);
    public final LambdaDispatch listener;
    /**
     * Length of the period in days used for each card's count. It starts at 0, which makes every
     * card show 0 until it is set before binding.
     */
    public int totalDays;

    public IntervalAdapter(LambdaDispatch lambdaDispatch) {
        super(DIFF_CALLBACK);
        this.listener = lambdaDispatch;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        IntervalItem item = (IntervalItem) getItem(i);
        IntervalViewHolder intervalViewHolder = (IntervalViewHolder) viewHolder;
        BindingHolder bindingHolder = intervalViewHolder.binding;
        Object[] objArr = new Object[1];
        Interval interval = item.interval;
        // The interval in weeks fills the placeholder of the every-x-weeks string, and a null
        // interval is passed as is.
        objArr[0] = interval.getInterval();
        ((TextView) bindingHolder.contentView).setText(((MaterialCardView) bindingHolder.rootView).getContext().getResources().getString(R.string.norrifen_app_configurator_interval_every_x_weeks, objArr));
        StringBuilder sb = new StringBuilder();
        int i2 = this.totalDays;
        // Example: totalDays 84 and a 4-week interval give 84 / 28 = 3. A null interval counts as
        // one week, so 84 / 7 = 12.
        Integer interval2 = interval.getInterval();
        // Number of deliveries per interval, counted in weeks
        Integer valueOf = Integer.valueOf(i2 / ((interval2 != null ? interval2.intValue() : 1) * 7));
        // Integer division already yields 0 for small positive totals, so this only replaces
        // negative counts, such as from a negative totalDays, with 0.
        if (valueOf.intValue() < 1) {
            valueOf = 0;
        }
        sb.append(valueOf);
        sb.append(' ');
        Context context = ((TextView) bindingHolder.contentView).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The plural string is used only above 1, so both 0 and 1 take the singular string.
        sb.append(context.getString(valueOf.intValue() > 1 ? R.string.diapers : R.string.diaper));
        sb.append(" ");
        sb.append(((TextView) bindingHolder.contentView).getContext().getString(R.string.norrifen_app_configurator_step4_perday));
        ((TextView) bindingHolder.containerView).setText(sb.toString());
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space on
        // non-default intervals.
        if (interval.is_default()) {
            ((TextView) bindingHolder.footerView).setVisibility(0);
        } else {
            ((TextView) bindingHolder.footerView).setVisibility(8);
        }
        // Selected cards get a sizeFour-colored stroke and all others a transparent one.
        if (item.selected) {
            MaterialCardView materialCardView = (MaterialCardView) bindingHolder.rootView;
            materialCardView.setStrokeColor(ColorCompat.getColor(materialCardView.getContext(), R.color.sizeFour));
        } else {
            MaterialCardView materialCardView2 = (MaterialCardView) bindingHolder.rootView;
            materialCardView2.setStrokeColor(ColorCompat.getColor(materialCardView2.getContext(), android.R.color.transparent));
        }
        ((MaterialCardView) bindingHolder.rootView).setOnClickListener(new DispatchingClickListener(this, 6, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = R.layout.list_item_shopify_config_interval_items_list_view_item;
        View inflate = from.inflate(i2, viewGroup, false);
        // i3 always holds the id of the view being looked up. When a lookup returns null, the
        // exception below therefore names exactly that view's resource.
        int i3 = R.id.desc_text;
        TextView textView = (TextView) MessageTimeFormatter.findViewInChildren(inflate, R.id.desc_text);
        if (textView != null) {
            i3 = R.id.main_text;
            TextView textView2 = (TextView) MessageTimeFormatter.findViewInChildren(inflate, R.id.main_text);
            if (textView2 != null) {
                i3 = R.id.rv_text;
                // The rv_text layout is required as well, and its absence fails the same way as a
                // missing text view.
                RelativeLayout relativeLayout = (RelativeLayout) MessageTimeFormatter.findViewInChildren(inflate, R.id.rv_text);
                if (relativeLayout != null) {
                    i3 = R.id.tv_best_seller;
                    TextView textView3 = (TextView) MessageTimeFormatter.findViewInChildren(inflate, R.id.tv_best_seller);
                    if (textView3 != null) {
                        return new IntervalViewHolder(new BindingHolder((MaterialCardView) inflate, textView, textView2, textView3, 26));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
