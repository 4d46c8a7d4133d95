package com.belretec.messenger.support;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

/**
 * Written: variant 5 of CommentBinding (a binding of nine unrelated layouts whose other variants
 * need many classes not in the build), the only one the store finder uses, with its fields typed
 * as that layout holds them and named as CommentBinding names them.
 */
public final class StoreFinderBinding {
    public final LinearLayout rootView;
    public final LilEditText cancelButton;
    public final Group savedIcon;
    public final Group expandArrow;
    public final Group saveButton;
    public final ConstraintLayout commentContainer;
    public final NestedScrollView expandableButtonContainer;
    public final RecyclerView commentEditText;
    public final RecyclerView progressBar;
    public final RecyclerView manageCommentLabel;
    public final SeekBar savedCommentLabel;
    public final LilToolbar thankYouLabel;
    public final TextView savedCommentDivider;

    public StoreFinderBinding(LinearLayout linearLayout, LilEditText lilEditText, Group group, Group group2, Group group3, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, SeekBar seekBar, LilToolbar lilToolbar, TextView textView) {
        this.rootView = linearLayout;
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
}
