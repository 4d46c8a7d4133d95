/*
 * Handles a long press by passing the bound message to the chat activity's onMessageLongClick and
 * consuming the event.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BestChatActivity activity;
    public final Message message;

    public MessageLongClickListener(BestChatActivity activity, Message message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Both branches do the same thing, so every kind value takes the same path.
        switch (this.kind) {
            case 0: {
                BestChatActivity activity = this.activity;
                NullChecks.checkNotNullParameter(activity, "$onMessageClickListener");
                activity.onMessageLongClick(this.message);
                // Returning true marks the long press as consumed, so the view does not also
                // perform a click when the finger lifts.
                return true;
            }
            default: {
                BestChatActivity activity = this.activity;
                NullChecks.checkNotNullParameter(activity, "$onMessageClickListener");
                activity.onMessageLongClick(this.message);
                return true;
            }
        }
    }
}
