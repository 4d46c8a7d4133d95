/*
 * One listener class serves several controls of the new-album screen, and the integer given at
 * construction picks the action. The actions toggle the terms checkbox, choose the baby or
 * pregnancy album card, start album creation, or open the privacy or photo-steps terms screen.
 * Choosing a card draws a highlight stroke on it and clears the other card's stroke. It then
 * writes the album type into the view model and calls refreshState. Branches that touch views read
 * the fragment's binding, so they must run only after that binding is set.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType;
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentCreateNewAlbumBinding;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 is the terms checkbox, 1 the baby card, 2 the pregnancy card, 3 album
     * creation and 4 the privacy text; any other value opens the photo-steps terms.
     */
    public final int type;
    public final CreateNewAlbumFragment fragment;

    public FragmentClickListener(CreateNewAlbumFragment createNewAlbumFragment, int i) {
        this.type = i;
        this.fragment = createNewAlbumFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateNewAlbumFragment createNewAlbumFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                FragmentCreateNewAlbumBinding fragmentBinding = createNewAlbumFragment.binding;
                // A click that arrives before the binding is set throws
                // UninitializedPropertyAccessException, instead of failing later on a null view.
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CheckBox checkBox = (CheckBox) fragmentBinding.cbTerms;
                // Inverts the current state, so each click flips the box and two clicks restore
                // it.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                FragmentCreateNewAlbumBinding babyHighlightBinding = createNewAlbumFragment.binding;
                if (babyHighlightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Colors are resolved through requireContext, which throws if the fragment is not
                // attached when the click arrives.
                int highlightColor = ContextCompat.getColor(createNewAlbumFragment.requireContext(), R.color.highlightcolor);
                ((MaterialCardView) babyHighlightBinding.cardBabyAlbum).setStrokeColor(highlightColor);
                FragmentCreateNewAlbumBinding pregnancyClearBinding = createNewAlbumFragment.binding;
                if (pregnancyClearBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int transparentColor = ContextCompat.getColor(createNewAlbumFragment.requireContext(), android.R.color.transparent);
                ((MaterialCardView) pregnancyClearBinding.cardPregnancy).setStrokeColor(transparentColor);
                // The album type is written before refreshState, so the refreshed state already
                // reflects the new selection.
                CreateNewAlbumViewModel viewModel = createNewAlbumFragment.getViewModel();
                viewModel.albumType = PhotoStepsAlbumType.BABY;
                viewModel.refreshState();
                return;
            // Mirror of case 1 with the cards swapped, so after either click only the chosen card
            // keeps the highlight stroke.
            case 2:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                FragmentCreateNewAlbumBinding pregnancyHighlightBinding = createNewAlbumFragment.binding;
                if (pregnancyHighlightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int highlightColor2 = ContextCompat.getColor(createNewAlbumFragment.requireContext(), R.color.highlightcolor);
                ((MaterialCardView) pregnancyHighlightBinding.cardPregnancy).setStrokeColor(highlightColor2);
                FragmentCreateNewAlbumBinding babyClearBinding = createNewAlbumFragment.binding;
                if (babyClearBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int transparentColor2 = ContextCompat.getColor(createNewAlbumFragment.requireContext(), android.R.color.transparent);
                ((MaterialCardView) babyClearBinding.cardBabyAlbum).setStrokeColor(transparentColor2);
                CreateNewAlbumViewModel pregnancyViewModel = createNewAlbumFragment.getViewModel();
                pregnancyViewModel.albumType = PhotoStepsAlbumType.PREGNANCY;
                pregnancyViewModel.refreshState();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                CreateNewAlbumViewModel createViewModel = createNewAlbumFragment.getViewModel();
                // Album creation runs as a launched coroutine (in the view model's scope), so the
                // click returns before it completes.
                createViewModel.createAlbum();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                // The cast requires the host to be a BaseNavigationActivity; any other host throws
                // ClassCastException.
                BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) createNewAlbumFragment.requireActivity();
                LegalTextScreen privacyScreen = new LegalTextScreen(LegalTextType.PRIVACY);
                int startFlags = 2; // startModularScreen's default-argument mask (no launcher)
                baseNavigationActivity.startModularScreen(privacyScreen, null);
                return;
            // Reached for 5 and for every other value outside 0 to 4.
            default:
                Intrinsics.checkNotNullParameter(createNewAlbumFragment, "this$0");
                BaseNavigationActivity baseNavigationActivity2 = (BaseNavigationActivity) createNewAlbumFragment.requireActivity();
                LegalTextScreen termsScreen = new LegalTextScreen(LegalTextType.TERMS_PHOTO_STEPS);
                int startFlags2 = 2; // startModularScreen's default-argument mask (no launcher)
                baseNavigationActivity2.startModularScreen(termsScreen, null);
                return;
        }
    }
}
