/*
 * Applies the outcome of one customer-care request to CustomerCareViewModel, with the case chosen
 * by resultType. Codes 0, 2 and 4 receive a callback, working-hours or is-open response; 1, 3 and
 * any other code receive a Throwable. Every branch first posts a OneShot false to the loading
 * state. The response branches then post their result, while the failure branches only clear
 * loading.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CallbackResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.IsOpenResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.WorkingHoursTextResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomerCareResultHandler extends Lambda implements Function1 {
   public final CustomerCareViewModel viewModel;

   public final int resultType;

   public CustomerCareResultHandler(CustomerCareViewModel viewModel, int resultType) {
      // Declares arity one, matching Function1.
      super(1);
      this.resultType = resultType;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.resultType) {
      case 0: {
         CallbackResponse response = (CallbackResponse)value;
         CustomerCareViewModel model = this.viewModel;
         model._loadingState.setValue(new OneShot(Boolean.FALSE));
         model._callbackState.setValue(new OneShot(response));
         return Unit.INSTANCE;
      }
      case 1: {
         Throwable error = (Throwable)value;
         this.viewModel._loadingState.setValue(new OneShot(Boolean.FALSE));
         return Unit.INSTANCE;
      }
      case 2: {
         WorkingHoursTextResponse response = (WorkingHoursTextResponse)value;
         CustomerCareViewModel model = this.viewModel;
         model._loadingState.setValue(new OneShot(Boolean.FALSE));
         // The working-hours message text is delivered to observers through _errorState.
         model._errorState.setValue(new OneShot(response.getMessage()));
         return Unit.INSTANCE;
      }
      case 3: {
         Throwable error = (Throwable)value;
         this.viewModel._loadingState.setValue(new OneShot(Boolean.FALSE));
         return Unit.INSTANCE;
      }
      case 4: {
         IsOpenResponse response = (IsOpenResponse)value;
         CustomerCareViewModel model = this.viewModel;
         model._loadingState.setValue(new OneShot(Boolean.FALSE));
         Boolean open = response.getOpen();
         // A missing open flag counts as closed, so observers always receive a boolean.
         model._isOpenState.setValue(new OneShot(open != null ? open.booleanValue() : false));
         return Unit.INSTANCE;
      }
      default: {
         Throwable error = (Throwable)value;
         this.viewModel._loadingState.setValue(new OneShot(Boolean.FALSE));
         return Unit.INSTANCE;
      }
      }
   }
}
