/*
 * Fixed policy that decides which data sources are accepted. Three shared instances cover kinds 0,
 * 1 and 2, and allowsSource reads the kind to answer.
 */
package com.belretec.messenger.support;

public final class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy(0);
    public static final CacheStrategy LOCAL = new CacheStrategy(1);
    public static final CacheStrategy REMOTE = new CacheStrategy(2);
    public final int kind;

    public CacheStrategy(int kind) {
        this.kind = kind;
    }

    public final boolean allowsSource(DataSource dataSource) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                // Kind 1 rejects the disk cache and the memory cache and accepts every other
                // source, including a null argument.
                return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            default:
                // Any kind other than 0 or 1 accepts only the remote source.
                return dataSource == DataSource.REMOTE;
        }
    }
}
