package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Written (missing from the tree): the base of the intro pagers (IntroPagerAdapter), androidx's
 * PagerAdapter under the members its subclasses override. The pages are views already laid out in
 * the ViewPager: instantiateItem hands back the page view and destroyItem leaves it in place.
 */
public abstract class SimplePagerAdapter extends PagerAdapter {

    public abstract int getPageCount();

    public abstract Object instantiatePage(ViewPager viewPager, int position);

    public abstract boolean isViewForPage(Object object, View view);

    @Override
    public final int getCount() {
        return getPageCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiatePage((ViewPager) container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return isViewForPage(object, view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
