/*
 * Keeps references to one chat row's child views so that binding code can set them without
 * searching the view tree each time.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not assigned in the constructor, so it stays null until set from outside.
     */
    public TpInfoBinding binding;
    // Written: the chat row's views that NotificationAdapter binds, in notification_item,
    // the layout both of its holders inflate.
    public final TextView nameView;
    public final TextView previewView;
    public final TextView timeView;
    public final ImageView readIcon;
    public final ImageView avatarView;
    public final View blockedView;
    public final ImageView superlikeView;
    public final View unreadDot;

    /**
     * Each lookup runs once per holder; findViewById returns null for an id the inflated layout
     * lacks, so any of these fields may be null.
     */
    public ChatViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.notificationTitle);
        previewView = view.findViewById(R.id.notificationDescription);
        timeView = view.findViewById(R.id.timeText);
        readIcon = view.findViewById(R.id.dotIndicator);
        avatarView = view.findViewById(R.id.notificationImage);
        blockedView = view.findViewById(R.id.blockedView);
        superlikeView = view.findViewById(R.id.superlikeView);
        unreadDot = view.findViewById(R.id.unreadDot);
    }
}
