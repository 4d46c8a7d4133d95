/*
 * RecyclerView list adapter that shows key/value pairs as labels. The key is the text and the
 * Boolean value marks the label as selected. Items are compared with one diff callback shared by
 * every adapter instance. Each bound label gets a click listener that carries this adapter and its
 * pair.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableTextAdapter extends ListAdapterBase {
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = new ArticleModuleDiffCallback(23);
    public final ConfigSelectionHandler listener;

    public SelectableTextAdapter(ConfigSelectionHandler configSelectionHandler) {
        super(DIFF_CALLBACK);
        this.listener = configSelectionHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        KeyValuePair keyValuePair = (KeyValuePair) getItem(position);
        SelectableTextViewHolder viewHolder = (SelectableTextViewHolder) holder;
        ItemViewBinding binding = viewHolder.binding;
        binding.label.setText((CharSequence) keyValuePair.key);
        // Unboxing throws if the value is null, so every pair must carry a Boolean.
        boolean selected = (Boolean) keyValuePair.value;
        TextView textView = binding.label;
        // Selected items use the filled style, the others the inverse one.
        if (selected) {
            textView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.lilbutton_selected_background));
            textView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
        } else {
            textView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.lilbutton_inverse_background));
            textView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
        }
        // Setting a new listener on each bind replaces the one left from the view's previous item,
        // so a click reports the pair now shown. The 4 is passed to CategoryTapListener unchanged.
        textView.setOnClickListener(new CategoryTapListener(this, 4, keyValuePair));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed to inflate; ItemViewBinding.inflate decides whether the view is
        // attached to it.
        ItemViewBinding binding = ItemViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new SelectableTextViewHolder(binding);
    }
}
