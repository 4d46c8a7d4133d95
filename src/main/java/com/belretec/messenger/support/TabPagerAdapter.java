/*
 * Supplies fragments for a pager in one of three layouts chosen by variant. Variant 0 gives two
 * album pages with CreateNewAlbumFragment first. Variant 1 gives three
 * PhotoStepsOnboardingFragment pages, each told its index through the POSITION argument. Any other
 * value gives two family pages with FamilyLikesFragment second. c builds each page and
 * getItemCount reports how many there are, so both switches must change together.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.a {

    // Selects which set of pages this adapter provides
    public final int variant;

    public TabPagerAdapter(androidx.fragment.app.a fragmentManager, LifecycleHandle lifecycle, int variant) {
        super(fragmentManager, lifecycle);
        this.variant = variant;
    }

    @Override
    public final Fragment c(int position) {
        Fragment fragment;
        switch (this.variant) {
            case 0:
                if (position != 0) {
                    return new AlbumOverviewFragment();
                }
                return new CreateNewAlbumFragment();
            case 1:
                Fragment photoStepsOnboardingFragment = new PhotoStepsOnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", position);
                photoStepsOnboardingFragment.setArguments(bundle);
                return photoStepsOnboardingFragment;
            default:
                // Every position other than 1 falls back to FamilyOverviewFragment, though with a
                // count of 2 only indexes 0 and 1 are requested.
                if (position == 0) {
                    fragment = new FamilyOverviewFragment();
                } else if (position != 1) {
                    fragment = new FamilyOverviewFragment();
                } else {
                    fragment = new FamilyLikesFragment();
                }
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return 2;
            case 1:
                return 3;
            default:
                return 2;
        }
    }
}
