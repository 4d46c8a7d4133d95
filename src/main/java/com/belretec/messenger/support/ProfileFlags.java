/*
 * Plain data holder for paging sizes and loading and enabled flags, with no behaviour of its own.
 */
package com.belretec.messenger.support;

public final class ProfileFlags {
    public int pageSize;
    public int pageCount;
    public boolean isLoading;
    public boolean isEnabled;
}
