/*
 * Packs four no-argument callbacks for BestChatActivity into one Function0, chosen by the kind
 * given at construction. Kind 0 shows a yes/no dialog asking whether to delete all chat messages
 * and returns Unit. Kinds 1 and 2 return the activity's default ViewModel factory and its
 * ViewModelStore, and any other kind returns its default creation extras; these are the three
 * pieces an androidx ViewModel lookup asks for.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BestChatFunction extends Lambda implements Function0 {

    public final int kind;
    public final BestChatActivity activity;

    public BestChatFunction(BestChatActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 has a side effect; the other branches just read from the activity, so they
        // can be called any number of times.
        switch (this.kind) {
            case 0:
                BestChatActivity bestChatActivity = this.activity;
                String string = bestChatActivity.getResources().getString(R.string.norrifen_app_family_chat_delete_all_messages_question);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = bestChatActivity.getResources().getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The no label goes into the dialog without the null check that the question and
                // yes strings get.
                DialogHelper.showDialog(bestChatActivity, string, string2, bestChatActivity.getResources().getString(R.string.no), new ActionCallback(0), new BestChatClickListener(bestChatActivity, 4), null, null);
                return Unit.INSTANCE;
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
