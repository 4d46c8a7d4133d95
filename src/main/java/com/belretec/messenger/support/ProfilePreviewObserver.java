/*
 * Observes single-use events for the profile preview fragment and takes a different path depending
 * on caseIndex. Index 0 forwards a Boolean to the fragment. Any other index takes a profile
 * response, scores how complete it is, stores that score on the fragment and then refreshes the
 * icon, profile card, details view and title from it. A null value taken from the event is ignored
 * on both paths. Whenever the profile path finds the binding null, the method ends by throwing
 * instead of updating views.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;

public final class ProfilePreviewObserver implements IA0 {
    /**
     * Chooses the branch in onChanged, so one class can back two observers: 0 handles Boolean
     * events and any other value handles profile responses.
     */
    public final int caseIndex;
    public final BBProfilePreviewFragment fragment;

    public ProfilePreviewObserver(BBProfilePreviewFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        OneShot oneShot = (OneShot) obj;
        BBProfilePreviewFragment fragment = this.fragment;
        switch (i) {
            case 0:
                b90.f(fragment, "");
                // A null taken value means there is nothing to deliver, so the fragment is left
                // untouched.
                Boolean bool = (Boolean) oneShot.take();
                if (bool != null) {
                    fragment.onBooleanEvent(bool);
                    return;
                }
                return;
            default:
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) oneShot.take();
                if (profileBabyBuddiesResponse != null) {
                    b90.f(fragment, "");
                    // Each later step reads fragment.binding again and checks it for null before
                    // using it.
                    NamesignDesignItemBinding binding = fragment.binding;
                    int completion = 0;
                    // A null binding skips the scoring entirely and ends at the throw at the
                    // bottom of this branch.
                    if (binding != null) {
                        ((View) binding.cancelButton).setVisibility(8);
                        // Profile completion in percent: images count 20, every other filled section 10
                        if (profileBabyBuddiesResponse.getImages() != null && !profileBabyBuddiesResponse.getImages().isEmpty()) {
                            // This is an assignment, not an addition, which works only because it
                            // is the first check and completion is still 0; the maximum is 20 plus
                            // eight sections of 10, which makes 100.
                            completion = 20;
                        }
                        if (profileBabyBuddiesResponse.getZip() != null) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getBirthdate() != null) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getAttributes() != null && !profileBabyBuddiesResponse.getAttributes().isEmpty()) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getTargets() != null && !profileBabyBuddiesResponse.getTargets().isEmpty()) {
                            completion += 10;
                        }
                        // Text sections count only when non-empty, so a description of "" adds
                        // nothing; for example, images plus zip, birthdate and motto give
                        // 20+10+10+10 = 50.
                        if (profileBabyBuddiesResponse.getDescription() != null && !TextUtils.isEmpty(profileBabyBuddiesResponse.getDescription())) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getAnnoying() != null && !TextUtils.isEmpty(profileBabyBuddiesResponse.getAnnoying())) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getInspiration() != null && !TextUtils.isEmpty(profileBabyBuddiesResponse.getInspiration())) {
                            completion += 10;
                        }
                        if (profileBabyBuddiesResponse.getMotto() != null && !TextUtils.isEmpty(profileBabyBuddiesResponse.getMotto())) {
                            completion += 10;
                        }
                        // Stored on the fragment because the card binding and the title below read
                        // fragment.mode rather than the local value, so this assignment has to
                        // come before them.
                        fragment.mode = completion;
                        // Only a profile with every scored section filled reaches exactly 100 and
                        // gets the full-profile icon; any lower score shows the info icon.
                        if (completion == 100) {
                            NamesignDesignItemBinding iconBinding = fragment.binding;
                            if (iconBinding != null) {
                                ((ImageView) iconBinding.birthTime).setImageResource(R.drawable.ic_fullprofile);
                            } else {
                                // If the binding is gone at this point, the method ends by
                                // throwing and leaves the icon unchanged.
                                b90.n("binding");
                                throw null;
                            }
                        } else {
                            NamesignDesignItemBinding iconBinding = fragment.binding;
                            if (iconBinding != null) {
                                ((ImageView) iconBinding.birthTime).setImageResource(R.drawable.info);
                            } else {
                                b90.n("binding");
                                throw null;
                            }
                        }
                        Context context = fragment.s0();
                        NamesignDesignItemBinding cardBinding = fragment.binding;
                        if (cardBinding != null) {
                            CardView cardViewParent = (CardView) ((CardParentBinding) cardBinding.secondPhotoView).card;
                            b90.e(cardViewParent, "cardViewParent");
                            // The card gets the score just stored in fragment.mode, for example
                            // 70, alongside the response it renders.
                            AppUtils.bindProfileCard(context, cardViewParent, profileBabyBuddiesResponse, true, fragment.mode);
                            Context context2 = fragment.s0();
                            NamesignDesignItemBinding detailsBinding = fragment.binding;
                            if (detailsBinding != null) {
                                AppUtils.bindProfileDetails(context2, (NestedScrollView) ((ScrollContainerBinding) detailsBinding.photoView).scrollView, profileBabyBuddiesResponse);
                                // The score goes into the title as decimal text, so a score of 70
                                // fills the placeholder with "70".
                                String string = fragment.H().getString(R.string.norrifen_app_family_preview_completion_popup_title, new Object[]{String.valueOf(fragment.mode)});
                                b90.e(string, "getString(...)");
                                // Only a score of exactly 100 passes the title through R81.q with
                                // the plain "100%" text and a colored font-tag version of it; any
                                // other score keeps the plain formatted string.
                                if (fragment.mode == 100) {
                                    string = R81.q(string, "100%", "<font color='#00B2A9'>100%</font>");
                                }
                                NamesignDesignItemBinding titleBinding = fragment.binding;
                                // The title text goes through R30.a before it is set on the
                                // TextView, which is the last view update on this path.
                                if (titleBinding != null) {
                                    ((TextView) titleBinding.designName).setText(R30.a(string, 0));
                                    return;
                                }
                                b90.n("binding");
                                throw null;
                            }
                            b90.n("binding");
                            throw null;
                        }
                        b90.n("binding");
                        throw null;
                    }
                    b90.n("binding");
                    throw null;
                } else {
                    // A null profile response is dropped, just like a null Boolean on the other
                    // branch.
                    return;
                }
        }
    }
}
