/*
 * Recycler adapter that shows name matches as rows: submitData sorts a fresh list and stores the
 * two view models, filterItems re-sorts it in one of four orders, and both hand the list to
 * submitList and then force a full rebind. Binding fills a NameViewHolder with the name, rating
 * buttons or a hidden rating group, a partner-dislike note, a separator and click handlers. The
 * row whose name_id equals ownId gets a four-second fade, tracked per row view. The view models
 * stay null until submitData runs, and listeners capture whichever are set at bind time.
 */
package com.belretec.messenger.support;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCodeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.WeakHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MatchesAdapter extends ListAdapterBase {
    /**
     * One diff callback instance shared by every adapter and given to the base class.
     */
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = new ArticleModuleDiffCallback(27);
    public FavouriteViewModel favouriteViewModel;
    /**
     * The same ArrayList object last passed to submitList; submitData and filterItems replace it
     * rather than mutate it.
     */
    public ArrayList items;
    public MatchesViewModel matchesViewModel;
    /**
     * Compared with each item's name_id to choose the row that gets the highlight fade.
     */
    public final int ownId;
    /**
     * Public and starts empty; the partner-dislike note formats whatever it holds at bind time.
     */
    public String partnerName;
    /**
     * Final, so every bind in one adapter takes the same rating branch.
     */
    public final boolean showPartner;
    /**
     * Keyed by row view so a rebind can end the fade an earlier bind started on that view; weak
     * keys let entries go with discarded views.
     */
    private final WeakHashMap<View, ValueAnimator> highlightAnimators = new WeakHashMap<>();

    public MatchesAdapter(int ownId, boolean showPartner) {
        super(DIFF_CALLBACK);
        this.showPartner = showPartner;
        this.ownId = ownId;
        this.items = new ArrayList();
        this.partnerName = "";
    }

    /**
     * The index must lie within items, or ArrayList.remove throws IndexOutOfBoundsException; the
     * whole list is then redrawn rather than one row.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public final void submitData(ArrayList dataList, MatchesViewModel matchesViewModel, FavouriteViewModel favouriteViewModel) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        ArrayList arrayList = new ArrayList();
        // sortedWith returns a new sorted list, so the caller's dataList keeps its own order.
        arrayList.addAll(CollectionsKt.sortedWith(dataList, new ItemComparator(27)));
        this.items = arrayList;
        this.favouriteViewModel = favouriteViewModel;
        this.matchesViewModel = matchesViewModel;
        submitList(arrayList);
        notifyDataSetChanged();
    }

    public final void filterItems(int sortType) {
        ArrayList arrayList = new ArrayList();
        // Orders 0 and 3 stay ascending by their comparators, 1 and 2 are reversed; any other
        // sortType adds nothing, so items and the shown list become empty.
        if (sortType == 0) {
            arrayList.addAll(CollectionsKt.sortedWith(this.items, new ItemComparator(28)));
        } else if (sortType == 1) {
            // asReversed gives a reversed view of the sorted copy; addAll copies it out, so items
            // does not depend on that view.
            arrayList.addAll(CollectionsKt.asReversed(CollectionsKt.sortedWith(this.items, new ItemComparator(29))));
        } else if (sortType == 2) {
            arrayList.addAll(CollectionsKt.asReversed(CollectionsKt.sortedWith(this.items, new MatchComparator(0))));
        } else if (sortType == 3) {
            arrayList.addAll(CollectionsKt.sortedWith(this.items, new MatchComparator(1)));
        }
        this.items = arrayList;
        submitList(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item returns early and leaves the row showing whatever it was bound to before.
        NameResponse namesResponse = (NameResponse) getItem(i);
        if (namesResponse == null) {
            return;
        }
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        String partnerName = this.partnerName;
        MatchesViewModel matchesViewModel = this.matchesViewModel;
        FavouriteViewModel favouriteViewModel = this.favouriteViewModel;
        // ownId is boxed so equals can compare it with name_id; a null name_id never matches.
        Integer num = this.ownId;
        // Every row except the last gets a separator: with 5 items, positions 0 to 3 show it and
        // position 4 hides it.
        if (i != getItemCount() - 1) {
            z = true;
        } else {
            z = false;
        }
        Intrinsics.checkNotNullParameter(partnerName, "partnerName");
        nameViewHolder.data = namesResponse;
        nameViewHolder.showPartner = this.showPartner;
        String name = namesResponse.getName();
        TextView nameText = nameViewHolder.nameText;
        nameText.setText(name);
        // Rating controls are wired only when the partner is hidden. Otherwise the rating group is gone.
        if (!nameViewHolder.showPartner) {
            NameResponse namesResponse2 = nameViewHolder.data;
            if (namesResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            if (namesResponse2.getRating() != null) {
                NameResponse namesResponse3 = nameViewHolder.data;
                if (namesResponse3 != null) {
                    Integer rating = namesResponse3.getRating();
                    Intrinsics.checkNotNull(rating);
                    nameViewHolder.showRating(rating);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            } else {
                // No rating: the stars go back to the layout's look, which a recycled row's earlier rating changed.
                nameViewHolder.firstAction.setAlpha(1f);
                nameViewHolder.secondAction.setAlpha(1f);
                nameViewHolder.thirdAction.setAlpha(1f);
            }
            // New listeners are made on every bind, each capturing this holder and the favourite
            // view model current now; the last argument tells the three buttons apart.
            nameViewHolder.firstAction.setOnClickListener(new RatingClickListener(nameViewHolder, favouriteViewModel, 0));
            nameViewHolder.secondAction.setOnClickListener(new RatingClickListener(nameViewHolder, favouriteViewModel, 1));
            nameViewHolder.thirdAction.setOnClickListener(new RatingClickListener(nameViewHolder, favouriteViewModel, 2));
        } else {
            nameViewHolder.ratingGroup.setVisibility(View.GONE);
        }
        NameResponse namesResponse4 = nameViewHolder.data;
        if (namesResponse4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // Removing and ending first means a recycled row never keeps a fade from its earlier item;
        // end() jumps the animation to its final value at once.
        ValueAnimator previousAnim = highlightAnimators.remove(nameViewHolder.itemView);
        if (previousAnim != null && previousAnim.isRunning()) {
            previousAnim.end();
        }
        if (num.equals(namesResponse4.getName_id())) {
            View itemView = nameViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNull(context);
            final int highlightColor = ContextCompat.getColor(context, R.color.highlightColor);
            Drawable background = itemView.getBackground();
            ColorDrawable colorDrawable = null;
            if (background instanceof ColorDrawable) {
                colorDrawable = (ColorDrawable) background;
            }
            // Fades from the highlight color to the row's background color when that is a
            // ColorDrawable, else to -1, which as an ARGB int is opaque white.
            final ValueAnimator colorAnim = ValueAnimator.ofArgb(highlightColor, colorDrawable != null ? colorDrawable.getColor() : -1);
            colorAnim.addUpdateListener(new ColorFadeListener(itemView, colorAnim));
            // 4000 ms, so the highlight fades out over four seconds.
            colorAnim.setDuration(4000L);
            // Recorded so the next bind of this view can end it early.
            highlightAnimators.put(itemView, colorAnim);
            colorAnim.start();
        }
        Integer partnerDislikes = namesResponse.getPartner_dislikes();
        TextView partnerDislikesText = nameViewHolder.dislikedText;
        Integer currentDislikes;
        // The note shows only when partner_dislikes is exactly 1; null or any other count hides
        // it. Both branches set the name color, which a recycled row would otherwise keep.
        if (partnerDislikes != null && (currentDislikes = namesResponse.getPartner_dislikes()) != null && currentDislikes.intValue() == 1) {
            partnerDislikesText.setVisibility(View.VISIBLE);
            String template = nameViewHolder.itemView.getContext().getString(R.string.not_liked_by_x_anymore);
            Object[] objArr = {partnerName};
            // The template needs one placeholder for partnerName; String.format here uses the
            // default locale.
            String format = String.format(template, Arrays.copyOf(objArr, objArr.length));
            partnerDislikesText.setText(format);
            Context context2 = nameViewHolder.itemView.getContext();
            Intrinsics.checkNotNull(context2);
            nameText.setTextColor(ContextCompat.getColor(context2, R.color.colorPrimaryDark));
        } else {
            View itemView2 = nameViewHolder.itemView;
            partnerDislikesText.setVisibility(View.GONE);
            Context context3 = itemView2.getContext();
            Intrinsics.checkNotNull(context3);
            nameText.setTextColor(ContextCompat.getColor(context3, R.color.black));
        }
        View separator = nameViewHolder.separator;
        if (!z) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String language = LocaleTags.resolveLanguageCode(locale);
        // The row tap listener is set only when the language is not Spanish, fr, it or nl; for
        // those four no tap listener is installed here.
        if (!CountryCodeKt.isEquals(CountryCode.ES, language) && !language.equals("fr") && !language.equals("it") && !language.equals("nl")) {
            nameViewHolder.itemView.setOnClickListener(new MatchRowClickListener(nameViewHolder, matchesViewModel, favouriteViewModel));
        }
        // Long press is attached to rootView, while tap goes on itemView.
        MatchLongClickListener longClickListener = new MatchLongClickListener(nameViewHolder, matchesViewModel, favouriteViewModel);
        nameViewHolder.rootView.setOnLongClickListener(longClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int viewType = NameViewHolder.VIEW_TYPE;
        // Every view type gets the same match_item row and a NameViewHolder; the viewType argument
        // is not consulted.
        View view = ViewInflationKt.inflateView(parent, R.layout.match_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new NameViewHolder(view);
    }
}
