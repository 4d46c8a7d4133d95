/*
 * Handles clicks on the callback-request screen, with kind choosing the action for a
 * RequestCallbackFragment. Kind 0 closes the support flow, kinds 1 and 2 show a pick list of
 * timeslot dates or topics whose choice goes to OptionClickListener, and kind 3 opens the image
 * picker. Any other kind sends the form: it reads the values gathered in RequestCallbackViewModel,
 * wraps each as a text/plain part and adds the files as numbered multipart parts. It then calls
 * updateCallback or requestCallback on the background scheduler, observes the result through the
 * main-thread scheduler and registers the observer in the view model's disposables.
 */
package com.belretec.messenger.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.ComponentActivity;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TopicResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request.RequestCallbackViewModel;
import com.opensooq.supernova.gligar.ui.ImagePickerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RequestCallbackClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so one class can serve several buttons by this value alone.
     */
    public final int kind;
    public final RequestCallbackFragment fragment;

    public RequestCallbackClickListener(RequestCallbackFragment requestCallbackFragment, int kind) {
        this.kind = kind;
        this.fragment = requestCallbackFragment;
    }

    @Override
    public final void onClick(View view) {
        // Counter for the attachment part names, used only by the send branch.
        int attachmentIndex = 0;
        RequestCallbackFragment requestCallbackFragment = this.fragment;
        switch (this.kind) {
            // The cast requires the hosting activity to be a SupportActivity, or it throws
            // ClassCastException.
            case 0:
                ((SupportActivity) requestCallbackFragment.getActivity()).finishSupport();
                return;
            case 1: {
                Context context = requestCallbackFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                ArrayList dates = new ArrayList();
                // attachmentList is read here as TimeslotInfoResponse entries, one list row per
                // entry in list order. A null getDate throws NullPointerException at longValue.
                Iterator timeslots = requestCallbackFragment.attachmentList.iterator();
                while (timeslots.hasNext()) {
                    TimeslotInfoResponse timeslotInfoResponse = (TimeslotInfoResponse) timeslots.next();
                    Long date = timeslotInfoResponse.getDate();
                    // the timeslot date is given in seconds
                    Date slotDate = new Date(date.longValue() * 1000);
                    Locale locale = Locale.getDefault();
                    // A new SimpleDateFormat is built for each entry, giving the short weekday
                    // name, then day, month and four-digit year in the default locale.
                    dates.add(new SimpleDateFormat("EE | dd.MM.yyyy", locale).format(slotDate));
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(requestCallbackFragment.requireContext(), R.layout.topic_list_item);
                arrayAdapter.addAll(dates);
                // OptionClickListener is built with 1 for this date list and 0 for the topic list,
                // so one listener class serves both pickers.
                builder.setAdapter(arrayAdapter, new OptionClickListener(1, requestCallbackFragment));
                builder.create().show();
                return;
            }
            case 2: {
                Context context = requestCallbackFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                ArrayList topics = new ArrayList();
                Iterator reasons = requestCallbackFragment.reasonList.iterator();
                while (reasons.hasNext()) {
                    TopicResponse topicResponse = (TopicResponse) reasons.next();
                    String topic = topicResponse.getTopic();
                    // A null topic becomes an empty row, so the list keeps one row per reasonList
                    // entry in the same order.
                    if (topic == null) {
                        topic = "";
                    }
                    topics.add(topic);
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(requestCallbackFragment.requireContext(), R.layout.topic_list_item);
                arrayAdapter.addAll(topics);
                builder.setAdapter(arrayAdapter, new OptionClickListener(0, requestCallbackFragment));
                builder.create().show();
                return;
            }
            case 3: {
                ArrayList supportedTypeList = new ArrayList();
                ComponentActivity activity = requestCallbackFragment.getActivity();
                Intent intent = new Intent();
                // The picker allows up to 10 items with multiple selection, and the camera is
                // allowed but not opened directly.
                intent.putExtra("limit", 10);
                intent.putExtra("camera_direct", false);
                intent.putExtra("single_selection", false);
                String supportedTypes = "";
                // supportedTypeList is created empty just above, so supported_types is always
                // "all" here. A non-empty list would join its entries, each followed by a slash,
                // such as "image/video/".
                if (supportedTypeList.isEmpty()) {
                    supportedTypes = "all";
                } else {
                    Iterator typeIterator = supportedTypeList.iterator();
                    while (typeIterator.hasNext()) {
                        supportedTypes = supportedTypes + (String) typeIterator.next() + "/";
                    }
                }
                intent.putExtra("supported_types", supportedTypes);
                intent.putExtra("disable_camera", false);
                int pickerConstant = ImagePickerActivity.y;
                intent.setClass(activity, ImagePickerActivity.class);
                // Request code 122 identifies the picker result when it comes back to this
                // activity.
                activity.startActivityForResult(intent, 122);
                return;
            }
            default: {
                RequestCallbackViewModel viewModel = requestCallbackFragment.getViewModel();
                // The loading event is raised before any request body is built, so the indicator
                // appears even while parts are being prepared.
                viewModel.loadingEvent.c(new OneShot(Boolean.TRUE));
                RequestBody.Companion companion = RequestBody.Companion;
                String timeSlot = String.valueOf(viewModel.preferredHour);
                MediaType.Companion mediaType = MediaType.Companion;
                RequestBody timeSlotIdBody = companion.create(timeSlot, mediaType.parse("text/plain"));
                RequestBody phoneBody = companion.create(String.valueOf(viewModel.phoneNumber), mediaType.parse("text/plain"));
                RequestBody topicIdBody = companion.create(String.valueOf(viewModel.selectedDay), mediaType.parse("text/plain"));
                RequestBody commentBody = companion.create(viewModel.comment, mediaType.parse("text/plain"));
                RequestBody dateBody = companion.create(String.valueOf(viewModel.requestTimestamp), mediaType.parse("text/plain"));
                ArrayList<MultipartBody.Part> attachmentParts = new ArrayList<>();
                // Each file becomes a multipart/form-data part named attachments[0],
                // attachments[1] and so on in list order, with the file's own name as the
                // filename.
                for (File file : (ArrayList<File>) viewModel.attachments) {
                    RequestBody fileBody = RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), file);
                    attachmentParts.add(MultipartBody.Part.Companion.createFormData("attachments[" + attachmentIndex + "]", file.getName(), fileBody));
                    attachmentIndex++;
                }
                // When isConsentGiven is true the parts go to updateCallback with selectedSlot as
                // the first argument; otherwise they go to requestCallback. selectedSlot is
                // unboxed here, so a null value throws NullPointerException.
                if (viewModel.isConsentGiven) {
                    Integer num = viewModel.selectedSlot;
                    int intValue = num.intValue();
                    DisposableSet disposables = viewModel.disposables;
                    NotificationRepository notificationRepository = viewModel.contentRepository;
                    // subscribeOn runs the call on the background scheduler, while the observer is
                    // wrapped in a SchedulingObserver tied to the main-thread scheduler.
                    AsyncSingle single = notificationRepository.api.updateCallback(intValue, timeSlotIdBody, phoneBody, topicIdBody, commentBody, dateBody, attachmentParts).subscribeOn(WorkSchedulers.background);
                    TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
                    // The two consumers are RequestCallbackObserver kinds 2 and 3, wrapped in
                    // ConsumerAdapter 10 and 11. The requestCallback path uses 4, 5, 12 and 13.
                    CallbackObserver observer = new CallbackObserver(new ConsumerAdapter(10, new RequestCallbackObserver(viewModel, 2)), new ConsumerAdapter(11, new RequestCallbackObserver(viewModel, 3)));
                    try {
                        single.subscribe(new SchedulingObserver(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorUtils.subscribeFailure(e, "subscribeActual failed", e);
                    }
                    // The observer is registered only after subscribe returns, so a failed
                    // subscription is never added.
                    disposables.add(observer);
                    return;
                }
                DisposableSet disposables = viewModel.disposables;
                NotificationRepository notificationRepository = viewModel.contentRepository;
                AsyncSingle single = notificationRepository.api.requestCallback(timeSlotIdBody, phoneBody, topicIdBody, commentBody, dateBody, attachmentParts).subscribeOn(WorkSchedulers.background);
                TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
                CallbackObserver observer = new CallbackObserver(new ConsumerAdapter(12, new RequestCallbackObserver(viewModel, 4)), new ConsumerAdapter(13, new RequestCallbackObserver(viewModel, 5)));
                try {
                    single.subscribe(new SchedulingObserver(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw ErrorUtils.subscribeFailure(e, "subscribeActual failed", e);
                }
                disposables.add(observer);
                return;
            }
        }
    }
}
