/*
 * Callbacks a screen implements to show loading, errors, items, selections and details, and to
 * handle back, refresh, reset and dismiss.
 */
package com.belretec.messenger.support;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ViewStateSink {
    void clearSelection();

    void dismiss();

    void hideLoading();

    void showItems(ItemsState itemsState);

    void setItems(Set items);

    void onBackPressed();

    void refresh();

    Set getItems();

    void showDetails(SynthesizedFilter synthesizedFilter);

    void updateSelection(LinkedHashSet selection);

    void reset();

    void showLoading();

    void showError(ErrorEvent errorEvent);
}
