/*
 * Holds the views of one inflated screen layout in eight generic slots and reports which of them
 * is the layout's top view. Each constructor matches one layout's widget types, stores them in the
 * slots and records a mode number, either fixed or passed in. getView then switches on that mode
 * to pick and cast the top view. The slot names do not describe their contents: the same slot
 * holds different widget types from one constructor to the next.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager;

public final class AddEmojiBinding implements ViewProvider {
   /**
    * Selects the getView branch. The fixed constructors set 0, 1, 3, 4, 8, 13, 14 or 18, and the
    * three constructors that take a mode store any value unchecked, so an unlisted value falls to
    * the default branch.
    */
   public final int mode;
   /**
    * Usually the layout's top view, except in modes 4 and 8, where the top view sits in headerView
    * and root holds an inner RelativeLayout.
    */
   public final ViewGroup root;
   /**
    * The slots are typed View so one class can serve every layout, and callers cast back to what
    * their constructor stored. For example, imageView is a TextInputEditText in mode 1 but an
    * ImageView in most other modes.
    */
   public final View footerView;
   public final View secondaryView;
   public final View headerView;
   public final View bodyView;
   public final View imageView;
   public final View actionView;

   /**
    * Mode 0: a RelativeLayout root with an error screen, an image, a pager that cannot be swiped,
    * two RelativeLayouts and a toolbar.
    */
   public AddEmojiBinding(RelativeLayout root, CustomErrorScreen bodyView, ImageView imageView, NonSwipeableViewPager actionView, RelativeLayout secondaryView, RelativeLayout headerView, LilToolbar footerView) {
      this.mode = 0;
      this.root = root;
      this.bodyView = bodyView;
      this.imageView = imageView;
      this.actionView = actionView;
      this.secondaryView = secondaryView;
      this.headerView = headerView;
      this.footerView = footerView;
   }

   /**
    * Mode 1: three text inputs, a button and a toolbar inside a RelativeLayout root.
    */
   public AddEmojiBinding(RelativeLayout root, TextInputEditText headerView, TextInputEditText bodyView, TextInputEditText imageView, RelativeLayout secondaryView, Button actionView, LilToolbar footerView) {
      this.mode = 1;
      this.root = root;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.imageView = imageView;
      this.secondaryView = secondaryView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * The caller supplies the mode. With a ConstraintLayout root, only modes 2, 5, 12, 15, 16 and
    * unlisted values return it from getView. A mode whose branch casts root to another type, such
    * as 6 (ScrollView), throws ClassCastException when getView runs.
    */
   public AddEmojiBinding(ConstraintLayout root, ImageView imageView, ImageView secondaryView, View headerView, View bodyView, View actionView, View footerView, int mode) {
      this.mode = mode;
      this.root = root;
      this.imageView = imageView;
      this.secondaryView = secondaryView;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * Mode 4: the ConstraintLayout arrives as headerView and is what getView returns, while root
    * holds a RelativeLayout. Passing them the other way round would make getView's cast fail.
    */
   public AddEmojiBinding(ConstraintLayout headerView, RelativeLayout root, FrameLayout bodyView, RelativeLayout secondaryView, ImageView imageView, TextView actionView, RecyclerView footerView) {
      this.mode = 4;
      this.headerView = headerView;
      this.root = root;
      this.bodyView = bodyView;
      this.secondaryView = secondaryView;
      this.imageView = imageView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * The caller supplies the mode, and root may be any ViewGroup. It must be of the type the
    * chosen mode's branch in getView casts to, e.g. a FrameLayout for modes 9 to 11.
    */
   public AddEmojiBinding(ViewGroup root, View secondaryView, ImageView imageView, View headerView, TextView bodyView, TextView actionView, View footerView, int mode) {
      this.mode = mode;
      this.root = root;
      this.secondaryView = secondaryView;
      this.imageView = imageView;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * Same rule as the previous constructor, here with a Button in secondaryView and untyped
    * remaining slots.
    */
   public AddEmojiBinding(ViewGroup root, Button secondaryView, View headerView, View bodyView, View imageView, View actionView, View footerView, int mode) {
      this.mode = mode;
      this.root = root;
      this.secondaryView = secondaryView;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.imageView = imageView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * Mode 3: five images and a RelativeLayout in a RelativeLayout root.
    */
   public AddEmojiBinding(RelativeLayout root, ImageView imageView, ImageView headerView, ImageView bodyView, ImageView actionView, ImageView footerView, RelativeLayout secondaryView) {
      this.mode = 3;
      this.root = root;
      this.imageView = imageView;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.actionView = actionView;
      this.footerView = footerView;
      this.secondaryView = secondaryView;
   }

   /**
    * Mode 18: a toolbar, a WebView, a ProgressBar and three images in a RelativeLayout root.
    */
   public AddEmojiBinding(RelativeLayout root, ImageView imageView, ImageView secondaryView, ImageView headerView, LilToolbar footerView, WebView bodyView, ProgressBar actionView) {
      this.mode = 18;
      this.root = root;
      this.imageView = imageView;
      this.secondaryView = secondaryView;
      this.headerView = headerView;
      this.footerView = footerView;
      this.bodyView = bodyView;
      this.actionView = actionView;
   }

   /**
    * Mode 13: two buttons, an image, a label, a RelativeLayout and a RecyclerView in a
    * RelativeLayout root.
    */
   public AddEmojiBinding(RelativeLayout root, Button headerView, ImageView imageView, TextView bodyView, RelativeLayout secondaryView, RecyclerView actionView, Button footerView) {
      this.mode = 13;
      this.root = root;
      this.headerView = headerView;
      this.imageView = imageView;
      this.bodyView = bodyView;
      this.secondaryView = secondaryView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * Mode 14: root is a ScrollView, matching the ScrollView cast in case 14.
    */
   public AddEmojiBinding(ScrollView root, Button secondaryView, Button headerView, ImageView imageView, LinearLayout bodyView, TextView actionView, TextView footerView) {
      this.mode = 14;
      this.root = root;
      this.secondaryView = secondaryView;
      this.headerView = headerView;
      this.imageView = imageView;
      this.bodyView = bodyView;
      this.actionView = actionView;
      this.footerView = footerView;
   }

   /**
    * Mode 8: as in mode 4, the top view is the FrameLayout in headerView, and root holds a
    * RelativeLayout.
    */
   public AddEmojiBinding(FrameLayout headerView, Button bodyView, ImageView imageView, RelativeLayout root, TextInputEditText actionView, RelativeLayout secondaryView, FrameLayout footerView) {
      this.mode = 8;
      this.headerView = headerView;
      this.bodyView = bodyView;
      this.imageView = imageView;
      this.root = root;
      this.actionView = actionView;
      this.secondaryView = secondaryView;
      this.footerView = footerView;
   }

   @Override
   public final View getView() {
      // Each branch only casts the chosen slot to the type expected for that mode and returns it,
      // so the cast checks that constructor and mode agree. For example, mode 14 from the
      // ScrollView constructor passes, while mode 14 given with a ConstraintLayout root throws
      // ClassCastException.
      switch(this.mode) {
      case 0:
         return (RelativeLayout) this.root;
      case 1:
         return (RelativeLayout) this.root;
      case 2:
         return (ConstraintLayout) this.root;
      case 3:
         return (RelativeLayout) this.root;
      case 4:
         return (ConstraintLayout) this.headerView;
      case 5:
         return (ConstraintLayout) this.root;
      case 6:
         return (ScrollView) this.root;
      case 7:
         return (ScrollView) this.root;
      case 8:
         return (FrameLayout) this.headerView;
      case 9:
         return (FrameLayout) this.root;
      case 10:
         return (FrameLayout) this.root;
      case 11:
         return (FrameLayout) this.root;
      case 12:
         return (ConstraintLayout) this.root;
      case 13:
         return (RelativeLayout) this.root;
      case 14:
         return (ScrollView) this.root;
      case 15:
         return (ConstraintLayout) this.root;
      case 16:
         return (ConstraintLayout) this.root;
      case 17:
         return (MaterialCardView) this.root;
      case 18:
         return (RelativeLayout) this.root;
      default:
         // The file attachment view's own binding (out of the build until the chat's views come in).
         return this.root;
      }
   }
}
