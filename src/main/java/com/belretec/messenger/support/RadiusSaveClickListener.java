package com.belretec.messenger.support;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel;

import okhttp3.MultipartBody;

public final class RadiusSaveClickListener implements View.OnClickListener {
    public final TpInfoBinding binding;
    public final PickAreaFragment fragment;
    public final boolean returnResult;

    public RadiusSaveClickListener(TpInfoBinding tpInfoBinding, PickAreaFragment pickAreaFragment, boolean z) {
        this.binding = tpInfoBinding;
        this.fragment = pickAreaFragment;
        this.returnResult = z;
    }

    @Override
    public final void onClick(View view) {
        TpInfoBinding this_with = this.binding;
        NullChecks.checkParameter(this_with, "$this_with");
        PickAreaFragment this$0 = this.fragment;
        NullChecks.checkParameter(this$0, "");
        String valueOf = String.valueOf(((TextInputEditText) this_with.zipField).getText());
        if (this$0.getViewModel().hasError) {
            HostActivity activity = this$0.requireHostActivity();
            RelativeLayout root = (RelativeLayout) this_with.root;
            NullChecks.checkExpression(root, "root");
            SnackbarHelper.show(activity, root, "", this$0.getViewModel().errorMessage, MessageType.ERROR, null, 64);
        } else if (this.returnResult) {
            Intent intent = new Intent();
            intent.putExtra("", valueOf);
            intent.putExtra("radius", String.valueOf(this$0.radius));
            intent.putExtra("lat", String.valueOf(this$0.latitude));
            intent.putExtra("lon", String.valueOf(this$0.longitude));
            intent.putExtra("iso", this$0.getViewModel().countryIso);
            this$0.saveProfile();
            ((BaseNavigationActivity) this$0.requireHostActivity()).setResult(-1, intent);
            ((BaseNavigationActivity) this$0.requireHostActivity()).finish();
        } else {
            PickAreaViewModel model = this$0.getViewModel();
            int radius = this$0.radius;
            Double latitude = this$0.latitude;
            Double longitude = this$0.longitude;
            MultipartBody body = CommonUtils.newFormBuilder(model.requestBuilder, new BooleanFlag(Boolean.TRUE), null, 1, null)
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("radius", String.valueOf(radius)).addFormDataPart("zip", valueOf)
                    .addFormDataPart("longitude", String.valueOf(longitude))
                    .addFormDataPart("latitude", String.valueOf(latitude)).build();
            AreaRepository repository = model.repository;
            repository.getClass();
            NullChecks.checkParameter(body, "requestBody");
            AsyncSingle single = repository.api.changeRadius(body).runOn(WorkSchedulers.IO);
            TaskScheduler scheduler = MainThreadSchedulers.mainThread();
            PickAreaCallback onSuccess = new PickAreaCallback(model, 0);
            CallbackConsumer successConsumer = new CallbackConsumer(24, onSuccess);
            PickAreaCallback onError = new PickAreaCallback(model, 1);
            CallbackConsumer errorConsumer = new CallbackConsumer(25, onError);
            ResultObserver observer = new ResultObserver(successConsumer, errorConsumer);
            try {
                single.subscribeActual(new ObserveOnObserver(observer, scheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
            model.disposables.add(observer);
        }
    }
}
