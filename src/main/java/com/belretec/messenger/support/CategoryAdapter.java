/*
 * Shows feed categories as labelled rows in a RecyclerView list adapter and highlights the one
 * equal to selectedCategory. onCreateViewHolder inflates a layout binding for each row.
 * onBindViewHolder turns the row's category into a string resource through an ordinal lookup
 * table, sets the label, picks the selected or inverse style, and attaches a click listener that
 * carries this adapter and the category. selectedCategory is read only during binding, so a change
 * to it shows only on rows that are bound again.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory;

public final class CategoryAdapter extends ListAdapterBase {
    public FeedCategory selectedCategory;
    public final CategoryListener listener;

    public CategoryAdapter(CategoryListener listener) {
        super(new ItemDiffCallback(2));
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder holder2 = (CategoryViewHolder) holder;
        b90.f(holder2, "holder");
        // The category comes from the adapter's current list at this position.
        FeedCategory category = (FeedCategory) getItem(position);
        RelativeLayout rootView = (RelativeLayout) holder2.binding.root;
        Context context = rootView.getContext();
        int string;
        // A null category takes the -1 branch, which matches no case and reaches default; any
        // other category is mapped from its ordinal through the lookup table, and a mapped value
        // outside 1 to 9 also reaches default.
        switch (category == null ? -1
                : FeedCategoryMappings.$SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$contentwall$FeedCategory[category.ordinal()]) {
            case 1:
                string = R.string.norrifen_app_contentwall_explore_category_all;
                break;
            case 2:
                string = R.string.norrifen_app_contentwall_explore_category_pregnancy;
                break;
            case 3:
                string = R.string.norrifen_app_contentwall_explore_category_birth;
                break;
            case 4:
                string = R.string.norrifen_app_contentwall_explore_category_baby_life;
                break;
            case 5:
                string = R.string.norrifen_app_contentwall_explore_category_toddler_life;
                break;
            case 6:
                string = R.string.norrifen_app_contentwall_explore_category_diy;
                break;
            case 7:
                string = R.string.norrifen_app_contentwall_explore_category_videos;
                break;
            case 8:
                string = R.string.norrifen_app_contentwall_explore_category_sustainability;
                break;
            case 9:
                string = R.string.norrifen_app_contentwall_explore_category_columns;
                break;
            default:
                // Categories without a label resource stop binding here instead of showing an
                // empty row.
                throw new Gt(7);
        }
        String outText = context.getString(string);
        TextView labelView = (TextView) holder2.binding.contentView;
        labelView.setText(outText);
        FeedCategory categoryType = this.selectedCategory;
        TextView contentText = (TextView) holder2.binding.contentView;
        // Enum constants are singletons, so identity comparison is enough; while selectedCategory
        // is null, every row gets the inverse style.
        if (category == categoryType) {
            // Selected rows get the filled background with white text, and the else branch
            // restores black text on the inverse background, so a recycled row never keeps the
            // wrong style.
            contentText.setBackground(ContextDrawables.getDrawable(rootView.getContext(), R.drawable.lilbutton_selected_background));
            contentText.setTextColor(ColorCompat.getColor(rootView.getContext(), R.color.white));
        } else {
            contentText.setBackground(ContextDrawables.getDrawable(rootView.getContext(), R.drawable.lilbutton_inverse_background));
            contentText.setTextColor(ColorCompat.getColor(rootView.getContext(), R.color.black));
        }
        // A new listener is built on each bind with this adapter, 13 and the bound category, so a
        // recycled row reports the category it was last bound to.
        contentText.setOnClickListener(new DispatchingClickListener(this, 13, category));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b90.f(parent, "parent");
        MultiLayoutBinding a = MultiLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CategoryViewHolder(a);
    }
}
