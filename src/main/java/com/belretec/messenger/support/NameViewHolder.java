package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse;

/**
 * Written (not in the first commit): the row of a matches or favourites list (match_item), with the
 * members MatchesAdapter and its listeners use: the name, the partner's "not liked anymore" line,
 * the three rating stars (hidden where the partner is shown) and the separator.
 */
public final class NameViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public NameResponse data;
    public boolean showPartner;
    /** True in the matches list, false in the favourites list. */
    public boolean isMatch = true;
    public final View rootView;
    public final TextView nameText;
    public final TextView dislikedText;
    public final View ratingGroup;
    public final ImageView firstAction;
    public final ImageView secondAction;
    public final ImageView thirdAction;
    public final View separator;

    public NameViewHolder(View view) {
        super(view);
        rootView = view.findViewById(R.id.rootView);
        nameText = view.findViewById(R.id.nameText);
        dislikedText = view.findViewById(R.id.dislikedText);
        ratingGroup = view.findViewById(R.id.ratingGroup);
        firstAction = view.findViewById(R.id.firstAction);
        secondAction = view.findViewById(R.id.secondAction);
        thirdAction = view.findViewById(R.id.thirdAction);
        separator = view.findViewById(R.id.separator);
    }

    /** Stars up to the rating are full, the others faded. */
    public void showRating(Integer rating) {
        ImageView[] stars = {firstAction, secondAction, thirdAction};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setAlpha(rating != null && i < rating ? 1f : 0.3f);
        }
    }
}
