/*
 * One-argument Kotlin function bound to an AttachmentRow, with the behavior chosen by actionType.
 * Type 0 takes a FileEntry, uses it only for the null check, and asks the row's controller to
 * refresh using the row's attachment id and source. Any other type takes a View and passes the
 * row's attachment to the row's click callback. Both return Unit.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewActionHandler extends Lambda implements Function1 {
    public final AttachmentRow actionHolder;
    public final int actionType;

    public ViewActionHandler(AttachmentRow row, int actionType) {
        super(1);
        this.actionType = actionType;
        this.actionHolder = row;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionType) {
            case 0: {
                Intrinsics.checkNotNullParameter((FileEntry) obj, "it");
                AttachmentRow holder = this.actionHolder;
                // controller and attachment are stored on the row without these types and cast
                // here, so a row built with other types fails with ClassCastException.
                AttachmentController controller = (AttachmentController) holder.controller;
                Attachment attachment = (Attachment) holder.attachment;
                controller.refresh(attachment.id, attachment.source);
                return Unit.INSTANCE;
            }
            default: {
                // The clicked view is only null-checked; the callback receives the row's
                // attachment, not the view.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentRow holder = this.actionHolder;
                ((CallbackAdapter) holder.onClick).invoke(holder.attachment);
                return Unit.INSTANCE;
            }
        }
    }
}
