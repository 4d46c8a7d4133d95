package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers;

import java.util.List;

/**
 * Written: case 3 of ClickDispatcher5 (a switch of many unrelated cases), the only one the store
 * finder calls: a category click tells the callback, then marks every group of that type selected.
 */
public final class CategoryClickListener implements View.OnClickListener {
    private final StoreCategoryAdapter categoryAdapter;
    private final GroupedRetailers retailer;

    public CategoryClickListener(StoreCategoryAdapter categoryAdapter, GroupedRetailers retailer) {
        this.categoryAdapter = categoryAdapter;
        this.retailer = retailer;
    }

    @Override
    public void onClick(View view) {
        categoryAdapter.callback.invoke(retailer);
        for (GroupedRetailers groupedRetailers : (List<GroupedRetailers>) categoryAdapter.getCurrentList()) {
            groupedRetailers.setSelected(java.util.Objects.equals(retailer.getType(), groupedRetailers.getType()));
        }
        categoryAdapter.notifyDataSetChanged();
    }
}
