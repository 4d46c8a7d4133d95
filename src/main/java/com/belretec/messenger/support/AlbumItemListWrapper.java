/*
 * Wraps a store object kept in the inherited field b and casts it to AlbumItemStore on each call,
 * passing item additions, selection and reads through to it. The methods that change the store
 * (both addItem overloads and setSelectedId) call the inherited c() first, and the read methods do
 * not.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.List;

public final class AlbumItemListWrapper extends nM1 {
    public AlbumItemListWrapper(qM1 settingsOwner) {
        super(settingsOwner);
    }

    public final void addItem(AlbumItem2 albumItem2) {
        c();
        AlbumItemStore.addItem((AlbumItemStore) b, albumItem2);
    }

    public final void addItem(AlbumItemBuilder albumItemBuilder) {
        c();
        // The builder's a() result is cast to AlbumItem2 and stored the same way as in the other
        // overload.
        AlbumItemStore.addItem((AlbumItemStore) b, (AlbumItem2) albumItemBuilder.a());
    }

    public final long getCount() {
        return ((AlbumItemStore) b).count();
    }

    public final AlbumItem2 getItem(int i) {
        return ((AlbumItemStore) b).item(i);
    }

    public final void setSelectedId(long j) {
        c();
        AlbumItemStore.setSelectedId(j, (AlbumItemStore) b);
    }

    public final long getLastId() {
        return ((AlbumItemStore) b).lastId();
    }

    public final String getTitle() {
        return ((AlbumItemStore) b).title();
    }

    public final List getItems() {
        // The returned list throws UnsupportedOperationException on any attempt to change it.
        List items = Collections.unmodifiableList(((AlbumItemStore) b).items());
        return items;
    }
}
