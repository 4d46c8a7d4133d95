/*
 * Upper-cases the text a view displays, using the locale held in the public field, while the
 * underlying text stays unchanged. Focus changes are ignored.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {

   public Locale locale;

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      String transformed;
      if(source != null) {
         String text = source.toString();
         Locale currentLocale = this.locale;

         // The locale field must be set before the first non-null text arrives, since toUpperCase
         // is given it directly.
         transformed = text.toUpperCase(currentLocale);
      } else {
         transformed = null;
      }

      return transformed;
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
