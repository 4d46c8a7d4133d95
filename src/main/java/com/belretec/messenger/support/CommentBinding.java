/*
 * Holds the child views of one inflated layout so callers can reach them without repeated lookups.
 * One class serves nine layouts: each constructor stores thirteen children into the same thirteen
 * fields and records a fixed variant number from 0 to 8. Only the comment layout has a factory
 * here. bind looks up each required child by id and builds variant 8, throwing if any child is
 * absent. getView then uses the variant to choose which field holds the layout's outer view and
 * casts that view back to its type.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CrazyRecyclerView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

// View binding shared by several layouts; the variant selects which view is the root.
// Field names follow the comment layout (variant 8).
public final class CommentBinding implements ViewProvider {
    /**
     * Each constructor sets this to a fixed number, and within this class only getView reads it.
     * It is the only record of which layout the other fields describe, so code reading any field
     * must know the variant to know what that field holds.
     */
    public final int variant;
    /**
     * For variants 1, 6 and 7 this is not the outer view. Those constructors put the outer
     * RelativeLayout in progressBar and store a Button, a ScrollView or a CardView here instead.
     */
    public final View root;
    public final View cancelButton;
    /**
     * Typed Object, like expandArrow, commentContainer and expandableButtonContainer, because some
     * variants store nested bindings rather than views in these slots. Variant 4 puts binding
     * objects in savedIcon, expandArrow and commentContainer, and variant 0 puts them in
     * commentContainer and expandableButtonContainer.
     */
    public final Object savedIcon;
    public final Object expandArrow;
    public final View saveButton;
    public final Object commentContainer;
    public final Object expandableButtonContainer;
    public final View commentEditText;
    /**
     * Doubles as the holder of the outer view for variants 1, 6 and 7, which is why getView reads
     * this field for those variants.
     */
    public final View progressBar;
    public final View manageCommentLabel;
    public final View savedCommentLabel;
    public final View thankYouLabel;
    public final View savedCommentDivider;

    /**
     * Variant 8 is the comment layout and the only variant bind produces. Here the field names
     * match their contents, and the ConstraintLayout passed first becomes root.
     */
    public CommentBinding(ConstraintLayout constraintLayout, Button button, Button button2, MaterialCardView materialCardView, MaterialCardView materialCardView2, EditText editText, ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, View view) {
        this.variant = 8;
        this.root = constraintLayout;
        this.cancelButton = button;
        this.saveButton = button2;
        this.commentContainer = materialCardView;
        this.expandableButtonContainer = materialCardView2;
        this.commentEditText = editText;
        this.savedIcon = imageView;
        this.expandArrow = imageView2;
        this.progressBar = progressBar;
        this.manageCommentLabel = textView;
        this.savedCommentLabel = textView2;
        this.thankYouLabel = textView3;
        this.savedCommentDivider = view;
    }

    /**
     * Variant 4 has a coordinator layout root. Three nested bindings fill the icon, arrow and
     * container slots, and the toolbar sits in thankYouLabel. getView returns root cast to
     * CoordinatorLayout.
     */
    public CommentBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, LilInfoBox lilInfoBox, View view, FeedbackCommentBinding includedLayoutBinding, FeedbackButtonsBinding includedSectionBinding, ProfileBlockPickerBinding profileSheetBinding, RelativeLayout relativeLayout2, CoordinatorLayout coordinatorLayout2, Button button, View view2, LilToolbar lilToolbar) {
        this.variant = 4;
        this.root = coordinatorLayout;
        this.cancelButton = linearLayout;
        this.progressBar = relativeLayout;
        this.saveButton = lilInfoBox;
        this.savedCommentDivider = view;
        this.savedIcon = includedLayoutBinding;
        this.expandArrow = includedSectionBinding;
        this.commentContainer = profileSheetBinding;
        this.manageCommentLabel = relativeLayout2;
        this.expandableButtonContainer = coordinatorLayout2;
        this.commentEditText = button;
        this.savedCommentLabel = view2;
        this.thankYouLabel = lilToolbar;
    }

    /**
     * Variant 0 has a coordinator root. A recycler view sits in cancelButton, a nested
     * profile-sheet binding in commentContainer, and a BindingHolder rather than a view in
     * expandableButtonContainer.
     */
    public CommentBinding(CoordinatorLayout coordinatorLayout, CrazyRecyclerView crazyRecyclerView, ImageView imageView, LilInfoBox lilInfoBox, ImageView imageView2, ProfileBlockPickerBinding profileSheetBinding, BindingHolder bindingHolder, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, View view, LilToolbar lilToolbar) {
        this.variant = 0;
        this.root = coordinatorLayout;
        this.cancelButton = crazyRecyclerView;
        this.savedIcon = imageView;
        this.saveButton = lilInfoBox;
        this.expandArrow = imageView2;
        this.commentContainer = profileSheetBinding;
        this.expandableButtonContainer = bindingHolder;
        this.commentEditText = editText;
        this.progressBar = relativeLayout;
        this.manageCommentLabel = relativeLayout2;
        this.savedCommentLabel = relativeLayout3;
        this.savedCommentDivider = view;
        this.thankYouLabel = lilToolbar;
    }

    /**
     * Variant 3 has a constraint root, but the slot names no longer describe their contents. For
     * example, commentEditText holds a NorrifenProgress and progressBar holds a RecyclerView, so
     * reading a field by its name alone gives the wrong view.
     */
    public CommentBinding(ConstraintLayout constraintLayout, Button button, CardView cardView, CheckBox checkBox, TextInputEditText textInputEditText, TextInputLayout textInputLayout, LilEditText lilEditText, NorrifenProgress norrifenProgress, RecyclerView recyclerView, LilToolbar lilToolbar, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 3;
        this.root = constraintLayout;
        this.cancelButton = button;
        this.savedIcon = cardView;
        this.expandArrow = checkBox;
        this.saveButton = textInputEditText;
        this.commentContainer = textInputLayout;
        this.expandableButtonContainer = lilEditText;
        this.commentEditText = norrifenProgress;
        this.progressBar = recyclerView;
        this.thankYouLabel = lilToolbar;
        this.manageCommentLabel = textView;
        this.savedCommentLabel = textView2;
        this.savedCommentDivider = textView3;
    }

    /**
     * Variant 7 stores the outer RelativeLayout in progressBar and a CardView in root. If getView
     * returned root for this variant, callers would get the card instead of the whole layout.
     */
    public CommentBinding(RelativeLayout relativeLayout, CardView cardView, TextView textView, View view, RelativeLayout relativeLayout2, EditText editText, TextView textView2, EditText editText2, TextView textView3, Button button, RelativeLayout relativeLayout3, RecyclerView recyclerView, LilToolbar lilToolbar) {
        this.variant = 7;
        this.progressBar = relativeLayout;
        this.root = cardView;
        this.cancelButton = textView;
        this.savedCommentDivider = view;
        this.manageCommentLabel = relativeLayout2;
        this.commentEditText = editText;
        this.savedIcon = textView2;
        this.expandArrow = editText2;
        this.saveButton = textView3;
        this.commentContainer = button;
        this.savedCommentLabel = relativeLayout3;
        this.expandableButtonContainer = recyclerView;
        this.thankYouLabel = lilToolbar;
    }

    /**
     * Variant 6 puts the outer RelativeLayout in progressBar and a ScrollView in root. The error
     * screen sits in the expandArrow slot and the toolbar in thankYouLabel.
     */
    public CommentBinding(RelativeLayout relativeLayout, ScrollView scrollView, TextInputEditText textInputEditText, CustomErrorScreen customErrorScreen, LilInfoBox lilInfoBox, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, RelativeLayout relativeLayout2, Button button, View view, ImageView imageView, LilToolbar lilToolbar) {
        this.variant = 6;
        this.progressBar = relativeLayout;
        this.root = scrollView;
        this.cancelButton = textInputEditText;
        this.expandArrow = customErrorScreen;
        this.saveButton = lilInfoBox;
        this.commentContainer = textInputEditText2;
        this.expandableButtonContainer = textInputEditText3;
        this.commentEditText = progressBar;
        this.manageCommentLabel = relativeLayout2;
        this.savedCommentLabel = button;
        this.savedCommentDivider = view;
        this.savedIcon = imageView;
        this.thankYouLabel = lilToolbar;
    }

    /**
     * Variant 1 stores the outer RelativeLayout in progressBar and a Button in root. Its two radio
     * buttons occupy the label slots, and the last TextView goes into thankYouLabel.
     */
    public CommentBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, TextView textView3, TextView textView4, RadioButton radioButton, RadioButton radioButton2, Button button2, TextView textView5) {
        this.variant = 1;
        this.progressBar = relativeLayout;
        this.root = button;
        this.savedIcon = imageView;
        this.expandArrow = imageView2;
        this.cancelButton = textView;
        this.saveButton = textView2;
        this.commentContainer = imageView3;
        this.expandableButtonContainer = textView3;
        this.commentEditText = textView4;
        this.manageCommentLabel = radioButton;
        this.savedCommentLabel = radioButton2;
        this.savedCommentDivider = button2;
        this.thankYouLabel = textView5;
    }

    /**
     * Variant 2 has a constraint root holding mostly image views. Its three relative layouts fill
     * the progressBar, manageCommentLabel and savedCommentLabel slots.
     */
    public CommentBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, RelativeLayout relativeLayout, ImageView imageView8, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        this.variant = 2;
        this.root = constraintLayout;
        this.cancelButton = constraintLayout2;
        this.savedIcon = imageView;
        this.expandArrow = imageView2;
        this.saveButton = imageView3;
        this.commentContainer = imageView4;
        this.expandableButtonContainer = imageView5;
        this.commentEditText = imageView6;
        this.savedCommentDivider = imageView7;
        this.progressBar = relativeLayout;
        this.thankYouLabel = imageView8;
        this.manageCommentLabel = relativeLayout2;
        this.savedCommentLabel = relativeLayout3;
    }

    /**
     * Variant 5 has a linear layout root. Three Group objects fill the icon, arrow and save-button
     * slots, three recycler views fill editText, progressBar and manageCommentLabel, and the
     * SeekBar sits in savedCommentLabel.
     */
    public CommentBinding(LinearLayout linearLayout, LilEditText lilEditText, Group group, Group group2, Group group3, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, SeekBar seekBar, LilToolbar lilToolbar, TextView textView) {
        this.variant = 5;
        this.root = linearLayout;
        this.cancelButton = lilEditText;
        this.savedIcon = group;
        this.expandArrow = group2;
        this.saveButton = group3;
        this.commentContainer = constraintLayout;
        this.expandableButtonContainer = nestedScrollView;
        this.commentEditText = recyclerView;
        this.progressBar = recyclerView2;
        this.manageCommentLabel = recyclerView3;
        this.savedCommentLabel = seekBar;
        this.thankYouLabel = lilToolbar;
        this.savedCommentDivider = textView;
    }

    /**
     * Builds the comment-layout binding from an already inflated view, which must itself be a
     * ConstraintLayout because it is cast to one at the end. Each lookup stores its id in i before
     * searching. When a lookup returns null, the nested checks fall through to the throw with i
     * still naming that view. For example, a missing progress bar leaves i at R.id.progressBar,
     * and the exception message names that resource.
     */
    public static CommentBinding bind(View view) {
        int i = R.id.buttonAddComment;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonAddComment);
        if (button != null) {
            i = R.id.buttonCancelComment;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.buttonCancelComment);
            if (button2 != null) {
                i = R.id.buttonSaveComment;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.buttonSaveComment);
                if (button3 != null) {
                    i = R.id.cardViewCommentContainer;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardViewCommentContainer);
                    if (materialCardView != null) {
                        i = R.id.cardViewExpandableButtonContainer;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardViewExpandableButtonContainer);
                        if (materialCardView2 != null) {
                            i = R.id.editTextComment;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editTextComment);
                            if (editText != null) {
                                i = R.id.imageViewCommentSavedIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCommentSavedIcon);
                                if (imageView != null) {
                                    i = R.id.imageViewExpandCommentArrow;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExpandCommentArrow);
                                    if (imageView2 != null) {
                                        i = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            i = R.id.textViewManageComment;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewManageComment);
                                            if (textView != null) {
                                                i = R.id.textViewSavedComment;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSavedComment);
                                                if (textView2 != null) {
                                                    i = R.id.textViewThankYouLabel;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewThankYouLabel);
                                                    if (textView3 != null) {
                                                        i = R.id.viewSavedCommentDivider;
                                                        View viewById = ViewBindings.findChildViewById(view, R.id.viewSavedCommentDivider);
                                                        if (viewById != null) {
                                                            // The argument order must match the variant 8
                                                            // constructor. It passes the cancel and save
                                                            // buttons, the two cards, the edit text, the two
                                                            // images, the progress bar, the three labels and the
                                                            // divider.
                                                            return new CommentBinding((ConstraintLayout) view, button2, button3, materialCardView, materialCardView2, editText, imageView, imageView2, progressBar, textView, textView2, textView3, viewById);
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
        // This is reached only when some lookup returned null. getResourceName turns the recorded
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the outer view, cast to its layout type, choosing the field by variant. A binding
     * from bind has variant 8, falls to the default branch and returns root as a ConstraintLayout.
     * A variant 7 binding instead returns progressBar as a RelativeLayout.
     */
    @Override
    public final View getView() {
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                return (RelativeLayout) this.progressBar;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (CoordinatorLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (RelativeLayout) this.progressBar;
            case 7:
                return (RelativeLayout) this.progressBar;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
