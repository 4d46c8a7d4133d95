/*
 * Turns an inflated received-message item view into its binding object by finding four required
 * children by ID, in a fixed order: card, agent photo, message text, time stamp. FACTORY is a
 * shared function reference that can be passed wherever a View-to-binding function is expected. If
 * a child is absent, later children are not looked up, and the ID of the first missing one becomes
 * its resource name in a NullPointerException.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class AgentMessageBinder extends FunctionReference implements Function1 {
    /**
     * Arity 1 and the signature string describe the referenced static bind method for Kotlin
     * reflection; the final 0 is passed through as flags.
     */
    public static final AgentMessageBinder FACTORY = new AgentMessageBinder(1, DixaItemMessageReceivedBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemMessageReceivedBinding;", 0);

    public AgentMessageBinder(int i2, Class cls, String str, String str2, int i3) {
        super(i2, cls, str, str2, i3);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.cardViewMessage;
        // The card is only checked for presence. The binding does not receive it, and the root
        // view itself is cast to ConstraintLayout.
        if ((MaterialCardView) ViewLookup.findChildViewById(view, R.id.cardViewMessage) != null) {
            missingId = R.id.imageViewAgentPhoto;
            AgentPhotoView agentPhotoView = (AgentPhotoView) ViewLookup.findChildViewById(view, R.id.imageViewAgentPhoto);
            if (agentPhotoView != null) {
                missingId = R.id.textViewMessage;
                TextView messageView = (TextView) ViewLookup.findChildViewById(view, R.id.textViewMessage);
                if (messageView != null) {
                    missingId = R.id.textViewTimeStamp;
                    TextView timeStampView = (TextView) ViewLookup.findChildViewById(view, R.id.textViewTimeStamp);
                    if (timeStampView != null) {
                        return new DixaItemMessageReceivedBinding((ConstraintLayout) view, agentPhotoView, messageView, timeStampView);
                    }
                }
            }
        }
        // missingId holds the last ID set before the failed lookup. For example, if the photo is
        // found but the message text is not, it is R.id.textViewMessage.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
