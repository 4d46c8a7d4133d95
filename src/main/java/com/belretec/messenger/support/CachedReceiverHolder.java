/*
 * Holds two untyped slots, primary and secondary, whose types depend on the constructor used and
 * the method called. Each method casts the slots to the types it needs, so a method may throw
 * ClassCastException on an instance built for another purpose. The uses are a loader factory (a
 * Context plus a data Class), a broadcast receiver registered through a LocaleHolder's context, a
 * listener set, a menu-item wrapper cache, a camera pair, and span-grid row math. Subclasses
 * supply the item count, intent filter, refresh behaviour and span sizes.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MenuItem;

import java.io.File;
import java.util.HashSet;

public abstract class CachedReceiverHolder implements ModelLoaderFactory {

    public Object primary;
    public Object secondary;

    public CachedReceiverHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads primary as the Context and secondary as the data Class. It asks the factory for a
     * File-keyed loader and a Uri-keyed loader of that same class.
     */
    @Override
    public ResourceDecoder build2(FragmentStore handleFactory) {
        Class<File> file = File.class;
        Class dataClass = (Class) secondary;
        return new UriModelLoaderFactory((Context)primary, handleFactory.getModelLoader(file, dataClass), handleFactory.getModelLoader(Uri.class, dataClass), dataClass);
    }

    public abstract int getItemCount();

    public abstract IntentFilter createIntentFilter();

    public abstract void refresh();

    public abstract int getSpanSize(int position);

    /**
     * Does nothing when no receiver is held. The IllegalArgumentException that
     * Context.unregisterReceiver raises for an unregistered receiver is ignored. primary is
     * cleared in both cases.
     */
    public void unregisterReceiver() {
        AppBroadcastReceiver primaryBc = (AppBroadcastReceiver) primary;
        if (primaryBc == null) return;

        try {
            ((LocaleHolder) secondary).context.unregisterReceiver(primaryBc);
        } catch (IllegalArgumentException ignored) {
        }

        primary = null;
    }

    public CachedReceiverHolder(Context unit) {
        this.primary = unit;
    }

    /**
     * notifyEmpty fires only when the listener was actually removed and the set is left empty.
     * Removing an absent listener never notifies.
     */
    public void removeListener() {
        ReceiverRegistry r = (ReceiverRegistry) primary;
        HashSet<ReceiverListener> list = (r.listeners);
        if (list.remove(((ReceiverListener) secondary))
                && list.isEmpty()
        ) r.notifyEmpty();
    }

    /**
     * Plain MenuItems pass through unchanged. Each SupportMenuItem is wrapped once and the wrapper
     * is cached in secondary, so repeated calls return the same wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        } else {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            // The cache map is created lazily on first use.
            if (((RemoteMessageData) secondary) == null) {
                secondary = new RemoteMessageData();
            }

            MenuItem wrappedItem = (MenuItem) ((RemoteMessageData) secondary).getOrDefault(supportMenuItem, null);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapper((Context) primary, supportMenuItem);
                ((RemoteMessageData) secondary).put(supportMenuItem, wrappedItem);
            }

            return wrappedItem;
        }
    }

    public CachedReceiverHolder(CameraDevice device, CameraStateCallback callback) {
        primary = device;
        secondary = callback;
    }

    // Index of the span group (row) that holds the item at the given position.
    public int countPagesFor(int itemsCount, int size) {
        // Sums span sizes for items before the position. A row closes when it fills exactly or
        // overflows, and an overflowing item starts the next row. With size 3 and spans 2,2,1,
        // position 2 gives page 1.
        int itemSpanSize = getSpanSize(itemsCount);
        int currentSize = 0;
        int page = 0;

        for (int index = 0; index < itemsCount; ++index) {
            int spanSize = getSpanSize(index);
            currentSize += spanSize;
            if (currentSize == size) {
                ++page;
                currentSize = 0;
            } else if (currentSize > size) {
                ++page;
                currentSize = spanSize;
            }
        }

        // The target item moves to a new row if it does not fit in what remains.
        if (currentSize + itemSpanSize > size) {
            ++page;
        }

        return page;
    }

    public CachedReceiverHolder() {
        primary = new SparseIntArray();
        secondary = new SparseIntArray();
    }

    // Span index at which the item at the given position starts within its row.
    public int offsetInPage(int itemsCount, int size) {
        int itemSpanSize = getSpanSize(itemsCount);
        // An item spanning the full width always starts at 0. With size 3 and spans 2,2,1,
        // position 2 returns 2.
        if (itemSpanSize == size) return 0;

        int currentSize = 0;
        int offset = 0;
        while (offset < itemsCount) {
            int spanSize = getSpanSize(offset);
            currentSize += spanSize;
            if (currentSize == size) {
                currentSize = 0;
            } else {
                if (currentSize > size) {
                    currentSize = spanSize;
                }
            }

            ++offset;
        }

        if (itemSpanSize + currentSize > size) {
            currentSize = 0;
        }

        return currentSize;
    }

    /**
     * Only primary is cleared; the secondary SparseIntArray keeps its entries.
     */
    public void clearCache() {
        ((SparseIntArray) primary).clear();
    }

    public void registerReceiver() {
        // Unregistering first prevents a second registration of the same holder.
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        // With an empty filter nothing is registered, even though any earlier receiver is already
        // gone.
        if (intentFilter.countActions() == 0) {
            return;
        }
        if (((AppBroadcastReceiver) primary) == null) {
            primary = new AppBroadcastReceiver(0, this);
        }

        ((LocaleHolder) secondary).context.registerReceiver(((AppBroadcastReceiver) primary), intentFilter);
    }

    public CachedReceiverHolder(LocaleHolder holder) {
        this.secondary = holder;
    }
}
