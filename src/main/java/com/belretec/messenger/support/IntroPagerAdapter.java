/*
 * Serves intro pages that already exist inside the ViewPager instead of inflating them. pageType
 * picks a set of view IDs, instantiatePage looks up a page's view by its position, and
 * isViewForPage matches a page to its view by equality. Type 0 has two pages, type 1 has four and
 * any other type has three. getPageCount has to agree with the positions that instantiatePage
 * maps.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPagerAdapter extends SimplePagerAdapter {
    public final int pageType;

    public IntroPagerAdapter(int i) {
        this.pageType = i;
    }

    @Override
    public final int getPageCount() {
        // The counts match the branches below; for example, type 1 returns 4 for positions 0 to 3,
        // which map to image1 through image4.
        switch (this.pageType) {
            case 0:
                return 2;
            case 1:
                return 4;
            default:
                return 3;
        }
    }

    @Override
    public final Object instantiatePage(ViewPager viewPager, int i) {
        View view;
        switch (this.pageType) {
            case 0:
                // Position 1 is handled by the last else, and any position other than 0 or 1 looks
                // up ID 0.
                if (i == 0) {
                    view = viewPager.findViewById(R.id.per_mail);
                } else if (i != 1) {
                    view = viewPager.findViewById(0);
                } else {
                    view = viewPager.findViewById(R.id.per_key);
                }
                // findViewById returns null when no descendant has the ID, and this check throws
                // instead of handing null to the pager.
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                return view;
            case 1:
                if (i == 0) {
                    view = viewPager.findViewById(R.id.image1);
                } else if (i == 1) {
                    view = viewPager.findViewById(R.id.image2);
                } else if (i == 2) {
                    view = viewPager.findViewById(R.id.image3);
                } else if (i != 3) {
                    view = viewPager.findViewById(0);
                } else {
                    view = viewPager.findViewById(R.id.image4);
                }
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                return view;
            default:
                if (i == 0) {
                    view = viewPager.findViewById(R.id.firstIntro);
                } else if (i == 1) {
                    view = viewPager.findViewById(R.id.secondIntro);
                } else if (i != 2) {
                    view = viewPager.findViewById(0);
                } else {
                    view = viewPager.findViewById(R.id.thirdIntro);
                }
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                return view;
        }
    }

    @Override
    public final boolean isViewForPage(Object obj, View view) {
        switch (this.pageType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "object");
                // Every type compares the same way: the key returned by instantiatePage is the
                // view itself, so equality means a page match.
                return view.equals((View) obj);
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "object");
                return view.equals((View) obj);
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "object");
                return view.equals((View) obj);
        }
    }
}
