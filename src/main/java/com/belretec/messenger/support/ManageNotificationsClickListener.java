/*
 * Handles clicks on the notification settings screen, with behavior chosen by clickAction. Action
 * 0 forwards a back press to the fragment's view model. Any other action packs the view model's
 * twenty notification flags into a multipart form and shows loading. It then sends the form
 * through the repository's API on the I/O scheduler and observes the outcome on the Android main
 * thread, using result handlers built in modes 2 and 3. The observer is then stored in the view
 * model's disposables.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MultipartBody;
import kotlin.jvm.internal.Intrinsics;

public final class ManageNotificationsClickListener implements View.OnClickListener {
    public final int clickAction;
    public final NotificationSettingsFragment owner;

    public ManageNotificationsClickListener(NotificationSettingsFragment notificationSettingsFragment, int i) {
        this.clickAction = i;
        this.owner = notificationSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                {
                    NotificationSettingsFragment owner = this.owner;
                    // A null captured fragment throws NullPointerException here, before the view
                    // model is touched.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().onBackClicked();
                    return;
                }
            default:
                {
                    NotificationSettingsFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Field values are read when the body is built, so changes made afterwards are
                    // not sent until the next click.
                    ManageNotificationsViewModel model = owner.getViewModel();
                    // Every notification setting is sent as an indexed form field.
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("notifications[0]", model.newInvite).addFormDataPart("notifications[1]", model.filtersChanged)
                            .addFormDataPart("notifications[2]", model.newMatch).addFormDataPart("notifications[3]", model.namesLeft)
                            .addFormDataPart("notifications[4]", model.partnerDisconnected).addFormDataPart("notifications[5]", model.partnerConnected)
                            .addFormDataPart("notifications[6]", model.subscriptionReminder).addFormDataPart("notifications[7]", model.shippingConfirmation)
                            .addFormDataPart("notifications[8]", model.paymentFailed).addFormDataPart("notifications[9]", model.familyNewMatch)
                            .addFormDataPart("notifications[10]", model.familyNewMessage).addFormDataPart("notifications[11]", model.familyNewProfiles)
                            .addFormDataPart("notifications[12]", model.friendReferralEvent).addFormDataPart("notifications[13]", model.photoStepsPartnerJoined)
                            .addFormDataPart("notifications[14]", model.photoStepsPartnerLeft).addFormDataPart("notifications[15]", model.photoStepsPartnerUploaded)
                            .addFormDataPart("notifications[16]", model.photoStepsReminder).addFormDataPart("notifications[17]", model.innovationClubNewPost)
                            .addFormDataPart("notifications[18]", model.innovationClubNewComment).addFormDataPart("notifications[19]", model.inviteAccepted)
                            .build();
                    // Loading is signalled before the request is built, so it is already set even
                    // if subscribing later throws.
                    model.getLoadingState().updateValue(new Event(Boolean.TRUE));
                    NotificationRepository repository = model.getRepository();
                    Intrinsics.checkNotNullParameter(body, "requestBody");
                    // subscribeOn moves the network call onto the I/O pool, and observeOn below
                    // delivers the callbacks on the main thread.
                    Single single = repository.getApi().changeNotificationSettings(body).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    NotificationSettingsResultHandler successHandler = new NotificationSettingsResultHandler(model, 2);
                    // Adapter variants 8 and 9 wrap the success and error handlers, matching their
                    // argument positions in ConsumerSingleObserver.
                    ConsumerAdapter onSuccess = new ConsumerAdapter(8, successHandler);
                    NotificationSettingsResultHandler errorHandler = new NotificationSettingsResultHandler(model, 3);
                    ConsumerAdapter onError = new ConsumerAdapter(9, errorHandler);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                    // A NullPointerException passes through unchanged. Any other throwable is
                    // rethrown as a NullPointerException that carries it as its cause.
                    try {
                        single.observeOn(mainScheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                    }
                    // The observer is added only after subscribe returns normally; if subscribe
                    // throws, it is never stored.
                    model.getDisposables().add(observer);
                    return;
                }
        }
    }
}
