package com.belretec.messenger.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message;

import okhttp3.MultipartBody;

public final class BestChatClickListener implements View.OnClickListener {
    public final int clickKind;
    public final BestChatActivity activity;

    public BestChatClickListener(BestChatActivity activity, int clickKind) {
        this.clickKind = clickKind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BestChatActivity activity = this.activity;
        // 0 opens the profile preview, 1 goes back, 2 sends the report, and 3 hides both sheets.
        // Any other kind deletes the conversation.
        switch (this.clickKind) {
            case 0: {
                int matchUserId = activity.matchUserId;
                Intent intent = new Intent(activity, BBAdditionalActivity.class);
                Bundle bundle = new Bundle();
                // matchUserId and enableMessaging go inside the "info" bundle, while screenType is
                // a top-level extra.
                bundle.putInt("matchUserId", matchUserId);
                bundle.putBoolean("enableMessaging", true);
                intent.putExtra("info", bundle);
                intent.putExtra("screenType", "match_profile_preview_screen");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                activity.onBackPressed();
                return;
            }
            case 2: {
                BestChatBinding binding = activity.binding;
                // The reason is read before the input is cleared, so the typed text is what gets
                // sent.
                String reason = ((EditText) ((ReportSheetBinding) binding.reportSheet).reasonInput).getText().toString();
                binding = activity.binding;
                ((EditText) ((ReportSheetBinding) binding.reportSheet).reasonInput).setText("");
                BottomSheetBehavior reportSheetBehavior = activity.bottomReportSheetBehavior;
                // 5 is BottomSheetBehavior.STATE_HIDDEN.
                reportSheetBehavior.setState(5);
                BestChatViewModel model = activity.getViewModel();
                Message selected = model.selectedMessage;
                Integer messageId;
                if (selected != null) {
                    messageId = selected.getId();
                } else {
                    messageId = null;
                }

                selected = model.selectedMessage;
                String messageText;
                if (selected != null) {
                    messageText = selected.getMessage();
                } else {
                    messageText = null;
                }

                // Nothing is sent unless the selected message has both an id and text. The sheet
                // is hidden and the input cleared regardless.
                if (messageId != null && messageText != null) {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("message", messageText);
                    if (reason != null) {
                        // An empty reason is still attached as an empty part.
                        builder.addFormDataPart("reason", reason);
                    }

                    model.progress.emit(new OneShot(Boolean.TRUE));
                    String messageIdText = messageId.toString();
                    MultipartBody body = builder.build();
                    ChatRepository repository = model.repository;
                    repository.getClass();
                    // The request runs on the background scheduler, and results are delivered on
                    // the main thread through ObserveOnObserver.
                    RxSingle single = repository.contentService.reportMessage(messageIdText, body).subscribeOn(BackgroundSchedulers.DEFAULT);
                    RxScheduler scheduler = MainSchedulers.mainThread();
                    ChatResultHandler successHandler = new ChatResultHandler(model, 1);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(13, successHandler);
                    ChatResultHandler errorHandler = new ChatResultHandler(model, 2);
                    ConsumerAdapter onError = new ConsumerAdapter(14, errorHandler);
                    ConsumerObserver observer = new ConsumerObserver(onSuccess, onError);

                    try {
                        // A NullPointerException propagates unchanged, and any other Throwable is
                        // wrapped.
                        single.subscribeActual(new ObserveOnObserver(observer, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e);
                    }

                    // The observer is tracked so it can be disposed along with the model's other
                    // subscriptions.
                    model.disposables.add(observer);
                }

                return;
            }
            case 3: {
                BestChatBinding binding = activity.binding;
                // 8 is View.GONE.
                binding.overlay.setVisibility(8);
                BottomSheetBehavior reportSheetBehavior = activity.bottomReportSheetBehavior;
                reportSheetBehavior.setState(5);
                BottomSheetBehavior sheetBehavior = activity.bottomSheetBehavior;
                sheetBehavior.setState(5);
                return;
            }
            default: {
                BestChatViewModel model = activity.getViewModel();
                String chatId = String.valueOf(activity.chatId);
                model.progress.emit(new OneShot(Boolean.TRUE));
                ChatRepository repository = model.repository;
                repository.getClass();
                RxSingle single = repository.contentService.deleteConversation(chatId).subscribeOn(BackgroundSchedulers.DEFAULT);
                RxScheduler scheduler = MainSchedulers.mainThread();
                // The success handler captures chatId so it knows which conversation was removed.
                CapturingLambda deleteHandler = new CapturingLambda(model, 3, chatId);
                ConsumerAdapter onSuccess = new ConsumerAdapter(15, deleteHandler);
                ChatResultHandler errorHandler = new ChatResultHandler(model, 0);
                ConsumerAdapter onError = new ConsumerAdapter(16, errorHandler);
                ConsumerObserver observer = new ConsumerObserver(onSuccess, onError);

                try {
                    single.subscribeActual(new ObserveOnObserver(observer, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw CodeHelpers.wrapFailure(e, "subscribeActual failed", e);
                }

                model.disposables.add(observer);
                return;
            }
        }
    }
}
