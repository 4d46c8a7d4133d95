/*
 * Page-change listener whose behaviour depends on mode. In mode 0 it fans every callback out to a
 * list of listeners held in target. In mode 1 it clears the scrolling flag of a
 * PagerStateController. Any other mode drives a PhotoStepsFragment's dot indicators,
 * create-profile button and collect job. target's type must match the mode, since each branch
 * casts it without checking. The no-argument constructor sets up mode 0 with an empty list of
 * capacity 3.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public final class MultiPageChangeListener extends ViewPagerOnPageChangeListener {
	/**
	 * Fixed at construction; selects the branch in every callback.
	 */
	public final int mode;
    public final Object target;

	public MultiPageChangeListener(final int mode, final Object target) {
		this.target = target;
		this.mode = mode;
	}

	public MultiPageChangeListener() {
		// Changing this list while a callback loop iterates it surfaces as an
		// IllegalStateException.
		this.target = new ArrayList<ViewPagerOnPageChangeListener>(3);
		this.mode = 0;
	}

	@Override
	public final void onPageScrollStateChanged(final int n) {
		switch (this.mode) {
            case 0:
				try {
					// The for-each iterator throws ConcurrentModificationException when a listener
					// adds or removes entries mid-loop. That exception is rethrown as an
					// IllegalStateException with it as the cause.
					for (ViewPagerOnPageChangeListener listener : (ArrayList<ViewPagerOnPageChangeListener>) this.target) {
						listener.onPageScrollStateChanged(n);
					}
					return;
				} catch (ConcurrentModificationException cause) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", cause);
				}
            // Mode 1 treats any scroll state change as the end of scrolling, whatever the new
            // state n is.
            case 1:
                ((PagerStateController)this.target).setScrolling(false);
                return;
            default: {
				// Cancels any running collect job before launching a new one in the fragment's
				// lifecycle scope, so the previous collection is cancelled before its replacement
				// starts.
				final PhotoStepsFragment photoStepsFragment = (PhotoStepsFragment)this.target;
				final CoroutineSource collectJob = photoStepsFragment.collectJob;
				if (collectJob != null) {
					collectJob.cancel(null);
				}
				photoStepsFragment.collectJob = CoroutineLauncher.launch(LifecycleScope.getLifecycleScope(photoStepsFragment), null, null, new PhotoStepsCollectBlock(photoStepsFragment, null), 3);
				return;
            }
		}
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Only mode 0 forwards scroll progress; every other mode ignores it.
        switch (mode) {
            case 0:
                try {
                    for (ViewPagerOnPageChangeListener lis : (ArrayList<ViewPagerOnPageChangeListener>) target) {
                        lis.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
			    } catch (ConcurrentModificationException cause) {
					throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", cause);
                }
			default:
                return;
		}
	}

	@Override
	public final void onPageSelected(final int n) {
		switch (mode) {
            case 0:
                try {
                    for (ViewPagerOnPageChangeListener lis : (ArrayList<ViewPagerOnPageChangeListener>) target) {
                        lis.onPageSelected(n);
                    }
                    return;
                } 
			    catch (final ConcurrentModificationException cause)
                {
					final IllegalStateException ex = new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", (Throwable)cause);
					throw ex;
                }
            // Selecting a page also ends scrolling in mode 1.
            case 1: 
                ((PagerStateController)target).setScrolling(false);
                return;
			default: {
				final PhotoStepsFragment photoStepsFragment = (PhotoStepsFragment)target;
				// Each view access rereads binding and throws the uninitialized-property exception
				// if it is still null.
				final FragmentBinding binding = photoStepsFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final View createProfile = (Button) binding.createProfile;
				Intrinsics.checkNotNullExpressionValue(createProfile, "createProfile");
				// On page 2 the create-profile button becomes visible (0) and the dot row
				// invisible (4). On every other page the reverse holds.
				createProfile.setVisibility((n != 2) ? 4 : 0);
				final FragmentBinding binding2 = photoStepsFragment.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final View dotHolder = (LinearLayout) binding2.dotHolder;
				Intrinsics.checkNotNullExpressionValue(dotHolder, "dotHolder");
				dotHolder.setVisibility((n == 2) ? 4 : 0);
				final FragmentBinding binding3 = photoStepsFragment.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final Context context = photoStepsFragment.s0();
				// Each dot gets the selected drawable only when its index matches n, so for n = 1
				// only the second dot is highlighted.
				final Drawable background = ContextDrawables.getDrawable(context, n == 0 ? R.drawable.dot_indicator_selected : R.drawable.dot_indicator);
				((ImageView) binding3.firstDot).setBackground(background);
				final FragmentBinding binding4 = photoStepsFragment.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final Drawable background2 = ContextDrawables.getDrawable(photoStepsFragment.s0(), n == 1 ? R.drawable.dot_indicator_selected : R.drawable.dot_indicator);
				((ImageView) binding4.secondDot).setBackground(background2);
				final FragmentBinding binding5 = photoStepsFragment.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final Drawable background3 = ContextDrawables.getDrawable(photoStepsFragment.s0(), n == 2 ? R.drawable.dot_indicator_selected : R.drawable.dot_indicator);
				((ImageView) binding5.thirdDot).setBackground(background3);
				return;
			}
		}
    }
}
