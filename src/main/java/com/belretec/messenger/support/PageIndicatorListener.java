/*
 * Updates page-dot indicators when a pager page is selected, in one of three layouts picked by the
 * mode given at construction. Mode 0 casts the binding and fragment to NamesignDesignItemBinding
 * and AboutFragment and drives four dot views; mode 1 and every other mode use an
 * IntroFragmentBinding with three dots, paired with IntroFragment or NamesfinderIntroFragment, and
 * also toggle the createProfile view and the dot row. Only onPageSelected changes anything; the
 * scroll callbacks leave the views alone. The binding and fragment passed in must match the mode,
 * or the first selection throws ClassCastException.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PageIndicatorListener implements PageChangeListener {

    /**
     * 0 selects the four-dot layout, 1 the IntroFragment layout, and any other value the
     * NamesfinderIntroFragment layout.
     */
    public final int mode;

    /**
     * Typed loosely; onPageSelected casts it to the binding class the mode expects.
     */
    public final ViewProvider binding;

    /**
     * Used only for requireContext when loading drawables, so a selection arriving while it is
     * detached throws IllegalStateException.
     */
    public final InjectedBaseFragment fragment;

    public PageIndicatorListener(ViewProvider binding, InjectedBaseFragment fragment, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    private final void onScrollChanged(int position, float offset) {
    }

    private final void onScrollEnd(int position) {
    }

    private final void onScrollIdle(int position) {
    }

    private final void onScrollProgress(int position, float offset) {
    }

    private final void onScrollSettled(int position, float offset) {
    }

    private final void onScrollStart(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Scroll state changes never touch the dots; only onPageSelected moves the highlight.
        int currentMode = this.mode;
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        // Scroll progress is ignored too, so the highlight jumps rather than sliding.
        int currentMode = this.mode;
    }

    @Override
    public final void onPageSelected(int position) {
        // Each handled position sets every dot's background, the selected drawable on one and the
        // plain drawable on the rest, so no earlier highlight is left behind; unhandled positions
        // return without touching the dots.
        switch (this.mode) {
            case 0: {
                // Positions map to views as 0 photoView, 1 thirdPhotoView, 2 secondPhotoView, 3
                // birthTime; the mapping is by position, not by view name.
                AboutFragment aboutFragment = (AboutFragment) this.fragment;
                NamesignDesignItemBinding itemBinding = (NamesignDesignItemBinding) this.binding;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            // Example: position 3 gives birthTime the selected drawable and the
                            // other three the plain one.
                            if (position == 3) {
                                ((ImageView) itemBinding.photoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                                ((ImageView) itemBinding.thirdPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                                ((ImageView) itemBinding.secondPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                                ((ImageView) itemBinding.birthTime).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator_selected));
                                return;
                            }
                            // Any other position ends here with every dot unchanged.
                            return;
                        }
                        ((ImageView) itemBinding.photoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                        ((ImageView) itemBinding.thirdPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                        ((ImageView) itemBinding.birthTime).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                        ((ImageView) itemBinding.secondPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator_selected));
                        return;
                    }
                    ((ImageView) itemBinding.photoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                    ((ImageView) itemBinding.thirdPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator_selected));
                    ((ImageView) itemBinding.secondPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                    ((ImageView) itemBinding.birthTime).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                    return;
                }
                ((ImageView) itemBinding.photoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator_selected));
                ((ImageView) itemBinding.thirdPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                ((ImageView) itemBinding.secondPhotoView).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                ((ImageView) itemBinding.birthTime).setBackground(ContextDrawables.getDrawable(aboutFragment.requireContext(), R.drawable.dot_indicator));
                return;
            }
            case 1: {
                // Mode 1 branch: visibility is set first for every position, the dots only for
                // positions 0 to 2.
                IntroFragmentBinding introBinding = (IntroFragmentBinding) this.binding;
                View createProfile = introBinding.createProfile;
                Intrinsics.checkNotNullExpressionValue(createProfile, "createProfile");
                // createProfile is VISIBLE (0) only on page 2 and GONE (8) elsewhere, so it takes
                // no space on the first two pages.
                createProfile.setVisibility(position == 2 ? 0 : 8);
                View dotHolder = introBinding.dotHolder;
                Intrinsics.checkNotNullExpressionValue(dotHolder, "dotHolder");
                // On page 2 the dot row is INVISIBLE (4), so it keeps its space, and VISIBLE on
                // other pages.
                dotHolder.setVisibility(position == 2 ? 4 : 0);
                IntroFragment introFragment = (IntroFragment) this.fragment;
                // Positions 0, 1 and 2 select firstDot, secondDot and thirdDot; e.g. position 1
                // gives secondDot the selected drawable and the other two the plain one.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                            introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                            introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                            return;
                        }
                        // Any other position ends here after the visibility update, e.g. position
                        // 3 hides createProfile and shows the dot row but leaves the dots as they
                        // were.
                        return;
                    }
                    introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                    introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                    introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                    return;
                }
                introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                return;
            }
            // Every mode other than 0 and 1: the same intro binding, visibility rules and
            // position-to-dot mapping as mode 1, with NamesfinderIntroFragment supplying the
            // context.
            default: {
                IntroFragmentBinding introBinding = (IntroFragmentBinding) this.binding;
                View toNamesfinder = introBinding.createProfile;
                // The view is the binding's createProfile field; toNamesfinder is only the name
                // reported if the check fails.
                Intrinsics.checkNotNullExpressionValue(toNamesfinder, "toNamesfinder");
                toNamesfinder.setVisibility(position == 2 ? 0 : 8);
                View dotHolder = introBinding.dotHolder;
                Intrinsics.checkNotNullExpressionValue(dotHolder, "dotHolder");
                dotHolder.setVisibility(position == 2 ? 4 : 0);
                // Must be a NamesfinderIntroFragment; any other fragment type throws here, after
                // the visibility changes above are already applied.
                NamesfinderIntroFragment introFragment = (NamesfinderIntroFragment) this.fragment;
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                            introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                            introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                            return;
                        }
                        // Positions outside 0 to 2 leave the dots unchanged here as in mode 1.
                        return;
                    }
                    introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                    introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                    introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                    return;
                }
                introBinding.firstDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator_selected));
                introBinding.secondDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                introBinding.thirdDot.setBackground(ContextDrawables.getDrawable(introFragment.requireContext(), R.drawable.dot_indicator));
                return;
            }
        }
    }
}
