/*
 * Drives one RecyclerView adapter that serves seven different list screens, chosen once by the
 * constructor and stored in viewType: child-age pickers, family matches, content slides, settings
 * rows, subscriptions, callback time slots and retailer stores. Each constructor passes its own
 * diff callback to the async base adapter and parks a screen-specific object in listener, and
 * sometimes in items. onCreateViewHolder and onBindViewHolder both branch on viewType rather than
 * on the per-row view type, so every row of one adapter uses the same holder class. Binding casts
 * listener and items back to the types its constructor stored, so those fields must match the
 * adapter's viewType. Settings and time-slot lists count rows from the local items list, which
 * replaceItems refills, while the other kinds rely on the base adapter's submitted list.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlide;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlideData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerStore;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.SubscriptionItemObject;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeListAdapter extends AsyncListAdapter {
    /**
     * Shared static diff callbacks, one handed to the base adapter by each constructor; because
     * they are static, every adapter of the same kind compares items with the same instance.
     */
    public static final ItemDiffCallback integerDiffCallback = new ItemDiffCallback(6);
    public static final ItemDiffCallback contentSlideDiffCallback = new ItemDiffCallback(10);
    public static final ItemDiffCallback settingsDiffCallback = new ItemDiffCallback(26);
    public static final DiffCallback2 subscriptionDiffCallback = new DiffCallback2(14);
    public static final DiffCallback2 timeSlotDiffCallback = new DiffCallback2(15);
    public static final ArticleModuleDiffCallback childAgeDiffCallback = new ArticleModuleDiffCallback(22);
    // 0 child ages, 1 family matches, 2 content slides, 3 settings, 4 subscriptions, 5 time slots, 6 retailer stores
    public final int viewType;
    /**
     * Holds different things per viewType: an ArrayList for family matches, settings,
     * subscriptions and time slots, an empty string for content slides, a MultiLambda for retailer
     * stores, and nothing set by the child-age constructor. Binding only reads it as an ArrayList
     * for child ages (as optional preselected values) and settings (as the rows themselves).
     */
    public Serializable items;
    /**
     * Screen-specific object that binding casts back: the fragment for child ages, settings,
     * subscriptions and time slots, the content-wall fragment for slides, and the Retailer for
     * store rows.
     */
    public Object listener;
    /**
     * Text colours taken from the first settings holder this adapter creates, so rows recycled
     * after showing the red logout colour can be put back to the layout's normal colours.
     */
    private ColorStateList settingsTitleColors;

    /**
     * Child-age list; items is left unset here, so binding shows no preselected age unless items
     * is later given an ArrayList of Integers.
     */
    public MultiTypeListAdapter(SetFamilyFragment setFamilyFragment) {
        super(childAgeDiffCallback);
        this.viewType = 0;
        this.listener = setFamilyFragment;
    }

    /**
     * Time-slot list; the empty items list is what getItemCount reads, so rows appear only after
     * replaceItems fills it.
     */
    public MultiTypeListAdapter(RequestCallbackFragment requestCallbackFragment) {
        super(timeSlotDiffCallback);
        this.viewType = 5;
        this.listener = requestCallbackFragment;
        this.items = new ArrayList();
    }

    /**
     * Settings list; rows come entirely from items via replaceItems, and both the count and each
     * bound row read that list.
     */
    public MultiTypeListAdapter(MainSettingsFragment mainSettingsFragment) {
        super(settingsDiffCallback);
        this.viewType = 3;
        this.listener = mainSettingsFragment;
        this.items = new ArrayList();
    }

    /**
     * Subscription list; rows are bound from the base adapter's submitted list, not from items.
     */
    public MultiTypeListAdapter(SubListFragment subListFragment) {
        super(subscriptionDiffCallback);
        this.viewType = 4;
        this.listener = subListFragment;
        this.items = new ArrayList();
    }

    /**
     * Content-slide list, bound from the submitted list of ContentSlide objects.
     */
    public MultiTypeListAdapter(ContentWallItemListener contentWallItemListener) {
        super(contentSlideDiffCallback);
        this.viewType = 2;
        b90.f(contentWallItemListener, "contentWallClickListener");
        // The listener must also be a InjectedBaseFragment, otherwise this cast throws at construction.
        this.listener = (InjectedBaseFragment) contentWallItemListener;
        this.items = "";
    }

    /**
     * Store list for one retailer; the Retailer supplies the logo and name shown on every row,
     * while each submitted RetailerStore supplies the address.
     */
    public MultiTypeListAdapter(Retailer retailer, MultiLambda multiLambda) {
        super(ArticleModuleDiffCallback.storeDiffCallback);
        this.viewType = 6;
        this.listener = retailer;
        this.items = multiLambda;
    }

    /**
     * Family-match list; no listener is set here, and binding a row with listener still null ends
     * in a thrown error, so a FamilyMatchClickListener must be assigned before any row binds.
     */
    public MultiTypeListAdapter() {
        super(integerDiffCallback);
        this.viewType = 1;
        this.items = new ArrayList();
    }

    /**
     * Settings and time slots count the local items list; every other kind counts the base
     * adapter's submitted list. For time slots rows are still bound through getItem, so the
     * submitted list must be at least as long as items or binding reaches past its end.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 3:
            case 5:
                return ((ArrayList) this.items).size();
            default:
                return super.getItemCount();
        }
    }

    /**
     * Inflates one holder for the adapter's single kind; itemViewType is ignored because viewType
     * already fixes the layout for every row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (this.viewType) {
            case 0:
                b90.f(parent, "parent");
                // The TYPE value read into this local is not used afterwards.
                int type = ChildAgeViewHolder.TYPE;
                View inflate = CodeHelpers.inflateView(parent, R.layout.list_children_item, parent, false);
                b90.c(inflate);
                return new ChildAgeViewHolder(inflate);
            case 1:
                b90.f(parent, "parent");
                int type2 = FamilyMatchViewHolder.TYPE;
                View inflate2 = CodeHelpers.inflateView(parent, R.layout.family_match_item, parent, false);
                b90.c(inflate2);
                return new FamilyMatchViewHolder(inflate2);
            case 2:
                b90.f(parent, "parent");
                // Content-slide layout: each required child is looked up in turn, and i is set to
                // that child's id before each lookup so a missing view can be reported by name.
                View inflate3 = CodeHelpers.inflateView(parent, R.layout.baby_growth_list_item, parent, false);
                int i = R.id.barrier_title;
                // Views that are only required to exist (the barrier, rootView, subTextHolder and
                // textHolder) are checked but not kept in the binding.
                if (((Barrier) MessageTimeFormatter.findViewInChildren(inflate3, R.id.barrier_title)) != null) {
                    i = R.id.callToAction;
                    TextView textView = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.callToAction);
                    if (textView != null) {
                        i = R.id.description;
                        TextView textView2 = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.description);
                        if (textView2 != null) {
                            i = R.id.iconHolder;
                            ImageView imageView = (ImageView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.iconHolder);
                            if (imageView != null) {
                                i = zendesk.chat.R.id.image;
                                ImageView imageView2 = (ImageView) MessageTimeFormatter.findViewInChildren(inflate3, zendesk.chat.R.id.image);
                                if (imageView2 != null) {
                                    i = R.id.list;
                                    RecyclerView recyclerView = (RecyclerView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.list);
                                    if (recyclerView != null) {
                                        // The inflated root is itself the CardView, and it is
                                        // passed twice to ConfiguratorViews, once as the root and
                                        // once as a container used later for its Context and as
                                        // the slide card whose height and elevation binding
                                        // changes.
                                        CardView cardView = (CardView) inflate3;
                                        i = R.id.rootView;
                                        if (((ConstraintLayout) MessageTimeFormatter.findViewInChildren(inflate3, R.id.rootView)) != null) {
                                            i = R.id.subTextHolder;
                                            if (((LinearLayout) MessageTimeFormatter.findViewInChildren(inflate3, R.id.subTextHolder)) != null) {
                                                i = R.id.subtitle;
                                                TextView textView3 = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.subtitle);
                                                if (textView3 != null) {
                                                    i = R.id.textHolder;
                                                    if (((RelativeLayout) MessageTimeFormatter.findViewInChildren(inflate3, R.id.textHolder)) != null) {
                                                        i = zendesk.chat.R.id.title;
                                                        TextView textView4 = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, zendesk.chat.R.id.title);
                                                        if (textView4 != null) {
                                                            i = R.id.title_big;
                                                            TextView textView5 = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.title_big);
                                                            if (textView5 != null) {
                                                                i = R.id.tv_more_info;
                                                                TextView textView6 = (TextView) MessageTimeFormatter.findViewInChildren(inflate3, R.id.tv_more_info);
                                                                if (textView6 != null) {
                                                                    ConfiguratorViews configuratorViews = new ConfiguratorViews(cardView, textView, textView2, imageView, imageView2, recyclerView, cardView, textView3, textView4, textView5, textView6);
                                                                    ItemViewHolder itemViewHolder = new ItemViewHolder(cardView);
                                                                    itemViewHolder.binding = configuratorViews;
                                                                    return itemViewHolder;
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
                // Reached only when a lookup returned null; i still holds the id of that first
                // missing child, so if, for example, the description view is absent the message
                // ends with the description resource name.
                String str = "Missing required view with ID: ";
                String resourceName = inflate3.getResources().getResourceName(i);
                String concat = str.concat(resourceName);
                throw new NullPointerException(concat);
            case 3:
                b90.f(parent, "parent");
                int type3 = SettingsViewHolder.TYPE;
                View inflate4 = CodeHelpers.inflateView(parent, R.layout.settings_item, parent, false);
                b90.c(inflate4);
                SettingsViewHolder settingsHolder = new SettingsViewHolder(inflate4);
                // Captured once per adapter, from the first holder created, before any binding has
                // recoloured it.
                if (this.settingsTitleColors == null) {
                    this.settingsTitleColors = settingsHolder.titleView.getTextColors();
                }
                return settingsHolder;
            case 4:
                b90.f(parent, "parent");
                int type4 = SubscriptionViewHolder.TYPE;
                View inflate5 = CodeHelpers.inflateView(parent, R.layout.sub_list_item, parent, false);
                b90.c(inflate5);
                return new SubscriptionViewHolder(inflate5);
            case 5:
                b90.f(parent, "parent");
                int type5 = TimeSlotViewHolder.TYPE;
                View inflate6 = CodeHelpers.inflateView(parent, R.layout.time_slot_item, parent, false);
                b90.c(inflate6);
                return new TimeSlotViewHolder(inflate6);
            // Store rows: the same step-by-step lookup as the content-slide layout, with i2 naming
            // the child being checked.
            default:
                b90.f(parent, "parent");
                View inflate7 = CodeHelpers.inflateView(parent, R.layout.list_item_store_finder_offline_store, parent, false);
                int i2 = R.id.barrier_header;
                if (((Barrier) MessageTimeFormatter.findViewInChildren(inflate7, R.id.barrier_header)) != null) {
                    i2 = R.id.iv_location;
                    ImageView imageView3 = (ImageView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.iv_location);
                    if (imageView3 != null) {
                        i2 = R.id.iv_navigation;
                        ImageView imageView4 = (ImageView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.iv_navigation);
                        if (imageView4 != null) {
                            i2 = R.id.iv_store;
                            ImageView imageView5 = (ImageView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.iv_store);
                            if (imageView5 != null) {
                                i2 = R.id.tv_store_name;
                                TextView textView7 = (TextView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.tv_store_name);
                                if (textView7 != null) {
                                    i2 = R.id.tv_street;
                                    TextView textView8 = (TextView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.tv_street);
                                    if (textView8 != null) {
                                        i2 = R.id.tv_zip;
                                        TextView textView9 = (TextView) MessageTimeFormatter.findViewInChildren(inflate7, R.id.tv_zip);
                                        if (textView9 != null) {
                                            // Only the store image, name, street and zip views go
                                            // into the binding; the location and navigation icons
                                            // and the barrier are only required to exist.
                                            MultiLayoutBinding2 multiLayoutBinding2 = new MultiLayoutBinding2((MaterialCardView) inflate7, imageView5, textView7, textView8, textView9, 18);
                                            return new CardViewHolder5(multiLayoutBinding2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i2 holds the id of the first store child that was not found, which becomes the
                // exception text.
                String str2 = "Missing required view with ID: ";
                String resourceName2 = inflate7.getResources().getResourceName(i2);
                String concat2 = str2.concat(resourceName2);
                throw new NullPointerException(concat2);
        }
    }

    /**
     * Fills one row according to viewType, reading the row object either from getItem (the
     * submitted list) or, for settings, from items, and wiring clicks back to listener or to this
     * adapter.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MaterialCardView materialCardView;
        String string;
        int visibility;
        int i = this.viewType;
        switch (i) {
            case 0:
                ChildAgeViewHolder childAgeViewHolder = (ChildAgeViewHolder) viewHolder;
                b90.f(childAgeViewHolder, "holder");
                // The row value is the child's age number; a second, optional value at the same
                // position in items (if items is an ArrayList long enough) preselects the age
                // choice.
                Integer num = (Integer) getItem(position);
                Integer num2 = null;
                Object obj = this.items;
                if (obj != null) {
                    ArrayList arrayList = (ArrayList) this.items;
                    if (position < arrayList.size()) {
                        num2 = (Integer) arrayList.get(position);
                    }
                }
                b90.c(num);
                SetFamilyFragment setFamilyFragment = (SetFamilyFragment) this.listener;
                b90.f(setFamilyFragment, "onChildAgeSelected");
                childAgeViewHolder.listener = setFamilyFragment;
                int intValue = num.intValue();
                childAgeViewHolder.age = intValue;
                TextView textView = childAgeViewHolder.ageTitle;
                // The title is the localized child-age string formatted with the age number as
                // text, for example age 2 passes "2".
                String string3 = childAgeViewHolder.itemView.getContext().getResources().getString(R.string.norrifen_app_family_create_profile_step2_age_child_x, String.valueOf(intValue));
                textView.setText(string3);
                LilButtonSelector lilButtonSelector = childAgeViewHolder.ageSelector;
                // The selector is set up with the holder as its callback before any value is
                // applied, so the preselection lands on configured choices.
                lilButtonSelector.setup(childAgeViewHolder.ages, childAgeViewHolder, true, null);
                if (num2 != null) {
                    // The stored value is shifted up by one before it is given to the selector, so
                    // a stored 0 selects value 1; with no stored value the selector keeps its
                    // default.
                    lilButtonSelector.setValue(num2.intValue() + 1);
                    return;
                }
                return;
            case 1:
                FamilyMatchViewHolder familyMatchViewHolder = (FamilyMatchViewHolder) viewHolder;
                b90.f(familyMatchViewHolder, "holder");
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) getItem(position);
                b90.c(profileBabyBuddiesResponse);
                FamilyMatchClickListener familyMatchClickListener = (FamilyMatchClickListener) this.listener;
                // A null listener skips all binding and falls through to the error below.
                if (familyMatchClickListener != null) {
                    familyMatchViewHolder.nameView.setText(profileBabyBuddiesResponse.getName());
                    // Profiles without an image URL get the bundled placeholder; both paths apply
                    // the same profile transformation so avatars look alike.
                    if (profileBabyBuddiesResponse.getImage_url() != null) {
                        ImageLoader imageLoader = ImageLoader.get();
                        ImageRequestBuilder imageRequestBuilder = imageLoader.load(profileBabyBuddiesResponse.getImage_url());
                        imageRequestBuilder.addTransformation(new ProfileImageTransformation());
                        ImageView imageView = familyMatchViewHolder.avatar;
                        imageRequestBuilder.intoView(imageView, null);
                    } else {
                        ImageLoader imageLoader2 = ImageLoader.get();
                        ImageRequestBuilder imageRequestBuilder2 = imageLoader2.loadResource(R.drawable.placeholder_profile_1);
                        imageRequestBuilder2.addTransformation(new ProfileImageTransformation());
                        ImageView imageView2 = familyMatchViewHolder.avatar;
                        imageRequestBuilder2.intoView(imageView2, null);
                    }
                    // Both branches set alpha and icon visibility so a recycled row that showed a
                    // blocked profile is reset when it shows an unblocked one.
                    if (b90.a(profileBabyBuddiesResponse.is_blocked(), Boolean.TRUE)) {
                        familyMatchViewHolder.avatar.setAlpha(0.2f);
                        familyMatchViewHolder.blockedIcon.setVisibility(0);
                    } else {
                        familyMatchViewHolder.avatar.setAlpha(1.0f);
                        familyMatchViewHolder.blockedIcon.setVisibility(8);
                    }
                    // Row clicks are forwarded to the match listener together with this profile.
                    familyMatchViewHolder.itemView.setOnClickListener(new DispatchingClickListener(familyMatchClickListener, 19, profileBabyBuddiesResponse));
                    RelativeLayout relativeLayout = familyMatchViewHolder.root;
                    // The superlike icon is tinted with the highlight colour for superliked
                    // profiles and dark grey otherwise, and the badge is shown only for superliked
                    // ones.
                    int color = relativeLayout.getContext().getColor(b90.a(profileBabyBuddiesResponse.is_superlike(), Boolean.TRUE) ? R.color.highlightColor : R.color.darkGrey);
                    ColorStateList valueOf = ColorStateList.valueOf(color);
                    ImageTintHelper.setImageTintList(familyMatchViewHolder.superLikeIcon, valueOf);
                    CardView cardView = familyMatchViewHolder.superLikeBadge;
                    cardView.setVisibility(b90.a(profileBabyBuddiesResponse.is_superlike(), Boolean.TRUE) ? 0 : 8);
                    return;
                }
                // Reached only when listener is null; the row is never bound in that case.
                b90.n("onMatchClickListener");
                throw null;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                b90.f(itemViewHolder, "holder");
                ContentSlide contentSlide = (ContentSlide) getItem(position);
                // Subtitle and action text are hidden when empty (null counts as empty for
                // TextUtils) and otherwise shown with the slide's text.
                boolean isEmpty = TextUtils.isEmpty(contentSlide.getSubtitle());
                ConfiguratorViews configuratorViews = itemViewHolder.binding;
                if (isEmpty) {
                    ((TextView) configuratorViews.panel).setVisibility(8);
                } else {
                    ((TextView) configuratorViews.panel).setVisibility(0);
                    ((TextView) configuratorViews.panel).setText(contentSlide.getSubtitle());
                }
                if (TextUtils.isEmpty(contentSlide.getAction_text())) {
                    ((TextView) configuratorViews.header).setVisibility(8);
                } else {
                    ((TextView) configuratorViews.header).setVisibility(0);
                    ((TextView) configuratorViews.header).setText(contentSlide.getAction_text());
                }
                TextView textView2 = (TextView) configuratorViews.toolbar;
                // Layout depends on how many slides are submitted: with several, the first row
                // shows the extra toolbar text and every row shows its title in tabs; with exactly
                // one, only the footer title is shown.
                textView2.setVisibility((position == 0 && getCurrentList().size() > 1) ? 0 : 8);
                TextView textView3 = (TextView) configuratorViews.footer;
                textView3.setVisibility(getCurrentList().size() == 1 ? 0 : 8);
                TextView textView4 = (TextView) configuratorViews.tabs;
                textView4.setVisibility(getCurrentList().size() > 1 ? 0 : 8);
                // Single-slide path (one or, in principle, zero items): the card height is fixed
                // at 200 dp converted to pixels using densityDpi / 160, so at 480 dpi the factor
                // is 3.0 and the height becomes 600 px.
                if (getCurrentList().size() <= 1) {
                    CardView cardView2 = (CardView) configuratorViews.cartList;
                    b90.e(cardView2, "rootHolder");
                    Context context = ((CardView) configuratorViews.container).getContext();
                    b90.e(context, "getContext(...)");
                    Resources resources = context.getResources();
                    float f = (float) resources.getDisplayMetrics().densityDpi / 160;
                    ViewGroup.LayoutParams layoutParams = cardView2.getLayoutParams();
                    layoutParams.height = (int) (200.0f * f);
                    cardView2.setLayoutParams(layoutParams);
                    cardView2.invalidate();
                    // Only a lone slide is clickable; the click is dispatched through this adapter
                    // with the slide.
                    itemViewHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 25, contentSlide));
                    textView3.setText(contentSlide.getTitle());
                    ImageView imageView6 = (ImageView) configuratorViews.badge;
                    imageView6.setVisibility(8);
                    // The lone slide keeps a raised card with no badge, unlike the flat,
                    // backgrounded cards used for several slides.
                    cardView2.setCardElevation(5.0f);
                    // Paragraph content is rendered to HTML here for the lone slide; the type
                    // switch further down renders the same text again.
                    if (StringUtils2.equals(contentSlide.getContent() != null ? contentSlide.getContent().getType() : null, "paragraph", false)) {
                        TextView textView5 = (TextView) configuratorViews.title;
                        ContentSlideData content = contentSlide.getContent();
                        ArrayList content2 = content != null ? content.getContent() : null;
                        // Missing block lists are treated as empty so the HTML conversion always
                        // receives a list.
                        if (content2 == null) {
                            content2 = new ArrayList();
                        }
                        String blocksToHtml = ArticleHtml.blocksToHtml(content2);
                        textView5.setText(R30.a(blocksToHtml, 0));
                    }
                } else {
                    // Titles in the multi-slide layout are padded with a space on each side.
                    textView4.setText(" " + contentSlide.getTitle() + " ");
                    ImageView imageView7 = (ImageView) configuratorViews.badge;
                    imageView7.setVisibility(0);
                    CardView cardView3 = (CardView) configuratorViews.cartList;
                    cardView3.setBackgroundResource(R.drawable.baby_growth_back);
                    cardView3.setCardElevation(0.0f);
                    // The badge is hidden on the first slide and shown on later ones; position 1
                    // gets the baby icon and position 2 the mother icon, while other positions set
                    // no image here.
                    imageView7.setVisibility(position != 0 ? 0 : 8);
                    if (position != 1) {
                        if (position == 2) {
                            imageView7.setImageResource(R.drawable.ic_babygrowth_mother);
                        }
                    } else {
                        imageView7.setImageResource(R.drawable.ic_babygrowth_baby);
                    }
                }
                // When an image URL exists it is requested at a width parameter of 300 through the
                // URL helper and loaded with Glide; otherwise the image view is hidden.
                if (contentSlide.getImage_url() != null) {
                    ImageView imageView8 = (ImageView) configuratorViews.grid;
                    imageView8.setVisibility(0);
                    ((ImageRequestManager) com.bumptech.glide.Glide.with(imageView8.getContext())).load(ComponentEnabler.sizedImageUrl(300, contentSlide.getImage_url())).into(imageView8);
                } else {
                    ((ImageView) configuratorViews.grid).setVisibility(8);
                }
                // The content type decides which body view is shown; with no content or no type
                // the body views keep their layout state.
                ContentSlideData content5 = contentSlide.getContent();
                String type = content5 != null ? content5.getType() : null;
                if (type == null) {
                    return;
                }
                // Only bullet_list, text and paragraph change the body views; heading and any
                // other type leave them as they are.
                switch (type.hashCode()) {
                    case -1355819589:
                        if (type.equals("bullet_list")) {
                            ((RecyclerView) configuratorViews.list).setVisibility(0);
                            ((TextView) configuratorViews.title).setVisibility(8);
                            ((CardView) configuratorViews.container).getContext();
                            ((RecyclerView) configuratorViews.list).setLayoutManager(new LinearLayoutManager(((CardView) configuratorViews.container).getContext()));
                            // Bullet items get their own nested adapter with a vertical
                            // LinearLayoutManager, created fresh on every bind of this row.
                            ArticleContentAdapter articleContentAdapter = new ArticleContentAdapter(ArticleContentAdapter.headingDiffCallback, 2);
                            // getContent is known to be non-null here because the type was read
                            // from it.
                            articleContentAdapter.submitList(contentSlide.getContent().getItems());
                            ((RecyclerView) configuratorViews.list).setAdapter(articleContentAdapter);
                            return;
                        }
                        return;
                    case 3556653:
                        if (type.equals("text")) {
                            ((RecyclerView) configuratorViews.list).setVisibility(8);
                            ((TextView) configuratorViews.title).setVisibility(0);
                            // Text and paragraph types hide the nested list and show the
                            // HTML-rendered blocks in the title view.
                            TextView textView6 = (TextView) configuratorViews.title;
                            ArrayList content6 = contentSlide.getContent().getContent();
                            if (content6 == null) {
                                content6 = new ArrayList();
                            }
                            String blocksToHtml3 = ArticleHtml.blocksToHtml(content6);
                            textView6.setText(R30.a(blocksToHtml3, 0));
                            return;
                        }
                        return;
                    case 795311618:
                        if (type.equals("heading")) {
                            return;
                        }
                        return;
                    case 1949288814:
                        if (type.equals("paragraph")) {
                            ((RecyclerView) configuratorViews.list).setVisibility(8);
                            ((TextView) configuratorViews.title).setVisibility(0);
                            TextView textView7 = (TextView) configuratorViews.title;
                            ArrayList content7 = contentSlide.getContent().getContent();
                            if (content7 == null) {
                                content7 = new ArrayList();
                            }
                            String blocksToHtml4 = ArticleHtml.blocksToHtml(content7);
                            textView7.setText(R30.a(blocksToHtml4, 0));
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 3:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
                b90.f(settingsViewHolder, "holder");
                // Settings rows come from items, not from the submitted list, so replaceItems must
                // have filled it.
                Object obj2 = ((ArrayList) this.items).get(position);
                b90.e(obj2, "get(...)");
                SettingsItem settingsItem = (SettingsItem) obj2;
                settingsViewHolder.titleView.setText(settingsItem.label);
                // Row clicks go through this adapter with the settings entry.
                settingsViewHolder.itemView.setOnClickListener(new ListRowClickListener(this, 2, settingsItem));
                // The divider is hidden on the row whose position equals the submitted list's size
                // minus one, and shown on every other row.
                if (position == getCurrentList().size() - 1) {
                    settingsViewHolder.divider.setVisibility(8);
                } else {
                    settingsViewHolder.divider.setVisibility(0);
                }
                // The logout entry is drawn in the error colour; other entries get the captured
                // default colours back because holders are recycled between entries.
                if (settingsItem.section == SettingsSection.LOGUT) {
                    settingsViewHolder.titleView.setTextColor(ColorCompat.getColor(settingsViewHolder.itemView.getContext(), R.color.snackBarError));
                    return;
                }
                if (this.settingsTitleColors != null) {
                    settingsViewHolder.titleView.setTextColor(this.settingsTitleColors);
                }
                return;
            case 4:
                b90.f(viewHolder, "holder");
                // Subscription rows group their items into diaper and pant products, build a size
                // summary title and an image strip, then style the row by whether the subscription
                // is temporary.
                BridgeSubscriptionsObject bridgeSubscriptionsObject = (BridgeSubscriptionsObject) getItem(position);
                SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
                b90.c(bridgeSubscriptionsObject);
                SubListFragment subListFragment = (SubListFragment) this.listener;
                b90.f(subListFragment, "clickListener");
                // Image URLs keyed by size, kind and product type, so several items of the same
                // size and product contribute one image.
                HashMap hashMap = new HashMap();
                List<SubscriptionItemObject> subscriptionItems = bridgeSubscriptionsObject.getSubscriptionItems();
                // The diaper and pant lists stay null when the subscription has no item list, and
                // their title parts then stay empty.
                ArrayList arrayList2 = subscriptionItems != null ? new ArrayList() : null;
                if (subscriptionItems != null) {
                    for (SubscriptionItemObject subscriptionItemObject : subscriptionItems) {
                        String product_type = subscriptionItemObject.getProduct_type();
                        if (product_type != null && StringUtils.contains(product_type, "diapers", false)) {
                            arrayList2.add(subscriptionItemObject);
                        }
                    }
                }
                List<SubscriptionItemObject> subscriptionItems2 = bridgeSubscriptionsObject.getSubscriptionItems();
                ArrayList arrayList3 = subscriptionItems2 != null ? new ArrayList() : null;
                if (subscriptionItems2 != null) {
                    for (SubscriptionItemObject subscriptionItemObject2 : subscriptionItems2) {
                        String product_type2 = subscriptionItemObject2.getProduct_type();
                        if (product_type2 != null && StringUtils.contains(product_type2, "pants", false)) {
                            arrayList3.add(subscriptionItemObject2);
                        }
                    }
                }
                String str2 = "";
                if (arrayList2 != null) {
                    // Items are sorted before the title is built; the first one writes the
                    // localized label with its size and later ones append only sizes not yet
                    // present. For sizes 3, 4, 4 the title reads label N°3 & N°4, because the
                    // third item finds " N°4" already in the text.
                    for (SubscriptionItemObject subscriptionItemObject3 : (List<SubscriptionItemObject>) CollectionUtils2.sortedWith(arrayList2, new SortComparator(8))) {
                        String product_image_url = subscriptionItemObject3.getProduct_image_url();
                        b90.c(product_image_url);
                        hashMap.put(subscriptionItemObject3.getSize() + "diapers" + subscriptionItemObject3.getProduct_type(), product_image_url);
                        String part = str2.length() == 0 ? subscriptionViewHolder.itemView.getContext().getString(R.string.diapers) + " N°" + subscriptionItemObject3.getSize() : !StringUtils.contains(str2, " N°" + subscriptionItemObject3.getSize(), true) ? " & N°" + subscriptionItemObject3.getSize() : "";
                        str2 = str2 + part;
                    }
                }
                String str3 = "";
                if (arrayList3 != null) {
                    // Same title-building rule for pants, with their own label and comparator.
                    for (SubscriptionItemObject subscriptionItemObject4 : (List<SubscriptionItemObject>) CollectionUtils2.sortedWith(arrayList3, new SortComparator(9))) {
                        String product_image_url2 = subscriptionItemObject4.getProduct_image_url();
                        b90.c(product_image_url2);
                        hashMap.put(subscriptionItemObject4.getSize() + "pants" + subscriptionItemObject4.getProduct_type(), product_image_url2);
                        String part2 = str3.length() == 0 ? subscriptionViewHolder.itemView.getContext().getString(R.string.pants) + " N°" + subscriptionItemObject4.getSize() : !StringUtils.contains(str3, " N°" + subscriptionItemObject4.getSize(), true) ? " & N°" + subscriptionItemObject4.getSize() : "";
                        str3 = str3 + part2;
                    }
                }
                // When both groups are non-empty they are joined with a line break between them;
                // otherwise whichever group is non-empty is used, or an empty title if neither is.
                String str4 = (str2.length() <= 0 || str3.length() <= 0) ? str2.length() > 0 ? str2 : str3 : CodeHelpers.concatThree(str2, " \n ", str3);
                subscriptionViewHolder.titleView.setText(str4);
                SubscriptionImageAdapter subscriptionImageAdapter = new SubscriptionImageAdapter();
                subscriptionViewHolder.itemView.getContext();
                RecyclerView recyclerView = subscriptionViewHolder.recyclerView;
                // The image strip scrolls horizontally and gets a new adapter on every bind.
                recyclerView.setLayoutManager(new LinearLayoutManager(subscriptionViewHolder.itemView.getContext(), 0, false));
                recyclerView.setAdapter(subscriptionImageAdapter);
                // Duplicate URLs are dropped before the images are loaded into the strip adapter.
                List imageUrls = CollectionUtils2.toList(CollectionUtils2.distinct(hashMap.values()));
                ArrayList arrayList4 = subscriptionImageAdapter.images;
                arrayList4.clear();
                arrayList4.addAll(imageUrls);
                subscriptionImageAdapter.notifyDataSetChanged();
                // A task on the strip adapter runs one second after binding, on a Handler tied to
                // the current thread's looper.
                new Handler().postDelayed(new DispatchRunnable(4, subscriptionImageAdapter), 1000L);
                // The row and its edit button both report to the fragment with the same
                // subscription, distinguished by the last argument.
                subscriptionViewHolder.itemView.setOnClickListener(new SubscriptionClickListener(bridgeSubscriptionsObject, subListFragment, 0));
                SubscriptionClickListener subscriptionClickListener = new SubscriptionClickListener(bridgeSubscriptionsObject, subListFragment, 1);
                subscriptionViewHolder.editButton.setOnClickListener(subscriptionClickListener);
                // Temporary subscriptions hide the divider and show the images and title at half
                // opacity.
                subscriptionViewHolder.divider.setVisibility(bridgeSubscriptionsObject.isTemporarySubscription() ? 8 : 0);
                float f2 = bridgeSubscriptionsObject.isTemporarySubscription() ? 0.5f : 1.0f;
                RecyclerView recyclerView2 = subscriptionViewHolder.recyclerView;
                recyclerView2.setAlpha(f2);
                TextView textView8 = subscriptionViewHolder.titleView;
                textView8.setAlpha(bridgeSubscriptionsObject.isTemporarySubscription() ? 0.5f : 1.0f);
                TextView statusText = subscriptionViewHolder.statusText;
                if (!bridgeSubscriptionsObject.isTemporarySubscription()) {
                    // New subscriptions show the deadline date, formatted as dd.MM.yyyy, inside a
                    // localized sentence.
                    if (bridgeSubscriptionsObject instanceof BridgeSubscriptionsObject.NewSubscriptionObject) {
                        String format = AppUtils.formatTimestamp("dd.MM.yyyy", bridgeSubscriptionsObject.getDeliveryDate());
                        String string4 = subscriptionViewHolder.itemView.getContext().getString(R.string.norrifen_app_subscription_change_possible_until_date, format);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string4);
                        StyleSpan styleSpan = new StyleSpan(1);
                        String spannableStringBuilder2 = spannableStringBuilder.toString();
                        b90.e(spannableStringBuilder2, "toString(...)");
                        // Bold from the formatted date to the end of the text
                        spannableStringBuilder.setSpan(styleSpan, StringUtils.indexOf(spannableStringBuilder2, format, 0, false, 6), spannableStringBuilder.toString().length(), 18);
                        statusText.setText(spannableStringBuilder);
                        subscriptionViewHolder.divider.setVisibility(8);
                        BridgeSubscriptionsObject.NewSubscriptionObject newSubscriptionObject = (BridgeSubscriptionsObject.NewSubscriptionObject) bridgeSubscriptionsObject;
                        List<ShopifySubscriptionItem> additional_product_variants = newSubscriptionObject.getSubItem().getAdditional_product_variants();
                        List emptyList = EmptyList2.INSTANCE;
                        // The warning icon shows when the subscription has any additional or
                        // one-time product variants; null variant lists count as empty.
                        if (((Collection) (additional_product_variants == null ? emptyList : additional_product_variants)).isEmpty()) {
                            List<ShopifySubscriptionItem> one_time_product_variants = newSubscriptionObject.getSubItem().getOne_time_product_variants();
                            visibility = ((Collection) (one_time_product_variants != null ? one_time_product_variants : emptyList)).isEmpty() ? 8 : 0;
                        } else {
                            visibility = 0;
                        }
                        subscriptionViewHolder.warningIcon.setVisibility(visibility);
                    }
                    View view = subscriptionViewHolder.itemView;
                    b90.e(view, "itemView");
                    // Card styling is applied to every non-temporary row, whether or not it is a
                    // new subscription.
                    CardViewUtils.applyStyle(view);
                    return;
                }
                // Temporary subscriptions only get a pending message, worded differently for guest
                // users; a missing current user counts as not a guest.
                CurrentUserData userData = SessionManager.getCurrentUser();
                if (userData != null ? b90.a(userData.is_guest(), Boolean.TRUE) : false) {
                    string = subscriptionViewHolder.itemView.getContext().getString(R.string.norrifen_app_subscription_overview_guest_subscription_pending);
                } else {
                    string = subscriptionViewHolder.itemView.getContext().getString(R.string.norrifen_app_subscription_overview_pending_subscription_details);
                }
                statusText.setText(string);
                return;
            case 5:
                b90.f(viewHolder, "holder");
                TimeslotResponse timeslotResponse = (TimeslotResponse) getItem(position);
                TimeSlotViewHolder timeSlotViewHolder = (TimeSlotViewHolder) viewHolder;
                b90.c(timeslotResponse);
                RequestCallbackFragment requestCallbackFragment = (RequestCallbackFragment) this.listener;
                b90.f(requestCallbackFragment, "timeSlotPickListener");
                // The start time is written both to the unavailable label and to the normal time
                // label, so whichever is visible shows it.
                String start_time = timeslotResponse.getStart_time();
                TextView textView9 = timeSlotViewHolder.unavailableLabel;
                textView9.setText(start_time);
                timeSlotViewHolder.timeLabel.setText(timeslotResponse.getStart_time());
                Integer limit = timeslotResponse.getLimit();
                View view2 = timeSlotViewHolder.rootView;
                // A limit of exactly 0 hides the selectable slot and shows the unavailable label
                // instead; a null limit counts as available.
                if (limit != null && limit.intValue() == 0) {
                    view2.setVisibility(8);
                    textView9.setVisibility(0);
                } else {
                    view2.setVisibility(0);
                    textView9.setVisibility(8);
                    CardViewUtils.applyStyle(view2);
                    Boolean selected = timeslotResponse.getSelected();
                    View view3 = timeSlotViewHolder.background;
                    // Only an explicit true selection gets the highlighted background; null and
                    // false clear it so recycled rows lose an earlier highlight.
                    if (selected == null || selected.equals(Boolean.FALSE)) {
                        view3.setBackground(null);
                    } else {
                        view3.setBackground(ContextDrawables.getDrawable(timeSlotViewHolder.itemView.getContext(), R.drawable.select_timeslot_back));
                    }
                    // Only available slots get a click listener, which passes the slot to the
                    // callback fragment.
                    view2.setOnClickListener(new ClickDispatcher5(requestCallbackFragment, 9, timeslotResponse));
                }
                return;
            default:
                CardViewHolder5 cardViewHolder5 = (CardViewHolder5) viewHolder;
                b90.f(cardViewHolder5, "holder");
                // Store rows take logo and name from the adapter's Retailer and the address from
                // the row, with zip and city joined by a space.
                RetailerStore retailerStore = (RetailerStore) getItem(position);
                ImageLoader imageLoader3 = ImageLoader.get();
                Retailer retailer = (Retailer) this.listener;
                ImageRequestBuilder imageRequestBuilder3 = imageLoader3.load(retailer.getLogo_url());
                MultiLayoutBinding2 multiLayoutBinding2 = cardViewHolder5.binding;
                imageRequestBuilder3.intoView((ImageView) multiLayoutBinding2.image, null);
                ((TextView) multiLayoutBinding2.title).setText(retailer.getName());
                ((TextView) multiLayoutBinding2.subtitle).setText(retailerStore.getStreet());
                ((TextView) multiLayoutBinding2.detail).setText(retailerStore.getZip() + " " + retailerStore.getCity());
                materialCardView = (MaterialCardView) multiLayoutBinding2.root;
                // Store clicks go through this adapter with the store row.
                materialCardView.setOnClickListener(new ClickDispatcher5(this, 5, retailerStore));
                return;
        }
    }

    /**
     * Replaces the contents of items in place and redraws everything; this is how settings and
     * time-slot rows change, since their count bypasses the submitted list. items must be an
     * ArrayList, which holds for the family-match, settings, subscription and time-slot
     * constructors.
     */
    public void replaceItems(ArrayList arrayList) {
        ((ArrayList) this.items).clear();
        ((ArrayList) this.items).addAll(arrayList);
        notifyDataSetChanged();
    }
}
