/*
 * Makes a TextInputLayout's end icon a checkable password-visibility toggle. setUp configures the
 * icon, its description and its click handler, registers attachedListener in layout.N0 and
 * eventEnvelope in layout.R0, and then masks the edit text for some input types.
 * hasPasswordTransformation reports whether masking is currently in place and is false when there
 * is no edit text.
 */
package com.belretec.messenger.support;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.AbstractCollection;

public final class PasswordToggleDelegate extends TextInputDelegate {
   public final FocusListener focusListener = new FocusListener(this, 1);
   public final Er attachedListener = new Er(this, 2);
   public final EventEnvelope eventEnvelope = new EventEnvelope(this, 2);

   public PasswordToggleDelegate(TextInputLayout layout, int iconRes) {
      super(layout, iconRes);
   }

   public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
      TextView editText = delegate.layout.getEditText();
      return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
   }

   @Override
   public final void setUp() {
      int customIcon = this.endIconRes;
      int drawable = customIcon;
      // An endIconRes of 0 falls back to the default eye drawable.
      if (customIcon == 0) {
         drawable = R.drawable.design_password_eye;
      }

      TextInputLayout layout = this.layout;
      layout.setEndIconDrawable(drawable);
      layout.setEndIconContentDescription(layout.getResources().getText(R.string.password_toggle_content_description));
      layout.setEndIconVisible(true);
      layout.setEndIconCheckable(true);
      layout.setEndIconOnClickListener(new ClickDelegate(8, this));
      AbstractCollection listeners = layout.N0;
      Er attachedListener = this.attachedListener;
      listeners.add(attachedListener);
      // When layout.e is already set, attachedListener.a runs at once with the layout, in addition
      // to being registered for later calls.
      if (layout.e != null) {
         attachedListener.a(layout);
      }

      layout.R0.add(this.eventEnvelope);
      TextView editText = layout.getEditText();
      // Masking is applied only if the input type equals one of these four values exactly. An edit
      // text with none of them, or no edit text at all, is left unmasked.
      if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224)) {
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }

   }
}
