/*
 * Reacts to values emitted to an EditSizesFragment, with one class serving three collectors chosen
 * by the kind given at construction. Kind 0 closes the host activity with an OK result, kind 1
 * pushes a size list into the sizes view, and any other kind rebuilds the header row of design
 * items from a map. Each branch that reads the fragment's binding throws if it is not yet set, so
 * these collectors must receive values only while the fragment's view exists. Every call returns
 * Unit.INSTANCE.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigDesignItemListView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * transform receives the emitted value as a plain Object and casts it to the type its kind
 * expects, so wiring a kind to the wrong stream throws ClassCastException.
 */
public final class EditSizesLambda implements Transformer {

    // Selects which of the fragment's collectors this instance acts as.
    public final int kind;
    public final EditSizesFragment owner;

    public EditSizesLambda(EditSizesFragment editSizesFragment, int i) {
        this.kind = i;
        this.owner = editSizesFragment;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        EditSizesFragment editSizesFragment = this.owner;
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                Intent intent = new Intent();
                Activity activity = editSizesFragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK. The result is set before finish so that the caller
                    // receives it, and both calls are skipped when the fragment has no activity.
                    activity.setResult(-1, intent);
                }
                Activity activity2 = editSizesFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 1:
                // Replaces the displayed sizes with the emitted list as a whole.
                SizeList sizeList = (SizeList) obj;
                LayoutBinding2 sizesBinding = editSizesFragment.binding;
                if (sizesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConfigSizesView) sizesBinding.sizesView).setSizes(sizeList);
                return Unit.INSTANCE;
            default:
                HashMap hashMap = (HashMap) obj;
                // Logs the whole map under the tag temp on every emission.
                Log.d("temp", hashMap.toString());
                LayoutBinding2 layoutBinding2 = editSizesFragment.binding;
                if (layoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // First, the header's child count is made equal to the map size by trimming or
                // appending rows, so that each sorted entry below has a row at the same index.
                int childCount = ((LinearLayout) layoutBinding2.headerView).getChildCount();
                int size = hashMap.size();
                int i4 = 1;
                if (childCount > size) {
                    LayoutBinding2 layoutBinding22 = editSizesFragment.binding;
                    if (layoutBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: 5 rows and 3 entries give childCount2 = 2, so the loop removes the
                    // last row twice and leaves rows 0 to 2. The 1 <= guard skips removal when
                    // there is nothing to drop.
                    int childCount2 =
                            ((LinearLayout) layoutBinding22.headerView).getChildCount()
                                    - hashMap.size();
                    if (1 <= childCount2) {
                        int i5 = 1;
                        while (true) {
                            LayoutBinding2 layoutBinding23 = editSizesFragment.binding;
                            if (layoutBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout = (LinearLayout) layoutBinding23.headerView;
                            linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
                            if (i5 == childCount2) {
                                break;
                            }
                            i5++;
                        }
                    }
                } else {
                    LayoutBinding2 layoutBinding24 = editSizesFragment.binding;
                    if (layoutBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((LinearLayout) layoutBinding24.headerView).getChildCount()
                            < hashMap.size()) {
                        LayoutBinding2 layoutBinding25 = editSizesFragment.binding;
                        if (layoutBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Example: 2 rows and 4 entries give size2 = 2, so two new rows are
                        // appended. Each new row gets item and info click handlers wired back to
                        // the fragment.
                        int size2 =
                                hashMap.size()
                                        - ((LinearLayout) layoutBinding25.headerView)
                                                .getChildCount();
                        if (1 <= size2) {
                            while (true) {
                                LayoutBinding2 layoutBinding26 = editSizesFragment.binding;
                                if (layoutBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConfigDesignItemListView configDesignItemListView =
                                        new ConfigDesignItemListView(
                                                editSizesFragment.requireContext(), null);
                                configDesignItemListView.setOnItemClicked(
                                        new ConfiguratorObserverLambda(editSizesFragment, 4));
                                configDesignItemListView.setOnInfoClicked(
                                        new TaskLambda(4, editSizesFragment));
                                ((LinearLayout) layoutBinding26.headerView)
                                        .addView(configDesignItemListView);
                                if (i4 == size2) {
                                    break;
                                }
                                i4++;
                            }
                        }
                    }
                }
                // Copies the map entries into KeyValuePair items. An empty map keeps the shared
                // empty list, one entry gives a singleton list, and more entries go into an
                // ArrayList sized to the map.
                int entryCount = hashMap.size();
                List list = EmptyList.INSTANCE;
                if (entryCount != 0) {
                    Iterator it = hashMap.entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!it.hasNext()) {
                            list =
                                    ListUtils.singletonList(
                                            new KeyValuePair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList arrayList = new ArrayList(hashMap.size());
                            arrayList.add(new KeyValuePair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry entry2 = (Map.Entry) it.next();
                                arrayList.add(
                                        new KeyValuePair(entry2.getKey(), entry2.getValue()));
                            } while (it.hasNext());
                            list = arrayList;
                        }
                    }
                }
                // HashMap iteration order is unspecified, so the pairs are sorted with
                // SortComparator(5) to give the rows an order set by that comparator rather than
                // by hash layout.
                Iterable sortedWith =
                        CollectionUtils2.sortedWith(
                                (Iterable) list, new SortComparator(5));
                int i6 = 0;
                for (Object obj2 : sortedWith) {
                    int i7 = i6 + 1;
                    // i6 is the row index. The check throws if the counter has wrapped past
                    // Integer.MAX_VALUE.
                    if (i6 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    KeyValuePair keyValuePair = (KeyValuePair) obj2;
                    LayoutBinding2 layoutBinding27 = editSizesFragment.binding;
                    if (layoutBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup viewGroup = (LinearLayout) layoutBinding27.headerView;
                    View childAt = viewGroup.getChildAt(i6);
                    // A missing child throws with the index and the current child count in the
                    // message, for example Index: 3, Size: 3.
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException(
                                Strings.concatenate(
                                                "Index: ",
                                                i6,
                                                ", Size: ")
                                        .append(viewGroup.getChildCount())
                                        .toString());
                    }
                    // Rows that are not a ConfigDesignItemListView are left untouched. The others
                    // are bound to the entry's value, cast to DesignSelection, together with the
                    // currency code from the view model's config.
                    ConfigDesignItemListView configDesignItemListView2 =
                            childAt instanceof ConfigDesignItemListView
                                    ? (ConfigDesignItemListView) childAt
                                    : null;
                    if (configDesignItemListView2 != null) {
                        configDesignItemListView2.bind(
                                (DesignSelection) keyValuePair.value,
                                editSizesFragment
                                        .getEditSizeViewModel()
                                        .config
                                        .getCurrencyCode());
                    }
                    i6 = i7;
                }
                return Unit.INSTANCE;
        }
    }
}
