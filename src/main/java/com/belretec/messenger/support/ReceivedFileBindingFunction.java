/*
 * A Kotlin function-reference singleton that turns a received-file item's root view into a
 * DixaItemReceivedFileBinding. invoke looks up the file attachment view, the agent photo and the
 * timestamp text by ID in that order. It builds the binding, with the root cast to
 * ConstraintLayout, only when all three are found. id is advanced before each lookup so a missing
 * view is named in the thrown exception.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.chat.ui.view.FileAttachmentView;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedFileBindingFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Arity 1, the owning class, the method name and its JVM signature describe this reference to
     * Kotlin reflection and toString.
     */
    public static final ReceivedFileBindingFunction INSTANCE = new ReceivedFileBindingFunction(1, DixaItemReceivedFileBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemReceivedFileBinding;", 0);

    public ReceivedFileBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        int id = R.id.fileAttachmentView;
        FileAttachmentView fileAttachmentView = (FileAttachmentView) ViewBindings.findChildViewById(view, R.id.fileAttachmentView);
        if (fileAttachmentView != null) {
            id = R.id.imageViewAgentPhoto;
            AgentPhotoView agentPhotoView = (AgentPhotoView) ViewBindings.findChildViewById(view, R.id.imageViewAgentPhoto);
            if (agentPhotoView != null) {
                id = R.id.textViewTimeStamp;
                TextView timeStampView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimeStamp);
                if (timeStampView != null) {
                    return new DixaItemReceivedFileBinding((ConstraintLayout) view, fileAttachmentView, agentPhotoView, timeStampView);
                }
            }
        }
        // Example: if the attachment and photo are found but the timestamp is not, id is still
        // textViewTimeStamp, so the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
