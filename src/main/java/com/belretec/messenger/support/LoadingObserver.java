/*
 * Reacts to wrapped loading flags by showing a progress view in a ScreenBinding and setting it
 * spinning; the kind chosen at construction picks which views respond.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
   /**
    * Kind 0 drives secondLayout and firstProgress; any other value drives secondProgress alone.
    */
   public final int kind;
   public final ScreenBinding binding;

   public LoadingObserver(ScreenBinding binding, int kind) {
      this.kind = kind;
      this.binding = binding;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(this.binding, "$this_with");
            // The value is unwrapped with take() from either an Event or a OneShot, and any other
            // type fails the cast. A null result leaves the views untouched.
            Boolean isLoading = (Boolean)(value instanceof Event ? ((Event)value).take() : ((OneShot)value).take());
            if (isLoading != null) {
               boolean loading = isLoading;
               int visibility;
               if (loading) {
                  visibility = View.VISIBLE;
               } else {
                  visibility = View.GONE;
               }

               // true gives VISIBLE and a spinning indicator. false gives GONE and stops the
               // spinner, which takes the view out of layout rather than only hiding it.
               this.binding.secondLayout.setVisibility(visibility);
               this.binding.firstProgress.setSpinning(loading);
            }
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(this.binding, "$this_with");
            Boolean isLoading = (Boolean)(value instanceof Event ? ((Event)value).take() : ((OneShot)value).take());
            if (isLoading != null) {
               boolean isVisible = isLoading;
               int visibility;
               if (isVisible) {
                  visibility = View.VISIBLE;
               } else {
                  visibility = View.GONE;
               }

               NorrifenProgress progress = this.binding.secondProgress;
               progress.setVisibility(visibility);
               progress.setSpinning(isVisible);
            }
         }
      }

   }
}
