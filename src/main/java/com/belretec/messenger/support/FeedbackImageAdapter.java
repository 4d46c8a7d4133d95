/*
 * RecyclerView list adapter that shows each item string as an image. Creating a row inflates a
 * layout whose root is a single ImageView. Binding sets that view's width from the screen width of
 * the hosting Activity, then has Picasso load the item string into it. Item diffing uses the
 * article module diff callback given to the base adapter.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.squareup.picasso.Picasso;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackImageAdapter extends ListAdapterBase {

    public FeedbackImageAdapter(Function1 viewHolderBase) {
        super(ArticleModuleDiffCallback.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedbackImageViewHolder itemBindingViewHolder = (FeedbackImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemBindingViewHolder, "holder");
        String s = (String) getItem(position);
        ImageView imageView = itemBindingViewHolder.binding.imageView;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The view's context may be a wrapper, so it is unwrapped to reach the Activity whose
        // window manager supplies the display metrics. With no Activity or no display, the metrics
        // stay at zero.
        Context unwrap = ContextUnwrapper.unwrap(context);
        if (unwrap instanceof Activity) {
            Display display;
            WindowManager windowManager = ((Activity) unwrap).getWindowManager();
            if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
                display.getMetrics(outMetrics);
            }
        }
        int widthPixels = outMetrics.widthPixels;
        // A zero width, as when no display was found, is replaced with 1 before scaling.
        if (widthPixels == 0) {
            widthPixels = 1;
        }
        // The target width is 95 percent of the screen, truncated to an int. For example, a
        // 1080-pixel screen gives 1026.
        int targetWidth = (int) ((double) widthPixels * 0.95);
        imageView.getLayoutParams().width = targetWidth;
        // The width is written straight into the existing layout params, and Picasso then loads
        // the item string with no callback, so the result of the load is not observed here.
        Picasso.get().load(s).into(imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = ViewInflationKt.inflateView(parent, R.layout.list_item_innovation_club_feedback_image, parent, false);
        // The inflated root must itself be the ImageView, because it is cast directly and passed
        // to the binding as both its root and its image view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) rootView;
        return new FeedbackImageViewHolder(new FeedbackImageBinding(imageView, imageView));
    }
}
