package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers;

/** Written: what StoreCategoryAdapter calls when a category is clicked. */
public interface CategoryCallback {
    void invoke(GroupedRetailers category);
}
