/*
 * Lists strings as tappable rows and reports a tapped row's text to the callback.
 * onCreateViewHolder inflates the add-name row, verifies it has both image views and the name text
 * view, and wraps the root and text view in a binding; onBindViewHolder writes the item into that
 * text view and sets a fresh click listener on the root on each bind.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NameListAdapter extends ListAdapterBase {
    public final Function1<String, Unit> callbacks;

    public NameListAdapter(Function1<String, Unit> callbacks) {
        super(new ArticleModuleDiffCallback(9));
        this.callbacks = callbacks;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListBindingAdapter listBindingAdapter = (ListBindingAdapter) viewHolder;
        Intrinsics.checkNotNullParameter(listBindingAdapter, "holder");
        ItemBinding itemBinding = listBindingAdapter.binding;
        // Items are read as CharSequence here and as String on click, so the list must hold
        // strings.
        itemBinding.nameText.setText((CharSequence) getItem(i));
        // The position is read at click time so moved or removed rows report their current item.
        itemBinding.root.setOnClickListener(v -> {
            int position = listBindingAdapter.getBindingAdapterPosition();
            // NO_POSITION means the row is no longer tied to an adapter position, for example
            // after removal before layout, so the click is dropped.
            if (position != RecyclerView.NO_POSITION) {
                callbacks.invoke((String) getItem(position));
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = InflateHelper.inflate(viewGroup, R.layout.list_item_add_name, viewGroup, false);
        // missingId tracks the ID being checked so the exception names the first view that is missing.
        // The two image views are only checked, not kept.
        int missingId = R.id.iv_add_name;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_add_name)) != null) {
            missingId = R.id.iv_search;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_search)) != null) {
                missingId = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                if (textView != null) {
                    // The inflated root must be a ConstraintLayout or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    return new ListBindingAdapter(new ItemBinding(constraintLayout, textView, 0));
                }
            }
        }
        // Example: when both image views exist but tv_name does not, missingId ends at
        // R.id.tv_name and the message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
