/*
 * List item that binds one received message, either a file or a system message, into its view
 * binding. The constructor used sets kind, and every switch dispatches on it. Kind 0 pairs
 * ReceivedFileMessage with ReceivedFileBinding, the received-file layout and
 * ReceivedFileBindingFunction. Any other kind is handled as a system message with its own binding,
 * layout and SystemMessageBinder. The inherited item and the payload are cast according to kind,
 * so the three switches must stay in step with the constructors.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.widget.TextView;

import com.belretec.messenger.chat.ui.view.FileAttachmentView;
import com.belretec.messenger.support.CW;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedMessageItem extends ViewBinder {
    // 0 = received file, any other value = received system message
    public final int kind;
    /**
     * Holds a DelegatingFunction for file items and a String for system items; only the system
     * branch reads it, casting it to String for bindInitials.
     */
    public final Serializable payload;
    /**
     * Stored as CW but cast back to a concrete type in getViewFactory, so each constructor must
     * store the type its kind expects.
     */
    public final CW inflater;

    public ReceivedMessageItem(ReceivedFileMessage item, DelegatingFunction payload) {
        super(item);
        this.kind = 0;
        this.payload = payload;
        this.inflater = ReceivedFileBindingFunction.BIND;
    }

    public ReceivedMessageItem(ReceivedSystemMessage receivedMessage, String payload) {
        super(receivedMessage);
        Intrinsics.checkNotNullParameter(receivedMessage, "receivedMessage");
        this.kind = 1;
        this.payload = payload;
        this.inflater = SystemMessageBinder.BINDER;
    }

    @Override
    public final void attachHolder(ViewProvider viewProvider) {

        switch (this.kind) {
            // Every kind except 0 lands here, so item must be a ReceivedSystemMessage and the
            // binding a ReceivedSystemBinding, or the casts throw ClassCastException.
            default:
                Intrinsics.checkNotNullParameter(viewProvider, "binding");
                ReceivedSystemBinding receivedSystemBinding = (ReceivedSystemBinding) viewProvider;
                TextView textView = receivedSystemBinding.title;
                ReceivedSystemMessage receivedSystemMessage = (ReceivedSystemMessage) item;
                ViewNotificationHelper.setFormattedText(textView, receivedSystemMessage.title, receivedSystemMessage.subtitle);
                boolean showAgent = ((ReceivedSystemMessage) item).showAgent;
                AgentPhotoView agentPhotoView = receivedSystemBinding.photo;
                if (showAgent) {
                    agentPhotoView.reset();
                    // System messages carry no avatar URL, so only the payload string is bound,
                    // with a null URL.
                    agentPhotoView.bindInitials((String) payload, 10, (String) null);
                    ViewNotificationHelper.show(agentPhotoView);
                } else {
                    ViewNotificationHelper.setInvisibleOrGone(agentPhotoView, true);
                }
                ReceivedSystemMessage message = (ReceivedSystemMessage) item;
                boolean showTime = message.showTime;
                TextView textView2 = receivedSystemBinding.timeText;
                if (!showTime) {
                    ViewNotificationHelper.setInvisibleOrGone(textView2, false);
                } else {
                    Context context = receivedSystemBinding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    Intrinsics.checkNotNullParameter(message, "this");
                    textView2.setText(MessageTimeFormatter.formatMessageSentInterval(message, context));
                    ViewNotificationHelper.show(textView2);
                }
                return;

            case 0:
                Intrinsics.checkNotNullParameter(viewProvider, "binding");
                ReceivedFileBinding receivedFileBinding = (ReceivedFileBinding) viewProvider;
                FileAttachmentView fileAttachmentView = receivedFileBinding.fileView;
                // The attachment width is set before the file content is rendered further down.
                AttachmentViews.setAttachmentWidth(fileAttachmentView);
                boolean showFileAgent = ((ReceivedFileMessage) item).showAgent;
                AgentPhotoView agentPhotoView2 = receivedFileBinding.agentPhoto;
                if (showFileAgent) {
                    agentPhotoView2.reset();
                    AgentInfo agentInfo = ((ReceivedFileMessage) item).agentInfo;
                    // A null agentInfo gives bindInitials an empty name and a null avatar URL; a
                    // non-null agentInfo with a null name also falls back to the empty name.
                    String agentName = agentInfo == null ? null : agentInfo.name;
                    agentPhotoView2.bindInitials(agentName == null ? "" : agentName, 10, agentInfo != null ? agentInfo.avatarUrl : null);
                    ViewNotificationHelper.show(agentPhotoView2);
                } else {
                    ViewNotificationHelper.setInvisibleOrGone(agentPhotoView2, true);
                }
                ReceivedFileMessage fileMessage = (ReceivedFileMessage) item;
                // A FileClickHandler built with this item is handed to the view together with the
                // file URL and name.
                fileAttachmentView.render(fileMessage.fileUrl, fileMessage.fileName, new FileClickHandler(10, this));
                ReceivedFileMessage message2 = (ReceivedFileMessage) item;
                boolean showFileTime = message2.showTime;
                TextView textView3 = receivedFileBinding.timeText;
                if (!showFileTime) {
                    ViewNotificationHelper.setInvisibleOrGone(textView3, false);
                } else {
                    Context context2 = receivedFileBinding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                    textView3.setText(MessageTimeFormatter.formatMessageSentInterval(message2, context2));
                    ViewNotificationHelper.show(textView3);
                }
                return;

        }
    }

    /**
     * Returns the factory stored by the constructor; the cast chosen by kind throws if inflater
     * holds the other type.
     */
    @Override
    public final Function1 getViewFactory() {
        switch (this.kind) {
            case 0:
                return (ReceivedFileBindingFunction) this.inflater;
            default:
                return (SystemMessageBinder) this.inflater;
        }
    }

    /**
     * Picks the layout by the same kind test as the other two switches.
     */
    @Override
    public final int getLayoutRes() {
        switch (this.kind) {
            default:
                return R.layout.dixa_item_message_received_system;
            case 0:
                return R.layout.dixa_item_received_file;
        }
    }
}
