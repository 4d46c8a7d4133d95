/*
 * One-argument callback that receives a GeneralResponse. When shouldLoad is set, it starts
 * ContentWallBookmarkLoader in the view model's viewModelScope and stores the launched job in
 * loadJob. Both variant values run the same steps, and every call returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResponseHandler extends Lambda implements Function1 {
    public final int variant;
    public final boolean shouldLoad;
    public final ContentWallSearchViewModel viewModel;

    public SearchResponseHandler(boolean shouldLoad, ContentWallSearchViewModel viewModel, int i) {
        super(1);
        this.variant = i;
        this.shouldLoad = shouldLoad;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for a non-null argument that is not a
                // GeneralResponse; apart from that, the response is not used.
                GeneralResponse response = (GeneralResponse) obj;
                if (this.shouldLoad) {
                    ContentWallSearchViewModel viewModel = this.viewModel;
                    // Each call with shouldLoad true launches a new loader and replaces loadJob
                    // with its job.
                    viewModel.loadJob = CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new ContentWallBookmarkLoader(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                GeneralResponse response2 = (GeneralResponse) obj;
                if (this.shouldLoad) {
                    ContentWallSearchViewModel viewModel2 = this.viewModel;
                    viewModel2.loadJob = CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel2), null, null, new ContentWallBookmarkLoader(viewModel2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
