/*
 * Loadable whose createUnit always returns a LoadResult of an empty list, false and 6, ignoring
 * the last flag.
 */
package com.belretec.messenger.support;

import kotlin.collections.EmptyList;

public final class DefaultLoadable extends Loadable {
    @Override
    public final LoadResult createUnit(boolean last) {
        return new LoadResult(EmptyList.INSTANCE, false, 6);
    }

    public DefaultLoadable(Source cursor, LoadCallback page) {
        super(cursor, page);
    }
}
