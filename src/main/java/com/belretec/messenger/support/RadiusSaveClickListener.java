/*
 * Handles the save tap on the area picker and picks one of three outcomes from the view model's
 * error flag and returnResult. When there is an error, it only shows a snackbar. When returning a
 * result, it puts the entered text, radius, coordinates and country code into an Intent, saves the
 * profile and finishes the activity. Otherwise it posts a multipart form to changeRadius on an I/O
 * thread and reports back on the main thread through PickAreaCallback.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MultipartBody;

public final class RadiusSaveClickListener implements View.OnClickListener {
    public final TpInfoBinding binding;
    public final PickAreaFragment fragment;
    /**
     * Decides between handing the values back to the calling activity and sending them to the
     * server.
     */
    public final boolean returnResult;

    public RadiusSaveClickListener(TpInfoBinding tpInfoBinding, PickAreaFragment pickAreaFragment, boolean z) {
        this.binding = tpInfoBinding;
        this.fragment = pickAreaFragment;
        this.returnResult = z;
    }

    @Override
    public final void onClick(View view) {
        TpInfoBinding this_with = this.binding;
        NullChecks.checkNotNullParameter(this_with, "$this_with");
        PickAreaFragment this$0 = this.fragment;
        NullChecks.checkNotNullParameter(this$0, "");
        // String.valueOf turns a null text into "null", so this value is never null.
        String valueOf = String.valueOf(((TextInputEditText) this_with.firstNameInput).getText());
        // Checked first, so no result is returned and no request is sent while the view model
        // reports an error.
        if (this$0.getPickAreaViewModel().hasError) {
            Activity activity = this$0.requireActivity();
            RelativeLayout root = (RelativeLayout) this_with.root;
            NullChecks.checkNotNullExpressionValue(root, "root");
            SnackbarHelper.show(activity, root, "", this$0.getPickAreaViewModel().errorMessage, MessageType.ERROR, null, 64);
        } else if (this.returnResult) {
            Intent intent = new Intent();
            intent.putExtra("", valueOf);
            // The coordinates are boxed Doubles, so one that was never set is sent as the text
            // "null".
            intent.putExtra("radius", String.valueOf(this$0.radius));
            intent.putExtra("lat", String.valueOf(this$0.latitude));
            intent.putExtra("lon", String.valueOf(this$0.longitude));
            intent.putExtra("iso", this$0.getPickAreaViewModel().countryIso);
            // setResult runs before finish, so the result is already set when the activity closes.
            this$0.saveProfile();
            ((BaseNavigationActivity) this$0.requireActivity()).setResult(Activity.RESULT_OK, intent);
            ((BaseNavigationActivity) this$0.requireActivity()).finish();
        } else {
            PickAreaViewModel model = this$0.getPickAreaViewModel();
            int radius = this$0.radius;
            Double latitude = this$0.latitude;
            Double longitude = this$0.longitude;
            // The entered text is sent as the zip part.
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("radius", String.valueOf(radius)).addFormDataPart("zip", valueOf)
                    .addFormDataPart("longitude", String.valueOf(longitude))
                    .addFormDataPart("latitude", String.valueOf(latitude)).build();
            NotificationRepository repository = model.getRepository();
            repository.getClass();
            NullChecks.checkNotNullParameter(body, "requestBody");
            Single single = repository.getApi().changeRadius(body).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            PickAreaCallback onSuccess = new PickAreaCallback(model, 0);
            PickAreaCallback onError = new PickAreaCallback(model, 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            // A NullPointerException passes through unchanged; any other failure from subscribing
            // is wrapped in a NullPointerException that keeps it as the cause.
            try {
                single.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
            }
            // Added after subscribing, so the observer is kept with the view model's other
            // disposables.
            model.getDisposables().add(observer);
        }
    }
}
