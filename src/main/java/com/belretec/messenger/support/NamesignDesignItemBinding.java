/*
 * Holds the views of one of six inflated layouts behind a single ViewProvider, with kind (0 to 5)
 * recording which constructor filled the twelve slots. Every constructor stores its arguments in
 * the same generically typed fields, so a field such as birthDate may hold a TextView for one kind
 * and a RelativeLayout for another. Readers must therefore know the kind before casting. inflate
 * builds the kind 4 binding: it inflates the item layout, looks up each required child id in turn
 * and fails naming the first missing one. getView then returns the outermost view for the stored
 * kind.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView;

public final class NamesignDesignItemBinding
implements ViewProvider {
    /**
     * Set only by a constructor to a value from 0 to 5. getView switches on it, and it decides
     * which concrete type each slot below holds.
     */
    public final int kind;
    /**
     * For kind 1 this holds the second constructor argument, an inner LinearLayout, rather than
     * the outermost view.
     */
    public final ViewGroup root;
    /**
     * Slots typed Object can hold nested binding objects as well as views. For example, kind 1
     * keeps an ExpandedItemBinding here and kind 5 keeps a MessengerSectionBinding in
     * detailsLayout.
     */
    public final Object idNameFrame;
    public final Object lastName;
    /**
     * Slots typed View hold only views, but the class still depends on kind. For example, cardView
     * is a CardView for kind 4, a MaterialButton for kind 5, an ImageView for kinds 0, 1 and 3,
     * and a RelativeLayout for kind 2.
     */
    public final View cardView;
    public final View length;
    public final Object detailsLayout;
    /**
     * For kind 4 this slot holds the view_selection view, not a toolbar. Kinds 0 to 3 put a
     * LilToolbar here and kind 5 a MessengerPanelBinding.
     */
    public final Object toolbar;
    public final View birthDate;
    public final View birthTime;
    public final Object designName;
    public final Object firstName;
    public final View weight;

    /**
     * Kind 4, used by inflate. Its arguments follow the lookup order in inflate, minus the holder
     * and iv_logo views, which are checked there but not kept.
     */
    public NamesignDesignItemBinding(LinearLayout linearLayout, TextView birthDate, TextView birthTime, CardView cardView, TextView designName, TextView firstName, FrameLayout idNameFrame, TextView lastName, TextView length, LinearLayout detailsLayout, View viewSelection, TextView weight) {
        this.kind = 4;
        this.root = linearLayout;
        this.birthDate = birthDate;
        this.birthTime = birthTime;
        this.cardView = cardView;
        this.designName = designName;
        this.firstName = firstName;
        this.idNameFrame = idNameFrame;
        this.lastName = lastName;
        this.length = length;
        this.detailsLayout = detailsLayout;
        this.toolbar = viewSelection;
        this.weight = weight;
    }

    // The root view of the inflated layout; for kind 1 it is held in birthTime.
    @Override
    public final View getView() {
        // Every kind except 1 returns root, cast to the type its constructor received:
        // LinearLayout for 0, 3 and 4, RelativeLayout for 2 and NestedScrollView for 5. Kind 4
        // leaves the switch and reaches the final return. A cast that does not match the stored
        // object throws ClassCastException.
        switch (this.kind) {
            default: {
                return (LinearLayout)this.root;
            }
            case 3: {
                return (LinearLayout)this.root;
            }
            case 5: {
                return (NestedScrollView)this.root;
            }
            case 2: {
                return (RelativeLayout)this.root;
            }
            case 0: {
                return (LinearLayout)this.root;
            }
            case 1: {
                return (RelativeLayout)this.birthTime;
            }
            case 4: 
        }
        return (LinearLayout)this.root;
    }

    public static NamesignDesignItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is the layout's own root,
        // which is later cast to LinearLayout. It is added to viewGroup only when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.namesign_design_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // missingId is advanced to each id just before its lookup, so a null result falls out of
        // the nested checks with missingId naming the first absent view. For example, if birthDate
        // and birthTime are found but cardView is not, the exception reports the cardView resource
        // name.
        int missingId = R.id.birthDate;
        TextView birthDate = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.birthDate);
        if (birthDate != null) {
            missingId = R.id.birthTime;
            TextView birthTime = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.birthTime);
            if (birthTime != null) {
                missingId = R.id.cardView;
                CardView cardView = (CardView)MessageTimeFormatter.findViewInChildren(view, R.id.cardView);
                if (cardView != null) {
                    missingId = R.id.designName;
                    TextView designName = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.designName);
                    if (designName != null) {
                        missingId = R.id.firstName;
                        TextView firstName = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.firstName);
                        if (firstName != null) {
                            missingId = R.id.holder;
                            // holder and iv_logo must be present for the layout to be accepted,
                            // but their views are not passed to the constructor.
                            if ((ConstraintLayout)MessageTimeFormatter.findViewInChildren(view, R.id.holder) != null) {
                                missingId = R.id.idNameFrame;
                                FrameLayout idNameFrame = (FrameLayout)MessageTimeFormatter.findViewInChildren(view, R.id.idNameFrame);
                                if (idNameFrame != null) {
                                    missingId = R.id.iv_logo;
                                    if ((ImageView)MessageTimeFormatter.findViewInChildren(view, R.id.iv_logo) != null) {
                                        missingId = R.id.lastName;
                                        TextView lastName = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.lastName);
                                        if (lastName != null) {
                                            missingId = R.id.length;
                                            TextView length = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.length);
                                            if (length != null) {
                                                missingId = R.id.lyt_details;
                                                LinearLayout detailsLayout = (LinearLayout)MessageTimeFormatter.findViewInChildren(view, R.id.lyt_details);
                                                if (detailsLayout != null) {
                                                    missingId = R.id.view_selection;
                                                    View viewSelection = MessageTimeFormatter.findViewInChildren(view, R.id.view_selection);
                                                    if (viewSelection != null) {
                                                        missingId = R.id.weight;
                                                        TextView weight = (TextView)MessageTimeFormatter.findViewInChildren(view, R.id.weight);
                                                        if (weight != null) {
                                                            // The inflated root is cast to LinearLayout, so the
                                                            // layout's top element must be one or this throws
                                                            // ClassCastException.
                                                            return new NamesignDesignItemBinding((LinearLayout)view, birthDate, birthTime, cardView, designName, firstName, idNameFrame, lastName, length, detailsLayout, viewSelection, weight);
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
        // Reached only after some lookup returned null; the id is resolved to its resource name so
        // the exception message identifies the view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kind 5 puts NestedScrollViews in both root and weight, the three buttons in designName,
     * firstName and cardView, and the three AgentPhotoViews in idNameFrame, lastName and length.
     * The two nested bindings go to detailsLayout and toolbar.
     */
    public NamesignDesignItemBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, AgentPhotoView agentPhotoView, AgentPhotoView agentPhotoView2, AgentPhotoView agentPhotoView3, MessengerSectionBinding sectionBinding, MessengerPanelBinding panelBinding, NestedScrollView nestedScrollView2, TextView textView, TextView textView2) {
        this.kind = 5;
        this.root = nestedScrollView;
        this.designName = materialButton;
        this.firstName = materialButton2;
        this.cardView = materialButton3;
        this.idNameFrame = agentPhotoView;
        this.lastName = agentPhotoView2;
        this.length = agentPhotoView3;
        this.detailsLayout = sectionBinding;
        this.toolbar = panelBinding;
        this.weight = nestedScrollView2;
        this.birthDate = textView;
        this.birthTime = textView2;
    }

    /**
     * Kind 1 puts the first RelativeLayout, the outermost view, into birthTime and the nested
     * ExpandedItemBinding and MultiLayoutBinding2 into idNameFrame and lastName. birthDate is the
     * only TextView slot for this kind.
     */
    public NamesignDesignItemBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, View view, ExpandedItemBinding expandedItemBinding, MultiLayoutBinding2 multiLayoutBinding2, Button button, ImageView imageView, RelativeLayout relativeLayout3, TextView textView, RelativeLayout relativeLayout4, LilToolbar lilToolbar) {
        this.kind = 1;
        this.birthTime = relativeLayout;
        this.root = linearLayout;
        this.designName = relativeLayout2;
        this.firstName = view;
        this.idNameFrame = expandedItemBinding;
        this.lastName = multiLayoutBinding2;
        this.length = button;
        this.cardView = imageView;
        this.detailsLayout = relativeLayout3;
        this.birthDate = textView;
        this.weight = relativeLayout4;
        this.toolbar = lilToolbar;
    }

    /**
     * Kind 3 uses a LinearLayout root, with the IncludedHeaderBinding in lastName, the progress
     * view in detailsLayout and the copy view in weight. The four TextViews fill birthDate,
     * birthTime, designName and firstName in argument order.
     */
    public NamesignDesignItemBinding(LinearLayout linearLayout, Button button, IncludedHeaderBinding headerBinding, ImageView imageView, ShapeableImageView shapeableImageView, NorrifenProgress norrifenProgress, LilToolbar lilToolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, NorrifenCopyView norrifenCopyView) {
        this.kind = 3;
        this.root = linearLayout;
        this.idNameFrame = button;
        this.lastName = headerBinding;
        this.cardView = imageView;
        this.length = shapeableImageView;
        this.detailsLayout = norrifenProgress;
        this.toolbar = lilToolbar;
        this.birthDate = textView;
        this.birthTime = textView2;
        this.designName = textView3;
        this.firstName = textView4;
        this.weight = norrifenCopyView;
    }

    /**
     * Kind 2 uses a RelativeLayout root, a RecyclerView in birthTime and the two
     * SettingsRowBinding objects in designName and firstName. RelativeLayouts fill the remaining
     * seven slots other than toolbar.
     */
    public NamesignDesignItemBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, SettingsRowBinding rowBinding, SettingsRowBinding rowBinding2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, LilToolbar lilToolbar) {
        this.kind = 2;
        this.root = relativeLayout;
        this.birthDate = relativeLayout2;
        this.birthTime = recyclerView;
        this.designName = rowBinding;
        this.firstName = rowBinding2;
        this.cardView = relativeLayout3;
        this.idNameFrame = relativeLayout4;
        this.lastName = relativeLayout5;
        this.length = relativeLayout6;
        this.detailsLayout = relativeLayout7;
        this.weight = relativeLayout8;
        this.toolbar = lilToolbar;
    }

    /**
     * Kind 0 uses a LinearLayout root, with four TextViews in birthDate through firstName and five
     * ImageViews in cardView, idNameFrame, lastName, length and detailsLayout. The ViewPager goes
     * in weight.
     */
    public NamesignDesignItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LilToolbar lilToolbar, ViewPager viewPager) {
        this.kind = 0;
        this.root = linearLayout;
        this.birthDate = textView;
        this.birthTime = textView2;
        this.designName = textView3;
        this.firstName = textView4;
        this.cardView = imageView;
        this.idNameFrame = imageView2;
        this.lastName = imageView3;
        this.length = imageView4;
        this.detailsLayout = imageView5;
        this.toolbar = lilToolbar;
        this.weight = viewPager;
    }
}
