/*
 * Handles clicks for two controls on a SwipeFragment's game screen, and the variant fixed at
 * construction picks the action. Variant 0 takes the first entry of the adapter's adItems list,
 * puts it at the front of items, refreshes the adapter and bounces the list view. Any other
 * variant opens a GameNavigationDialogFragment sheet that carries the badge counts from the
 * fragment's view model, then clears that badge.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {
    public final int variant;
    public final SwipeFragment fragment;
    public final GameFragmentBinding binding;

    public GameClickListener(SwipeFragment fragment, GameFragmentBinding binding, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                SwipeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameFragmentBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The adapter property must be set before any click. If it is still null, an
                // uninitialized-property exception is thrown.
                GameNameAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Moves the most recently removed name back to the top of the list
                ArrayList removed = adapter.adItems;
                // With an empty adItems list nothing moves and no refresh happens, but the bounce
                // animation below still plays.
                if (!removed.isEmpty()) {
                    GameNameResponse response = (GameNameResponse) removed.get(0);
                    removed.remove(0);
                    ArrayList items = adapter.items;
                    Intrinsics.checkNotNull(response);
                    items.add(0, response);
                    adapter.notifyDataSetChanged();
                }
                View gameRecycler = binding.recyclerList;
                Intrinsics.checkNotNullExpressionValue(gameRecycler, "gameRecycler");
                gameRecycler.startAnimation(AnimationUtils.loadAnimation(gameRecycler.getContext(), R.anim.bounce));
                return;
            }
            default: {
                SwipeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameFragmentBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                BadgeResponse badge = fragment.getViewModel().getBadgeResponse();
                GameNavigationDialogFragment sheet = new GameNavigationDialogFragment();
                // Without a badge response the sheet is shown with no arguments at all.
                if (badge != null) {
                    Bundle bundle = new Bundle();
                    Integer matches = badge.getMatches();
                    // A missing matches count is sent as 0.
                    bundle.putInt("matches", matches != null ? matches.intValue() : 0);
                    Integer partner = badge.getPartner();
                    int partnerCount;
                    // partner wins over invites, and invites is used only when partner is null.
                    // For example, partner null and invites 3 sends 3, and both null sends 0.
                    if (partner != null) {
                        partnerCount = partner;
                    } else {
                        Integer invites = badge.getInvites();
                        partnerCount = invites != null ? invites.intValue() : 0;
                    }
                    bundle.putInt("partner", partnerCount);
                    sheet.setArguments(bundle);
                }
                // The view model's badge is cleared and the title bar's left badge is set to 0
                // before the sheet is shown.
                fragment.getViewModel().setBadgeResponse(null);
                binding.titleBar.setLeftBadge(0);
                sheet.show(fragment.getChildFragmentManager(), "bottomFragment");
                return;
            }
        }
    }
}
