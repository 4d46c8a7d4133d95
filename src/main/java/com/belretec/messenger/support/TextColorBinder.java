/*
 * Two-argument callback that binds an edit text and its label text view for a contact form; kind
 * chooses between recolouring the label and installing a focus listener.
 */
package com.belretec.messenger.support;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorBinder extends Lambda implements BinaryCallback {
    public final ContactFormBinding fragment;
    public final int kind;

    public TextColorBinder(ContactFormBinding fragment, int kind) {
        // Arity 2 tells the Lambda base that the callback takes two arguments.
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object bind(Object first, Object second) {
        int kind = this.kind;
        AppCompatEditText editText = (AppCompatEditText) first;
        AppCompatTextView textView = (AppCompatTextView) second;
        // Both arguments are cast before the switch, so passing other view types throws
        // ClassCastException for either kind.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(editText, "editText");
                Intrinsics.checkNotNullParameter(textView, "textView");
                Editable text = editText.getText();
                // Only non-blank text recolours the label; null or blank text leaves its current
                // color as it is, so this call never resets the color.
                if (text != null && !StringKt.isBlank(text)) {
                    textView.setTextColor(ThemeColors.getColor(this.fragment, R.color.dixa_midnight_blue));
                }

                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter(editText, "editText");
                Intrinsics.checkNotNullParameter(textView, "textView");
                // Returns at once; the listener acts later, when focus on the edit text changes.
                editText.setOnFocusChangeListener(new FocusListener(editText, textView, this.fragment, 1));
                return Unit.INSTANCE;
        }
    }
}
