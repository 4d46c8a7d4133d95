/*
 * A click listener for three settings actions, chosen by the action code paired with a
 * MainSettingsFragment. Code 0 tracks a referral event and opens friend referral. Code 1 tracks a
 * share event and opens the system share chooser with the app's share message. Any other code
 * starts logout: the view model's API call runs on an IO thread, and its success or failure is
 * delivered on the main thread to SettingsResultHandler modes 2 and 3.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainSettingsFragment settingsFragment;

    public SettingsClickListener(MainSettingsFragment navigationController, int i) {
        this.action = i;
        this.settingsFragment = navigationController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainSettingsFragment navigationController = this.settingsFragment;
                Intrinsics.checkNotNullParameter(navigationController, "this$0");
                // getClass() here only forces a null check on the events object; the event itself
                // is sent through the static EventTracker.
                navigationController.getClickEvents().getClass();
                EventTracker.trackEvent("friend_referral_from_settings", (String) null, EventTracker.getUserParams());
                // If the host activity is not a BaseNavigationActivity, the cast throws
                // ClassCastException.
                BaseNavigationActivity.startFriendReferral((BaseNavigationActivity) navigationController.requireActivity());
                return;
            case 1:
                MainSettingsFragment navigationController2 = this.settingsFragment;
                Intrinsics.checkNotNullParameter(navigationController2, "this$0");
                navigationController2.getErrorEvents().getClass();
                // Unlike case 0, this call passes a non-null second argument to EventTracker.
                EventTracker.trackEvent("share_button_tapped", "d32rkp", EventTracker.getUserParams());
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The share text comes from a string resource, and the text/plain type limits the
                // chooser to apps that accept plain text.
                intent.putExtra("android.intent.extra.TEXT", navigationController2.requireContext().getString(R.string.norrifen_app_share_app_message));
                intent.setType("text/plain");
                navigationController2.startActivity(Intent.createChooser(intent, navigationController2.getString(R.string.norrifen_app_share_app)));
                return;
            default:
                MainSettingsFragment navigationController3 = this.settingsFragment;
                Intrinsics.checkNotNullParameter(navigationController3, "this$0");
                MainSettingsViewModel viewModel = navigationController3.getViewModel();
                // The logout flag is set before the request is built, so observers see it even if
                // the subscription below fails.
                viewModel.getLogoutStarted().updateValue(Boolean.TRUE);
                // subscribeOn runs the network call on the IO scheduler, and observeOn below moves
                // both callbacks to the Android main thread.
                Single logoutCall = viewModel.getContentRepository().getApi().logout().subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                SettingsResultHandler onSuccess = new SettingsResultHandler(viewModel, 2);
                Consumer successConsumer = onSuccess::invoke;
                SettingsResultHandler onError = new SettingsResultHandler(viewModel, 3);
                Consumer errorConsumer = onError::invoke;
                // The observer calls exactly one of the two consumers. Because it is also a
                // Disposable, it can be added to the view model's disposables once subscribed.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(successConsumer, errorConsumer);
                // A NullPointerException from subscribing propagates unchanged. Any other
                // Throwable is rethrown as a NullPointerException that keeps the original as its
                // cause.
                try {
                    logoutCall.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
                // Adding the observer to the view model's disposables ties the cancellation of the
                // pending logout to that collection.
                viewModel.getDisposables().add(observer);
                return;
        }
    }
}
