/*
 * View-binding holder shared by many layouts. layoutType tells which layout an instance came from,
 * and getView casts the root to that layout's root class. Each six-view constructor fixes one
 * layoutType and routes its views into the five numbered fields in its own order, so the kind of
 * view in a given field differs between layouts. The seven-argument constructors take the type
 * from the caller. bind looks up one search screen's views and builds the type 18 binding.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.GiftCardInputLayout;

public final class ScreenBinding implements ViewProvider {
   /**
    * Selects the root class that getView casts to; the six-view constructors set 18, 5, 0, 8, 10,
    * 12, 13, 2 or 3, while other values come only through the seven-argument constructors.
    */
   public final int layoutType;
   public final ViewGroup root;
   public final View firstView;
   public final View secondView;
   public final View thirdView;
   public final View fourthView;
   public final View fifthView;

   /**
    * Takes the views in field order with any layoutType, so the caller must pick a type whose root
    * class in getView matches root.
    */
   public ScreenBinding(ViewGroup root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int layoutType) {
      this.layoutType = layoutType;
      this.root = root;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
   }

   public static ScreenBinding bind(View rootView) {
      int id = R.id.editTextSearch;
      // Views are found one at a time; the first null result stops the chain with id still holding
      // that view's id, which the error below reports.
      AppCompatEditText editTextSearch = (AppCompatEditText) MessageTimeFormatter.findViewInChildren(rootView, id);
      if ((null != editTextSearch)) {
         id = R.id.imageViewArrowBack;
         AppCompatImageView imageViewArrowBack = (AppCompatImageView) MessageTimeFormatter.findViewInChildren(rootView, id);
         if ((null != imageViewArrowBack)) {
            id = R.id.layoutTopSection;
            ConstraintLayout layoutTopSection = (ConstraintLayout) MessageTimeFormatter.findViewInChildren(rootView, id);
            if ((null != layoutTopSection)) {
               id = R.id.textInputLayoutSearch;
               TextInputLayout textInputLayoutSearch = (TextInputLayout) MessageTimeFormatter.findViewInChildren(rootView, id);
               if ((null != textInputLayoutSearch)) {
                  id = R.id.textViewHelpMessage;
                  TextView textViewHelpMessage = (TextView) MessageTimeFormatter.findViewInChildren(rootView, id);
                  if ((null != textViewHelpMessage)) {
                     // rootView must be a ConstraintLayout or this cast throws; following the
                     // constructor's parameter order, the help message TextView lands in
                     // fourthView and the TextInputLayout in fifthView.
                     return new ScreenBinding((ConstraintLayout) rootView, editTextSearch, imageViewArrowBack, layoutTopSection, textInputLayoutSearch, textViewHelpMessage);
                  }
               }
            }
         }
      }

      // getResourceName turns the failing id into its resource name, so the exception names the
      // exact view that was absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final View getView() {
      // Each case casts root to that layout's root class, so a mismatched root throws
      // ClassCastException here; type 18 from bind, like any unlisted value, takes the default
      // ConstraintLayout cast.
      switch(this.layoutType) {
         case 0:
            return (ScrollView)this.root;
         case 1:
            return (RelativeLayout)this.root;
         case 2:
            return (CardView)this.root;
         case 3:
            return (ConstraintLayout)this.root;
         case 4:
            return (FrameLayout)this.root;
         case 5:
            return (RelativeLayout)this.root;
         case 6:
            return (RelativeLayout)this.root;
         case 7:
            return (ConstraintLayout)this.root;
         case 8:
            return (ConstraintLayout)this.root;
         case 9:
            return (ConstraintLayout)this.root;
         case 10:
            return (RelativeLayout)this.root;
         case 11:
            return (CardView)this.root;
         case 12:
            return (ConstraintLayout)this.root;
         case 13:
            return (LinearLayout)this.root;
         case 14:
            return (SwipeRefreshLayout)this.root;
         case 15:
            return (MaterialCardView)this.root;
         case 16:
            return (GiftCardInputLayout)this.root;
         case 17:
            return (ConstraintLayout)this.root;
         default:
            return (ConstraintLayout)this.root;
      }
   }

   /**
    * Same as the first constructor except for the order: the argument after firstView must be a
    * TextView and goes to fourthView, the next goes to secondView, and thirdView must be a
    * ViewGroup.
    */
   public ScreenBinding(ViewGroup root, View firstView, TextView fourthView, View secondView, ViewGroup thirdView, View fifthView, int layoutType) {
      this.layoutType = layoutType;
      this.root = root;
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fifthView = fifthView;
   }

   /**
    * Type 18, built by bind: AppCompatEditText to firstView, AppCompatImageView to secondView, the
    * inner ConstraintLayout to thirdView, TextView to fourthView and TextInputLayout to fifthView.
    */
   public ScreenBinding(ConstraintLayout root, AppCompatEditText firstView, AppCompatImageView secondView, ConstraintLayout thirdView, TextInputLayout fifthView, TextView fourthView) {
      this.layoutType = 18;
      this.root = root;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fifthView = fifthView;
      this.fourthView = fourthView;
   }

   /**
    * Type 5: Button to firstView, the inner RelativeLayout to secondView, the animation view to
    * thirdView, and the two TextViews to fourthView and then fifthView.
    */
   public ScreenBinding(RelativeLayout root, LottieAnimationView thirdView, RelativeLayout secondView, TextView fourthView, Button firstView, TextView fifthView) {
      this.layoutType = 5;
      this.root = root;
      this.thirdView = thirdView;
      this.secondView = secondView;
      this.fourthView = fourthView;
      this.firstView = firstView;
      this.fifthView = fifthView;
   }

   /**
    * Type 0: the first Button to firstView, the second to secondView, the animation view to
    * thirdView, and the TextViews to fourthView and then fifthView.
    */
   public ScreenBinding(ScrollView root, Button firstView, LottieAnimationView thirdView, Button secondView, TextView fourthView, TextView fifthView) {
      this.layoutType = 0;
      this.root = root;
      this.firstView = firstView;
      this.thirdView = thirdView;
      this.secondView = secondView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
   }

   /**
    * Type 8: the first Button argument to firstView, the second to secondView, the items view to
    * thirdView, the progress view to fourthView and the toolbar to fifthView.
    */
   public ScreenBinding(ConstraintLayout root, ConfigAdditionalItemsView thirdView, Button firstView, NorrifenProgress fourthView, Button secondView, LilToolbar fifthView) {
      this.layoutType = 8;
      this.root = root;
      this.thirdView = thirdView;
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.secondView = secondView;
      this.fifthView = fifthView;
   }

   /**
    * Type 10: Button to firstView, the error screen to secondView, RecyclerView to thirdView,
    * TextView to fourthView and the toolbar to fifthView.
    */
   public ScreenBinding(RelativeLayout root, Button firstView, CustomErrorScreen secondView, TextView fourthView, RecyclerView thirdView, LilToolbar fifthView) {
      this.layoutType = 10;
      this.root = root;
      this.firstView = firstView;
      this.secondView = secondView;
      this.fourthView = fourthView;
      this.thirdView = thirdView;
      this.fifthView = fifthView;
   }

   /**
    * Type 12: ImageView to firstView, the third TextView to secondView, ShapeableImageView to
    * thirdView, and the first two TextViews to fourthView and fifthView.
    */
   public ScreenBinding(ConstraintLayout root, ImageView firstView, TextView fourthView, TextView fifthView, TextView secondView, ShapeableImageView thirdView) {
      this.layoutType = 12;
      this.root = root;
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   /**
    * Type 13: the plain View to firstView, the card to secondView, ImageView to thirdView, and the
    * two TextViews to fourthView and then fifthView.
    */
   public ScreenBinding(LinearLayout root, TextView fourthView, View firstView, MaterialCardView secondView, ImageView thirdView, TextView fifthView) {
      this.layoutType = 13;
      this.root = root;
      this.fourthView = fourthView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fifthView = fifthView;
   }

   /**
    * Type 2: Button to firstView, LinearLayout to secondView, ImageView to thirdView, and the
    * TextViews to fourthView and then fifthView.
    */
   public ScreenBinding(CardView root, Button firstView, TextView fourthView, LinearLayout secondView, TextView fifthView, ImageView thirdView) {
      this.layoutType = 2;
      this.root = root;
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.secondView = secondView;
      this.fifthView = fifthView;
      this.thirdView = thirdView;
   }

   /**
    * Type 3: the two Buttons to firstView and secondView in argument order, ImageView to
    * thirdView, and the TextViews to fourthView and then fifthView.
    */
   public ScreenBinding(ConstraintLayout root, Button firstView, TextView fourthView, ImageView thirdView, Button secondView, TextView fifthView) {
      this.layoutType = 3;
      this.root = root;
      this.firstView = firstView;
      this.fourthView = fourthView;
      this.thirdView = thirdView;
      this.secondView = secondView;
      this.fifthView = fifthView;
   }
}
