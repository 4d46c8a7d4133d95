/*
 * RecyclerView adapter that shows profile responses as two kinds of card, chosen per row by the
 * response's is_ad flag. getItemViewType turns that flag into an AccountSection ordinal,
 * onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder fills it. Ad
 * cards get an image, HTML text, a button caption and a coupon code, while profile cards are
 * filled by AppUtils.bindProfileCard and send clicks to the FamilyGameFragment. Rows are read with
 * getItem from the AsyncListAdapter superclass. saveSnapshot and restoreSnapshot instead move
 * entries between the adapter's own items and history lists and then call notifyDataSetChanged.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BabyBuddiesAdapter extends AsyncListAdapter {
    public final ContentWallTracker stateHolder;
    /**
     * Working list: saveSnapshot moves its head entry into history, and restoreSnapshot puts an
     * entry back at its head.
     */
    public final ArrayList items;
    /**
     * Newest entry first; saveSnapshot keeps it at no more than ten entries.
     */
    public final ArrayList history;
    public final FamilyGameFragment cardClickListener;

    public BabyBuddiesAdapter(FamilyGameFragment cardClickListener) {
        super(DIFF_CALLBACK);
        this.cardClickListener = cardClickListener;
        this.stateHolder = new ContentWallTracker(2);
        this.items = new ArrayList();
        this.history = new ArrayList();
    }

    /**
     * Moves the head of items to the front of history. The add to history happens before the empty
     * check, so only the removal from items is guarded.
     */
    public final void saveSnapshot() {
        ArrayList arrayList = this.history;
        ArrayList arrayList2 = this.items;
        arrayList.add(0, CollectionUtils2.first(arrayList2));
        if (!arrayList2.isEmpty()) {
            arrayList2.remove(0);
        }
        notifyDataSetChanged();
        // Caps history at ten: a list that already held ten grows to eleven after the insert, and
        // removing index 10 drops the oldest entry.
        if (arrayList.size() > 10) {
            arrayList.remove(10);
        }
    }

    /**
     * Reverses one saveSnapshot by taking the newest history entry and putting it back at index 0
     * of items; an empty history leaves both lists unchanged and skips the notify.
     */
    public final void restoreSnapshot() {
        ArrayList arrayList = this.history;
        if (arrayList.isEmpty()) {
            return;
        }
        ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) arrayList.get(0);
        arrayList.remove(0);
        ArrayList arrayList2 = this.items;
        // getClass() throws NullPointerException if the stored entry is null, so a null never
        // reaches items.
        profileBabyBuddiesResponse.getClass();
        arrayList2.add(0, profileBabyBuddiesResponse);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int i) {
        // Intrinsics.areEqual against true means a null is_ad counts as a profile row; the ordinal
        // returned here is the view type onCreateViewHolder receives for this row.
        return Intrinsics.areEqual(((ProfileBabyBuddiesResponse) getItem(i)).is_ad(), true) ? AccountSection.ADS.ordinal() : AccountSection.PROFILE.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Spanned fromHtml;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) getItem(i);
        // Ad rows: the holder was created as CardViewHolder2 by onCreateViewHolder for the same
        // ordinal, so the cast holds.
        if (getItemViewType(i) == AccountSection.ADS.ordinal()) {
            CardViewHolder2 cardViewHolder2 = (CardViewHolder2) viewHolder;
            ImageRequestBuilder load = ImageLoader.getInstance().load(profileBabyBuddiesResponse.getImage_url());
            ItemBinding viewBinding = cardViewHolder2.binding;
            load.intoView((ImageView) viewBinding.fourthView, null);
            String content = profileBabyBuddiesResponse.getContent();
            // A missing content string becomes empty text instead of passing null to the HTML
            // parser.
            if (content == null) {
                content = "";
            }
            // Flag 0 selects HtmlCompat's legacy parsing mode.
            fromHtml = HtmlCompat.fromHtml(content, 0);
            ((TextView) viewBinding.thirdView).setText(fromHtml);
            String action_caption = profileBabyBuddiesResponse.getAction_caption();
            Button button = (Button) viewBinding.firstView;
            button.setText(action_caption);
            button.setOnClickListener(new ClickListenerDispatcher(profileBabyBuddiesResponse, viewBinding, this, 4));
            String coupon_code = profileBabyBuddiesResponse.getCoupon_code();
            TextView textView = (TextView) viewBinding.fifthView;
            textView.setText(coupon_code);
            ((LinearLayout) viewBinding.secondView).setOnClickListener(new DispatchingClickListener(viewBinding, 15, profileBabyBuddiesResponse));
            ((CardView) viewBinding.root).setOnClickListener(new DispatchingClickListener(this, 16, profileBabyBuddiesResponse));
            return;
        }
        // The click listener is set again on each bind, so a recycled card always dispatches for
        // the response it now shows.
        ProfileCardViewHolder profileCardViewHolder = (ProfileCardViewHolder) viewHolder;
        profileBabyBuddiesResponse.getClass();
        FamilyGameFragment familyGameFragment = this.cardClickListener;
        // Fails here if the adapter was built with a null FamilyGameFragment.
        Intrinsics.checkNotNullParameter(familyGameFragment, "onCardClick");
        profileCardViewHolder.card.setOnClickListener(new DispatchingClickListener(familyGameFragment, 17, profileBabyBuddiesResponse));
        Context context = profileCardViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        View view = profileCardViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppUtils.bindProfileCard(context, view, profileBabyBuddiesResponse, false, 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Ad layout: every required child must be present, otherwise the NullPointerException
        // below is thrown.
        if (i == AccountSection.ADS.ordinal()) {
            View view = BindingFactory.inflateView(viewGroup, R.layout.family_game_item_ads, viewGroup, false);
            // Each required child is looked up in turn; the first missing one is reported by its resource name
            int missingId = R.id.adsButton;
            Button button = (Button) ViewFinder.findChildViewById(view, R.id.adsButton);
            if (button != null) {
                missingId = R.id.adsText;
                TextView adsText = (TextView) ViewFinder.findChildViewById(view, R.id.adsText);
                if (adsText != null) {
                    CardView cardView = (CardView) view;
                    missingId = R.id.copyHolder;
                    LinearLayout copyHolder = (LinearLayout) ViewFinder.findChildViewById(view, R.id.copyHolder);
                    if (copyHolder != null) {
                        missingId = R.id.couponCode;
                        TextView couponCode = (TextView) ViewFinder.findChildViewById(view, R.id.couponCode);
                        if (couponCode != null) {
                            missingId = R.id.finalImage;
                            ImageView finalImage = (ImageView) ViewFinder.findChildViewById(view, R.id.finalImage);
                            if (finalImage != null) {
                                missingId = R.id.iv_coupon_code;
                                // iv_coupon_code and nextBtn are only checked for presence;
                                // neither is kept in the ItemBinding.
                                if ((ImageView) ViewFinder.findChildViewById(view, R.id.iv_coupon_code) != null) {
                                    missingId = R.id.nextBtn;
                                    if ((ImageView) ViewFinder.findChildViewById(view, R.id.nextBtn) != null) {
                                        ItemBinding binding = new ItemBinding(cardView, button, adsText, copyHolder, couponCode, finalImage);
                                        return new CardViewHolder2(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName yields a package:type/entry name, so a layout lacking couponCode
            // reports its id/couponCode resource in the message.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Any view type other than the ad ordinal gets the profile layout, whose root is a
        // CardView.
        CardView root = (CardView) MultiLayoutBinding2.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.family_game_item_new, viewGroup, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new ProfileCardViewHolder(root);
    }

    /**
     * Static, so it already exists when the constructor passes it to the superclass.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);
}
