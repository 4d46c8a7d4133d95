package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The binding's root view must be a RecyclerView, or the cast in the constructor throws.
 */
public final class ContentWallAdapter extends androidx.recyclerview.widget.g {
    public static final int VIEW_TYPE_CONTENT = 0;
    public final InfoBoxBinding binding;
    public final ContentWallHost listener;

    public ContentWallAdapter(InfoBoxBinding infoBoxBinding, ContentWallItemListener contentWallItemListener) {
        super((RecyclerView) infoBoxBinding.rootView);
        Intrinsics.checkNotNullParameter(contentWallItemListener, "contentWallClickListener");
        this.binding = infoBoxBinding;
        // The listener must also implement ContentWallHost, or this cast throws
        // ClassCastException.
        this.listener = (ContentWallHost) contentWallItemListener;
    }
}
