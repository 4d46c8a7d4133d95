package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel;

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
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getViewModel().onBackClicked();
                    return;
                }
            default:
                {
                    NotificationSettingsFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    ManageNotificationsViewModel model = owner.getViewModel();
                    // Every notification setting is sent as an indexed form field.
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("notifications[0]", model.notification0).addFormDataPart("notifications[1]", model.notification1)
                            .addFormDataPart("notifications[2]", model.notification2).addFormDataPart("notifications[3]", model.notification3)
                            .addFormDataPart("notifications[4]", model.notification4).addFormDataPart("notifications[5]", model.notification5)
                            .addFormDataPart("notifications[6]", model.notification6).addFormDataPart("notifications[7]", model.notification7)
                            .addFormDataPart("notifications[8]", model.notification8).addFormDataPart("notifications[9]", model.notification9)
                            .addFormDataPart("notifications[10]", model.notification10).addFormDataPart("notifications[11]", model.notification11)
                            .addFormDataPart("notifications[12]", model.notification12).addFormDataPart("notifications[13]", model.notification13)
                            .addFormDataPart("notifications[14]", model.notification14).addFormDataPart("notifications[15]", model.notification15)
                            .addFormDataPart("notifications[16]", model.notification16).addFormDataPart("notifications[17]", model.notification17)
                            .addFormDataPart("notifications[18]", model.notification18).addFormDataPart("notifications[19]", model.notification19)
                            .build();
                    model.loadingState.update(new Event(Boolean.TRUE));
                    NotificationRepository repository = model.repository;
                    Intrinsics.checkNotNullParameter(body, "requestBody");
                    RxSingle single = repository.api.changeNotificationSettings(body).subscribeOn(BackgroundSchedulers.io);
                    TaskScheduler mainScheduler = MainThreadSchedulers.main();
                    NotificationSettingsResultHandler successHandler = new NotificationSettingsResultHandler(model, 2);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(8, successHandler);
                    NotificationSettingsResultHandler errorHandler = new NotificationSettingsResultHandler(model, 3);
                    ConsumerAdapter onError = new ConsumerAdapter(9, errorHandler);
                    SingleResultObserver observer = new SingleResultObserver(onSuccess, onError);
                    try {
                        single.subscribe(new ObserveOnObserver(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ThrowableUtils.wrapWithMessage(e, "subscribeActual failed", e);
                    }
                    model.disposables.add(observer);
                    return;
                }
        }
    }
}
