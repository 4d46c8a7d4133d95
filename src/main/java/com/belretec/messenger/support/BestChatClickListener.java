/*
 * One listener type serves both view clicks and dialog buttons in the best-chat screen, and
 * clickKind picks the action. Kind 0 opens the matched user's profile preview, 1 goes back, 2
 * reports the selected message, 3 dismisses the overlay and both bottom sheets, and every other
 * kind deletes the conversation. The two network branches raise the view model's progress flag and
 * build an RxJava Single on the IO scheduler, observed on the main thread. Results go to handler
 * objects built on the same model, and each observer is added to the model's disposables after
 * subscribing.
 */
package com.belretec.messenger.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MultipartBody;

public final class BestChatClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Fixed at construction: 0 profile, 1 back, 2 report, 3 dismiss, any other value deletes the
     * chat.
     */
    public final int clickKind;
    public final BestChatActivity activity;

    public BestChatClickListener(BestChatActivity activity, int clickKind) {
        this.clickKind = clickKind;
        this.activity = activity;
    }

    /** As a dialog's button (the delete confirmation's yes, BestChatFunction kind 0): the same action. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are not used; casting null selects the View overload, which
        // never reads its argument.
        onClick((View) null);
    }

    @Override
    public final void onClick(View view) {
        BestChatActivity activity = this.activity;
        switch (this.clickKind) {
            case 0: {
                int matchUserId = activity.matchUserId;
                Intent intent = new Intent(activity, BBAdditionalActivity.class);
                Bundle bundle = new Bundle();
                // Both ids travel inside a nested Bundle under the "info" extra, not as top-level
                // extras of the intent.
                bundle.putInt("matchUserId", matchUserId);
                // The match (the chat's conversation), which the profile's send button writes to.
                bundle.putInt("matchId", activity.chatId);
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
                // The reason is read before the input is cleared below, so the cleared text never
                // reaches the request.
                String reason = binding.reportSheet.reasonInput.getText().toString();
                binding = activity.binding;
                binding.reportSheet.reasonInput.setText("");
                activity.bottomReportSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                BestChatViewModel model = activity.getViewModel();
                // With no selected message both the id and the text stay null, so nothing is sent,
                // although the input is already cleared and the sheet hidden.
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

                // Both values are required; otherwise the progress flag is not raised and no
                // request or observer is created.
                if (messageId != null && messageText != null) {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("message", messageText);
                    // An empty input still yields an empty string here, so the form then carries
                    // an empty "reason" part next to "message".
                    if (reason != null) {
                        builder.addFormDataPart("reason", reason);
                    }

                    model.progress.updateValue(new OneShot(Boolean.TRUE));
                    // The API takes the id as text, e.g. id 42 is sent as "42".
                    String messageIdText = messageId.toString();
                    MultipartBody body = builder.build();
                    NotificationRepository repository = model.repository;
                    // Dereferencing the repository makes a null repository fail here with a
                    // NullPointerException, before any request is built.
                    repository.getClass();
                    // The request runs on the background scheduler, and results are delivered on
                    // the main thread.
                    Single single = repository.getApi().reportMessage(messageIdText, body).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Success and error are routed to two ChatResultHandler instances on the same
                    // model, told apart by kinds 1 and 2.
                    ChatResultHandler successHandler = new ChatResultHandler(model, 1);
                    Consumer onSuccess = successHandler::invoke;
                    ChatResultHandler errorHandler = new ChatResultHandler(model, 2);
                    Consumer<Throwable> onError = errorHandler::invoke;
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);

                    // Follows RxJava's subscribe contract: a NullPointerException passes through
                    // unchanged, while any other throwable is wrapped in one with the original as
                    // its cause.
                    try {
                        single.observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }

                    // Registered only after subscribe returns, so a failed subscription leaves
                    // nothing in the disposables.
                    model.getDisposables().add(observer);
                }

                return;
            }
            case 3: {
                // Unlike the report branch, this leaves the reason input untouched.
                activity.binding.overlay.setVisibility(View.GONE);
                activity.bottomReportSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            default: {
                BestChatViewModel model = activity.getViewModel();
                // The chat id is sent as a string, e.g. 17 becomes "17".
                String chatId = String.valueOf(activity.chatId);
                model.progress.updateValue(new OneShot(Boolean.TRUE));
                NotificationRepository repository = model.repository;
                repository.getClass();
                Single single = repository.getApi().deleteConversation(chatId).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The success consumer captures the model and the chat id string; kind 3 selects
                // its delete path.
                CapturingLambda deleteHandler = new CapturingLambda(model, 3, chatId);
                Consumer onSuccess = deleteHandler::invoke;
                // Delete failures go to the kind 0 handler, separate from the report handlers.
                ChatResultHandler errorHandler = new ChatResultHandler(model, 0);
                Consumer<Throwable> onError = errorHandler::invoke;
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);

                try {
                    single.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }

                model.getDisposables().add(observer);
                return;
            }
        }
    }
}
