/*
 * Handles clicks on the customer-care fragment's controls, with type choosing one of five actions
 * on the owning fragment: opening the messenger, checking isOpen through the content API, sending
 * a support email with an analytics event, loading a callback, or opening a fixed URL. Actions
 * that need the navigation activity do nothing when it is null. The isOpen request runs on the io
 * scheduler, delivers on the main thread, and its observer is added to the view model's
 * disposables.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class CustomerCareClickListener implements View.OnClickListener {
    public final int type;
    public final CustomerCareFragment owner;

    /**
     * Arguments arrive fragment first and type second, the reverse of the field order.
     */
    public CustomerCareClickListener(CustomerCareFragment customerCareFragment, int i) {
        this.type = i;
        this.owner = customerCareFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 have their own case, and every other value takes the default URL action.
        switch (this.type) {
            case 0:
                CustomerCareFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseNavigationActivity activity = fragment.getNavigationActivity();
                if (activity != null) {
                    SupportUtils.openMessengerForUser(activity);
                    return;
                } else {
                    return;
                }
            case 1:
                CustomerCareFragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                CustomerCareViewModel viewModel = fragment2.getViewModel();
                // Loading is posted before subscribing, so it is set before either result handler
                // can run.
                viewModel.loading.postValue(new Event(Boolean.TRUE));
                Single isOpen = viewModel.contentRepository.getApi().isOpen().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second, so handler 4 receives the isOpen value and handler 5 receives the
                // failure.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(new ConsumerAdapter(0, new CustomerCareResultHandler(viewModel, 4)), new ConsumerAdapter(1, new CustomerCareResultHandler(viewModel, 5)));
                // NullPointerException passes through unchanged, and any other throwable from
                // subscribe is wrapped in one with the original as cause.
                try {
                    isOpen.observeOn(mainThread).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
                // Registering the observer lets the view model's disposables cancel a request that
                // is still pending.
                viewModel.getDisposables().add(observer);
                return;
            case 2:
                CustomerCareFragment fragment3 = this.owner;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // getClass throws NullPointerException if getAdapter returns null, before the
                // event is tracked.
                fragment3.getAdapter().getClass();
                // The event name is fixed and carries no event-specific parameters, only the user
                // parameters.
                EventTracker.trackEvent("settings_cc_email_tapped", null, EventTracker.getUserParams());
                // requireActivity throws if the fragment is not attached, and the cast requires a
                // BaseNavigationActivity.
                SupportUtils.sendSupportEmail((BaseNavigationActivity) fragment3.requireActivity());
                return;
            case 3:
                CustomerCareFragment fragment4 = this.owner;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                fragment4.getViewModel().loadCustomerCallback();
                return;
            default:
                InjectedBaseFragment fragment5 = this.owner;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                BaseNavigationActivity activity2 = fragment5.getNavigationActivity();
                // Without a navigation activity the click is ignored.
                if (activity2 != null) {
                    activity2.openUrl("https://wa.me/490000000000");
                    return;
                }
                return;
        }
    }
}
