/*
 * Callback for the match-profile fragment that handles one-shot events: mode 0 fills the profile
 * screen from a baby-buddy profile, mode 1 shows an error message in a snackbar. The two
 * constructors differ only in argument order, and that order chooses the mode. Each event is taken
 * from its OneShot wrapper, and when take() returns null nothing on screen changes; both modes
 * return Unit.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileBuddyBinder extends Lambda implements Function1 {
    public final int mode;
    public final CommentBinding binding;
    public final MatchProfileFragment viewModel;

    /**
     * Binding first selects mode 0, the profile handler.
     */
    public ProfileBuddyBinder(CommentBinding binding, MatchProfileFragment viewModel) {
        super(1);
        this.mode = 0;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /**
     * Fragment first selects mode 1, the error handler.
     */
    public ProfileBuddyBinder(MatchProfileFragment viewModel, CommentBinding binding) {
        super(1);
        this.mode = 1;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ProfileBabyBuddiesResponse babyBuddyProfile = (ProfileBabyBuddiesResponse) ((OneShot) obj).take();
                if (babyBuddyProfile != null) {
                    CommentBinding commentBinding = this.binding;
                    View savedCommentDivider = commentBinding.savedCommentDivider;
                    // 8 is View.GONE and the 0 used further down is View.VISIBLE.
                    savedCommentDivider.setVisibility(8);
                    String imageUrl = babyBuddyProfile.getImage_url();
                    // A missing image URL or name becomes an empty string, so the fragment, its
                    // view model and the toolbar title never receive null.
                    String str = "";
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String name2 = babyBuddyProfile.getName();
                    if (name2 != null) {
                        str = name2;
                    }
                    Boolean is_blocked = babyBuddyProfile.is_blocked();
                    // A null blocked flag counts as not blocked.
                    boolean booleanValue = is_blocked != null ? is_blocked.booleanValue() : false;
                    MatchProfileFragment matchProfileFragment = this.viewModel;
                    // Name and block state are written to both the fragment and its profile view
                    // model so the two stay in step; updateBlockState runs before the view model's
                    // isBlocked is set.
                    matchProfileFragment.profileImage = imageUrl;
                    matchProfileFragment.profileName = str;
                    matchProfileFragment.getProfileViewModel().profileName = str;
                    ((LilToolbar) commentBinding.thankYouLabel).setTitle(str);
                    if (booleanValue) {
                        matchProfileFragment.updateBlockState(true);
                    } else {
                        matchProfileFragment.updateBlockState(false);
                    }
                    matchProfileFragment.getProfileViewModel().isBlocked = booleanValue;
                    Context context = matchProfileFragment.s0();
                    MultiLayoutBinding2 multiLayoutBinding2 = (MultiLayoutBinding2) commentBinding.expandArrow;
                    CardView cardViewParent = (CardView) multiLayoutBinding2.card;
                    Intrinsics.checkNotNullExpressionValue(cardViewParent, "cardViewParent");
                    // The profile card and the details scroll view are both filled from the same
                    // profile object, using the fragment's context.
                    AppUtils.bindProfileCard(context, cardViewParent, babyBuddyProfile, false, 0);
                    Context context2 = matchProfileFragment.s0();
                    NestedScrollView scrollView = (NestedScrollView) ((ExpandedItemBinding) commentBinding.savedIcon).scrollView;
                    AppUtils.bindProfileDetails(context2, scrollView, babyBuddyProfile);
                    RelativeLayout headerButtonStroke = (RelativeLayout) commentBinding.manageCommentLabel;
                    // The header container is only made visible once a profile has arrived.
                    headerButtonStroke.setVisibility(0);
                    ImageView superLikedIcon = (ImageView) multiLayoutBinding2.superLikedIcon;
                    Boolean bool = Boolean.TRUE;
                    // The super-like icon shows when either is_superlike or is_superlike_pending
                    // equals TRUE; for example superlike null and pending true gives 0, visible,
                    // while null or false in both hides it.
                    superLikedIcon.setVisibility((Intrinsics.areEqual(babyBuddyProfile.is_superlike(), bool) || Intrinsics.areEqual(babyBuddyProfile.is_superlike_pending(), bool)) ? 0 : 8);
                    // The toolbar is updated last, after every view above has been bound.
                    matchProfileFragment.updateToolbar(babyBuddyProfile);
                }
                return Unit.INSTANCE;
            default:
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    IU activity = this.viewModel.q0();
                    // The snackbar is anchored to the root coordinator layout and shown with the
                    // error message type.
                    CoordinatorLayout rootView = (CoordinatorLayout) this.binding.expandableButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                    SnackbarHelper.showSnackbar(activity, rootView, null, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return Unit.INSTANCE;
        }
    }
}
