/*
 * Holds one card of the names game's list: a name row with last name and gender icon, and an ad
 * row with image, text and button. All of these views are looked up once by id in the constructor.
 * Each lookup is checked for null before its cast, so a layout missing any of these ids fails
 * while the holder is built. gameName is left null here.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import kotlin.jvm.internal.Intrinsics;

public final class GameNameViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each holder owns its own tracker, so whatever it keeps belongs to this card's view and stays
     * with it when the holder is recycled.
     */
    public final ContentWallTracker tracker = new ContentWallTracker(2);

    public final TextView nameView;
    public final TextView lastNameView;
    public final ImageView genderIcon;
    public final ImageView circleHolder;
    public final RelativeLayout nameHolder;
    public final RelativeLayout adsHolder;
    public final ImageView adsImage;
    public final TextView adsText;
    public final TextView adsButton;
    public final CardView infoHolder;

    /**
     * The constructor does not set this. It is null until the card is given a name, and it stays
     * with the holder across rebinds unless replaced.
     */
    public GameNameResponse gameName;

    public static final int ITEM_TYPE = 0;

    public GameNameViewHolder(View itemView) {
        super(itemView);
        
        View nameViewT = itemView.findViewById(R.id.name);
        // checkNotNullExpressionValue throws a NullPointerException when the id is absent, so the
        // cast below never sees null. Every lookup below repeats this check-then-cast step.
        Intrinsics.checkNotNullExpressionValue(nameViewT, "findViewById(...)");
        nameView = (TextView) nameViewT;

        View lastNameViewT = itemView.findViewById(R.id.lastName);
        Intrinsics.checkNotNullExpressionValue(lastNameViewT, "findViewById(...)");
        lastNameView = (TextView) lastNameViewT;

        View genderIconT = itemView.findViewById(R.id.genderIcon);
        Intrinsics.checkNotNullExpressionValue(genderIconT, "findViewById(...)");
        genderIcon = (ImageView) genderIconT;

        View circleHolderT = itemView.findViewById(R.id.circleHolder);
        Intrinsics.checkNotNullExpressionValue(circleHolderT, "findViewById(...)");
        circleHolder = (ImageView) circleHolderT;

        View nameHolderT = itemView.findViewById(R.id.nameHolder);
        Intrinsics.checkNotNullExpressionValue(nameHolderT, "findViewById(...)");
        nameHolder = (RelativeLayout) nameHolderT;

        View adsHolderT = itemView.findViewById(R.id.adsHolder);
        Intrinsics.checkNotNullExpressionValue(adsHolderT, "findViewById(...)");
        adsHolder = (RelativeLayout) adsHolderT;

        View adsImageT = itemView.findViewById(R.id.adsImage);
        Intrinsics.checkNotNullExpressionValue(adsImageT, "findViewById(...)");
        adsImage = (ImageView) adsImageT;

        View adsTextT = itemView.findViewById(R.id.adsText);
        Intrinsics.checkNotNullExpressionValue(adsTextT, "findViewById(...)");
        adsText = (TextView) adsTextT;

        View adsButtonT = itemView.findViewById(R.id.adsButton);
        Intrinsics.checkNotNullExpressionValue(adsButtonT, "findViewById(...)");
        adsButton = (TextView) adsButtonT;

        View infoHolderT = itemView.findViewById(R.id.infoHolder);
        Intrinsics.checkNotNullExpressionValue(infoHolderT, "findViewById(...)");
        // A view of another type under an id would fail at its cast with a ClassCastException
        // instead.
        infoHolder = (CardView) infoHolderT;
    }
}
