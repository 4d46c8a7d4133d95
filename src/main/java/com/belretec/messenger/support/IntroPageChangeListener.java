/*
 * Reacts to page selection by publishing a step number to the activity's IntroViewModel and by
 * redrawing a five-dot indicator and its container in the binding. Scroll callbacks do nothing.
 * The published step depends on remapPages and languageCode, while dot selection and container
 * visibility use the raw position, so the two can differ. Every publishing path needs
 * activity.introVM to be set; when it is null, b90.n("introVM") is called and throw null raises
 * NullPointerException if that call returns.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.IntroActivity;

public final class IntroPageChangeListener implements PageChangeListener {
    /**
     * False publishes the selected position unchanged; true sends it through one of two fixed
     * position-to-step tables in onPageSelected.
     */
    public final boolean remapPages;
    public final IntroActivity activity;
    /**
     * Only the exact string "nl" selects the shifted table. equals is called on this value when
     * remapPages is true, so it must not be null in that mode.
     */
    public final String languageCode;
    /**
     * The position at which the dots container is hidden; every other position shows it.
     */
    public final int lastPage;
    /**
     * Supplies dotsContainer and dot1 to dot5, which are cast to LinearLayout and ImageView on
     * each selection, so a binding holding other view types fails with ClassCastException.
     */
    public final AddNameBinding binding;

    public IntroPageChangeListener(boolean remapPages, IntroActivity activity, String languageCode, int lastPage, AddNameBinding binding) {
        this.remapPages = remapPages;
        this.activity = activity;
        this.languageCode = languageCode;
        this.lastPage = lastPage;
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Boxed step values shared by the remapped branches below.
        Integer num = 4;
        Integer num2 = 2;
        Integer num3 = 1;
        // Without remapping the position is the step itself; otherwise positions map to steps, differently for "nl".
        if (!this.remapPages) {
            // Positions pass through as they are, so position 3 publishes OneShot(3), and
            // positions beyond the five dots are published too.
            IntroViewModel introViewModel = this.activity.introVM;
            if (introViewModel != null) {
                introViewModel.currentPage.c(new OneShot(Integer.valueOf(i)));
            } else {
                b90.n("introVM");
                throw null;
            }
        } else if (!this.languageCode.equals("nl")) {
            if (i == 0) {
                IntroViewModel introViewModel2 = this.activity.introVM;
                if (introViewModel2 != null) {
                    introViewModel2.currentPage.c(new OneShot(Integer.valueOf(0)));
                } else {
                    b90.n("introVM");
                    throw null;
                }
            } else if (i == 1) {
                IntroViewModel introViewModel3 = this.activity.introVM;
                if (introViewModel3 != null) {
                    introViewModel3.currentPage.c(new OneShot(num3));
                } else {
                    b90.n("introVM");
                    throw null;
                }
            } else if (i == 2) {
                IntroViewModel introViewModel4 = this.activity.introVM;
                if (introViewModel4 != null) {
                    introViewModel4.currentPage.c(new OneShot(num2));
                } else {
                    b90.n("introVM");
                    throw null;
                }
            } else if (i == 3) {
                IntroViewModel introViewModel5 = this.activity.introVM;
                if (introViewModel5 != null) {
                    introViewModel5.currentPage.c(new OneShot(num));
                } else {
                    b90.n("introVM");
                    throw null;
                }
            }
        } else if (i == 0) {
            IntroViewModel introViewModel6 = this.activity.introVM;
            if (introViewModel6 != null) {
                introViewModel6.currentPage.c(new OneShot(num3));
            } else {
                b90.n("introVM");
                throw null;
            }
        } else if (i == 1) {
            IntroViewModel introViewModel7 = this.activity.introVM;
            if (introViewModel7 != null) {
                introViewModel7.currentPage.c(new OneShot(num2));
            } else {
                b90.n("introVM");
                throw null;
            }
        } else if (i == 2) {
            IntroViewModel introViewModel8 = this.activity.introVM;
            if (introViewModel8 != null) {
                introViewModel8.currentPage.c(new OneShot(num));
            } else {
                b90.n("introVM");
                throw null;
            }
        }
        // The indicator update below runs for every selection, whether or not a step was
        // published.
        AddNameBinding addNameBinding = this.binding;
        // For example, with lastPage 4 the dots are hidden on position 4 and shown on 0 to 3. A
        // lastPage no position reaches leaves them always visible.
        if (i == this.lastPage) {
            LinearLayout dotsContainer = (LinearLayout) addNameBinding.dotsContainer;
            dotsContainer.setVisibility(View.GONE);
        } else {
            LinearLayout dotsContainer2 = (LinearLayout) addNameBinding.dotsContainer;
            dotsContainer2.setVisibility(View.VISIBLE);
        }
        // Exactly one dot gets dot_indicator_selected: position p selects dot p+1 and resets the
        // other four to dot_indicator. Positions above 4 change no dot, so the last drawn
        // selection stays. With "nl" remapping, position 0 selects dot1 while step 1 is published.
        if (i == 0) {
            Drawable drawable = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator_selected);
            ImageView sdrot1 = (ImageView) addNameBinding.dot1;
            sdrot1.setBackground(drawable);
            Drawable drawable2 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot2 = (ImageView) addNameBinding.dot2;
            sdrot2.setBackground(drawable2);
            Drawable drawable3 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot3 = (ImageView) addNameBinding.dot3;
            sdrot3.setBackground(drawable3);
            Drawable drawable4 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot4 = (ImageView) addNameBinding.dot4;
            sdrot4.setBackground(drawable4);
            Drawable drawable5 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot5 = (ImageView) addNameBinding.dot5;
            sdrot5.setBackground(drawable5);
        } else if (i == 1) {
            Drawable drawable6 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot12 = (ImageView) addNameBinding.dot1;
            sdrot12.setBackground(drawable6);
            Drawable drawable7 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator_selected);
            ImageView sdrot22 = (ImageView) addNameBinding.dot2;
            sdrot22.setBackground(drawable7);
            Drawable drawable8 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot32 = (ImageView) addNameBinding.dot3;
            sdrot32.setBackground(drawable8);
            Drawable drawable9 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot42 = (ImageView) addNameBinding.dot4;
            sdrot42.setBackground(drawable9);
            Drawable drawable10 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot52 = (ImageView) addNameBinding.dot5;
            sdrot52.setBackground(drawable10);
        } else if (i == 2) {
            // Here dot4 is reset before dot3 is selected; the order does not change the result,
            // because each of the five dots is set exactly once.
            Drawable drawable11 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot13 = (ImageView) addNameBinding.dot1;
            sdrot13.setBackground(drawable11);
            Drawable drawable12 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot23 = (ImageView) addNameBinding.dot2;
            sdrot23.setBackground(drawable12);
            Drawable drawable13 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot43 = (ImageView) addNameBinding.dot4;
            sdrot43.setBackground(drawable13);
            Drawable drawable14 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator_selected);
            ImageView sdrot33 = (ImageView) addNameBinding.dot3;
            sdrot33.setBackground(drawable14);
            Drawable drawable15 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot53 = (ImageView) addNameBinding.dot5;
            sdrot53.setBackground(drawable15);
        } else if (i == 3) {
            Drawable drawable16 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot14 = (ImageView) addNameBinding.dot1;
            sdrot14.setBackground(drawable16);
            Drawable drawable17 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot24 = (ImageView) addNameBinding.dot2;
            sdrot24.setBackground(drawable17);
            Drawable drawable18 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot34 = (ImageView) addNameBinding.dot3;
            sdrot34.setBackground(drawable18);
            Drawable drawable19 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator_selected);
            ImageView sdrot44 = (ImageView) addNameBinding.dot4;
            sdrot44.setBackground(drawable19);
            Drawable drawable20 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot54 = (ImageView) addNameBinding.dot5;
            sdrot54.setBackground(drawable20);
        } else if (i == 4) {
            Drawable drawable21 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot15 = (ImageView) addNameBinding.dot1;
            sdrot15.setBackground(drawable21);
            Drawable drawable22 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot25 = (ImageView) addNameBinding.dot2;
            sdrot25.setBackground(drawable22);
            Drawable drawable23 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot35 = (ImageView) addNameBinding.dot3;
            sdrot35.setBackground(drawable23);
            Drawable drawable24 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator);
            ImageView sdrot45 = (ImageView) addNameBinding.dot4;
            sdrot45.setBackground(drawable24);
            Drawable drawable25 = ContextDrawables.getDrawable(this.activity, R.drawable.dot_indicator_selected);
            ImageView sdrot55 = (ImageView) addNameBinding.dot5;
            sdrot55.setBackground(drawable25);
        }
    }
}
