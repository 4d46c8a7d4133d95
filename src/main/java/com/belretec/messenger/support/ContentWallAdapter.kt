/*
 * Feeds a RecyclerView content wall from a list of ContentWallItem objects, choosing a layout for
 * each item from its type string. getItemViewType turns that string into an integer,
 * onCreateViewHolder inflates the matching layout, checks that the required child views exist and
 * wraps them in a holder, and onBindViewHolder casts the holder back using the same type string
 * before filling it with text, images loaded through Glide or Picasso, and click listeners. When a
 * positive screen width is given, every created item is sized to that width minus a side margin.
 * Tracking calls reach this adapter through the ContentWallTrackingListener methods and are passed
 * on to a single ContentWallTracker.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.CardBinding as TeaserItemBinding
import com.belretec.messenger.support.CardBinding as PersonalQuestionItemBinding
import com.belretec.messenger.support.BindingView as ListItemContentWallShipNowBinding
import com.belretec.messenger.support.CardActionListener as DispatchingClickListener
import com.belretec.messenger.support.CardScrollTracker as ScrollTracker
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox

import java.util.ArrayList

/**
 * The list holds items typed as Any, but getItemViewType and onBindViewHolder cast each one to
 * ContentWallItem?, so it must contain only such items or nulls. A screenWidth of zero or below
 * leaves item widths as the layouts define them, and useSideMargins only takes effect when
 * screenWidth is positive.
 */
class ContentWallAdapter(
    private val screenWidth: Int, private val useSideMargins: Boolean, contentWallClickListener: ContentWallItemListener
) : ListAdapterBase<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK), ContentWallTrackingListener {

    /**
     * The constructor requires the listener to be a InjectedBaseFragment; any other
     * ContentWallItemListener throws ClassCastException here, when the adapter is created.
     */
    private val clickListener = contentWallClickListener as InjectedBaseFragment

    /**
     * Shared by the three tracking overrides below, so tracking from the grid scroll tracker
     * registered in onAttachedToRecyclerView ends up in this one instance.
     */
    private val tracker = ContentWallTracker(2)
    override fun trackBookmark(
        contentId: String?,
        screenName: String?,
        context: String?,
        isWithinArticle: String?,
        videoId: String?,
        videoContext: String?,
        identifier: String?
    ) {
        // Tracking calls are forwarded to tracker unchanged, with the arguments in the same order.
        tracker.trackBookmark(contentId, screenName, context, isWithinArticle, videoId, videoContext, identifier)
    }

    /**
     * Forwarded like trackBookmark. Here isWithinArticle comes before context and two cooperation
     * banner arguments are added; the forwarded call keeps exactly this order.
     */
    override fun trackContentTap(
        contentId: String?,
        screenName: String?,
        isWithinArticle: String?,
        context: String?,
        coopBannerId: String?,
        coopBannerContext: String?,
        videoId: String?,
        videoContext: String?,
        identifier: String?
    ) {
        tracker.trackContentTap(contentId, screenName, isWithinArticle, context, coopBannerId, coopBannerContext, videoId, videoContext, identifier)
    }

    /**
     * In this method context comes before screenName, the reverse of trackBookmark, so callers
     * must use this order or the two values arrive swapped.
     */
    override fun trackUnbookmark(
        contentId: String?,
        context: String?,
        screenName: String?,
        isWithinArticle: String?,
        videoId: String?,
        videoContext: String?,
        identifier: String?
    ) {
        tracker.trackUnbookmark(contentId, context, screenName, isWithinArticle, videoId, videoContext, identifier)
    }

    private val pendingItems: ArrayList<Any> = ArrayList()


    /**
     * Only a GridLayoutManager gets a scroll tracker, and that tracker reports to this adapter. A
     * RecyclerView with any other layout manager, or none, gets no listener. Each attach adds a
     * fresh listener to the RecyclerView being attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            recyclerView.addOnScrollListener(ScrollTracker(manager, this, 1))
        }
    }

    /**
     * Matches the type string exactly and case-sensitively. The thirteen known strings give
     * thirteen distinct values from 0 to 12, with 7 and 8 written as literals for blurred content
     * and the cooperation banner. A null item or an unknown type gives -1, which
     * onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when ((getItem(position) as ContentWallItem?)?.type) {
            "BabyGrowthSlider" -> VIEW_TYPE_BABY_GROWTH
            "FeatureLink" -> VIEW_TYPE_GIVEAWAY
            "MagazinePage" -> VIEW_TYPE_MAGAZINE_PAGE
            "PaintingTemplate" -> VIEW_TYPE_PAINTING
            "BlurredContent" -> 7
            "Teaser" -> VIEW_TYPE_TEASER
            "YouTubeVideo" -> VIEW_TYPE_VIDEO
            "Announcement" -> VIEW_TYPE_INFO_BOX
            "PersonalizationQuestion" -> VIEW_TYPE_PERSONALIZATION_QUESTION
            "Separator" -> VIEW_TYPE_SEPARATOR
            "CooperationBanner" -> 8
            "SalesButtons" -> VIEW_TYPE_SUBSCRIPTION
            "ShipNow" -> VIEW_TYPE_SHIP_NOW
            else -> -1
        }
    }

    /**
     * Binds using the same type string that getItemViewType used, so each branch can cast the
     * holder to the class onCreateViewHolder built for that type. A null item, or a type with no
     * branch here, leaves the holder unbound. An item that is not a ContentWallItem makes the
     * first cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position) as ContentWallItem?
        val type = item?.type
        when (type) {
            null -> {
            }
            "BabyGrowthSlider" -> {
                // Each branch relies on the type string being non-null, which the null branch
                // above guarantees, so item!! cannot fail inside these branches.
                val babyGrowthViewHolder = holder as BabyGrowthViewHolder
                val page = item!!
                val recyclerView = babyGrowthViewHolder.recyclerView

                // The first item on the wall gets no top margin. Every later position, for example
                // position 3, is pushed down by the pixel size of smallStartMargin.
                val marginTop: Int = if (position == 0) {
                    0
                } else {
                    recyclerView.context.getResources().getDimensionPixelSize(R.dimen.smallStartMargin)
                }
                // The cast requires the inner RecyclerView to sit in a RelativeLayout. The left,
                // right and bottom margins are reset to 0 on every bind.
                val params = recyclerView.getLayoutParams() as RelativeLayout.LayoutParams
                params.setMargins(0, marginTop, 0, 0)
                recyclerView.setLayoutParams(params)
                // A missing slide list becomes an empty one, so submitList below never receives
                // null.
                val slides = page.slides ?: ArrayList()

                // A new horizontal layout manager is set on every bind, and the scroll tracker
                // added below is tied to this instance.
                val layoutManager = LinearLayoutManager(babyGrowthViewHolder.itemView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.setLayoutManager(layoutManager)
                val adapter = babyGrowthViewHolder.adapter
                recyclerView.setAdapter(adapter)
                // Precondition: the item has an id. A null id throws NullPointerException here,
                // before any slides are submitted.
                adapter.viewType = page.id!!
                val emptyView = babyGrowthViewHolder.emptyView
                // The empty view is shown only when there are exactly three slides.
                if (slides.size == 3) {
                    emptyView.setVisibility(View.VISIBLE)
                } else {
                    emptyView.setVisibility(View.GONE)
                }

                // This tracker reports to the holder rather than to the adapter, and gets 3 as its
                // last argument where the grid tracker gets 1.
                recyclerView.addOnScrollListener(ScrollTracker(layoutManager, babyGrowthViewHolder, 3))
                adapter.submitList(slides)
                babyGrowthViewHolder.scrollHelper.attachToRecyclerView(recyclerView)
            }
            "FeatureLink" -> {
                val featureLinkViewHolder = holder as FeatureLinkViewHolder
                val featureItem = item!!
                AnimationHelper.animateClick(featureLinkViewHolder.itemView)
                // The binding's generic slots hold, as the code below fills them, the button in
                // firstView, the large image in secondView, the icon in thirdView, the subtitle in
                // fourthView and the title in fifthView.
                val layout = featureLinkViewHolder.binding
                (layout.fourthView as TextView).setText(featureItem.subtitle)
                val titleView = layout.fifthView as TextView
                val title = featureItem.title
                // A null title counts as empty. Only a non-empty title is written, padded with one
                // space on each side, so a title Win is shown with a leading and a trailing space.
                // An empty title hides the view and leaves its old text.
                val hasTitle = (title ?: "").length > 0

                if (hasTitle) {
                    titleView.setText(" " + featureItem.title + " ")
                }

                titleView.setVisibility(if (hasTitle) View.VISIBLE else View.GONE)
                // The icon is loaded through Glide using the root layout's context; the main image
                // goes through Picasso below.
                val iconRequest = Glide.with((layout.root as ConstraintLayout).getContext()).load(featureItem.icon_url)
                val targetView = layout.thirdView as ImageView
                iconRequest.into(targetView)
                val imageLoader = Picasso.get()
                val imageUrl = featureItem.image_url
                // A non-null image URL is passed to ComponentEnabler.resizeUrl together with 400.
                // A null URL is handed to Picasso as null, which starts no request.
                imageLoader.load(if (imageUrl != null) ComponentEnabler.resizeUrl(400, imageUrl) else null)
                    .into(layout.secondView as ImageView, null)

                // The color string must be in a form Color.parseColor accepts, such as #RRGGBB, or
                // parsing throws IllegalArgumentException. It is parsed twice: once for the
                // background and once for the icon's tint.
                val color = featureItem.color
                if (color != null) {
                    layout.backgroundView.setBackgroundColor(Color.parseColor(color))
                    val tint = ColorStateList.valueOf(Color.parseColor(color))
                    ViewCompat.setBackgroundTintList(targetView, tint)
                }

                val button = layout.firstView as Button
                val caption = featureItem.button_caption
                // Same empty rule as the title: a null or empty caption hides the button and
                // leaves its previous text in place.
                val hasCaption = (caption ?: "").length > 0
                if (hasCaption) {
                    button.setText(featureItem.button_caption)
                }
                button.setVisibility(if (hasCaption) View.VISIBLE else View.GONE)
                // The listener receives the holder, the code 22 and the item. The same listener
                // class receives 11 for the cooperation banner below.
                button.setOnClickListener(DispatchingClickListener(featureLinkViewHolder, 22, featureItem))
            }
            "MagazinePage" -> {
                val magazineViewHolder = holder as MagazineViewHolder
                val page = item!!

                // A null is_saved counts as not saved. The flag is stored on the holder and also
                // selects the active or inactive bookmark icon.
                val v = (page.is_saved ?: false)
                magazineViewHolder.isSaved = v

                val img = if (v) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark
                magazineViewHolder.bookmarkIcon.setImageResource(img)

                // The same listener class is built twice: with 0 for the bookmark button and with
                // 1 for the whole card. Only that number tells the two taps apart.
                magazineViewHolder.bookmarkButton.setOnClickListener(
                    MagazineClickListener(
                        magazineViewHolder,
                        page,
                        0
                    )
                )
                AnimationHelper.animateClick(magazineViewHolder.itemView)
                magazineViewHolder.itemView.setOnClickListener(
                    MagazineClickListener(
                        magazineViewHolder,
                        page,
                        1
                    )
                )

                magazineViewHolder.titleView.text = page.title

                // creator and requestData refer to the same request, so resize and centerCrop
                // apply to the load below. Picasso's centerCrop needs a resize target, which here
                // is 500 by 1000 pixels.
                val creator = Picasso.get().load(page.image_url)
                val requestData = creator
                requestData.resize(500, 1000)
                requestData.centerCrop()
                creator.into(magazineViewHolder.imageView, null)

                // With no icon URL the separator is set to INVISIBLE rather than GONE, so it still
                // keeps its space in the layout.
                if (page.icon_url == null) {
                    magazineViewHolder.separator.visibility = View.INVISIBLE
                } else {
                    magazineViewHolder.separator.visibility = View.VISIBLE
                    val iconView = magazineViewHolder.iconView
                    Glide.with(iconView.context)
                        .load(page.icon_url)
                        .into(iconView)
                }

                // A non-null reading time is shown with a fixed min suffix, so a reading_time of 7
                // gives the text 7 min. A null reading time hides both the icon and the text.
                val minutes = page.reading_time
                val readingIcon = magazineViewHolder.readingIcon
                val readingText = magazineViewHolder.readingText
                if (minutes == null) {
                    readingIcon.visibility = View.GONE
                    readingText.visibility = View.GONE
                } else {
                    readingIcon.visibility = View.VISIBLE
                    readingText.visibility = View.VISIBLE
                    readingText.text = page.reading_time.toString() + " min"
                }
            }
            "PaintingTemplate" -> {
                val paintingTemplateViewHolder = holder as PaintingTemplateViewHolder
                val page = item!!
                // Painting templates follow the same pattern as magazine pages: the saved flag,
                // the bookmark icon, and one listener class built with 0 for the bookmark button
                // and 1 for the card.
                val v = (page.is_saved ?: false)
                paintingTemplateViewHolder.isSaved = v

                val img = if (v) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark
                paintingTemplateViewHolder.bookmarkIcon.setImageResource(img)

                paintingTemplateViewHolder.bookmarkButton.setOnClickListener(
                    PaintingClickListener(
                        paintingTemplateViewHolder,
                        page,
                        0
                    )
                )
                AnimationHelper.animateClick(paintingTemplateViewHolder.itemView)
                paintingTemplateViewHolder.itemView.setOnClickListener(
                    PaintingClickListener(
                        paintingTemplateViewHolder,
                        page,
                        1
                    )
                )

                paintingTemplateViewHolder.titleView.text = page.title

                // A null or empty subtitle clears the view's text.
                if (!TextUtils.isEmpty(page.subtitle)) {
                    paintingTemplateViewHolder.subtitleView.text = page.subtitle
                } else {
                    paintingTemplateViewHolder.subtitleView.text = null
                }

                val targetView = paintingTemplateViewHolder.imageView

                // SVG images go through Glide, everything else through the resizing loader
                val isSvg = (page.image_url ?: "").endsWith(".svg", false)
                // The suffix match is case-sensitive, so a URL ending in .SVG goes to Picasso. A
                // null URL counts as empty and also goes to Picasso, as null.
                if (isSvg) {
                    Glide.with(targetView.context)
                        .load(page.image_url)
                        .into(targetView)
                } else {
                    // Non-SVG URLs are passed to ComponentEnabler.resizeUrl together with 250
                    // before loading.
                    Picasso.get().load(page.image_url?.let { ComponentEnabler.resizeUrl(250, it) })
                        .into(targetView, null)
                }
            }
            "Teaser" -> {
                val teaserViewHolder = holder as TeaserViewHolder
                val page = item!!
                // The slots match the order used in onCreateViewHolder: firstView is the button,
                // secondView the image, thirdView the icon, fourthView the subtitle and fifthView
                // the title.
                val binding = teaserViewHolder.binding

                (binding.firstView as Button).setOnClickListener(ButtonClickListener(teaserViewHolder, 8, page))

                val titleView = binding.fifthView as TextView
                val title = page.title
                val hasTitle = (title ?: "").length > 0

                if (hasTitle) {
                    // Only when the action contains subscription-details, matched
                    // case-sensitively, is the title used as a format string with subDaysLeft. For
                    // example, a title of %d days left with subDaysLeft 5 shows 5 days left. A
                    // null action never matches. A format whose placeholders do not fit
                    // subDaysLeft makes String.format throw.
                    if (page.action.orEmpty().contains("subscription-details", false)) {
                        val format = page.title!!
                        titleView.setText(String.format(format, page.subDaysLeft))
                    } else {
                        titleView.text = page.title
                    }
                }

                titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE

                val subtitleView = binding.fourthView as TextView
                // A null content object or a null block list sets the text to null and hides the
                // view. Otherwise the blocks are turned into HTML by ArticleHtml.blocksToHtml and
                // parsed by HtmlCompat.fromHtml with flag 0, the legacy mode.
                val isContentEmpty = (page.content?.content ?: emptyList()).isEmpty()
                subtitleView.text = page.content?.content?.let { HtmlCompat.fromHtml(ArticleHtml.blocksToHtml(it), 0) }
                subtitleView.setVisibility(if (!isContentEmpty) View.VISIBLE else View.GONE)

                val button = binding.firstView as Button
                val caption = page.button_caption
                val hasCaption = (caption ?: "").length > 0
                if (hasCaption) {
                    button.setText(page.button_caption)
                }

                button.visibility = if (hasCaption) View.VISIBLE else View.GONE
                val iconView = binding.thirdView as ImageView
                val iconUrl = page.icon_url
                val hasIcon = (iconUrl ?: "").length > 0
                // A null or empty icon URL hides the icon without starting a Glide load.
                if (hasIcon) {
                    Glide.with((binding.root as MaterialCardView).context).load(page.icon_url).into(iconView)
                }

                iconView.visibility = if (hasIcon) View.VISIBLE else View.GONE

                // The image is requested at the width of the screen
                val imageLoader = Picasso.get()
                // Runs only for a non-null image URL. The context is unwrapped and cast to
                // Activity; without an Activity, a window manager or a display, the metrics keep
                // their default width of 0. For example, a display 1080 pixels wide passes 1080 to
                // resizeUrlForWidth.
                val creator = imageLoader.load(page.image_url?.let {
                    val metrics = DisplayMetrics()
                    val activity = teaserViewHolder.itemView.context.unwrap() as? Activity
                    if (activity != null) {
                        val windowManager = activity.windowManager
                        if (windowManager != null) {
                            val display = windowManager.defaultDisplay
                            if (display != null) {
                                display.getMetrics(metrics)
                            }
                        }
                    }

                    val width = metrics.widthPixels
                    var targetWidth = width
                    if (width == 0) {
                        targetWidth = 1
                    }

                    ComponentEnabler.resizeUrlForWidth(targetWidth, it)
                })
                // The same width lookup runs again for Picasso's resize, this time even when
                // image_url is null. The height of 0 makes Picasso keep the image's aspect ratio.
                creator.resize(
                   run {
                       val metrics = DisplayMetrics()
                       val activity = teaserViewHolder.itemView.context.unwrap() as? Activity
                       if (activity != null) {
                           val windowManager = activity.windowManager
                           if (windowManager != null) {
                               val display = windowManager.defaultDisplay
                               if (display != null) {
                                   display.getMetrics(metrics)
                               }
                           }
                       }

                       val width = metrics.widthPixels
                       var targetWidth = width
                       // Raising a width of 0 to 1 matters because Picasso rejects a resize in
                       // which both dimensions are 0.
                       if (width == 0) {
                           targetWidth = 1
                       }

                       targetWidth
                   },0
                )
                creator.into(binding.secondView as ImageView, null)
            }
            "YouTubeVideo" -> {
                val viewHolder = holder as YouTubeViewHolder
                val page = item!!
                // YouTube items use one listener class three times: 0 on the bookmark button, 1 on
                // the card and 2 on the share button.
                val v = page.is_saved ?: false

                viewHolder.isSaved = v
                val iconId = if (v) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark
                viewHolder.bookmarkIcon.setImageResource(iconId)
                viewHolder.bookmarkButton.setOnClickListener(
                    YouTubeClickListener(

                        viewHolder,
                        page,
                        0
                    )
                )

                AnimationHelper.animateClick(viewHolder.itemView)
                viewHolder.itemView.setOnClickListener(
                    YouTubeClickListener(
                        viewHolder,
                        page,
                        1
                    )
                )

                viewHolder.shareButton.setOnClickListener(
                    YouTubeClickListener(
                        viewHolder,
                        page,
                        2
                    )
                )

                viewHolder.titleView.text = page.title

                // The thumbnail is loaded at its own size, without the resize used for magazine
                // pages and blurred content.
                Picasso.get().load(page.thumbnail_url)
                    .into(viewHolder.imageView, null)

                // The duration string is shown as given. A null duration hides both the duration
                // icon and its text.
                val duration = page.duration
                val iconView = viewHolder.durationIcon
                val textView = viewHolder.durationText
                if (duration == null) {
                    iconView.visibility = View.GONE
                    textView.visibility = View.GONE
                } else {
                    iconView.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textView.text = page.duration
                }

            }
            "Separator" -> {
                val viewHolder = holder as SeparatorViewHolder
                val page = item!!
                // Separator items only pass the item's text to their binding.
                viewHolder.binding.text = page.text
            }
            "BlurredContent" -> {
                val viewHolder = holder as BlurViewHolder
                val page = item!!
                // This is the same 500 by 1000 center-cropped Picasso load used for magazine
                // pages.
                val creator = Picasso.get().load(page.image_url)
                val requestData = creator
                requestData.resize(500, 1000)
                requestData.centerCrop()
                creator.into(viewHolder.imageView, null)
            }
            "CooperationBanner" -> {
                val viewHolder = holder as ContentWallViewHolder
                val page = item!!
                val binding = viewHolder.binding
                // The learn-more button gets the listener with code 11 and the item.
                binding.learnMoreButton.setOnClickListener(DispatchingClickListener(viewHolder, 11, page))
                val titleView = binding.titleView
                val title = page.title
                // Unlike the other branches, the title is written even when it is empty, and is
                // then hidden. A null content_blocks list becomes an empty list both for the
                // emptiness check and for blocksToHtml.
                val hasTitle = (title ?: "").length > 0
                titleView.text = page.title
                titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE
                val descriptionView = binding.descriptionView
                val isContentEmpty = (page.content_blocks ?: emptyList()).isEmpty()
                descriptionView.text = HtmlCompat.fromHtml(ArticleHtml.blocksToHtml(page.content_blocks ?: ArrayList()), 0)
                descriptionView.visibility = if (!isContentEmpty) View.VISIBLE else View.GONE
                binding.learnMoreButton.text = page.button_text

                // The image is requested at the width of the screen
                val imageLoader = Picasso.get()
                // The same screen-width image request as the teaser: width 0 is raised to 1 both
                // in the URL and in the resize, and the height of 0 keeps the aspect ratio.
                val creator = imageLoader.load(page.image_url?.let {
                    val metrics = DisplayMetrics()
                    val activity = viewHolder.itemView.context.unwrap() as? Activity
                    if (activity != null) {
                        val windowManager = activity.windowManager
                        if (windowManager != null) {
                            val display = windowManager.defaultDisplay
                            if (display != null) {
                                display.getMetrics(metrics)
                            }
                        }
                    }

                    val width = metrics.widthPixels
                    var targetWidth = width
                    if (width == 0) {
                        targetWidth = 1
                    }

                    ComponentEnabler.resizeUrlForWidth(targetWidth, it)
                })
                creator.resize(
                    run {
                        val metrics = DisplayMetrics()
                        val activity = viewHolder.itemView.context.unwrap() as? Activity
                        if (activity != null) {
                            val windowManager = activity.windowManager
                            if (windowManager != null) {
                                val display = windowManager.defaultDisplay
                                if (display != null) {
                                    display.getMetrics(metrics)
                                }
                            }
                        }

                        val width = metrics.widthPixels
                        var targetWidth = width
                        if (width == 0) {
                            targetWidth = 1
                        }

                        targetWidth
                    }, 0
                )
                creator.into(binding.imageView, null)
            }
            "SalesButtons" -> {
                val salesViewHolder = holder as SalesButtonsViewHolder
                val page = item!!
                val binding = salesViewHolder.binding
                // Only a RecyclerView with no fling listener yet gets an ItemSnapHelper, so
                // rebinding a recycled holder does not attach another one.
                val onFlingListener = (binding.root as RecyclerView).onFlingListener
                val recyclerView = binding.root as RecyclerView
                if (onFlingListener == null) {
                    ItemSnapHelper(0).attachToRecyclerView(recyclerView)
                }
                // A new SalesButtonAdapter is built on every bind. It is set on the RecyclerView
                // at the end, after its list has been submitted.
                val buttonAdapter = SalesButtonAdapter(salesViewHolder.clickListener as ContentWallItemListener)
                val subscription = page.subscription
                // subscriptionShown is Unit when a subscription with a delivery date produced the
                // single subscription button, and null otherwise; null selects the fallback list
                // below.
                val subscriptionShown: Unit? = if (subscription != null && subscription.deliveryDate != null) {
                    val products = page.subscription?.let {
                        val diapers = salesViewHolder.itemView.context.getString(R.string.diapers)
                        val pants = salesViewHolder.itemView.context.getString(R.string.pants)
                        // SizeLabels.joinSizeLabels receives the subscription, the localized words
                        // for diapers and pants, and a comma. A null result becomes an empty
                        // string.
                        SizeLabels.joinSizeLabels(it, diapers, pants, ",")
                    }
                    val productsText = products ?: ""
                    // Only NewSubscriptionObject yields details: the localized delivery-change
                    // label, a colon and a space, then the formatted date or nothing. With a
                    // single line the builder adds no newline, so the result is that line
                    // unchanged. Any other subclass reaching this point throws
                    // NoWhenBranchMatchedException.
                    val details = when (page.subscription) {
                        is BridgeSubscriptionsObject.NewSubscriptionObject -> {
                            val formattedDate = page.subscription?.deliveryDate?.let { DateFormatter.formatDate(it, false) }
                            val line = recyclerView.context.getString(R.string.norrifen_app_subscr_content_wall_possible_delivery_change) +
                                ": " + (formattedDate ?: "")
                            val lines = arrayOf(line)
                            val builder = StringBuilder()
                            for (entry in lines) {
                                if (builder.length > 0) {
                                    builder.append('\n')
                                }
                                builder.append(entry)
                            }
                            builder.toString()
                        }
                        null -> ""
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // listOfNotNull drops the trailing null, leaving just the one
                    // SubscriptionSalesButton with no extra resources in its two null slots.
                    buttonAdapter.submitList(
                        listOfNotNull<SalesButtonItem>(
                            SubscriptionSalesButton(
                                R.drawable.ic_subscription,
                                R.color.subscriptionColor,
                                R.color.subscriptionSecondaryColor,
                                null,
                                null,
                                productsText,
                                details
                            ),
                            null
                        )
                    )
                    Unit
                } else {
                    null
                }
                if (subscriptionShown == null) {
                    // The fallback list puts SubscribeSalesButton first, but only when there is no
                    // subscription at all, followed by ShopSalesButton. For example, a
                    // subscription without a delivery date gives only ShopSalesButton, while no
                    // subscription gives both.
                    buttonAdapter.submitList(
                        listOfNotNull<SalesButtonItem>(
                            if (page.subscription == null) SubscribeSalesButton else null,
                            ShopSalesButton,
                            null
                        )
                    )
                }
                recyclerView.adapter = buttonAdapter
            }
            "ShipNow" -> {
                val viewHolder = holder as ShipNowViewHolder
                val page = item!!
                // Ship-now items only wire their button, with code 29 and the item; nothing else
                // in the layout is filled here.
                viewHolder.binding.button.setOnClickListener(HolderClickListener(viewHolder, 29, page))
            }
            "Announcement" -> {
                val viewHolder = holder as InfoBoxViewHolder
                // A null title is shown as an empty string.
                val page = item!!
                (viewHolder.binding.root as LilInfoBox).setText(page.title.orEmpty())
            }
            "PersonalizationQuestion" -> {
                val viewHolder = holder as PersonalQuestionViewHolder
                val page = item!!
                // firstView is the no button, secondView the yes button, thirdView the image and
                // fourthView the title, as built in onCreateViewHolder. The yes button gets
                // listener code 0 and the no button gets 1.
                val binding = viewHolder.binding
                (binding.secondView as Button).setOnClickListener(QuestionClickListener(viewHolder, page, 0))
                val noListener = QuestionClickListener(viewHolder, page, 1)
                val noButton = binding.firstView as Button
                noButton.setOnClickListener(noListener)

                val titleView = binding.fourthView as TextView
                val title = page.title
                // The title, the yes answer, the no answer and the image each follow the same
                // rule: hidden when the value is null or empty, filled and shown otherwise.
                val hasTitle = (title ?: "").length > 0
                if (hasTitle) {
                    titleView.text = page.title
                }
                titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE

                val yesButton = binding.secondView as Button
                val answerYes = page.answer_yes
                val hasYes = (answerYes ?: "").length > 0
                if (hasYes) {
                    yesButton.text = page.answer_yes
                }
                yesButton.visibility = if (hasYes) View.VISIBLE else View.GONE

                val answerNo = page.answer_no
                val hasNo = (answerNo ?: "").length > 0
                if (hasNo) {
                    noButton.text = page.answer_no
                }
                noButton.visibility = if (hasNo) View.VISIBLE else View.GONE

                val imageView = binding.thirdView as ImageView
                val imageUrl = page.image_url
                val hasImage = (imageUrl ?: "").length > 0
                if (hasImage) {
                    Picasso.get().load(page.image_url).into(imageView, null)
                }
                imageView.visibility = if (hasImage) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The constructor's listener is cast back to ContentWallItemListener, which it was as a
     * parameter, and handed to every holder except the info box.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentWallClickListener = clickListener as ContentWallItemListener

        // Each view type gets one holder class. -1 and any other unknown value fall to the else
        // branch and get a FeatureLinkViewHolder.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_BABY_GROWTH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.baby_growth_item, parent, false)
                BabyGrowthViewHolder(view, contentWallClickListener)
            }
            VIEW_TYPE_GIVEAWAY -> FeatureLinkViewHolder.create(parent, contentWallClickListener)
            VIEW_TYPE_MAGAZINE_PAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.magazine_page_item, parent, false)
                MagazineViewHolder(view, contentWallClickListener)
            }
            VIEW_TYPE_PAINTING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.painting_item, parent, false)
                PaintingTemplateViewHolder(view, contentWallClickListener)
            }
            // Teaser, view type 4. Each required child is looked up by ID, and a missing one
            // throws through missingView; linearLayout3 is only checked and not kept. Passing
            // button, image, icon, subtitle and title in that order fixes the firstView to
            // fifthView slots used in onBindViewHolder.
            4 -> {
                val view = inflateView(parent, R.layout.teaser_item, parent, false)
                val button = ViewBindings.findChildViewById<View>(view, R.id.button) as Button?
                        ?: missingView(view, R.id.button)
                val image = ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.image) as ImageView?
                        ?: missingView(view, zendesk.chat.R.id.image)
                val imageIcon = ViewBindings.findChildViewById<View>(view, R.id.image_icon) as ImageView?
                        ?: missingView(view, R.id.image_icon)
                ViewBindings.findChildViewById<View>(view, R.id.linearLayout3) as ConstraintLayout?
                        ?: missingView(view, R.id.linearLayout3)
                val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                        ?: missingView(view, R.id.subtitle)
                val title = ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.title) as TextView?
                        ?: missingView(view, zendesk.chat.R.id.title)

                val binding = TeaserItemBinding(
                    view as MaterialCardView,
                    button,
                    image,
                    imageIcon,
                    subtitle,
                    title,
                    15
                )

                TeaserViewHolder(binding, contentWallClickListener)
            }
            VIEW_TYPE_VIDEO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.youtube_item, parent, false)
                YouTubeViewHolder(view, contentWallClickListener)
            }
            VIEW_TYPE_SEPARATOR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.separator_item, parent, false)
                SeparatorViewHolder(view, contentWallClickListener)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.blur_item, parent, false)
                BlurViewHolder(view, contentWallClickListener)
            }
            // Cooperation banner, view type 8. tv_header must exist but is not passed to the
            // binding.
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.coperation_banner_item, parent, false)
                val button = ViewBindings.findChildViewById<View>(view, R.id.btn_learn_more) as Button?
                        ?: missingView(view, R.id.btn_learn_more)
                val image = ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.image) as ImageView?
                        ?: missingView(view, zendesk.chat.R.id.image)
                val description = ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
                        ?: missingView(view, R.id.tv_description)
                ViewBindings.findChildViewById<View>(view, R.id.tv_header) as TextView?
                        ?: missingView(view, R.id.tv_header)
                val title = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
                        ?: missingView(view, R.id.tv_title)

                val binding = CooperationBannerBinding(view as ConstraintLayout, button, image, description, title, 1)
                ContentWallViewHolder(binding, contentWallClickListener)
            }
            VIEW_TYPE_SUBSCRIPTION -> {
                // A null inflation result throws NullPointerException naming rootView. The root
                // itself must be the RecyclerView that holds the sales buttons.
                val view: View? = LayoutInflater.from(parent.context).inflate(R.layout.list_item_content_wall_sales, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val binding = SingleViewBinding(view as RecyclerView, 0)
                SalesButtonsViewHolder(binding, contentWallClickListener)
            }
            // Ship now: the image and description views must exist, but only the button goes into
            // the binding.
            VIEW_TYPE_SHIP_NOW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_content_wall_ship_now, parent, false)
                val button = ViewBindings.findChildViewById<View>(view, R.id.btn_ship_now) as Button?
                        ?: missingView(view, R.id.btn_ship_now)
                ViewBindings.findChildViewById<View>(view, R.id.iv_ship_now) as ImageView?
                        ?: missingView(view, R.id.iv_ship_now)
                ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
                        ?: missingView(view, R.id.tv_description)
                val binding = ListItemContentWallShipNowBinding(view as ConstraintLayout, button, 3)

                ShipNowViewHolder(binding, contentWallClickListener)
            }
            // The info box root must be a LilInfoBox, and its holder gets no click listener.
            VIEW_TYPE_INFO_BOX -> {
                val view: View? = inflateView(parent, R.layout.list_item_info_box, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val binding = SingleViewBinding(view as LilInfoBox, 1)
                InfoBoxViewHolder(binding)
            }
            // The binding receives the no button before the yes button, so firstView is no and
            // secondView is yes. guide_vertical and linearLayout3 are only checked for presence.
            VIEW_TYPE_PERSONALIZATION_QUESTION -> {
                val view = inflateView(parent, R.layout.personal_question_item, parent, false)
                val noButton = ViewBindings.findChildViewById<View>(view, R.id.button_no) as Button?
                        ?: missingView(view, R.id.button_no)
                val yesButton = ViewBindings.findChildViewById<View>(view, R.id.button_yes) as Button?
                        ?: missingView(view, R.id.button_yes)
                ViewBindings.findChildViewById<View>(view, R.id.guide_vertical) as Guideline?
                        ?: missingView(view, R.id.guide_vertical)
                val image = ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.image) as ImageView?
                        ?: missingView(view, zendesk.chat.R.id.image)
                ViewBindings.findChildViewById<View>(view, R.id.linearLayout3) as ConstraintLayout?
                        ?: missingView(view, R.id.linearLayout3)
                val title = ViewBindings.findChildViewById<View>(view, zendesk.chat.R.id.title) as TextView?
                        ?: missingView(view, zendesk.chat.R.id.title)

                val binding = PersonalQuestionItemBinding(view as LinearLayout, noButton, yesButton, image, title, 19)
                PersonalQuestionViewHolder(binding, contentWallClickListener)
            }
            else -> FeatureLinkViewHolder.create(parent, contentWallClickListener)
        }

        // With a positive screenWidth, every item is made screenWidth minus mainSideMargin wide;
        // for example, 1080 minus a 48-pixel margin gives 1032. A freshly inflated item has no
        // parent yet, so rootView is the item view itself. The cast to MarginLayoutParams throws
        // ClassCastException if the params are of another kind.
        if (screenWidth > 0) {
            val layoutParams: ViewGroup.LayoutParams = viewHolder.itemView.rootView.layoutParams
            layoutParams.width = screenWidth - viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.mainSideMargin)
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Side margins of smallMargin on both edges are applied only with useSideMargins;
            // otherwise the inflated margins stay as they are.
            if (useSideMargins) {
                params.marginStart = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.smallMargin)
                params.marginEnd = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.smallMargin)
            }

            viewHolder.itemView.layoutParams = params
        }

        return viewHolder
    }

    // Reports a view that is missing from an inflated item layout
    private fun missingView(root: View, idResource: Int): Nothing {
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException if the ID is not a resource.
        val resourceName: String = root.resources.getResourceName(idResource)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Together with the literals 7 and 8, these constants cover 0 to 12 with no repeats, which
         * both getItemViewType and onCreateViewHolder rely on.
         */
        private val VIEW_TYPE_BABY_GROWTH = 0

        private val VIEW_TYPE_GIVEAWAY = 1

        private val VIEW_TYPE_MAGAZINE_PAGE = 2

        private val VIEW_TYPE_PAINTING = 3

        private val VIEW_TYPE_VIDEO = 5

        private val VIEW_TYPE_TEASER = 4

        private val VIEW_TYPE_SEPARATOR = 6

        private val VIEW_TYPE_INFO_BOX = 11

        private val VIEW_TYPE_PERSONALIZATION_QUESTION = 12

        private val VIEW_TYPE_SUBSCRIPTION = 9

        private val VIEW_TYPE_SHIP_NOW = 10

        /**
         * Handed to the ListAdapterBase constructor when the adapter is created; unlike the view
         * type constants, it is public.
         */
        val DIFF_CALLBACK = ArticleModuleDiffCallback(29)
    }


}
