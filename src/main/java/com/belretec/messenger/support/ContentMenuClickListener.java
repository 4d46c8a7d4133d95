/*
 * Handles two menu clicks on a ContentMenuFragment, chosen by mode. Mode 0 opens the yes/no screen
 * through BaseNavigationActivity, and any other mode starts FragmentHolderActivity with the
 * integer 14 in its "type" extra. Both paths call z0() on the fragment after starting the screen.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ContentMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentMenuFragment owner;

    public ContentMenuClickListener(ContentMenuFragment contentMenuFragment, int i) {
        this.mode = i;
        this.owner = contentMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContentMenuFragment contentMenuFragment = this.owner;
                // checkNotNullParameter throws if the owner fragment is null.
                Intrinsics.checkNotNullParameter(contentMenuFragment, "this$0");
                // The result of q0() is cast to BaseNavigationActivity, so any other type throws
                // ClassCastException.
                BaseNavigationActivity.startYesNoScreen((BaseNavigationActivity) contentMenuFragment.q0());
                contentMenuFragment.z0();
                return;
            default:
                ContentMenuFragment contentMenuFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(contentMenuFragment2, "this$0");
                BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) contentMenuFragment2.q0();
                Intent intent = new Intent(baseNavigationActivity, FragmentHolderActivity.class);
                intent.putExtra("type", 14);
                baseNavigationActivity.startActivity(intent);
                contentMenuFragment2.z0();
                return;
        }
    }
}
