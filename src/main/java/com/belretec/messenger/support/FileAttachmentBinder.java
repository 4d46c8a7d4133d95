/*
 * Acts as a one-argument function reference to FileAttachmentHolder's bind, turning a list item
 * view into a holder.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.belretec.messenger.chat.ui.view.FileAttachmentView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FileAttachmentBinder extends FunctionReferenceImpl implements Function1 {
    public static final FileAttachmentBinder INSTANCE = new FileAttachmentBinder(1, FileAttachmentHolder.class, "bind",
            "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemSentFileBinding;", 0);

    public FileAttachmentBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Rejects a null view through NullChecks, then casts it to FileAttachmentView, so any other
     * view type throws ClassCastException. The same view is passed as both constructor arguments.
     */
    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        NullChecks.checkNotNullParameter(p0, "");
        FileAttachmentView view = (FileAttachmentView) p0;
        return new FileAttachmentHolder(view, view);
    }
}
