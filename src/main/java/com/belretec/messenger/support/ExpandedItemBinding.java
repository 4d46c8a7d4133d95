/*
 * Holds a laid-out view tree for several screens behind one class, with an integer type code
 * telling getView which view class to cast the root to. The static bind method checks that a fixed
 * set of child views exists in an expanded item layout and throws on the first one missing.
 * Otherwise it returns a type-2 binding that keeps the root and its close button. Two further
 * constructors fix the type code at 22 and 10 and store different objects in the same two untyped
 * slots, so what closeButton and scrollView hold depends on the constructor used.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

public final class ExpandedItemBinding implements ViewProvider {
    /**
     * Chooses the cast in getView: bind produces 2, the two narrow constructors produce 22 and 10,
     * and the general constructor takes whatever code the caller passes.
     */
    public final int bindingType;
    /**
     * Untyped slot holding the close-button ConstraintLayout from bind, a FrameLayout for type 22,
     * and a nested ExpandedItemBinding for type 10, so callers must cast to match bindingType.
     */
    public final Object closeButton;
    public final ViewGroup rootView;
    /**
     * Untyped slot holding the NestedScrollView root from bind, an ImageView for type 22 and a
     * LilToolbar for type 10.
     */
    public final Object scrollView;

    /**
     * General constructor. The caller must pass a code whose getView cast matches viewGroup,
     * otherwise getView throws ClassCastException.
     */
    public ExpandedItemBinding(ViewGroup viewGroup, Object obj, Object obj2, int i) {
        this.bindingType = i;
        this.rootView = viewGroup;
        this.closeButton = obj;
        this.scrollView = obj2;
    }

    /**
     * Expects the root of the expanded item layout, which must itself be a NestedScrollView.
     * Children are looked up through MessageTimeFormatter.findViewInChildren in a fixed order, and
     * most results are only null-checked and then dropped; only closeExpandViewButton and the root
     * are stored.
     */
    public static ExpandedItemBinding bind(View view) {
        // i is updated before each lookup, so when a lookup returns null it still holds the id
        // that failed.
        int i = R.id.aboutHolder;
        if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.aboutHolder)) != null) {
            i = R.id.annoyedAboutText;
            if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.annoyedAboutText)) != null) {
                i = R.id.annoyedHolder;
                if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.annoyedHolder)) != null) {
                    i = R.id.childHolderBackgroundHolder;
                    if (MessageTimeFormatter.findViewInChildren(view, R.id.childHolderBackgroundHolder) != null) {
                        i = R.id.childList;
                        if (((RecyclerView) MessageTimeFormatter.findViewInChildren(view, R.id.childList)) != null) {
                            i = R.id.childListHolder;
                            if (((RelativeLayout) MessageTimeFormatter.findViewInChildren(view, R.id.childListHolder)) != null) {
                                i = R.id.closeExpandViewButton;
                                ConstraintLayout constraintLayout = (ConstraintLayout) MessageTimeFormatter.findViewInChildren(view, R.id.closeExpandViewButton);
                                if (constraintLayout != null) {
                                    i = R.id.description;
                                    if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.description)) != null) {
                                        i = R.id.descriptionAboutText;
                                        if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.descriptionAboutText)) != null) {
                                            // The root cast runs after the first nine checks and
                                            // is not guarded, so a root that is not a
                                            // NestedScrollView throws ClassCastException rather
                                            // than the missing-view exception.
                                            NestedScrollView nestedScrollView = (NestedScrollView) view;
                                            i = R.id.imageList;
                                            if (((RecyclerView) MessageTimeFormatter.findViewInChildren(view, R.id.imageList)) != null) {
                                                i = R.id.inspiringAboutText;
                                                if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.inspiringAboutText)) != null) {
                                                    i = R.id.inspiringHolder;
                                                    if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.inspiringHolder)) != null) {
                                                        i = R.id.iv_super_liked_new;
                                                        if (((ImageView) MessageTimeFormatter.findViewInChildren(view, R.id.iv_super_liked_new)) != null) {
                                                            i = R.id.name;
                                                            if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.name)) != null) {
                                                                i = R.id.pregnantIcon;
                                                                if (((RelativeLayout) MessageTimeFormatter.findViewInChildren(view, R.id.pregnantIcon)) != null) {
                                                                    i = R.id.tagContainer;
                                                                    if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.tagContainer)) != null) {
                                                                        i = R.id.tagList;
                                                                        if (((RecyclerView) MessageTimeFormatter.findViewInChildren(view, R.id.tagList)) != null) {
                                                                            i = R.id.toSayText;
                                                                            if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.toSayText)) != null) {
                                                                                i = R.id.tooSayHolder;
                                                                                if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.tooSayHolder)) != null) {
                                                                                    i = R.id.tv_last_updated_at;
                                                                                    if (((TextView) MessageTimeFormatter.findViewInChildren(view, R.id.tv_last_updated_at)) != null) {
                                                                                        i = R.id.wantsContainer;
                                                                                        if (((LinearLayout) MessageTimeFormatter.findViewInChildren(view, R.id.wantsContainer)) != null) {
                                                                                            i = R.id.wantsList;
                                                                                            if (((RecyclerView) MessageTimeFormatter.findViewInChildren(view, R.id.wantsList)) != null) {
                                                                                                // Type 2 pairs with the NestedScrollView cast in
                                                                                                // getView; the root fills both rootView and
                                                                                                // scrollView.
                                                                                                return new ExpandedItemBinding(nestedScrollView, constraintLayout, nestedScrollView, 2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // full resource name, e.g. a missing tagList yields a message ending in the tagList entry
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getView() {
        // Casts rootView to the class its type code expects and returns it. A mismatch throws
        // ClassCastException, and any code outside 0 to 23, negative ones included, is cast to
        // MaterialCardView.
        switch (this.bindingType) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return (RelativeLayout) this.rootView;
            case 2:
                return (NestedScrollView) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ScrollView) this.rootView;
            case 7:
                return (SwipeRefreshLayout) this.rootView;
            case 8:
                return (ScrollView) this.rootView;
            case 9:
                return (RelativeLayout) this.rootView;
            case 10:
                return (ConstraintLayout) this.rootView;
            case 11:
                return (ConstraintLayout) this.rootView;
            case 12:
                return (RelativeLayout) this.rootView;
            case 13:
                return (RelativeLayout) this.rootView;
            case 14:
                return (LinearLayout) this.rootView;
            case 15:
                return (LinearLayout) this.rootView;
            case 16:
                return (LinearLayout) this.rootView;
            case 17:
                return (ConstraintLayout) this.rootView;
            case 18:
                return (CardView) this.rootView;
            case 19:
                return (CardView) this.rootView;
            case 20:
                return (ConstraintLayout) this.rootView;
            case 21:
                return (ConfigSizesView) this.rootView;
            case 22:
                return (LinearLayout) this.rootView;
            case 23:
                return (RelativeLayout) this.rootView;
            default:
                return (MaterialCardView) this.rootView;
        }
    }

    /**
     * Type-22 binding with a LinearLayout root; the ImageView goes into scrollView and the
     * FrameLayout into closeButton, crossing the field names.
     */
    public ExpandedItemBinding(LinearLayout linearLayout, ImageView imageView, FrameLayout frameLayout) {
        this.bindingType = 22;
        this.rootView = linearLayout;
        this.scrollView = imageView;
        this.closeButton = frameLayout;
    }

    /**
     * Type-10 binding with a ConstraintLayout root, nesting another binding in closeButton and the
     * toolbar in scrollView.
     */
    public ExpandedItemBinding(ConstraintLayout constraintLayout, ExpandedItemBinding expandedItemBinding, ConstraintLayout constraintLayout2, LilToolbar lilToolbar) {
        this.bindingType = 10;
        this.rootView = constraintLayout;
        this.closeButton = expandedItemBinding;
        this.scrollView = lilToolbar;
    }
}
