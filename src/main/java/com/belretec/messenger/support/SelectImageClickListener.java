/*
 * Handles a click on a gallery cell by toggling that cell's item in the picker's view model. A
 * camera cell calls the activity's h and changes nothing else. Any other item goes unselected to
 * selected or back. Selected items keep selectionOrder values 1..n with 0 meaning unselected, and
 * each changed index is passed to changeSignal.c. When multiSelect is set, the code keeps at most
 * one item selected.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.opensooq.supernova.gligar.ui.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SelectImageClickListener implements View.OnClickListener {
    public final ContentAdapter holder;
    public final int position;
    public final GalleryItem item;

    public SelectImageClickListener(ContentAdapter contentAdapter, int position, GalleryItem galleryItem) {
        this.holder = contentAdapter;
        this.position = position;
        this.item = galleryItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentAdapter contentAdapter = this.holder;
        int position = this.position;
        GalleryItem galleryItem = this.item;
        // The adapter's differ field holds the picker activity that owns the view model and the
        // adapter.
        ImagePickerActivity imagePickerActivity = (ImagePickerActivity) contentAdapter.differ;
        PhotoSource source = galleryItem.source;
        imagePickerActivity.getClass();
        Intrinsics.checkNotNullParameter(source, "source");
        if (source == PhotoSource.CAMERA) {
            imagePickerActivity.h();
            return;
        }
        MainViewModel2 mainViewModel = imagePickerActivity.a;
        ArrayList arrayList = null;
        // Throws if the activity's view model has not been assigned yet.
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        ContentAdapter adapter = imagePickerActivity.c;
        if (adapter != null) {
            arrayList = (ArrayList) adapter.data;
        }
        // With multiSelect set, the map of selected items is emptied before the toggle, so it ends
        // holding at most the clicked item.
        if (mainViewModel.multiSelect) {
            mainViewModel.selectedItems.clear();
        }
        // A null or empty data list makes the click a no-op.
        if (arrayList != null && !arrayList.isEmpty()) {
            Object element = arrayList.get(position);
            Intrinsics.checkNotNullExpressionValue(element, "adapterImageItem[position]");
            GalleryItem selected = (GalleryItem) element;
            // Placeholder entries are not selectable
            if (((GalleryItem) arrayList.get(position)).source != PhotoSource.DUM) {
                androidx.lifecycle.c changeSignal = mainViewModel.changeSignal;
                String path = selected.path;
                // Order 0 means unselected, so this branch selects the item.
                if (selected.selectionOrder == 0) {
                    int count = mainViewModel.selectedCount;
                    // At maxCount, true is emitted on limitReached and no state changes.
                    if (count >= mainViewModel.maxCount) {
                        mainViewModel.limitReached.onNext(Boolean.TRUE);
                        return;
                    }
                    // With multiSelect set, the order is always 1. Otherwise the item is appended,
                    // so with 2 selected it gets order 3.
                    if (mainViewModel.multiSelect) {
                        mainViewModel.selectedCount = 1;
                    } else {
                        mainViewModel.selectedCount = count + 1;
                    }
                    selected.selectionOrder = mainViewModel.selectedCount;
                    mainViewModel.selectedItems.put(path, selected);
                } else {
                    // Shift down the order of every item selected after this one
                    Iterator it = arrayList.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        GalleryItem other = (GalleryItem) it.next();
                        int order = other.selectionOrder;
                        if (order > selected.selectionOrder) {
                            other.selectionOrder = order - 1;
                            changeSignal.c(index);
                        }
                        index++;
                    }
                    selected.selectionOrder = 0;
                    mainViewModel.selectedCount--;
                    mainViewModel.selectedItems.remove(path);
                }
                changeSignal.c(position);
                // Emits whether any item remains selected after the toggle.
                mainViewModel.hasSelection.onNext(Boolean.valueOf(mainViewModel.selectedCount > 0));
                if (mainViewModel.multiSelect) {
                    Iterator it2 = arrayList.iterator();
                    int index = 0;
                    while (it2.hasNext()) {
                        GalleryItem other = (GalleryItem) it2.next();
                        // Items are matched by path, so every other item with an order above 0 is
                        // reset to 0.
                        if (!other.path.equals(path) && other.selectionOrder > 0) {
                            other.selectionOrder = 0;
                            changeSignal.c(index);
                        }
                        index++;
                    }
                }
            }
        }
    }
}
