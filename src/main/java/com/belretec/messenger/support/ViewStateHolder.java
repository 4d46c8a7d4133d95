/*
 * Groups ten separate MutableLoadingState objects, one for each UI state such as loading, error,
 * success, empty or selected. Each is created with the holder and never reassigned. This class
 * does not link them, so setting one state does not clear the others here.
 */
package com.belretec.messenger.support;

public final class ViewStateHolder extends StateHolderBase {

    public final MutableLoadingState loading = new MutableLoadingState();
    public final MutableLoadingState error = new MutableLoadingState();
    public final MutableLoadingState success = new MutableLoadingState();
    public final MutableLoadingState empty = new MutableLoadingState();
    public final MutableLoadingState refreshing = new MutableLoadingState();
    public final MutableLoadingState cancelled = new MutableLoadingState();
    public final MutableLoadingState dismissed = new MutableLoadingState();
    public final MutableLoadingState selected = new MutableLoadingState();
    public final MutableLoadingState opened = new MutableLoadingState();
    public final MutableLoadingState closed = new MutableLoadingState();
}
