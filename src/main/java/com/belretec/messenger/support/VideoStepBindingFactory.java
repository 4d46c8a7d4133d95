/*
 * Function reference that binds a conversation list item view to a ConversationItemBinding. invoke
 * looks up ten required children by resource id inside the given root and casts each to its
 * expected type. It passes them, along with the root cast to ConstraintLayout, to the binding
 * constructor. The lookups run in a fixed order and stop at the first miss, which is reported by
 * resource name. BINDER is the single shared instance.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VideoStepBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the target class, name and signature strings are kept by FunctionReferenceImpl
     * for reflection and equality, while invoke does the binding itself.
     */
    public static final VideoStepBindingFactory BINDER = new VideoStepBindingFactory(1, ConversationItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/frontpage/databinding/DixaConversationsItemBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // A null view fails here with Kotlin's null-parameter exception, before any lookup runs.
        Intrinsics.checkNotNullParameter(p0, "");
        // Each lookup records its id so a missing view can be reported by name.
        int id = R.id.assignedAgentPhotoView;
        AgentPhotoView assignedAgentPhotoView = (AgentPhotoView) ViewLookup.findChildViewById(p0, R.id.assignedAgentPhotoView);
        if (assignedAgentPhotoView != null) {
            // The root itself must be a ConstraintLayout; otherwise the cast throws
            // ClassCastException instead of the missing-view error below.
            ConstraintLayout root = (ConstraintLayout) p0;
            id = R.id.constraintLayoutUnseenMessagesBadge;
            ConstraintLayout unseenMessagesBadgeLayout = (ConstraintLayout) ViewLookup.findChildViewById(p0, R.id.constraintLayoutUnseenMessagesBadge);
            if (unseenMessagesBadgeLayout != null) {
                id = R.id.firstNoAssignedAgentPhotoView;
                AgentPhotoView firstNoAssignedAgentPhotoView = (AgentPhotoView) ViewLookup.findChildViewById(p0, R.id.firstNoAssignedAgentPhotoView);
                if (firstNoAssignedAgentPhotoView != null) {
                    id = R.id.itemBottomDivider;
                    View itemBottomDivider = ViewLookup.findChildViewById(p0, R.id.itemBottomDivider);
                    if (itemBottomDivider != null) {
                        id = R.id.secondNoAssignedAgentPhotoView;
                        AgentPhotoView secondNoAssignedAgentPhotoView = (AgentPhotoView) ViewLookup.findChildViewById(p0, R.id.secondNoAssignedAgentPhotoView);
                        if (secondNoAssignedAgentPhotoView != null) {
                            id = R.id.textViewAgentName;
                            TextView textViewAgentName = (TextView) ViewLookup.findChildViewById(p0, R.id.textViewAgentName);
                            if (textViewAgentName != null) {
                                id = R.id.textViewConversationDate;
                                TextView textViewConversationDate = (TextView) ViewLookup.findChildViewById(p0, R.id.textViewConversationDate);
                                if (textViewConversationDate != null) {
                                    id = R.id.textViewLastMessage;
                                    TextView textViewLastMessage = (TextView) ViewLookup.findChildViewById(p0, R.id.textViewLastMessage);
                                    if (textViewLastMessage != null) {
                                        id = R.id.textViewUnseenMessagesBadge;
                                        TextView textViewUnseenMessagesBadge = (TextView) ViewLookup.findChildViewById(p0, R.id.textViewUnseenMessagesBadge);
                                        if (textViewUnseenMessagesBadge != null) {
                                            id = R.id.thirdNoAssignedAgentPhotoView;
                                            AgentPhotoView thirdNoAssignedAgentPhotoView = (AgentPhotoView) ViewLookup.findChildViewById(p0, R.id.thirdNoAssignedAgentPhotoView);
                                            if (thirdNoAssignedAgentPhotoView != null) {
                                                // The root is passed twice, once as the binding root
                                                // and once for a second layout parameter.
                                                return new ConversationItemBinding(root, assignedAgentPhotoView, root, unseenMessagesBadgeLayout, firstNoAssignedAgentPhotoView, itemBottomDivider, secondNoAssignedAgentPhotoView, textViewAgentName, textViewConversationDate, textViewLastMessage, textViewUnseenMessagesBadge, thirdNoAssignedAgentPhotoView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textViewAgentName is absent, id was last set to that id, so the message
        // names textViewAgentName; when several views are missing, the lookup order decides which
        // one is reported.
        String resourceName = p0.getResources().getResourceName(id);
        // A missing child throws instead of returning null, so callers never get a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public VideoStepBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
