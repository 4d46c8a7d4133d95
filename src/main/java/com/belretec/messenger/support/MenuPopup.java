/*
 * Base for menu popups. Subclasses supply the popup-specific setters, while this class fixes the
 * presenter callbacks as no-ops and routes list item clicks back into the menu. Two static helpers
 * size the popup: one measures the widest item view of an adapter, and one checks whether any
 * visible item shows an icon.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuPresenterContract, PopupContract, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public static int measureContentWidth(final ListAdapter adapter, final Context context, final int maxAllowedWidth) {
		// Both specs are unspecified with size 0, so each item reports its natural width.
		final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
		final int count = adapter.getCount();
		int maxWidth = 0;
		int itemType = 0;
		FrameLayout measureParent = null;
		View itemView = null;
		for (int position = 0; position < count; position++) {
			final int itemViewType = adapter.getItemViewType(position);
			// A view is reused as convertView only for consecutive items of the same view type. A
			// type change drops it, so the adapter creates a fresh one.
			if (itemViewType != itemType) {
				itemView = null;
				itemType = itemViewType;
			}
			// One throwaway FrameLayout is the parent for every measurement. It is created only
			// when there is at least one item.
			if (measureParent == null) {
				measureParent = new FrameLayout(context);
			}
			itemView = adapter.getView(position, itemView, measureParent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);
			final int itemWidth = itemView.getMeasuredWidth();
			// Stops early at the cap. Widths 120 then 300 with maxAllowedWidth 250 return 250 at
			// the second item, and an empty adapter returns 0.
			if (itemWidth >= maxAllowedWidth) {
				return maxAllowedWidth;
			}
			if (itemWidth > maxWidth) {
				maxWidth = itemWidth;
			}
		}
		return maxWidth;
    }

    public static boolean hasVisibleIcon(final MenuModel menu) {
		final int size = menu.items.size();
		boolean found = false;
		// Stops at the first item that is both visible and has an icon; hidden items with icons do
		// not count.
		for (int n = 0; n < size; n++) {
			final MenuItem item = menu.getItem(n);
			if (item.isVisible() && item.getIcon() != null) {
				found = true;
				break;
			}
		}
		return found;
    }

    @Override
	public final int getId() {
        return 0;
    }

    @Override
	public final void initForMenu(Context context, MenuModel menu) {
	}

    public abstract void setMenu(MenuModel menuBuilder);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean value);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setTouchable(boolean touchable);

    public abstract void setVerticalOffset(int y);

    @Override
	public final boolean onMenuItemSelected(MenuEntry item) {
        return false;
    }

    @Override
	public final boolean onSubMenuSelected(MenuEntry subMenuBuilder) {
        return false;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // The clicked item is read from the outer adapter, while the menu comes from the wrapped
        // MenuItemAdapter when headers are present. Cascading popups pass flag 4, others pass 0.
        final ListAdapter listAdapter = (ListAdapter)adapterView.getAdapter();
        (listAdapter instanceof HeaderViewListAdapter ? ((MenuItemAdapter)((HeaderViewListAdapter)listAdapter).getWrappedAdapter()) : ((MenuItemAdapter)listAdapter)).menu.performItem((MenuItem)listAdapter.getItem(n), this, (this instanceof CascadingPopup) ? 4 : 0);
    }
}
