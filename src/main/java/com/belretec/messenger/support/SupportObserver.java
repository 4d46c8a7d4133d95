/*
 * Observer for one-shot events on a callback-request screen, where jumpOffset, fixed at
 * construction, picks the event type it handles. 0 fills the form from a callback response, 1
 * toggles the activity's progress spinner and 2 shows a request-failed alert. 3 logs an event,
 * posts a confirmation and closes the screen, and any other value rescales picked images into
 * attachments. Each branch takes the payload out of the OneShot and does nothing when it is null.
 * All state lives in the fragment, its view model and its bindings; the observer holds only the
 * fragment.
 */
package com.belretec.messenger.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CallbackResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TopicResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SupportObserver implements Observer2 {
    public final int jumpOffset;
    public final RequestCallbackFragment rotPos;

    public SupportObserver(RequestCallbackFragment requestCallbackFragment, int i) {
        this.jumpOffset = i;
        this.rotPos = requestCallbackFragment;
    }

    @Override
    public final void onChanged(Object item) {
        // Any throwable, including a checked IOException from file output, is rethrown unchanged
        // by the catch below.
        try {
            int i = this.jumpOffset;
            RequestCallbackFragment requestCallbackFragment = this.rotPos;
            // Every event must be a OneShot, or the cast throws ClassCastException.
            OneShot oneShot = (OneShot) item;
            switch (i) {
                case 0:
                    // Throws if the observer holds a null fragment.
                    Intrinsics.checkNotNullParameter(requestCallbackFragment, "");
                    CallbackResponse callbackResponse = (CallbackResponse) oneShot.take();
                    TimeslotInfoResponse timeslotInfoResponse = null;
                    if (callbackResponse != null) {
                        CommentBinding binding = requestCallbackFragment.binding;
                        // A null binding is reported as an uninitialized property access; that
                        // call always throws, so the throw null after it never runs.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE.
                        binding.savedCommentDivider.setVisibility(8);
                        // Topics and timeslots are appended, not replaced, so a second response
                        // adds to what the lists already hold.
                        ArrayList<TopicResponse> topics = requestCallbackFragment.reasonList;
                        topics.addAll(callbackResponse.getTopics());
                        ArrayList<TimeslotInfoResponse> timeslots = requestCallbackFragment.attachmentList;
                        timeslots.addAll(callbackResponse.getTimeslots());
                        // In edit mode the form is prefilled from the view model: the phone number
                        // goes into expandArrow, the comment into commentEditText, and the
                        // matching topic's text into saveButton.
                        if (requestCallbackFragment.getViewModel().isEditing) {
                            String phoneNumber = requestCallbackFragment.getViewModel().phoneNumber;
                            ((EditText) binding.expandArrow).setText(phoneNumber);
                            String comment = requestCallbackFragment.getViewModel().comment;
                            ((EditText) binding.commentEditText).setText(comment);
                            // Every topic is scanned, so if several share topicId, the last one's
                            // text stays on the button.
                            for (TopicResponse topicResponse : topics) {
                                if (Intrinsics.areEqual(topicResponse.getId(), requestCallbackFragment.getViewModel().topicId)) {
                                    ((TextView) binding.saveButton).setText(topicResponse.getTopic());
                                }
                            }
                            // The attachment label (0 is View.VISIBLE) shows only when a file was
                            // already attached; for example, a count of 2 formats the string with
                            // "2".
                            if (requestCallbackFragment.getViewModel().attachedFileCount > 0) {
                                TextView cancelButton = (TextView) binding.cancelButton;
                                cancelButton.setVisibility(0);
                                cancelButton.setText(requestCallbackFragment.getResources().getString(R.string.norrifen_app_settings_customer_care_callback_files_attached, String.valueOf(requestCallbackFragment.getViewModel().attachedFileCount)));
                            }
                            // Marks every timeslot whose id equals timeslotId as selected and
                            // remembers its group; with several matches, the last group wins.
                            for (TimeslotInfoResponse timeslotInfo : timeslots) {
                                for (TimeslotResponse timeslotResponse : timeslotInfo.getTimeslots()) {
                                    if (Intrinsics.areEqual(timeslotResponse.getId(), requestCallbackFragment.getViewModel().timeslotId)) {
                                        timeslotInfoResponse = timeslotInfo;
                                        timeslotResponse.setSelected(Boolean.TRUE);
                                    }
                                }
                            }
                            // Binds the group that holds the saved timeslot, or else falls back to
                            // the first group; with no groups, nothing is bound.
                            if (timeslotInfoResponse != null) {
                                requestCallbackFragment.bindTimeslotInfo(timeslotInfoResponse);
                                break;
                            } else if (!timeslots.isEmpty()) {
                                TimeslotInfoResponse firstTimeslot = timeslots.get(0);
                                Intrinsics.checkNotNullExpressionValue(firstTimeslot, "get(...)");
                                requestCallbackFragment.bindTimeslotInfo(firstTimeslot);
                                break;
                            }
                        } else if (!timeslots.isEmpty()) {
                            TimeslotInfoResponse defaultTimeslot = timeslots.get(0);
                            Intrinsics.checkNotNullExpressionValue(defaultTimeslot, "get(...)");
                            requestCallbackFragment.bindTimeslotInfo(defaultTimeslot);
                            break;
                        }
                    }
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(requestCallbackFragment, "");
                    // The payload is the spinner state: true starts the progress view held in
                    // closeButton of the activity binding, and false stops it.
                    Boolean bool = (Boolean) oneShot.take();
                    if (bool != null) {
                        boolean spinning = bool.booleanValue();
                        // The hosting activity must be a SupportActivity, or the cast throws.
                        ViewCartItemBinding viewCartItemBinding = ((SupportActivity) requestCallbackFragment.requireActivity()).binding;
                        if (viewCartItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((NorrifenProgress) viewCartItemBinding.closeButton).setSpinning(spinning);
                        break;
                    }
                    break;
                case 2:
                    Intrinsics.checkNotNullParameter(requestCallbackFragment, "");
                    // Only the presence of an ErrorMessage matters; its contents are not read, and
                    // the alert always uses the same two strings.
                    if (((ErrorMessage) oneShot.take()) != null) {
                        SupportActivity supportActivity = (SupportActivity) requestCallbackFragment.requireActivity();
                        supportActivity.showAlert(requestCallbackFragment.getResources().getString(R.string.an_error_occurred), requestCallbackFragment.getResources().getString(R.string.norrifen_app_settings_customer_care_callback_request_failed_error), MessageType.ERROR);
                        break;
                    }
                    break;
                case 3:
                    Intrinsics.checkNotNullParameter(requestCallbackFragment, "");
                    ActiveRequestResponse activeRequestResponse = (ActiveRequestResponse) oneShot.take();
                    if (activeRequestResponse != null) {
                        // Any non-null response counts as success. The event is logged, a message
                        // chosen by isEditing is posted to the activity view model, and the screen
                        // is closed only after that post.
                        boolean editing = requestCallbackFragment.getViewModel().isEditing;
                        Strings.logEvent(requestCallbackFragment.tracker, editing ? "callback_did_update" : "callback_did_create", null);
                        Resources resources;
                        int messageId;
                        if (requestCallbackFragment.getViewModel().isEditing) {
                            resources = requestCallbackFragment.getResources();
                            messageId = R.string.norrifen_app_settings_customer_care_callback_cancelled_message;
                        } else {
                            resources = requestCallbackFragment.getResources();
                            messageId = R.string.norrifen_app_settings_customer_care_callback_requested_message_title;
                        }
                        String message = resources.getString(messageId);
                        Intrinsics.checkNotNull(message);
                        requestCallbackFragment.getActivityViewModel().messageEvent.post(new OneShot(message));
                        ((SupportActivity) requestCallbackFragment.requireActivity()).closeScreen();
                        break;
                    }
                    break;
                default:
                    Intrinsics.checkNotNullParameter(requestCallbackFragment, "");
                    // The payload is an array of picked file paths.
                    String[] paths = (String[]) oneShot.take();
                    if (paths != null) {
                        // The label counts new and already attached files together: 2 paths with
                        // attachedFileCount 3 shows "5".
                        int length = paths.length + requestCallbackFragment.getViewModel().attachedFileCount;
                        CommentBinding binding = requestCallbackFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding.cancelButton).setVisibility(0);
                        // The binding is read and null-checked again before the label text is set.
                        CommentBinding freshBinding = requestCallbackFragment.binding;
                        if (freshBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = requestCallbackFragment.getResources().getString(R.string.norrifen_app_settings_customer_care_callback_files_attached, String.valueOf(length));
                        ((TextView) freshBinding.cancelButton).setText(string);
                        ArrayList files = new ArrayList();
                        for (String path : paths) {
                            files.add(new File(path));
                        }
                        // The view model list is cleared before processing, and results are added
                        // only after every file succeeds, so a failure midway leaves the list
                        // empty and the exception propagates.
                        requestCallbackFragment.getViewModel().attachedFiles.clear();
                        ArrayList<File> attachedFiles = requestCallbackFragment.getViewModel().attachedFiles;
                        ArrayList savedFiles = new ArrayList();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes to 32-bit ARGB; decodeFile returns null for an unreadable image,
                        // which then fails checkNotNull.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Iterator it = files.iterator();
                        while (it.hasNext()) {
                            File file = (File) it.next();
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                            Intrinsics.checkNotNull(bitmap);
                            // The target size is half of each side, using integer division: a
                            // 1001x600 image gives 500x300, scaled by 500/1001 and 300/600.
                            int height = bitmap.getHeight() / 2;
                            int width = bitmap.getWidth() / 2;
                            RotateAnimation rotateAnimation = AppUtils.spinAnimation;
                            int sourceWidth = bitmap.getWidth();
                            int sourceHeight = bitmap.getHeight();
                            // Scale the decoded image down to half its size.
                            Matrix matrix = new Matrix();
                            // The scale factors are computed in float so they are not truncated to
                            // zero.
                            matrix.postScale((float) width / sourceWidth, (float) height / sourceHeight);
                            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, false);
                            String name = file.getName();
                            // Writes the scaled PNG into app-private storage under the original
                            // file name, replacing any existing file (mode 0 is MODE_PRIVATE); PNG
                            // is lossless, so the quality value of 100 has no effect.
                            FileOutputStream stream = requestCallbackFragment.requireActivity().openFileOutput(name, 0);
                            Intrinsics.checkNotNull(scaledBitmap);
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.close();
                            // A second copy is saved to the cache, and that file, not the private
                            // one, becomes the attachment; the bitmap is recycled only after both
                            // writes.
                            File savedFile = AppUtils.saveBitmapToCache(requestCallbackFragment.requireContext(), scaledBitmap);
                            scaledBitmap.recycle();
                            Intrinsics.checkNotNull(savedFile);
                            savedFiles.add(savedFile);
                        }
                        attachedFiles.addAll(savedFiles);
                        break;
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the compiler
            // treat the statement as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
