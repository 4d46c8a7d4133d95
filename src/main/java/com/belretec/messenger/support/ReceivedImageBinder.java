/*
 * Builds a received-image message binding from an inflated row view, as a Function1 singleton that
 * can be passed wherever a view-to-binding function is expected. It looks up the agent photo,
 * picture and timestamp children in that order, then wraps them together with the root view cast
 * to ConstraintLayout.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedImageBinder extends FunctionReferenceImpl implements Function1 {
    public static final ReceivedImageBinder INSTANCE = new ReceivedImageBinder(1, ReceivedImageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemReceivedImageBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // missingId is set to each ID just before that ID is looked up, so when a lookup returns
        // null the exception names that first missing view. For example, if the picture is absent
        // it reports imageViewPicture, and the timestamp is never searched.
        int missingId = R.id.imageViewAgentPhoto;
        AgentPhotoView agentPhotoView = (AgentPhotoView) MessageTimeFormatter.findChildViewById(p0, R.id.imageViewAgentPhoto);
        if (agentPhotoView != null) {
            missingId = R.id.imageViewPicture;
            ShapeableImageView shapeableImageView = (ShapeableImageView) MessageTimeFormatter.findChildViewById(p0, R.id.imageViewPicture);
            if (shapeableImageView != null) {
                missingId = R.id.textViewTimeStamp;
                TextView textView = (TextView) MessageTimeFormatter.findChildViewById(p0, R.id.textViewTimeStamp);
                if (textView != null) {
                    // The cast assumes the row's root view is a ConstraintLayout.
                    return new ReceivedImageBinding((ConstraintLayout) p0, agentPhotoView, shapeableImageView, textView);
                }
            }
        }
        String resourceName = p0.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ReceivedImageBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
