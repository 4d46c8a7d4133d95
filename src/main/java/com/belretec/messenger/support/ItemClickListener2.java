/*
 * Item-click listener that serves one of three targets, chosen by kind: a DropdownPopup, a
 * DropdownTextView or a SearchView. For the first two it selects the clicked item, passes the
 * click on to the target's own listener when one is set, and then closes the popup.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * 0 means target is a DropdownPopup and 1 a DropdownTextView; any other value treats target as
     * a SearchView.
     */
    public final int kind;
    public final Object target;

    public ItemClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                dropdownPopup.spinner.setSelection(i);
                AdapterView spinner = dropdownPopup.spinner;
                // The selection is set either way, but performItemClick runs only when the spinner
                // has a listener.
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                break;
            case 1:
                DropdownTextView textView = (DropdownTextView) this.target;
                // A negative position means no row was given, so the item is the popup list's
                // current selection while the popup shows, and null otherwise.
                Object item = i < 0 ? !textView.popup.popupWindow.isShowing() ? null : textView.popup.listView.getSelectedItem() : textView.getAdapter().getItem(i);
                DropdownTextView.selectItem(textView, item);
                AdapterView.OnItemClickListener onItemClickListener2 = textView.getOnItemClickListener();
                ListPopup popup = textView.popup;
                if (onItemClickListener2 != null) {
                    // Without a usable view or position, the popup's selected view, position and
                    // id are reported instead; if the popup is closed, the listener gets null, -1
                    // and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        if (popup.popupWindow.isShowing()) {
                            View selectedView = popup.listView.getSelectedView();
                            i = popup.listView.getSelectedItemPosition();
                            j = popup.listView.getSelectedItemId();
                            view = selectedView;
                        } else {
                            view = null;
                            i = -1;
                            j = Long.MIN_VALUE;
                        }
                    }
                    onItemClickListener2.onItemClick(popup.listView, view, i, j);
                }
                popup.dismiss();
                break;
            default:
                ((SearchView) this.target).p(i);
                return;
        }
    }
}
