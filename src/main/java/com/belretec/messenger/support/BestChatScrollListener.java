/*
 * Pages chat messages in as a RecyclerView scrolls. Each scroll event compares the adapter's item
 * count and the first and last visible positions with state kept in this listener. It asks the
 * server for another batch when the user nears the top (mode ordinal 0) or the bottom (ordinal 1).
 * The loading flag gates requests: it is set when a request goes out, and cleared when the item
 * count grows past the last recorded count or when the request fails, so further scroll events do
 * not send a second request while one is pending.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

public final class BestChatScrollListener extends RecyclerView.OnScrollListener {
    public final BestChatActivity activity;
    /**
     * Count of batches requested since the last reset. It is raised per request, lowered on
     * failure, and reset to 0 when the item count shrinks.
     */
    public int pageIndex;
    /**
     * Holds an item count, not a position: the count recorded when the list last shrank or grew
     * after a load.
     */
    public int lastFirstVisible;
    /**
     * True while a request is outstanding, and also until the first items arrive after
     * construction or after the list empties.
     */
    public boolean loading;
    public final LinearLayoutManager layoutManager;
    /**
     * Its ordinal selects the edge watched in onScrolled: 0 the top, 1 the bottom.
     */
    public final VerticalPosition mode;

    public BestChatScrollListener(LinearLayoutManager layoutManager, BestChatActivity activity, VerticalPosition mode) {
        this.activity = activity;
        pageIndex = 0;
        lastFirstVisible = 0;
        // Starts true so that the first non-empty item count is recorded as a completed load
        // before the edge check runs.
        loading = true;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        LinearLayoutManager layoutManager = this.layoutManager;
        // The endless-scroll pattern: the item count, the last and the first visible position.
        int firstVisibleItem = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.findLastVisibleItemPosition();
        int completelyVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

        // Both branches share the reset and load-finished steps and differ only in the edge test;
        // ordinals other than 0 and 1 do nothing.
        switch (mode.ordinal()) {
            case 0:
                // A shrinking count, such as after a list reload, restarts paging from page 0; an
                // empty list also re-arms loading, so the next non-empty count is treated as a
                // finished load.
                if (firstVisibleItem < lastFirstVisible) {
                    pageIndex = 0;
                    lastFirstVisible = firstVisibleItem;
                    if (firstVisibleItem == 0) {
                        loading = true;
                    }
                }

                // Growth past the recorded count means the pending batch has arrived, so loading
                // is cleared and the new count is recorded.
                if (loading && firstVisibleItem > lastFirstVisible) {
                    loading = false;
                    lastFirstVisible = firstVisibleItem;
                }

                // Request the next batch once within 5 items of the edge
                if (!loading && completelyVisibleItemCount < 5) {
                    // The test above uses the first visible position, so position 3 triggers a
                    // request and position 5 does not. pageIndex is raised before the call so that
                    // onError can undo it.
                    pageIndex++;
                    loadNextPage();
                    loading = true;
                }
                break;
            case 1:
                if (firstVisibleItem < lastFirstVisible) {
                    pageIndex = 0;
                    lastFirstVisible = firstVisibleItem;
                    if (firstVisibleItem == 0) {
                        loading = true;
                    }
                }

                if (loading && firstVisibleItem > lastFirstVisible) {
                    loading = false;
                    lastFirstVisible = firstVisibleItem;
                }

                // Request the next batch once within 5 items of the edge
                if (!loading && visibleItemCount + 5 > firstVisibleItem) {
                    // The test above uses the last visible position: with 40 items and the last
                    // visible at 36, 36 + 5 = 41 > 40, so a batch is requested; at 35 it is not.
                    pageIndex++;
                    loadNextPage();
                    loading = true;
                }
                break;
        }
    }

    /**
     * Fetches a message batch for the activity's chat on an IO thread and hands the result, on the
     * main thread, to a BestChatMessagesHandler for the signed-in user. The batch number sent
     * comes from the view model, not from pageIndex. Success leaves loading set, so onScrolled
     * clears it once the item count grows.
     */
    public final void loadNextPage() {
        int stability = BestChatActivity.stability;
        BestChatActivity activity = this.activity;
        BestChatViewModel viewModel = activity.getViewModel();
        String chatId = String.valueOf(activity.chatId);
        CurrentUserData user = SessionManager.getUserProfile();
        Integer id;
        if (user != null) {
            id = user.getId();
        } else {
            id = null;
        }
        // Throws if no user profile is stored or it has no id, before any request is made.
        Intrinsics.checkNotNull(id);
        int userId = id;
        String batchNumber = String.valueOf(viewModel.batchNumber);
        Single request = viewModel.repository.getApi().getMessages(chatId, batchNumber).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        BestChatMessagesHandler onMessages = new BestChatMessagesHandler(viewModel, userId, 0);
        Consumer onSuccess = messages -> onMessages.invoke((java.util.List) messages);
        // A failed request undoes the page increment and clears loading, so the next scroll event
        // can retry.
        Consumer<Throwable> onError = error -> {
            pageIndex--;
            loading = false;
        };
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        // Any failure while subscribing is rethrown as a NullPointerException, with the original
        // kept as its cause.
        try {
            request.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The observer is added to the view model's disposables only after subscribe has returned.
        viewModel.getDisposables().add(observer);
    }
}
