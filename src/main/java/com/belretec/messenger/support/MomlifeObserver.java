/*
 * Reacts to one-shot events from the form screen's view models, with caseIndex choosing which
 * event stream this observer serves. Each branch takes the event's content once and ignores the
 * event when that yields null. Indices 0 to 4 store a shipping address, open the address form,
 * submit the form, finish on a successful response, or toggle loading; any other index shows an
 * error snackbar. The submit branch builds a multipart form from the form view model, signals
 * loading, and sends the request to the content service with the view model's result handlers
 * attached.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MomlifeRequest;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

import okhttp3.MultipartBody;
import kotlin.jvm.internal.Intrinsics;

public final class MomlifeObserver implements Observer2 {
	/**
	 * Fixed per instance; selects the branch taken in onChanged.
	 */
	public final int caseIndex;
	public final MomlifeActivity activity;
	public MomlifeObserver(final MomlifeActivity activity, final int caseIndex) {
		this.caseIndex = caseIndex;
		this.activity = activity;
	}

	@Override
	public final void onChanged(final Object o) {
		final MomlifeActivity activity = this.activity;
		final int caseIndex = this.caseIndex;
		final OneShot oneShot = (OneShot) o;
		switch (caseIndex) {
		// Any index other than 0 to 4 lands here and shows the taken error's title and message in
		// an error snackbar on the root layout.
		default: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			final ErrorMessage errorMessage = (ErrorMessage) oneShot.take();
			if (errorMessage != null) {
				final FeedbackButtonsBinding binding = activity.binding;
				// Reading binding while it is still null throws the uninitialized-property
				// exception, not a plain NullPointerException.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final RelativeLayout rootView = (RelativeLayout) binding.rootLayout;
				Intrinsics.checkNotNullExpressionValue((Object) rootView, "rootView");
				SnackbarHelper.showSnackbar(activity, rootView, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
				return;
			}
			break;
		}
		case 4: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			final Boolean loading = (Boolean) oneShot.take();
			if (loading != null) {
				activity.showLoading(loading);
				return;
			}
			break;
		}
		case 3: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			if (((GeneralResponse) oneShot.take()) != null) {
				// -1 is Activity.RESULT_OK, so the caller receives success before the activity
				// closes.
				activity.setResult(-1, new Intent());
				activity.finish();
				return;
			}
			break;
		}
		case 2: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			final Boolean submit = (Boolean) oneShot.take();
			if (submit == null) {
				return;
			}
			final MomlifeViewModel viewModel = activity.getViewModel();
			final boolean withAddress = activity.getFormViewModel().withAddress;
			final MomlifeRequest request = activity.getFormViewModel().request;
			Intrinsics.checkNotNullParameter(request, "request");
			// The four base fields are always sent. pregnancy_week is sent only when non-empty,
			// and the address fields only when the form asks for an address, with street_addition
			// also skipped when empty.
			final MultipartBody.Builder type = new MultipartBody.Builder(null, 1, null).setType(MultipartBody.FORM);
			type.addFormDataPart("name", request.getName());
			type.addFormDataPart("email", request.getEmail());
			type.addFormDataPart("due_date", request.getDueDate());
			type.addFormDataPart("country_iso", request.getCountryIso());
			if (!TextUtils.isEmpty((CharSequence) request.getPregnancyWeek())) {
				type.addFormDataPart("pregnancy_week", request.getPregnancyWeek());
			}
			if (withAddress) {
				type.addFormDataPart("firstname", request.getFirstname());
				type.addFormDataPart("lastname", request.getLastname());
				type.addFormDataPart("street", request.getStreet());
				type.addFormDataPart("city", request.getCity());
				type.addFormDataPart("zip", request.getZip());
				if (!TextUtils.isEmpty(request.getStreetAdition())) {
					type.addFormDataPart("street_addition", request.getStreetAdition());
				}
			}
			// Loading is signalled before the request body is built and sent.
			viewModel.loadingEvent.emit(new OneShot(Boolean.TRUE));
			final MultipartBody build = type.build();
			final NotificationRepository notificationRepository = viewModel.repository;
			Intrinsics.checkNotNullParameter(build, "requestBody");
			final ContentService contentService = notificationRepository.contentService;
			RxSingle single;
			// withAddress picks the endpoint, matching the fields added above.
			if (withAddress) {
				single = contentService.subscribeToMomslifeWithAddress(build);
			} else {
				single = contentService.subscribeToMomslife(build);
			}
            // The request is subscribed on PrimitiveTypes.INSTANCE, and its result is delivered
            // through SchedulingObserver on the scheduler from SchedulerHolder. Success and
            // failure each go to a ResultHandler bound to the view model.
            final RxSingle subscribed = single.subscribeOn(PrimitiveTypes.INSTANCE);
			final Scheduler scheduler = SchedulerHolder.getScheduler();
			final ResultHandler successHandler = new ResultHandler(viewModel, 2);
			final ConsumerAdapter onSuccess = new ConsumerAdapter(26, successHandler);
			final ResultHandler errorHandler = new ResultHandler(viewModel, 3);
			final ConsumerAdapter onError = new ConsumerAdapter(27, errorHandler);
			final ResultObserver observer = new ResultObserver(onSuccess, onError);
			try {
				subscribed.subscribe(new SchedulingObserver(observer, scheduler));
			} catch (NullPointerException ex) {
				throw ex;
			} catch (Throwable t) {
				throw BindingFactory.newNullPointerWithCause(t, "subscribeActual failed", t);
			}
			// Adding the observer to the view model's disposables lets it be disposed together
			// with the rest.
			viewModel.disposables.add(observer);
			return;
		}
		case 1: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			final Boolean show = (Boolean) oneShot.take();
			// Only a true value opens the form; false or null leave the screen as it is.
			if (show != null && show) {
				final FeedbackButtonsBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((LilToolbar) binding.toolbar).setLeftVisibility(0);
				// Once the toolbar's left item is visible (0 is View.VISIBLE), the address form
				// fragment is added to the container under a fixed tag and committed.
				final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
				final FragmentOperation fragmentOperation = new FragmentOperation(supportFragmentManager);
				fragmentOperation.add(R.id.container, new AddressFormFragment(), "momlifeAddFragment", 1);
				fragmentOperation.commit(false);
				return;
			}
			break;
		}
		case 0: {
			final int marker = MomlifeActivity.companionMarker;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			final ShippingAddress shippingAddress = (ShippingAddress) oneShot.take();
			if (shippingAddress != null) {
				// The address is only stored here; nothing is redrawn.
				activity.getFormViewModel().shippingAddress = shippingAddress;
			}
			break;
		}
		}
	}
}
