/*
 * Callback for the add-specifications screen, with two behaviours chosen by mode. Mode 0 takes a
 * chosen name-sign entry: it sets the action button state, stores the entry on the view model's
 * profile, and moves the selection through the nested design lists so that affected cells rebind.
 * Any other mode takes a one-shot event. When that event yields a value, it inflates one design
 * preview into the body view, binds it with the profile, and posts follow-up work on the preview's
 * container. Both modes return Unit.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameSignUpdateAction extends Lambda implements Function1 {
    public final int mode;
    public final AddSpecificationsFragment fragment;
    public final AddEmojiBinding binding;

    public NameSignUpdateAction(AddSpecificationsFragment addSpecificationsFragment, AddEmojiBinding addEmojiBinding, int i) {
        super(1);
        this.mode = i;
        this.fragment = addSpecificationsFragment;
        this.binding = addEmojiBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                KeyedEntry keyedEntry = (KeyedEntry) obj;
                BaseHolder.checkParameterIsNotNull(keyedEntry, "nameSignItem");
                AddSpecificationsFragment addSpecificationsFragment = this.fragment;
                // Passes true to setButtonState for the button made of secondaryView, actionView
                // and imageView, before any list handling.
                AppUtils.setButtonState(addSpecificationsFragment.requireContext(), (RelativeLayout) this.binding.secondaryView, (TextView) this.binding.actionView, (ImageView) this.binding.imageView, true);
                // The choice is stored before the lists are touched, so it is saved even when the
                // outer adapter is missing or of another type.
                addSpecificationsFragment.getSpecificationsViewModel().profile.selectedNameSign = keyedEntry;
                RecyclerView recyclerView = (RecyclerView) this.binding.footerView;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                NameSignDesignsAdapter nameSignDesignsAdapter = adapter instanceof NameSignDesignsAdapter ? (NameSignDesignsAdapter) adapter : null;
                if (nameSignDesignsAdapter != null) {
                    // With no earlier selection, the entry is just recorded and no row adapter is
                    // notified.
                    if (nameSignDesignsAdapter.collection == null) {
                        nameSignDesignsAdapter.collection = keyedEntry;
                    } else {
                        // Otherwise each row of the outer list is scanned for the entry held in
                        // the adapter's collection field; i is the row's position.
                        List<Object> currentList = nameSignDesignsAdapter.getCurrentList();
                        BaseHolder.checkExpressionValueIsNotNull(currentList, "getCurrentList(...)");
                        Iterable<Object> iterable = (Iterable) currentList;
                        ArrayList arrayList = new ArrayList();
                        int i = 0;
                        for (Object obj2 : iterable) {
                            int i2 = i + 1;
                            // This guard throws if the row counter has wrapped past
                            // Integer.MAX_VALUE.
                            if (i < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            List row = (List) obj2;
                            BaseHolder.checkNotNull(row);
                            Iterator it = row.iterator();
                            // Position of the previously selected item in this row, or -1.
                            int i3 = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    i3 = -1;
                                    break;
                                }
                                if (BaseHolder.areEqual((KeyedEntry) it.next(), nameSignDesignsAdapter.collection)) {
                                    break;
                                }
                                i3++;
                            }
                            // After a match, collection becomes the new entry, so later rows are
                            // searched for the new entry instead. For example, with the old entry
                            // at row 0, cell 2 and the new one at row 3, cell 1: row 0 matches and
                            // cell 2 rebinds, then row 3 matches and cell 1 rebinds.
                            boolean z = i3 != -1;
                            if (z) {
                                nameSignDesignsAdapter.collection = keyedEntry;
                                RecyclerView.ViewHolder viewHolder = recyclerView.H(i);
                                BindingViewHolder bindingViewHolder = viewHolder instanceof BindingViewHolder ? (BindingViewHolder) viewHolder : null;
                                NameSignRowBinding rowBinding;
                                RecyclerView.Adapter rowAdapter;
                                // A missing holder, a missing binding or an adapter of another
                                // type skips the refresh, but collection is still updated.
                                if (bindingViewHolder != null && (rowBinding = bindingViewHolder.binding) != null) {
                                    rowAdapter = rowBinding.recyclerView.getAdapter();
                                } else {
                                    rowAdapter = null;
                                }
                                NameSignDesignItemAdapter designAdapter = rowAdapter instanceof NameSignDesignItemAdapter ? (NameSignDesignItemAdapter) rowAdapter : null;
                                if (designAdapter != null) {
                                    designAdapter.selectedItem = keyedEntry;
                                    // Only cell i3 of this row is redrawn, and it rebinds against
                                    // the new selectedItem.
                                    designAdapter.notifyItemChanged(i3);
                                }
                            }
                            if (z) {
                                arrayList.add(obj2);
                            }
                            i = i2;
                        }
                    }
                }
                break;
            default:
                // Nothing happens when consume yields null.
                if ((Boolean) ((OneShot) obj).consume() != null) {
                    AddSpecificationsFragment addSpecificationsFragment2 = this.fragment;
                    LayoutInflater inflater = LayoutInflater.from(addSpecificationsFragment2.getContext());
                    AddEmojiBinding fragmentBinding = addSpecificationsFragment2.binding;
                    // An unset binding throws here rather than returning null.
                    if (fragmentBinding == null) {
                        BaseHolder.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With attachToRoot true, the inflated preview is added directly into
                    // bodyView.
                    NamesignDesignItemBinding itemBinding = NamesignDesignItemBinding.inflate(inflater, (FrameLayout) fragmentBinding.bodyView, true);
                    NameSignDesignViewHolder viewHolder = new NameSignDesignViewHolder(itemBinding);
                    KeyValuePair keyValuePair = new KeyValuePair(0, 0);
                    DesignCallback callback = DesignCallback.DEFAULT;
                    NameSignDesignItemAdapter designAdapter = new NameSignDesignItemAdapter(keyValuePair, callback);
                    ChildProfile childProfile = addSpecificationsFragment2.getSpecificationsViewModel().profile;
                    BaseHolder.checkParameterIsNotNull(childProfile, "data");
                    // data is assigned before bindDesign runs, so the bind sees the current
                    // profile.
                    designAdapter.data = childProfile;
                    // The preview is bound with the blowballs style; the runnable posted next runs
                    // later on the UI thread, with the preview holder, the fragment and this
                    // binding.
                    designAdapter.bindDesign(viewHolder, BlowballsStyle.blowballs);
                    ((LinearLayout) viewHolder.binding.container).post(new MultiTaskRunnable(viewHolder, addSpecificationsFragment2, this.binding, 0));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
