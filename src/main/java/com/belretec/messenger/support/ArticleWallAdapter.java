/*
 * Feeds a RecyclerView that shows a single article. Adapter position 0 is a header built from the
 * public article field, and each later position shows one ArticleModule from the submitted list,
 * at index position minus one. getItemViewType turns a module's module_type string into a numeric
 * view type, and onCreateViewHolder turns that number into a holder. onBindViewHolder repeats the
 * same string dispatch to fill the holder, so the three mappings must stay in step. The header
 * also builds a nested table-of-contents list from the article's modules, and tracking calls are
 * forwarded unchanged to a ContentWallTracker.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.article.ImageRowModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Besides being the list adapter, the class implements ContentWallTrackingListener itself, so it
 * can pass itself to the ScrollTracker it creates and relay every tracking call to
 * moduleUpdateDelegate.
 */
public final class ArticleWallAdapter extends ListAdapterBase implements ContentWallTrackingListener {
    /**
     * One static diff callback instance is shared by every adapter of this class and handed to the
     * base class constructor.
     */
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = new ArticleModuleDiffCallback(13);
    public final ArticleWallClickListener articleWallClickListener;
    public final ActionClickListener6 bookMarkClickListener;
    /**
     * Header data, read directly each time position 0 is bound. It is public and is not copied, so
     * it must be assigned before the header binds, and a later change shows only after position 0
     * is bound again. While it is null, the header texts are set to null, the plain bookmark icon
     * is used, the reading-time holder is GONE and the expert badge holder is INVISIBLE.
     */
    public ContentWallArticleResponse article;
    public final EventConsumer tableOfContentsListener;
    public final ActionClickListener6 shareClickListener;
    public final ArrayList pendingItems;
    /**
     * Receives every tracking call this adapter gets; the adapter adds no logic of its own around
     * them.
     */
    public final ContentWallTracker moduleUpdateDelegate;

    /**
     * The listeners are stored without null checks. The bookmark, share and table-of-contents
     * listeners are checked with Kotlin's parameter check on every header bind, so a null one
     * fails there. articleWallClickListener is checked only when a YouTube or cooperation banner
     * holder is created.
     */
    public ArticleWallAdapter(ArticleWallClickListener articleWallClickListener, ActionClickListener6 bookMarkClickListener, ActionClickListener6 shareClick, EventConsumer tableOfContentsClick) {
        super(DIFF_CALLBACK);
        this.articleWallClickListener = articleWallClickListener;
        this.bookMarkClickListener = bookMarkClickListener;
        this.shareClickListener = shareClick;
        this.tableOfContentsListener = tableOfContentsClick;
        this.moduleUpdateDelegate = new ContentWallTracker(2);
        this.pendingItems = new ArrayList();
    }

    /**
     * Passes all nine values straight to the tracker in the same order.
     */
    @Override
    public void trackContentTap(String title, String subtitle, String readingTime, String expertBadge, String badgeText, String byText, String creatorName, String reviewerText, String reviewerName) {
        this.moduleUpdateDelegate.trackContentTap(title, subtitle, readingTime, expertBadge, badgeText, byText, creatorName, reviewerText, reviewerName);
    }

    /**
     * Passes all seven values straight to the tracker in the same order.
     */
    @Override
    public void trackUnbookmark(String text, String buttonText, String headline, String description, String imageUrl, String redirectUrl, String analyticsTag) {
        this.moduleUpdateDelegate.trackUnbookmark(text, buttonText, headline, description, imageUrl, redirectUrl, analyticsTag);
    }

    /**
     * Passes all seven values straight to the tracker in the same order.
     */
    @Override
    public void trackBookmark(String text, String imageUrl, String style, String buttonText, String redirectUrl, String analyticsTag, String viewLabel) {
        this.moduleUpdateDelegate.trackBookmark(text, imageUrl, style, buttonText, redirectUrl, analyticsTag, viewLabel);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Tracking needs a LinearLayoutManager. Any other layout manager, or none at all, returns
        // early, and then no ScrollTracker is installed.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The ScrollTracker gets the cast layout manager and this adapter as its listener. Each
        // attach to a RecyclerView creates a new tracker and hands it to that view.
        recyclerView.i(new ScrollTracker((LinearLayoutManager) layoutManager, this, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        ArticleWallClickListener articleWallClickListener = this.articleWallClickListener;
        // viewType values come from getItemViewType: 0 YouTube video, 1 paragraph, 2 info box, 3
        // info display, 4 slider, 5 image, 6 accordion, 7 cooperation banner, 8 article header, 9
        // image row. Any other value, including the -1 returned for unrecognised modules, falls to
        // default and gets a paragraph holder.
        switch (viewType) {
            case 0:
                int positionInSetOffset = ArticleWallViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(articleWallClickListener, "articleWallClickListener");
                // The layout is inflated with attachToRoot false because the RecyclerView attaches
                // holder views itself; the holder keeps the click listener.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_video_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new ArticleWallViewHolder(view, articleWallClickListener);
            case 1:
                int viewType2 = ParagraphViewHolder.DEFAULT_TYPE;
                return ParagraphViewHolders.createViewHolder(parent);
            case 2:
                int positionInSetOffset2 = ArticleModuleViewHolder.DEFAULT_TYPE;
                view = CodeHelpers.inflateView(parent, R.layout.info_box_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new ArticleModuleViewHolder(view);
            case 3:
                int batchSize = ArticleModuleViewHolder2.defaultPosition;
                view = CodeHelpers.inflateView(parent, R.layout.info_display_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new ArticleModuleViewHolder2(view);
            case 4:
                int viewType3 = SliderViewHolder.DEFAULT_TYPE;
                view = CodeHelpers.inflateView(parent, R.layout.article_slider_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new SliderViewHolder(view);
            case 5:
                int viewType4 = ArticleImageViewHolder.DEFAULT_TYPE;
                view = CodeHelpers.inflateView(parent, R.layout.article_image_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new ArticleImageViewHolder(view);
            case 6:
                int viewType5 = AccordionViewHolder.DEFAULT_TYPE;
                view = CodeHelpers.inflateView(parent, R.layout.accordion_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new AccordionViewHolder(view);
            case 7:
                int positionInSetOffset3 = CooperationBannerViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(articleWallClickListener, "articleWallClickListener");

                // Views are looked up one at a time, and i is set to each id just before its
                // lookup. When a lookup returns null, the thrown exception therefore names the
                // first missing id. A holder is built only if every lookup succeeds.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coperation_banner_article_item, parent, false);
                int i = R.id.btn_learn_more;
                Button button = (Button) MessageTimeFormatter.findViewInChildren(itemView, R.id.btn_learn_more);
                if (button != null) {
                    i = zendesk.chat.R.id.image;
                    // This id comes from the zendesk.chat R class, not the app's own R, so the
                    // banner layout must contain a view with that resource id.
                    ImageView imageView = (ImageView) MessageTimeFormatter.findViewInChildren(itemView, zendesk.chat.R.id.image);
                    if (imageView != null) {
                        i = R.id.tv_description;
                        TextView textView = (TextView) MessageTimeFormatter.findViewInChildren(itemView, R.id.tv_description);
                        if (textView != null) {
                            i = R.id.tv_header;
                            TextView textView2 = (TextView) MessageTimeFormatter.findViewInChildren(itemView, R.id.tv_header);
                            if (textView2 != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) MessageTimeFormatter.findViewInChildren(itemView, R.id.tv_title);
                                if (textView3 != null) {
                                    CooperationBannerBinding binding = new CooperationBannerBinding((ConstraintLayout) itemView, button, imageView, textView, textView3, 0);
                                    return new CooperationBannerViewHolder(binding, articleWallClickListener);
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup; getResourceName turns the stored id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
            case 8:
                // Follows the same pattern as the banner: i2 holds the id being checked, and every
                // looked-up view must be present, including the five star icons, or creation
                // aborts with the name of the first missing one.
                View inflateView = CodeHelpers.inflateView(parent, R.layout.view_article_header, parent, false);
                int i2 = R.id.adHolder;
                ConstraintLayout adHolder = (ConstraintLayout) MessageTimeFormatter.findViewInChildren(inflateView, R.id.adHolder);
                if (adHolder != null) {
                    i2 = R.id.adText;
                    TextView adText = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.adText);
                    if (adText != null) {
                        i2 = R.id.blankView;
                        View view2 = MessageTimeFormatter.findViewInChildren(inflateView, R.id.blankView);
                        if (view2 != null) {
                            i2 = R.id.bookmarkHolder;
                            RelativeLayout relativeLayout = (RelativeLayout) MessageTimeFormatter.findViewInChildren(inflateView, R.id.bookmarkHolder);
                            if (relativeLayout != null) {
                                i2 = R.id.bookmarkIcon;
                                ImageView imageView2 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.bookmarkIcon);
                                if (imageView2 != null) {
                                    i2 = R.id.categoryText;
                                    TextView categoryText = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.categoryText);
                                    if (categoryText != null) {
                                        i2 = R.id.expertBadgeIcon;
                                        ImageView imageView3 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.expertBadgeIcon);
                                        if (imageView3 != null) {
                                            i2 = R.id.expertBadgeIconHolder;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) MessageTimeFormatter.findViewInChildren(inflateView, R.id.expertBadgeIconHolder);
                                            if (relativeLayout2 != null) {
                                                // The inflated root is itself the ConstraintLayout
                                                // that becomes the binding root.
                                                ConstraintLayout root = (ConstraintLayout) inflateView;
                                                i2 = R.id.ratingHolder;
                                                LinearLayout linearLayout = (LinearLayout) MessageTimeFormatter.findViewInChildren(inflateView, R.id.ratingHolder);
                                                if (linearLayout != null) {
                                                    i2 = R.id.readingTimeText;
                                                    TextView readingTimeText = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.readingTimeText);
                                                    if (readingTimeText != null) {
                                                        i2 = R.id.rv_table_contents;
                                                        RecyclerView recyclerView = (RecyclerView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.rv_table_contents);
                                                        if (recyclerView != null) {
                                                            i2 = R.id.shareBtn;
                                                            ImageView imageView4 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.shareBtn);
                                                            if (imageView4 != null) {
                                                                i2 = R.id.star1;
                                                                ImageView star1 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.star1);
                                                                if (star1 != null) {
                                                                    i2 = R.id.star2;
                                                                    ImageView star2 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.star2);
                                                                    if (star2 != null) {
                                                                        i2 = R.id.star3;
                                                                        ImageView star3 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.star3);
                                                                        if (star3 != null) {
                                                                            i2 = R.id.star4;
                                                                            ImageView star4 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.star4);
                                                                            if (star4 != null) {
                                                                                i2 = R.id.star5;
                                                                                ImageView star5 = (ImageView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.star5);
                                                                                if (star5 != null) {
                                                                                    i2 = R.id.subheadlineText;
                                                                                    TextView subheadlineText = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.subheadlineText);
                                                                                    if (subheadlineText != null) {
                                                                                        i2 = R.id.textHolder;
                                                                                        // textHolder is only checked for presence here and
                                                                                        // is not kept in a local.
                                                                                        if (((LinearLayout) MessageTimeFormatter.findViewInChildren(inflateView, R.id.textHolder)) != null) {
                                                                                            i2 = R.id.titleText;
                                                                                            TextView titleText = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.titleText);
                                                                                            if (titleText != null) {
                                                                                                i2 = R.id.tv_table_of_contents;
                                                                                                TextView tvTableOfContents = (TextView) MessageTimeFormatter.findViewInChildren(inflateView, R.id.tv_table_of_contents);
                                                                                                if (tvTableOfContents != null) {
                                                                                                    i2 = R.id.view_bottom_table_of_contents;
                                                                                                    View viewBottomTableOfContents = MessageTimeFormatter.findViewInChildren(inflateView, R.id.view_bottom_table_of_contents);
                                                                                                    if (viewBottomTableOfContents != null) {
                                                                                                        // Arguments are positional, so their order must
                                                                                                        // match LayoutBinding's constructor. The header bind
                                                                                                        // reads these views back through the binding's
                                                                                                        // fields.
                                                                                                        LayoutBinding binding2 = new LayoutBinding(root, adHolder, adText, view2, relativeLayout, imageView2, categoryText, imageView3, relativeLayout2,linearLayout, readingTimeText, recyclerView, imageView4,  subheadlineText, titleText, tvTableOfContents, viewBottomTableOfContents);
                                                                                                        return new ArticleHeaderViewHolder(binding2);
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
            case 9:
                // The image row leaves its view lookup to MultiLayoutBinding.bindImages and wraps
                // the result in the holder.
                MultiLayoutBinding binding3 = MultiLayoutBinding.bindImages(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_image_row_item, parent, false));
                return new ImageRowViewHolder(binding3);
            // Gives the same holder as viewType 1, so an unrecognised module still gets a valid
            // holder. onBindViewHolder puts nothing into it for unknown types.
            default:
                int viewType6 = ParagraphViewHolder.DEFAULT_TYPE;
                return ParagraphViewHolders.createViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position 0 is the article header; the modules follow it.
        if (position == 0) {
            // The cast relies on getItemViewType returning 8 for position 0.
            ArticleHeaderViewHolder articleHeaderViewHolder = (ArticleHeaderViewHolder) holder;
            ContentWallArticleResponse article = this.article;
            ActionClickListener6 bookMarkClick = this.bookMarkClickListener;
            Intrinsics.checkNotNullParameter(bookMarkClick, "bookMarkClick");
            ActionClickListener6 shareClick = this.shareClickListener;
            Intrinsics.checkNotNullParameter(shareClick, "shareClick");
            EventConsumer onTableOfContentsClicked = this.tableOfContentsListener;
            Intrinsics.checkNotNullParameter(onTableOfContentsClicked, "onTableOfContentsClicked");
            LayoutBinding binding = articleHeaderViewHolder.binding;
            View buttonSelector = binding.buttonSelector;
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
            Context context = constraintLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Screen metrics are filled only when the context unwraps to an Activity that has a
            // window manager and a default display. Otherwise the new DisplayMetrics keeps its
            // zero fields.
            DisplayMetrics metrics = new DisplayMetrics();
            Context unwrap = ContextUnwrapper.unwrap(context);
            Activity activityOrNull = unwrap instanceof Activity ? (Activity) unwrap : null;
            if (activityOrNull != null) {
                WindowManager windowManager = activityOrNull.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        display.getMetrics(metrics);
                    }
                }
            }
            // The selector view gets 32% of the screen height, truncated to an int. A
            // 2000-pixel-tall screen gives 640, and 2340 gives 748 (from 748.8). With no Activity
            // found, the height becomes 0.
            int dp = (int)(metrics.heightPixels * 0.32);
            ViewGroup.LayoutParams layoutParams = buttonSelector.getLayoutParams();
            layoutParams.height = dp;
            // The same params object is changed in place and set again so the new height is
            // applied at the next layout.
            buttonSelector.setLayoutParams(layoutParams);
            buttonSelector.invalidate();
            // Each text falls back to null when article is null, which leaves that view empty.
            String articleSubtitle = article != null ? article.getSubtitle() : null;
            ((TextView) binding.firstLabel).setText(articleSubtitle);
            String articleCategory = article != null ? article.getCategory() : null;
            ((TextView) binding.subtitleView).setText(articleCategory);
            // Only an explicit Boolean.TRUE counts as saved; null and false both pick the plain
            // bookmark icon. The icon is set on every header bind, whatever the previous state
            // was.
            boolean isSaved = (article != null) ? Intrinsics.areEqual(article.is_saved(), Boolean.TRUE) : false;
            int bookmarkIcon = isSaved ? R.drawable.ic_bookmark_active : R.drawable.ic_bookmark;
            ((ImageView) binding.minRangeSlider).setImageResource(bookmarkIcon);

            // Sponsored takes precedence: when is_sponsored is TRUE the sponsored label is used
            // and contains_ads is not read. Either flag being TRUE makes the action button visible
            // and writes the matching string into titleView.
            boolean isSponsored = (article != null) ? Intrinsics.areEqual(article.is_sponsored(), Boolean.TRUE) : false;
            TextView titleView = (TextView) binding.titleView;
            if (isSponsored) {
                binding.actionButton.setVisibility(View.VISIBLE);
                titleView.setText(constraintLayout.getContext().getString(R.string.norrifen_app_content_wall_sponsored_article));
            } else {
                boolean containsAds = (article != null) ? Intrinsics.areEqual(article.getContains_ads(), Boolean.TRUE) : false;
                if (containsAds) {
                    binding.actionButton.setVisibility(View.VISIBLE);
                    titleView.setText(constraintLayout.getContext().getString(R.string.norrifen_app_content_wall_contains_ads));
                }
            }
            String articleTitle = article != null ? article.getTitle() : null;
            ((TextView) binding.secondLabel).setText(articleTitle);

            // The presence test and the text each read reading_time. A value of 5 becomes "5"
            // through String.valueOf and is then formatted into the reading-time string resource.
            // textHolder is VISIBLE only when a reading time exists, and GONE otherwise.
            boolean hasReadingTime = (article != null ? article.getReading_time() : null) != null;
            if (hasReadingTime) {
                String text = constraintLayout.getContext().getString(R.string.norrifen_app_content_wall_magazin_page_reading_time, String.valueOf(article != null ? article.getReading_time() : null));
                ((TextView) binding.readingTimeText).setText(text);
            }
            binding.textHolder.setVisibility(hasReadingTime ? View.VISIBLE : View.GONE);

            // A non-null badge URL makes the holder visible, then a drawable is picked by
            // substring in the order midwife, female doctor, male doctor, and the first match
            // wins. A URL that matches none leaves the icon view as it was. A null URL makes the
            // holder INVISIBLE, so it still takes up its layout space.
            String expertBadgeUrl = article != null ? article.getExpert_badge_url() : null;
            if (expertBadgeUrl == null) {
                binding.expertBadgeIconHolder.setVisibility(View.INVISIBLE);
            } else {
                binding.expertBadgeIconHolder.setVisibility(View.VISIBLE);
                // article cannot be null here: a null article yields a null URL, and that case
                // took the branch above.
                String badgeUrl = article.getExpert_badge_url();
                Intrinsics.checkNotNull(badgeUrl);
                boolean isMidwifeBadge = StringUtils.contains(badgeUrl, "expert-badge-midwife.svg", false);
                ImageView expertBadgeIcon = (ImageView) binding.expertBadgeIcon;
                if (isMidwifeBadge) {
                    expertBadgeIcon.setImageResource(R.drawable.ic_badge_midwife);
                } else {
                    String url = article.getExpert_badge_url();
                    Intrinsics.checkNotNull(url);
                    boolean isFemaleDoctorBadge = StringUtils.contains(url, "expert-badge-female-doctor.svg", false);
                    if (isFemaleDoctorBadge) {
                        expertBadgeIcon.setImageResource(R.drawable.ic_badge_female_doctor);
                    } else {
                        url = article.getExpert_badge_url();
                        Intrinsics.checkNotNull(url);
                        boolean isMaleDoctorBadge = StringUtils.contains(url, "expert-badge-male-doctor.svg", false);
                        if (isMaleDoctorBadge) {
                            expertBadgeIcon.setImageResource(R.drawable.ic_badge_male_doctor);
                        }
                    }
                }
            }

            // The bookmark dispatcher captures the holder and the article reference current at
            // this bind. Reassigning the article field later does not reach it until position 0 is
            // bound again.
            ClickListenerDispatcher bookmarkClickListener = new ClickListenerDispatcher(bookMarkClick, articleHeaderViewHolder, article, 1);
            binding.progressBar.setOnClickListener(bookmarkClickListener);

            // The share listener is attached, but the same view is then set GONE, so it cannot be
            // tapped in this state.
            ClickDispatcher6 shareClickListener = new ClickDispatcher6(4, shareClick);
            binding.switchToggle.setOnClickListener(shareClickListener);
            binding.switchToggle.setVisibility(View.GONE);

            // A new table-of-contents adapter is created on every header bind, with
            // onTableOfContentsClicked wrapped in a DelegatingCallback. It is set on the nested
            // RecyclerView even when no list is submitted.
            ListAdapterBase listAdapterBase = new MultiTypeAdapter(new DelegatingCallback(11, onTableOfContentsClicked));
            RecyclerView recyclerView = binding.recyclerView;
            List list = null;

            if (article != null) {
                ArrayList<ArticleModule> modules2 = article.getModules();
                if (modules2 != null) {
                    // Modules pass the presence filter, then the renderable filter, then
                    // ITEM_MAPPER, and the result is collected into a list. An empty result hides
                    // the nested list, the toolbar and inputView. A null article or null modules
                    // list skips all of this and leaves those visibilities as they were.
                    SequenceWrapper moduleSequence = new SequenceWrapper(5, CollectionUtils2.toReaderSource(modules2));
                    list = SequenceBuilder.toList(SequenceBuilder.mapItems(SequenceBuilder.filterItems(new FilteredSequence(moduleSequence,
                            true, ModuleFilters.PRESENCE), ModuleFilters.RENDERABLE), ModuleMappers.ITEM_MAPPER));
                    recyclerView.setVisibility(((Collection)list).isEmpty() ? View.GONE: View.VISIBLE);

                    binding.toolbar.setVisibility(((Collection)list).isEmpty() ? View.GONE: View.VISIBLE);
                    binding.inputView.setVisibility(((Collection)list).isEmpty() ? View.GONE: View.VISIBLE);

                    listAdapterBase.submitList(list);
                }
            }
            recyclerView.setAdapter(listAdapterBase);
            return;
        }
        // Because of the header, adapter positions are one ahead of list indices: position 1 reads
        // item 0, and position 4 reads item 3.
        ArticleModule module = (ArticleModule) getItem(position - 1);
        String moduleType = module != null ? module.getModule_type() : null;
        if (moduleType != null) {
            // Dispatch switches on hashCode and then confirms with equals, so a string that only
            // shares a hash is not mistaken for a known type. A null module or type, an unknown
            // type, or a failed equals binds nothing. Each cast assumes getItemViewType produced
            // the matching view type for the same module.
            switch (moduleType.hashCode()) {
                case -341710514:
                    if (moduleType.equals("Paragraph")) {
                        ParagraphViewHolder paragraphViewHolder = (ParagraphViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        paragraphViewHolder.bind(module);
                        break;
                    } else {
                        return;
                    }
                case -213652712:
                    if (moduleType.equals("YouTubeVideo")) {
                        ArticleWallViewHolder articleWallViewHolder = (ArticleWallViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        // The thumbnail URL is loaded into thumbnailImage with no callback. A new
                        // click listener carrying this module replaces the item's previous one on
                        // every bind.
                        ImageLoader.getInstance().load(module.getThumbnail_url()).into(articleWallViewHolder.thumbnailImage, null);
                        articleWallViewHolder.itemView.setOnClickListener(new ClickDispatcher5(articleWallViewHolder, 10, module));
                        break;
                    } else {
                        return;
                    }
                case 70760763:
                    if (moduleType.equals("Image")) {
                        ArticleImageViewHolder articleImageViewHolder = (ArticleImageViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        articleImageViewHolder.bindImage(module);
                        break;
                    } else {
                        return;
                    }
                case 173860136:
                    if (moduleType.equals("Accordion")) {
                        AccordionViewHolder accordionViewHolder = (AccordionViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        accordionViewHolder.bind(module);
                        break;
                    } else {
                        return;
                    }
                case 1367995412:
                    if (moduleType.equals("InfoDisplay")) {
                        ArticleModuleViewHolder2 articleModuleViewHolder2 = (ArticleModuleViewHolder2) holder;
                        Intrinsics.checkNotNull(module);
                        articleModuleViewHolder2.bindModule(module);
                        break;
                    } else {
                        return;
                    }
                case 1617405287:
                    if (moduleType.equals("CooperationBanner")) {
                        CooperationBannerViewHolder cooperationBannerViewHolder = (CooperationBannerViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        CooperationBannerBinding binding2 = cooperationBannerViewHolder.binding;
                        // The button listener is rebuilt on each bind with the current module, so
                        // a recycled holder's button acts on the module it now shows.
                        binding2.button.setOnClickListener(new DispatchingClickListener(module, 12, cooperationBannerViewHolder));

                        // The banner title goes into the binding field named subtitle; with a null
                        // banner that text is set to null.
                        Banner module1Banner = module.getBanner();
                        String title = module1Banner != null ? module1Banner.getTitle() : null;
                        binding2.subtitle.setText(title);

                        TextView textView = binding2.title;
                        Banner moduleBanner = module.getBanner();
                        ArrayList<BlockContent> blocks = moduleBanner != null ? moduleBanner.getContent_blocks() : null;
                        // A null banner or null content_blocks is treated as an empty list.
                        // Whether that list is empty is captured here and decides the view's
                        // visibility below.
                        if (blocks == null) {
                            blocks = new ArrayList<>();
                        }
                        boolean isNullOrEmpty = ((Collection)blocks).isEmpty();

                        moduleBanner = module.getBanner();
                        blocks = moduleBanner != null ? moduleBanner.getContent_blocks() : null;
                        if (blocks == null) {
                            blocks = new ArrayList<>();
                        }
                        // The blocks are turned into an HTML string, which HtmlFormatter.fromHtml
                        // then turns back into displayable text.
                        String htmlText = ArticleHtml.blocksToHtml(blocks);
                        textView.setText(HtmlFormatter.fromHtml(htmlText, 0));
                        // The text is set even when the view is then hidden because there are no
                        // blocks.
                        textView.setVisibility(isNullOrEmpty ? View.GONE: View.VISIBLE);

                        moduleBanner = module.getBanner();
                        String buttonText = moduleBanner != null ? moduleBanner.getButton_text() : null;
                        binding2.button.setText(buttonText);

                        ImageLoader imageLoader = ImageLoader.getInstance();
                        Banner moduleBanner2 = module.getBanner();
                        String imgUrl = moduleBanner2 != null ? moduleBanner2.getImage_url() : null;
                        // imageUrlWithWidth stays null unless both the banner and its image_url
                        // exist. In that case the screen width in pixels is passed with the URL to
                        // ComponentEnabler.withWidth, for example 1080 on a 1080-pixel-wide
                        // screen. A width of 0, as when no Activity is found, is raised to 1.
                        String imageUrlWithWidth = null;
                        if (moduleBanner2 != null) {
                            if (imgUrl != null) {
                                Context context2 = cooperationBannerViewHolder.itemView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                DisplayMetrics metrics2 = new DisplayMetrics();
                                Context unwrap1 = ContextUnwrapper.unwrap(context2);
                                Activity activityOrNull1 = unwrap1 instanceof Activity ? (Activity) unwrap1 : null;
                                if (activityOrNull1 != null) {
                                    WindowManager windowManager = activityOrNull1.getWindowManager();
                                    if (windowManager != null) {
                                        Display display = windowManager.getDefaultDisplay();
                                        if (display != null) {
                                            display.getMetrics(metrics2);
                                        }
                                    }
                                }
                                int width2 = metrics2.widthPixels;
                                if (width2 == 0) {
                                    width2 = 1;
                                }
                                imageUrlWithWidth = ComponentEnabler.withWidth(width2, imgUrl);
                            } else {
                                imageUrlWithWidth = null;
                            }
                        }
                        // load is called even when the URL is null, and that request is still
                        // resized and sent into the icon view below.
                        ImageRequest request = imageLoader.load(imageUrlWithWidth);

                        Context context3 = cooperationBannerViewHolder.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                        DisplayMetrics metrics3 = new DisplayMetrics();
                        Context unwrap2 = ContextUnwrapper.unwrap(context3);
                        Activity activityOrNull2 = unwrap2 instanceof Activity ? (Activity) unwrap2 : null;
                        if (activityOrNull2 != null) {
                            WindowManager windowManager = activityOrNull2.getWindowManager();
                            if (windowManager != null) {
                                Display display = windowManager.getDefaultDisplay();
                                if (display != null) {
                                    display.getMetrics(metrics3);
                                }
                            }
                        }

                        // The width is read again with the same zero-to-1 guard. The request is
                        // resized to that width with 0 as the height argument, then loaded into
                        // binding2.icon with no callback.
                        int width3 = metrics3.widthPixels;
                        if (width3 == 0) {
                            width3 = 1;
                        }
                        request.requestData.resize(width3, 0);
                        ImageView imageView = binding2.icon;
                        request.into(imageView, null);
                        return;
                    } else {
                        return;
                    }
                case -1815780095:
                    if (moduleType.equals("Slider")) {
                        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        sliderViewHolder.bind(module);
                        break;
                    } else {
                        return;
                    }
                case -794969441:
                    if (moduleType.equals("ImageRow")) {
                        ImageRowViewHolder imageRowViewHolder = (ImageRowViewHolder) holder;
                        ArrayList list = null;

                        // Collects each image's image_url and skips null URLs, so three images
                        // with one missing URL give a two-entry list. A null images list binds
                        // EmptyListHolder.EMPTY instead.
                        Iterable<ImageRowModule> images = module.getImages();
                        if (images != null) {
                            list = new ArrayList();
                            for (ImageRowModule imageRowModule : images) {
                                String imageUrl = imageRowModule.getImage_url();
                                if (imageUrl != null) {
                                    list.add(imageUrl);
                                }
                            }
                        }
                        List imageList = list != null ? list : EmptyListHolder.EMPTY;
                        imageRowViewHolder.bind(imageList);
                        return;
                    } else {
                        return;
                    }
                case -684928483:
                    if (moduleType.equals("InfoBox")) {
                        ArticleModuleViewHolder articleModuleViewHolder = (ArticleModuleViewHolder) holder;
                        Intrinsics.checkNotNull(module);
                        articleModuleViewHolder.bind(module);
                        return;
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Must agree with both onCreateViewHolder and onBindViewHolder. Position 0 is always 8, the
     * header, and each known module type string maps to exactly one code. Anything else returns
     * -1, including a null module or a string that only shares a known hash.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 8;
        }
        ArticleModule module = (ArticleModule) getItem(position - 1);
        String moduleType = module != null ? module.getModule_type() : null;
        int viewType = -1;
        if (moduleType != null) {
            switch (moduleType.hashCode()) {
                case -341710514:
                    return moduleType.equals("Paragraph") ? 1 : -1;
                case -213652712:
                    return moduleType.equals("YouTubeVideo") ? 0 : -1;
                case 70760763:
                    return moduleType.equals("Image") ? 5 : -1;
                case 173860136:
                    return moduleType.equals("Accordion") ? 6 : -1;
                case 1367995412:
                    return moduleType.equals("InfoDisplay") ? 3 : -1;
                case 1617405287:
                    return moduleType.equals("CooperationBanner") ? 7 : -1;
                case -1815780095:
                    return moduleType.equals("Slider") ? 4 : -1;
                case -794969441:
                    return moduleType.equals("ImageRow") ? 9 : -1;
                case -684928483:
                    return moduleType.equals("InfoBox") ? 2 : -1;
                default:
                    return -1;
            }
        }
        // Reached only when the module or its type is null, since every case of the switch
        // returns.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header on top of the base count, so with a base count of 0 the
        // header is still shown on its own.
        return super.getItemCount() + 1;
    }
}
