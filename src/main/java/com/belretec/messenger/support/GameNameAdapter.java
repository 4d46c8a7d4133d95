/*
 * RecyclerView adapter that shows one card per GameNameResponse, either as a name entry or as an
 * advertisement. Items come from the list submitted to ListAdapter and are compared with
 * DIFF_CALLBACK; onCreateViewHolder always inflates game_item, and onBindViewHolder fills it
 * according to is_ad. Name cards send info-area clicks to the SwipeFragment through
 * ListRowClickListener, while the ad button first tracks an event and then hands the click to a
 * ListRowClickListener bound to the holder.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GameNameAdapter extends ListAdapter {

    /**
     * One static instance serves every adapter and is what ListAdapter uses to diff submitted
     * lists.
     */
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = new ArticleModuleDiffCallback(0);

    /**
     * Receives info-area clicks from name cards; set once in the constructor.
     */
    public final SwipeFragment clickListeners;

    public final ArrayList items;

    public final ArrayList adItems;

    public GameNameAdapter(SwipeFragment nameGameFragment) {
        super(DIFF_CALLBACK);
        this.clickListeners = nameGameFragment;
        this.items = new ArrayList();
        this.adItems = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Read from the list last submitted to ListAdapter; a null item fails the checkNotNull
        // below.
        GameNameResponse gameNameResponse = (GameNameResponse) getItem(position);
        GameNameViewHolder gameNameHolder = (GameNameViewHolder) holder;
        Intrinsics.checkNotNull(gameNameResponse);
        SwipeFragment namesClickListeners = this.clickListeners;
        Intrinsics.checkNotNullParameter(namesClickListeners, "onNameClickListeners");
        gameNameHolder.gameName = gameNameResponse;
        // is_ad may be null; only an explicit TRUE counts as an ad, so a null flag shows a name
        // card with its info area visible.
        gameNameHolder.infoHolder.setVisibility(!Intrinsics.areEqual(gameNameResponse.is_ad(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        // The card is sized relative to the screen width in both directions
        ViewGroup.LayoutParams layoutParams = gameNameHolder.itemView.getLayoutParams();
        Context contextItemView = gameNameHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(contextItemView, "getContext(...)");
        // Both sides use widthPixels, so the card is square and truncated: on a 1080 px wide
        // screen each side is (int)(1080 × 0.92) = 993 px.
        layoutParams.height = (int) (contextItemView.getResources().getDisplayMetrics().widthPixels * 0.92d);
        Context widthContext = gameNameHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(widthContext, "getContext(...)");
        layoutParams.width = (int) (widthContext.getResources().getDisplayMetrics().widthPixels * 0.92d);
        gameNameHolder.itemView.setLayoutParams(layoutParams);
        if (Intrinsics.areEqual(gameNameResponse.is_ad(), Boolean.TRUE)) {
            // Both holders are toggled in each branch because recycled views keep the visibility
            // left by an earlier bind.
            gameNameHolder.nameHolder.setVisibility(View.GONE);
            gameNameHolder.adsHolder.setVisibility(View.VISIBLE);
            // Throws NullPointerException here if the holder has no tracker.
            gameNameHolder.tracker.getClass();
            Picasso.get().load(gameNameResponse.getImage_url()).into(gameNameHolder.adsImage, null);
            String content = gameNameResponse.getContent();
            // Null content is rendered as an empty string so fromHtml never receives null.
            Spanned fromHtml = HtmlCompat.fromHtml(content == null ? "" : content, HtmlCompat.FROM_HTML_MODE_LEGACY);
            gameNameHolder.adsText.setText(fromHtml);
            TextView adsButton = gameNameHolder.adsButton;
            adsButton.setText(gameNameResponse.getAction_caption());
            // Created once per bind and captured by the lambda, so the tracking event always fires
            // before the row's own click handling.
            final ListRowClickListener adClick = new ListRowClickListener(gameNameHolder, 11, gameNameResponse);
            adsButton.setOnClickListener(v -> {
                // This event is sent when the button is clicked.
                EventTracker.trackEvent("namefinder_did_tap_bb_ad", "armax4", null);
                adClick.onClick(v);
            });
            // Returning here keeps ad rows from getting the info-area listener set at the end.
            return;
        }
        gameNameHolder.nameHolder.setVisibility(View.VISIBLE);
        gameNameHolder.adsHolder.setVisibility(View.GONE);
        GameNameResponse nameData = gameNameHolder.gameName;
        // gameName was assigned earlier in this call, so this and the later checks pass on this
        // path.
        if (nameData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameData");
            throw null;
        }
        String name = nameData.getName();
        gameNameHolder.nameView.setText(name);
        gameNameHolder.itemView.invalidate();
        GameNameResponse genderData = gameNameHolder.gameName;
        if (genderData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameData");
            throw null;
        }
        String gender = genderData.getGender();
        // "m" and "f" select the male and female icons; any other value, including null, shows the
        // unisex icon.
        Drawable drawableB = Intrinsics.areEqual(gender, "m") ? ContextCompat.getDrawable(gameNameHolder.itemView.getContext(), R.drawable.male) : Intrinsics.areEqual(gender, "f") ? ContextCompat.getDrawable(gameNameHolder.itemView.getContext(), R.drawable.female) : ContextCompat.getDrawable(gameNameHolder.itemView.getContext(), R.drawable.unisex);
        gameNameHolder.genderIcon.setImageDrawable(drawableB);
        GameNameResponse lastNameData = gameNameHolder.gameName;
        if (lastNameData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameData");
            throw null;
        }
        TextView lastNameView = gameNameHolder.lastNameView;
        // TextUtils.isEmpty treats null as empty, so a missing last name hides the view;
        // visibility is set in both cases for recycled holders.
        if (TextUtils.isEmpty(lastNameData.getLastname())) {
            lastNameView.setVisibility(View.GONE);
        } else {
            lastNameView.setVisibility(View.VISIBLE);
            GameNameResponse shownLastNameData = gameNameHolder.gameName;
            if (shownLastNameData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nameData");
                throw null;
            }
            lastNameView.setText(shownLastNameData.getLastname());
        }
        // Only name rows reach this line; the listener gets the fragment and this row's data.
        gameNameHolder.infoHolder.setOnClickListener(new ListRowClickListener(namesClickListeners, 10, gameNameResponse));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is never consulted, so ad and name rows share the same game_item layout and
        // holder class.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int itemType = GameNameViewHolder.ITEM_TYPE;
        View viewInflateView = ViewInflationKt.inflateView(viewGroup, R.layout.game_item, viewGroup, false);
        Intrinsics.checkNotNull(viewInflateView);
        return new GameNameViewHolder(viewInflateView);
    }
}
