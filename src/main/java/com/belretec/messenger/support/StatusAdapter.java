/*
 * Drives several RecyclerView lists from one adapter class, with contentType fixed at construction
 * choosing the branch in each of three callbacks. getItemViewType gives numbers to article block
 * and module type strings for contentType 5, 8 and 9; onCreateViewHolder inflates a layout and
 * builds a holder for that number; onBindViewHolder casts the holder and item back and fills the
 * views. The casts in binding hold only while getItemViewType and onCreateViewHolder agree on each
 * type number. Some bindings create or reuse a child adapter, for example contentType 5 nests a
 * contentType 6 adapter for bullet lists. The diff callbacks are static and shared by every
 * instance.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleBlock;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AttributeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BBImageResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BlockContent;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlideData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PanelContent;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SliderContent;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.WorkingHours;

import java.util.ArrayList;
import java.util.List;

/* Shared list adapter: contentType selects the item type, the layouts that are inflated
 * and how each item is bound to its view holder.
 */
public final class StatusAdapter extends AsyncListAdapter {
    /**
     * Fixed per instance and read by every callback. A value with no case of its own falls to the
     * image-row default branch in onCreateViewHolder and onBindViewHolder, and to the base class
     * in getItemViewType.
     */
    public final int contentType;

    /**
     * dc is handed to the base adapter unchanged, and type becomes contentType for the adapter's
     * whole lifetime.
     */
    public StatusAdapter(ViewHolderBase dc, int type) {
        super(dc);
        this.contentType = type;
    }

    /**
     * Callbacks shared by every adapter instance; the integer passed to each constructor is only
     * forwarded to the callback class.
     */
    public static final ArticleModuleDiffCallback moduleDiffCallback = new ArticleModuleDiffCallback(7);

    public static final ArticleModuleDiffCallback blockDiffCallback = new ArticleModuleDiffCallback(8);

    public static final DiffCallback2 defaultDiffCallback = new DiffCallback2(4);

    public static final ItemDiffCallback headingDiffCallback = new ItemDiffCallback(11);

    public static final ItemDiffCallback paragraphDiffCallback = new ItemDiffCallback(12);

    public static final ItemDiffCallback listDiffCallback = new ItemDiffCallback(13);

    public static final ItemDiffCallback imageDiffCallback = new ItemDiffCallback(14);

    /**
     * Used by the child adapters that contentType 5 creates for bullet-list blocks.
     */
    public static final ItemDiffCallback nestedListDiffCallback = new ItemDiffCallback(15);

    public static final DiffCallback2 attributeDiffCallback = new DiffCallback2(16);

    public static final DiffCallback2 statusDiffCallback = new DiffCallback2(17);

    public static final ItemDiffCallback infoDiffCallback = new ItemDiffCallback(21);

    public static final ItemDiffCallback tagDiffCallback = new ItemDiffCallback(22);


    public static final DiffCallback2 sliderDiffCallback = new DiffCallback2(12);


    @Override
    public int getItemViewType(int position) {
        // Only contentType 5, 8 and 9 have more than one layout; every other contentType uses the
        // base adapter's view type.
        switch (contentType) {
            case 5:
                // A "bullet_list" block becomes type 2, which onCreateViewHolder turns into a
                // nested list; any other type string, including null, becomes type 1, the text
                // row.
                return "bullet_list".equals(((ArticleBlock) getItem(position)).getType()) ? 2 : 1;
            // A null block or type string gives -1, and so does any unlisted type string such as
            // "quote". onCreateViewHolder builds a paragraph holder for -1, but onBindViewHolder
            // then finds no matching case and leaves that holder's text as it was.
            case 9: {
                ArticleBlock block = (ArticleBlock) getItem(position);
                String type = null;
                if (block != null) {
                    type = block.getType();
                }
                if (type != null) {
                    switch (type) {
                        case "paragraph":
                            return 1;
                        case "heading":
                            return 0;
                        case "bullet_list":
                            return 2;
                        case "ordered_list":
                            return 3;
                        default:
                            return -1;
                    }
                }
                return -1;

            }
            // Module names are capitalized here, unlike the lowercase block names of contentType
            // 9. An unknown or null module type gives -1, which gets a paragraph holder from
            // ParagraphViewHolders.
            case 8: {
                ArticleModule module = (ArticleModule) getItem(position);
                String type = null;
                if (module != null) {
                    type = module.getModule_type();
                }
                if (type != null) {
                    switch (type) {
                        case "Paragraph":
                            return 1;
                        case "InfoBox":
                            return 2;
                        case "InfoDisplay":
                            return 3;
                        case "Slider":
                            return 4;
                        case "Image":
                            return 5;
                        case "Accordion":
                            return 6;
                        default:
                            return -1;
                    }
                }
                return -1;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (contentType) {
            // Items are image URL strings. The screen width comes from the activity found by
            // unwrapping the view's context; if no activity, window manager or display is found,
            // the metrics stay at zero.
            default: {
                ItemViewHolder2 p = (ItemViewHolder2) holder;
                String url = (String) getItem(position);
                ImageView view = p.binding.imageView;
                Context context = view.getContext();
                DisplayMetrics metrics = new DisplayMetrics();
                Context unwrappedContext = ContextUnwrapper.unwrap(context);
                Activity activity = null;
                if (unwrappedContext instanceof Activity) {
                    activity = (Activity) unwrappedContext;
                }
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        if (display != null) {
                            display.getMetrics(metrics);
                        }
                    }
                }

                // The image takes 95% of the screen width.
                int width = metrics.widthPixels != 0 ? metrics.widthPixels : 1;
                // For example, a 1080 px wide screen gives 1026 px. A zero width is first replaced
                // by 1, so (int) 0.95 gives a width of 0.
                int reqWidth = (int) (0.95 * width);
                ImageView image = p.binding.imageView;
                // The width is written into the existing layout params before the load, so the
                // view is sized to the width that is also passed to the thumbnail URL.
                image.getLayoutParams().width = reqWidth;
                ImageLoader loader = ImageLoader.getInstance();
                // A null URL is passed to the loader as null instead of being turned into a
                // thumbnail URL.
                String thumbUrl = url != null ? ComponentEnabler.thumbnailUrl(reqWidth, url) : null;
                loader.load(thumbUrl).into(image, null);
                break;
            }

            case 10: {
                ContentSliderViewHolder sholder = (ContentSliderViewHolder) holder;
                SliderContent current = (SliderContent) getItem(position);

                ImageLoader loader = ImageLoader.getInstance();
                String iconUrl = current.getIcon_url();
                if (iconUrl != null) {
                    // The icon URL is passed through sizedUrl with 250; a null URL stays null.
                    iconUrl = ComponentEnabler.sizedUrl(250, iconUrl);
                }
                loader.load(iconUrl).into(sholder.imageView, null);

                ArticleBlock content = current.getSlide_content();
                ArrayList<BlockContent> items = null;
                if (content != null) {
                    items = content.getContent();
                }

                // A slide with no content, or content with a null block list, is shown from an
                // empty block list, so blocksToHtml still gets a list.
                if (items == null) {
                    items = new ArrayList<>();
                }

                // The HTML string built from the blocks goes to R30.a with flag 0, and the Spanned
                // it returns is what the view shows.
                Spanned spanned = R30.a(ArticleHtml.blocksToHtml(items), 0);
                sholder.textView.setText(spanned);
                break;
            }
            case 7: {
                TagViewHolder p = (TagViewHolder) holder;
                TargetResponse item = (TargetResponse) getItem(position);

                View layout = p.container;
                // The container is hidden on every bind, so no recycled holder keeps it visible.
                layout.setVisibility(View.GONE);

                String title = item.getTitle();
                p.textView.setText(title);
                p.textView.setTextColor(ColorCompat.getColor(p.itemView.getContext(), R.color.white));
                p.backgroundView.setBackgroundResource(R.drawable.tag_standard_background);
                break;
            }
            case 11: {
                AttributeViewHolder p = (AttributeViewHolder) holder;
                AttributeResponse item = (AttributeResponse) getItem(position);

                ImageView imageView2 = p.iconView;
                // Shares the tag_list_item layout with contentType 7 but shows the icon, which is
                // set visible on every bind, and uses the inverse background. The image URL is
                // loaded as given, with no resizing.
                imageView2.setVisibility(View.VISIBLE);
                p.titleView.setText(item.getTitle());
                ImageLoader loader = ImageLoader.getInstance();
                String imageUrl = item.getImage_url();

                loader.load(imageUrl).into(imageView2, null);

                p.backgroundView.setBackgroundResource(R.drawable.tab_inverse_background);

                break;
            }
            case 12: {
                TrackingViewHolder p = (TrackingViewHolder) holder;
                TrackingItem item = (TrackingItem) getItem(position);

                ImageView imageView = p.imageView;
                int currentStatus = item.status;

                // Only status values 1 to 5 set a drawable. Any other value leaves the image the
                // view already had.
                switch (currentStatus) {
                    case 1:
                        imageView.setImageResource(R.drawable.ic_active_status);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_current_status);
                        break;
                    case 4:
                        imageView.setImageResource(R.drawable.ic_last_inactive_status);
                        break;
                    case 5:
                        imageView.setImageResource(R.drawable.ic_final_status);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.ic_inactive_status);
                        break;
                }

                p.titleView.setText(item.title);

                // The timestamp is formatted with the pattern shown, so the date and time appear
                // in one line split by " | ".
                String timeString = AppUtils.formatTimestamp("yyyy-MM-dd | HH:mm", item.timestamp);
                p.timeView.setText(timeString);
                break;
            }
            case 9: {
                ArticleBlock block = (ArticleBlock) getItem(position);
                String type = null;
                if (block != null) {
                    type = block.getType();
                }
                if (type != null) {
                    switch (type) {
                        // These cases must match the type strings in getItemViewType, because each
                        // one casts the holder built for that type number.
                        case "paragraph": {
                            ParagraphTextViewHolder p = (ParagraphTextViewHolder) holder;
                            ArrayList<BlockContent> items = block.getContent();
                            if (items == null) {
                                items = new ArrayList<>();
                            }

                            Spanned spanned = R30.a(ArticleHtml.blocksToHtml(items), 0);

                            TextView view = p.textView;
                            view.setText(spanned);

                            // Email addresses in the text are turned into links, and the link
                            // movement method lets taps on those links and on the HTML links
                            // respond.
                            Linkify.addLinks(view, Linkify.EMAIL_ADDRESSES);
                            view.setMovementMethod(LinkMovementMethod.getInstance());
                            view.setLinksClickable(true);
                            break;
                        }
                        case "heading": {
                            HeadingViewHolder p = (HeadingViewHolder) holder;
                            ArrayList<BlockContent> items = block.getContent();
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            // Unlike the paragraph case, the HTML is kept as a string here and
                            // passed to R30.a only after the styling below is applied.
                            CharSequence spanned = ArticleHtml.blocksToHtml(items);

                            Integer level = block.getLevel();
                            TextView view = p.textView;
                            // Levels 1 to 4 set size, caps and font. A null level, or any other
                            // level, keeps the styling the recycled view already had. Each bind
                            // loads the typeface from assets again.
                            if (level != null && level == 1) {
                                view.setTextSize(24);
                                view.setAllCaps(false);
                                Typeface font = Typeface.createFromAsset(p.itemView.getContext().getAssets(), "cerapromedium.ttf");
                                view.setTypeface(font);
                            } else if (level != null && level == 2) {
                                view.setTextSize(22);
                                view.setAllCaps(false);
                                Typeface font = Typeface.createFromAsset(p.itemView.getContext().getAssets(), "ceraproregular.ttf");
                                view.setTypeface(font);
                            } else if (level != null && level == 3) {
                                view.setTextSize(18);
                                view.setAllCaps(true);
                                Typeface font = Typeface.createFromAsset(p.itemView.getContext().getAssets(), "ceraproregular.ttf");
                                view.setTypeface(font);
                            } else if (level != null && level == 4) {
                                view.setTextSize(16);
                                view.setAllCaps(true);
                                Typeface font = Typeface.createFromAsset(p.itemView.getContext().getAssets(), "cerapromedium.ttf");
                                view.setTypeface(font);
                            }

                            Spanned newSpanned = R30.a(spanned.toString(), 0);
                            view.setText(newSpanned);

                            Linkify.addLinks(view, Linkify.EMAIL_ADDRESSES);
                            view.setMovementMethod(LinkMovementMethod.getInstance());
                            view.setLinksClickable(true);
                            break;
                        }

                        case "bullet_list": {
                            ArticleBlockViewHolder p = (ArticleBlockViewHolder) holder;
                            // Bullet and ordered lists share one holder class; the boolean passed
                            // to bind is true only for "ordered_list".
                            p.bind(block, false);
                            break;
                        }
                        case "ordered_list": {
                            ArticleBlockViewHolder p = (ArticleBlockViewHolder) holder;
                            p.bind(block, true);
                            break;
                        }
                    }
                }
                break;
            }

            case 8: {
                ArticleModule module = (ArticleModule) getItem(position);
                String type = null;
                if (module != null) {
                    type = module.getModule_type();
                }
                // Each case calls the bind method of the holder class that onCreateViewHolder
                // builds for the same type number. An unknown type gets a paragraph holder but no
                // bind call.
                if (type != null) {
                    switch (type) {
                        case "Paragraph":
                            ParagraphViewHolder p = (ParagraphViewHolder) holder;
                            p.bind(module);
                            break;
                        case "InfoBox":
                            ArticleModuleViewHolder p1 = (ArticleModuleViewHolder) holder;
                            p1.bind(module);
                            break;
                        case "InfoDisplay":
                            ArticleModuleViewHolder2 p2 = (ArticleModuleViewHolder2) holder;
                            p2.bindModule(module);
                            break;
                        case "Slider":
                            SliderViewHolder p3 = (SliderViewHolder) holder;
                            p3.bind(module);
                            break;
                        case "Image":
                            ArticleImageViewHolder p4 = (ArticleImageViewHolder) holder;
                            p4.bindImage(module);
                            break;
                        case "Accordion":
                            AccordionViewHolder p5 = (AccordionViewHolder) holder;
                            p5.bind(module);
                            break;
                    }
                }
                break;
            }

            case 5: {
                // The branch is chosen by the holder's class rather than the item's type, which
                // works because onCreateViewHolder builds a RecyclerViewHolder only for view type
                // 2.
                if (holder instanceof InfoDisplayTextViewHolder) {
                    InfoDisplayTextViewHolder p4 = (InfoDisplayTextViewHolder) holder;
                    ArticleBlock block = (ArticleBlock) getItem(position);
                    ArrayList<BlockContent> items = block.getContent();
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    Spanned spanned = R30.a(ArticleHtml.blocksToHtml(items), 0);
                    p4.textView.setText(spanned);
                } else if (holder instanceof RecyclerViewHolder) {
                    RecyclerViewHolder p5 = (RecyclerViewHolder) holder;
                    ArticleBlock block = (ArticleBlock) getItem(position);
                    // A new child adapter with contentType 6 is created on every bind and given
                    // the block's items as a raw List. Its rows are therefore bound as
                    // ArticleBlock items by the contentType 6 branch.
                    AsyncListAdapter adapter = new StatusAdapter(nestedListDiffCallback, 6);
                    List list = (List) block.getItems();
                    adapter.submitList(list);
                    p5.recyclerView.setAdapter(adapter);
                }
                break;
            }

            case 6: {
                // Items here are ArticleBlock entries handed down from the nested list of
                // contentType 5.
                BulletPointInfoDisplayViewHolder p4 = (BulletPointInfoDisplayViewHolder) holder;
                ArticleBlock block = (ArticleBlock) getItem(position);
                ArrayList<BlockContent> items = block.getContent();
                if (items == null) {
                    items = new ArrayList<>();
                }
                Spanned spanned = R30.a(ArticleHtml.blocksToHtml(items), 0);

                TextView view = p4.textView;
                view.setText(spanned);
                break;
            }

            case 3: {
                ImageViewHolder p5 = (ImageViewHolder) holder;
                BBImageResponse image = (BBImageResponse) getItem(position);

                // The image URL is loaded as given, with no width-based resizing.
                String url = image.getUrl();
                ImageView imageView = p5.imageView;

                ImageLoader loader = ImageLoader.getInstance();
                loader.load(url).into(imageView, null);
                break;
            }

            case 0: {
                HeaderViewHolder p4 = (HeaderViewHolder) holder;
                PanelContent panel = (PanelContent) getItem(position);

                String title = panel.getTitle();
                p4.titleView.setText(title);

                // The header gets a click listener built with the value 2 and this holder.
                View.OnClickListener listener = new ClickDispatcher6(2, p4);
                View layout = p4.headerContainer;
                layout.setOnClickListener(listener);

                // A new layout manager and the holder's own adapter are attached on every bind,
                // and then that adapter receives the panel's expandable content.
                LinearLayoutManager layoutManager = new LinearLayoutManager(p4.itemView.getContext());
                RecyclerView recyclerView4 = p4.listView;
                recyclerView4.setLayoutManager(layoutManager);

                RecyclerView.Adapter adapter2 = p4.adapter;
                recyclerView4.setAdapter(adapter2);

                List items = (List) panel.getExpandable_content();
                AsyncListAdapter adapter = p4.adapter;
                adapter.submitList(items);
                break;
            }

            case 1: {
                HorizontalSelectorViewHolder p4 = (HorizontalSelectorViewHolder) holder;
                String item = (String) getItem(position);
                // Holders of this type are never recycled, so a text color set for position 0
                // cannot carry over to another position.
                p4.setIsRecyclable(false);
                // Colors are held as resource ids until the end: position 0 gets white and every
                // other position black, resolved against the item's context.
                int textColor = R.color.black;
                TextView view = p4.textView;
                view.setText(item);
                if (position == 0) {
                    textColor = R.color.white;
                }
                view.setTextColor(ColorCompat.getColor(p4.itemView.getContext(), textColor));
                break;
            }

            case 2: {
                BulletPointTextViewHolder p4 = (BulletPointTextViewHolder) holder;
                ContentSlideData desc = (ContentSlideData) getItem(position);

                // A null content list is treated as empty, as in the other HTML-bound cases.
                ArrayList<BlockContent> items = desc.getContent();
                if (items == null) {
                    items = new ArrayList<>();
                }

                Spanned spanned = R30.a(ArticleHtml.blocksToHtml(items), 0);
                p4.textView.setText(spanned);
                break;
            }
            case 4: {
                WorkingHours hours = (WorkingHours) getItem(position);
                WorkingHoursViewHolder p4 = (WorkingHoursViewHolder) holder;
                // A null item or null day shows an empty day name.
                String day = "";
                if (hours != null) {
                    String t = hours.getDay();
                    if (t != null) {
                        day = t;
                    }
                }
                List<String> temp = hours != null ? hours.getHours() : null;
                // The hours text stays "-" when the item is null or its hours list is null or
                // empty. Otherwise it starts empty and each hour is passed to concatThree together
                // with the text so far and " \n".
                String time = "-";
                if (temp != null && !temp.isEmpty()) {
                    time = "";
                    if (hours != null) {
                        List<String> items = hours.getHours();
                        if (items != null) {
                            for (String hour :
                                    items) {
                                time = BindingFactory.concatThree(time, hour, " \n");
                            }
                        }
                    }
                }

                p4.dayView.setText(day);
                p4.hoursView.setText(time);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (contentType) {
            default: {
                // Default layout for contentType values with no case of their own, such as the
                // image URL rows. The inflated root must be the ImageView itself, and a null root
                // throws NullPointerException("rootView").
                int layout = R.layout.list_item_article_image_row;

                View view = BindingFactory.inflateView(parent, layout, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }

                ImageView image = (ImageView) view;
                // The same ImageView is passed as both the root and the image field of the
                // binding.
                ItemBinding binding = new ItemBinding(image, image, 0);
                return new ItemViewHolder2(binding);
            }

            case 10: {
                int layout = R.layout.content_slider_item;

                View view = BindingFactory.inflateView(parent, layout, parent, false);

                return new ContentSliderViewHolder(view);
            }
            case 7: {
                int layout = R.layout.tag_list_item;

                View view = BindingFactory.inflateView(parent, layout, parent, false);

                return new TagViewHolder(view);
            }
            case 11: {
                // Uses the same layout as contentType 7; only the holder class differs.
                int layout = R.layout.tag_list_item;

                View view = BindingFactory.inflateView(parent, layout, parent, false);

                return new AttributeViewHolder(view);
            }
            case 12: {
                int layout = R.layout.tracking_item;

                View view = BindingFactory.inflateView(parent, layout, parent, false);

                return new TrackingViewHolder(view);
            }

            case 9: {
                // Types 2 and 3, bullet and ordered lists, share one layout. -1 and any other
                // number fall back to the paragraph layout.
                switch (viewType) {
                    case 0: {
                        int layout = R.layout.heading_text;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        return new HeadingViewHolder(view);
                    }
                    case 1: {
                        int layout = R.layout.paragraph_text;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);

                        return new ParagraphTextViewHolder(view);
                    }
                    case 2:
                    case 3: {
                        int layout = R.layout.bullet_points_list_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);

                        return new ArticleBlockViewHolder(view);
                    }

                    default: {
                        int layout = R.layout.paragraph_text;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        return new ParagraphTextViewHolder(view);
                    }
                }
            }
            case 8: {
                RecyclerView.ViewHolder p5;
                // Type 1 and the -1 fallback both go through
                // ParagraphViewHolders.createViewHolder; types 2 to 6 each inflate their own
                // layout.
                switch (viewType) {
                    case 1: {
                        p5 = ParagraphViewHolders.createViewHolder(parent);
                        break;
                    }
                    case 2: {
                        int layout = R.layout.info_box_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);

                        p5 = new ArticleModuleViewHolder(view);
                        break;
                    }

                    case 3: {
                        int layout = R.layout.info_display_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        p5 = new ArticleModuleViewHolder2(view);
                        break;
                    }
                    case 4: {
                        int layout = R.layout.article_slider_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        p5 = new SliderViewHolder(view);
                        break;
                    }
                    case 5: {
                        int layout = R.layout.article_image_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        p5 = new ArticleImageViewHolder(view);
                        break;
                    }
                    case 6: {
                        int layout = R.layout.accordion_item;
                        View view = BindingFactory.inflateView(parent, layout, parent, false);
                        p5 = new AccordionViewHolder(view);
                        break;
                    }
                    default: {
                        p5 = ParagraphViewHolders.createViewHolder(parent);
                        break;
                    }
                }
                return p5;
            }
            case 5: {
                RecyclerView.ViewHolder holder;
                // View type 2 is a bullet list, shown as a nested list.
                if (viewType != 2) {
                    int layout = R.layout.info_display_text_item;
                    View view = BindingFactory.inflateView(parent, layout, parent, false);
                    holder = new InfoDisplayTextViewHolder(view);
                } else {
                    int layout = R.layout.info_display_list_item;
                    View view = BindingFactory.inflateView(parent, layout, parent, false);
                    holder = new RecyclerViewHolder(view);
                }
                return holder;
            }

            // Row layout for the nested child adapters that contentType 5 creates for bullet
            // lists.
            case 6: {
                int layout = R.layout.bulletpoint_text_info_display_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new BulletPointInfoDisplayViewHolder(view);
            }

            case 3: {
                int layout = R.layout.profile_image_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new ImageViewHolder(view);
            }

            case 0: {
                int layout = R.layout.accordion_list_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new HeaderViewHolder(view);
            }
            case 1: {
                int layout = R.layout.horizontal_selector_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new HorizontalSelectorViewHolder(view);
            }
            case 2: {
                int layout = R.layout.bulletpoint_text_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new BulletPointTextViewHolder(view);
            }
            case 4: {
                int layout = R.layout.info_custom_item;
                View view = BindingFactory.inflateView(parent, layout, parent, false);
                return new WorkingHoursViewHolder(view);
            }
        }
    }

    /**
     * The no-argument form uses the shared defaultDiffCallback and contentType 9, the article
     * block list with heading, paragraph and list rows.
     */
    public StatusAdapter() {
        super(defaultDiffCallback);
        this.contentType = 9;
    }
}
