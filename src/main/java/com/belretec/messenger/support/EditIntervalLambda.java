/*
 * Packs three callbacks for the edit-interval sheet into one Function1, and the id given at
 * construction picks which one runs. Id 0 takes an interval action and launches a coroutine in the
 * view model's scope to update the interval. Id 1 reads a one-shot loading flag and sets the
 * spinner on the sheet's binding. Any other id reads a one-shot error and shows it as an error
 * snackbar over the binding's root view. Each branch returns Unit.
 */
package com.belretec.messenger.support;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditIntervalLambda extends Lambda implements Function1 {

   // Selects which callback this instance runs
   public final int id;

   public final EditIntervalSheetFragment fragment;

   public EditIntervalLambda(EditIntervalSheetFragment fragment, int id) {
      super(1);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.id) {
      case 0:
         IntervalAction action = (IntervalAction)value;
         Intrinsics.checkNotNullParameter(action, "it");
         EditIntervalShopifyViewModel viewModel = this.fragment.getIntervalViewModel();
         CoroutineLauncher.launch$default(ViewModelScope.scopeOf(viewModel), null, null, new UpdateIntervalCoroutine(viewModel, action, null), 3);
         return Unit.INSTANCE;
      case 1:
         OneShot loadingEvent = (OneShot)value;
         
         Object content = loadingEvent.take();
         
         // A null result from take() skips the spinner update, so only a present Boolean reaches
         // the binding.
         Boolean isLoading = (Boolean)content;
         if(isLoading != null) {
            ExpandedItemBinding loadingBinding = this.fragment.binding;
            // A null binding ends the callback with an exception instead of updating the spinner.
            if(loadingBinding == null) {
               Intrinsics.throwUninitialized("binding");
               throw null;
            }
            ((NorrifenProgress)loadingBinding.closeButton).setSpinning(isLoading.booleanValue());
         }

         return Unit.INSTANCE;
      default:
         OneShot errorEvent = (OneShot)value;
         ErrorMessage error = (ErrorMessage)errorEvent.take();

         if(error != null) {
            EditIntervalSheetFragment sheet = this.fragment;
            
            HostActivity activity = sheet.requireHostActivity();

            ExpandedItemBinding errorBinding = sheet.binding;
            if(errorBinding == null) {
               Intrinsics.throwUninitialized("binding");
               throw null;
            }
            ConstraintLayout root = (ConstraintLayout)errorBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

            // The snackbar is anchored to the sheet's root layout but shown through the host
            // activity, with the title and message taken from the error event.
            SnackbarHelper.showSnackbar(activity, root, error.title, error.message, MessageType.ERROR, null, 64);
         }

         return Unit.INSTANCE;
      }
   }
}
