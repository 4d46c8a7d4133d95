/*
 * Serves as a one-argument callback for the owning product-editing fragment, with kind choosing
 * the action. Kind 0 opens the edit pop-up for a picked item, kind 1 switches the progress
 * spinner, and any other kind shows an error snackbar. The last two unwrap their argument with
 * take() and do nothing when it yields null. Every branch returns UnitValue.INSTANCE.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class FragmentLambda extends ArityLambda implements UnaryFunction {
   public final int kind;
   public final ShopifyEditAdditionalProductsFragment fragment;

   public FragmentLambda(ShopifyEditAdditionalProductsFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
      case 0: {
         AdditionalProductItem item = (AdditionalProductItem) argument;
         HostedFragment fragment = this.fragment;
         fragment.getClass();
         EditAdditionalProductsFragment popUp = new EditAdditionalProductsFragment();
         Bundle arguments = new Bundle();
         // Passed through the arguments Bundle, which fragments keep across recreation, rather
         // than through the constructor.
         arguments.putSerializable("ADDITIONAL_PRODUCT", item);
         popUp.setArguments(arguments);
         popUp.show(fragment.getParentFragmentManager(), "ShopifyEditAdditionalProductPickerPopUp");
         return UnitValue.INSTANCE;
      }
      case 1: {
         Boolean spinning = (Boolean) ((OneShot) argument).take();
         // A null from take() leaves the spinner unchanged.
         if (spinning != null) {
            boolean isSpinning = spinning;
            ScreenBinding binding = this.fragment.binding;
            ((NorrifenProgress) binding.progressView).setSpinning(isSpinning);
         }
         return UnitValue.INSTANCE;
      }
      default: {
         ErrorMessage error = (ErrorMessage) ((OneShot) argument).take();
         if (error != null) {
            ShopifyEditAdditionalProductsFragment fragment = this.fragment;
            BaseNavigationActivity activity = (BaseNavigationActivity) fragment.getActivity();
            ScreenBinding binding = fragment.binding;
            ConstraintLayout root = (ConstraintLayout) binding.root;
            // Shows the error's message and details as an ERROR-type snackbar anchored on the
            // screen's ConstraintLayout root.
            SnackbarHelper.showSnackbar(activity, root, error.message, error.details, MessageType.ERROR, null, 64);
         }
         return UnitValue.INSTANCE;
      }
      }
   }
}
