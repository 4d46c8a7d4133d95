/*
 * Packs many small deferred tasks into one Runnable. The constructor stores an integer kind and an
 * owner object, and run switches on the kind and casts the owner to the type that branch expects.
 * A kind paired with an owner of another type fails with ClassCastException when it runs. Every
 * kind not matched by cases 0 to 10, including negative ones, falls to the default branch, which
 * treats the owner as an image reader to close once idle.
 */
package com.belretec.messenger.support;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.scanner.SearchPartnerScannerActivity;

import java.util.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object owner;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImagePipeline imagePipeline = (ImagePipeline) this.owner;
                Object obj = imagePipeline.lock;
                // Closing happens under the pipeline's lock and sets closed last, so a second run,
                // or another closer taking the same lock, does nothing; the reader is drained
                // before it is closed.
                synchronized (obj) {
                    if (!imagePipeline.closed) {
                        imagePipeline.reader.drain();
                        imagePipeline.reader.close();
                        imagePipeline.resource.release();
                        imagePipeline.listener.dispose();
                        imagePipeline.closed = true;
                    }
                }
                return;
            case 1:
                int i = SearchPartnerScannerActivity.$r8$clinit;
                SearchPartnerScannerActivity searchPartnerScannerActivity = (SearchPartnerScannerActivity) this.owner;
                Intrinsics.checkNotNullParameter(searchPartnerScannerActivity, "this$0");
                ScannerViewModel viewModel = (ScannerViewModel) searchPartnerScannerActivity.viewModelDelegate.getValue();
                // The loading state is created once per view model; later runs reuse it and skip
                // requesting the provider again.
                if (viewModel.loadingState == null) {
                    viewModel.loadingState = new MutableLoadingState();
                    NorrifenApp norrifenApp = NorrifenApp.instance;
                    ProviderFuture providerFuture = androidx.camera.lifecycle.b.b(ContextUtils.wrap(ViewStyles.getAppContext()));
                    // The posted runnable, holding the view model and the future, is registered on
                    // the future to run on the main executor.
                    providerFuture.addListener(new PostLayoutRunnable(
                            viewModel, 8, providerFuture), ExecutorCompat.getMainExecutor(ContextUtils.wrap(ViewStyles.getAppContext())));
                }
                androidx.lifecycle.c loadingState = viewModel.loadingState;
                Intrinsics.checkNotNull(loadingState);
                ScannerCallback scannerCallback = new ScannerCallback(searchPartnerScannerActivity, 0);
                loadingState.b(searchPartnerScannerActivity, new ConsumerAdapter(scannerCallback, 16));
                return;
            case 2:
                FlexLayoutHelper flexLayoutHelper = (FlexLayoutHelper) this.owner;
                // The deque's monitor is held for the whole join, so writers that also lock it
                // cannot change it mid-loop. Every entry is followed by the separator, including
                // the last: entries a and b with separator ; give a;b;.
                synchronized (((ArrayDeque) flexLayoutHelper.buffer)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) flexLayoutHelper.host).edit();
                    String key = (String) flexLayoutHelper.extra;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) flexLayoutHelper.buffer) {
                        builder.append(entry);
                        builder.append((String) flexLayoutHelper.target);
                    }
                    // commit writes synchronously, on whatever thread runs this task.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 3:
                View view = (View) this.owner;
                ((InputMethodManager) view.getContext().getSystemService("input_method"))
                        .showSoftInput(view, 0);
                return;
            case 4:
                androidx.recyclerview.widget.c adapter = (ItemsAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyDataSetChanged();
                return;
            case 5:
                ((CancellableFuture) ((CornerPathBuilder) this.owner).tempPoint).cancel(true);
                return;
            case 6:
                DisposableHolder disposableHolder = (DisposableHolder) this.owner;
                Disposable disposable = disposableHolder.disposable;
                // Clearing the field after disposing makes a repeat run a no-op.
                if (disposable != null) {
                    disposable.dispose();
                    disposableHolder.disposable = null;
                    return;
                }
                return;
            case 7:
                DispatchTarget dispatchTarget = (DispatchTarget) this.owner;
                dispatchTarget.dispatch(dispatchTarget);
                return;
            case 8:
                BatchQueue.flush((BatchQueue) this.owner);
                return;
            case 9:
                ServiceIntentRequest request = (ServiceIntentRequest) this.owner;
                // Logs a warning, then completes the request's pending result with null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.listeners.trySetResult(null);
                return;
            case 10:
                WorkDispatcher workDispatcher = (WorkDispatcher) this.owner;
                // getClass acts as a null check, so a null owner throws here before anything is
                // posted.
                workDispatcher.getClass();
                DispatchingCallback2 callback = new DispatchingCallback2(21, workDispatcher);
                ((TaskRunner) workDispatcher.executor).post(callback);
                return;
            default:
                ((ImageReaderProxy) this.owner).closeWhenIdle();
                return;
        }
    }
}
