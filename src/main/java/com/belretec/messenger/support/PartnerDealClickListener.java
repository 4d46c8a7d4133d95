/*
 * Handles a tap on a deal in the partner deals list. The deal is first logged as an analytics
 * event carrying the current user's id, the deal's id and its title. Then a details screen, given
 * the deal as its "deal_object" argument, is added over the list and placed on the back stack. The
 * target must be a PartnerDealsFragment, because invoke casts it to one.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Written for PartnerDealsFragment (PartnerDealClickListener(29, fragment)): the partner-deal case of
 * MultiLambda2 (a function object of many unrelated callbacks whose other cases need classes not in
 * the build), until MultiLambda2 compiles. A tapped deal is tracked and its details open over the
 * list, in the host's container, on the back stack.
 */
public final class PartnerDealClickListener implements Function1<PartnerDeal, Unit> {
    public final int key;
    public final Object target;

    public PartnerDealClickListener(int key, Object target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final Unit invoke(PartnerDeal partnerDeal) {
        Intrinsics.checkNotNullParameter(partnerDeal, "it");
        String id = partnerDeal.getId();
        String title = partnerDeal.getTitle();
        // A deal without a title is logged with an empty context rather than a null one.
        if (title == null) {
            title = "";
        }
        PartnerDealsFragment partnerDealsFragment = (PartnerDealsFragment) this.target;
        // The id must not be null: a deal without one throws here, before anything is logged or
        // shown.
        Intrinsics.checkNotNullParameter(id, "articleId");
        partnerDealsFragment.getTracker().getClass();
        CurrentUserData currentUserData = SessionManager.getUserProfile();
        // With no signed-in profile this id is null, and String.valueOf then logs the text "null"
        // as user_id.
        Object id2 = currentUserData != null ? currentUserData.getId() : null;
        EventTracker.trackEvent("pd_did_tap_partner_offer", "r80ikl", MapsKt.linkedMapOf(new Pair("user_id", String.valueOf(id2)), new Pair("content_id", id), new Pair("context", title)));
        FragmentManager fragmentManager = partnerDealsFragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so Back slides the details
        // out the same way they came in.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        // In a ModularScreenHolderActivity the details go into the modular container; in any other
        // host they go into the features holder's.
        int containerId = partnerDealsFragment.getActivity() instanceof ModularScreenHolderActivity ? R.id.modular_fragmentContainer : R.id.container_features_holder;
        PartnerDealDetailsFragment partnerDealDetailsFragment = new PartnerDealDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deal_object", partnerDeal);
        partnerDealDetailsFragment.setArguments(bundle);
        String tag = Reflection.getOrCreateKotlinClass(PartnerDealDetailsFragment.class).getSimpleName();
        // add rather than replace keeps the list fragment in place beneath the details.
        fragmentTransaction.add(containerId, partnerDealDetailsFragment, tag);
        // The class's simple name serves as both the fragment tag and the back-stack entry name.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
        return Unit.INSTANCE;
    }
}
