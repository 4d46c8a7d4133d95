package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentSlide
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

// Written (the classes are not in the tree): ContentWallAdapter's view holders, their
// click listeners and bindings, under the names the adapter gives them, each with the members it
// reads. The click listeners hand on to the wall's ContentWallItemListener.

/** The item layouts' views that the adapter binds, in its order (TeaserItemBinding, PersonalQuestionItemBinding). */
class CardBinding(val root: View, val firstView: View, val secondView: View, val thirdView: View, val fourthView: View, val fifthView: View?, val kind: Int) {
    constructor(root: View, firstView: View, secondView: View, thirdView: View, fourthView: View, kind: Int) :
        this(root, firstView, secondView, thirdView, fourthView, null, kind)
    val backgroundView: View get() = root.findViewById(R.id.background)
}

/** A layout of one view (the sales buttons' list, the info box). */
class SingleViewBinding(@JvmField val root: View, @JvmField val kind: Int)

/** The cooperation banner's views in CooperationBannerBinding (root, button, image, description, title). */
val CooperationBannerBinding.learnMoreButton: Button get() = button
val CooperationBannerBinding.imageView: ImageView get() = icon
val CooperationBannerBinding.descriptionView: TextView get() = title
val CooperationBannerBinding.titleView: TextView get() = subtitle

/** The ship-now card's button (BindingView's). */
val BindingView.button: Button get() = actionButton

/** A card shrinks a little while pressed. */
object AnimationHelper {
    fun animate(view: View) = view.addAnimation()

    fun animateClick(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }
}

/** The image server's sizing: the URL asks for an image [width] pixels wide. */
object ComponentEnabler {
    fun resizeUrl(width: Int, url: String): String = url + (if (url.contains('?')) "&" else "?") + "w=" + width
    fun resizeUrlForWidth(width: Int, url: String): String = resizeUrl(width, url)
}

/** A card with a bookmark (magazine page, painting template, video): its icon and state. */
abstract class BookmarkCardHolder(view: View, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(view) {
    var isSaved = false
    val bookmarkButton: View = view.findViewById(R.id.cw_article_bookmark)
    val bookmarkIcon: ImageView = view.findViewById(R.id.bookmark_icon)
    val titleView: TextView = view.findViewById(R.id.cw_article_title)
    val imageView: ImageView = view.findViewById(R.id.image)

    /** The bookmark tapped: the state flips, the icon follows and the wall keeps it. */
    fun toggleBookmark(item: ContentWallItem) {
        isSaved = !isSaved
        item.is_saved = isSaved
        bookmarkIcon.setImageResource(if (isSaved) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark)
        listener.onBookmarkChanged(item, isSaved)
    }
}

class MagazineViewHolder(view: View, listener: ContentWallItemListener) : BookmarkCardHolder(view, listener) {
    val separator: View = view.findViewById(R.id.separator)
    val iconView: ImageView = view.findViewById(R.id.image_icon)
    val readingIcon: View = view.findViewById(R.id.reading_icon)
    val readingText: TextView = view.findViewById(R.id.reading_text)
}

class PaintingTemplateViewHolder(view: View, listener: ContentWallItemListener) : BookmarkCardHolder(view, listener) {
    val subtitleView: TextView = view.findViewById(R.id.subtitle)
}

class YouTubeViewHolder(view: View, listener: ContentWallItemListener) : BookmarkCardHolder(view, listener) {
    val shareButton: View = view.findViewById(R.id.share_button)
    val durationIcon: View = view.findViewById(R.id.duration_icon)
    val durationText: TextView = view.findViewById(R.id.duration_text)
}

/** Mode 0 the bookmark, 1 the card (its details). */
class MagazineClickListener(val holder: BookmarkCardHolder, val item: ContentWallItem, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) = if (mode == 0) holder.toggleBookmark(item) else holder.listener.onItemDetailsClicked(item)
}

/** Mode 0 the bookmark, 1 the card (its details). */
class PaintingClickListener(val holder: BookmarkCardHolder, val item: ContentWallItem, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) = if (mode == 0) holder.toggleBookmark(item) else holder.listener.onItemDetailsClicked(item)
}

/** Mode 0 the bookmark, 1 the card (plays the video), 2 the share button. */
class YouTubeClickListener(val holder: YouTubeViewHolder, val item: ContentWallItem, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) = when (mode) {
        0 -> holder.toggleBookmark(item)
        1 -> holder.listener.onVideoClicked(item)
        else -> holder.listener.onItemShareClicked(item)
    }
}

class TeaserViewHolder(val binding: CardBinding, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(binding.root)

/** The teaser's button (case 8): the item's action. */
class ButtonClickListener(val holder: TeaserViewHolder, val kind: Int, val item: ContentWallItem) : View.OnClickListener {
    override fun onClick(v: View?) = holder.listener.onActionItemClicked(item)
}

class PersonalQuestionViewHolder(val binding: CardBinding, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(binding.root)

/** Mode 0 the yes answer, 1 the no answer: the content settings open on the question. */
class QuestionClickListener(val holder: PersonalQuestionViewHolder, val item: ContentWallItem, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) = holder.listener.onSettingsToggled(item, mode == 0)
}

/** The feature link card (also the card of an unknown type, which binds nothing). */
class FeatureLinkViewHolder(val binding: CardBinding, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: ContentWallItemListener): FeatureLinkViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.feature_link_item, parent, false)
            val binding = CardBinding(
                view, view.findViewById(R.id.button), view.findViewById(R.id.image), view.findViewById(R.id.image_icon),
                view.findViewById(R.id.subtitle), view.findViewById(R.id.title), 0
            )
            return FeatureLinkViewHolder(binding, listener)
        }
    }
}

/**
 * DispatchingClickListener's cases the adapter uses: 22 the feature link's button (the item's
 * action), 11 the cooperation banner's "learn more" (the partner's coupon).
 */
class CardActionListener(val holder: RecyclerView.ViewHolder, val kind: Int, val item: ContentWallItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (holder) {
            is FeatureLinkViewHolder -> holder.listener.onContentItemClicked(item)
            is ContentWallViewHolder -> holder.clickListener.onCouponClicked(item)
        }
    }
}

/** The ship-now card's button (case 29): the subscription, whose delivery can be moved. */
class HolderClickListener(val holder: ShipNowViewHolder, val kind: Int, val item: ContentWallItem) : View.OnClickListener {
    override fun onClick(v: View?) = holder.contentWallClickListener.onSubscriptionClicked()
}

class SeparatorViewHolder(view: View, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(view) {
    val binding = view as TextView
}

class BlurViewHolder(view: View, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image)
}

/**
 * The baby-growth slider: the item's slides side by side, three dots under them for three slides;
 * a slide's tap opens the baby-growth overview.
 */
class BabyGrowthViewHolder(view: View, val listener: ContentWallItemListener) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = view.findViewById(R.id.slides)
    val emptyView: View = view.findViewById(R.id.dots)
    val adapter = SlideAdapter(listener)
    val scrollHelper = LinearSnapHelper()
    val dots: List<ImageView> = listOf(R.id.dot_first, R.id.dot_second, R.id.dot_third).map { view.findViewById(it) }
}

/** The slider's slides; viewType is the slider's id, sent with a slide's tap. */
class SlideAdapter(val listener: ContentWallItemListener) : ListAdapter<ContentSlide, RecyclerView.ViewHolder>(SlideDiff) {
    var viewType = ""

    object SlideDiff : DiffUtil.ItemCallback<ContentSlide>() {
        override fun areItemsTheSame(oldItem: ContentSlide, newItem: ContentSlide) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ContentSlide, newItem: ContentSlide) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.baby_growth_slide, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val slide = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.title).text = slide.title
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = slide.subtitle
        holder.itemView.setOnClickListener { listener.onSubscriptionOverview(viewType, slide.title) }
    }
}

/**
 * ScrollTracker's modes for the cards: 1 each cooperation banner in sight is logged once, 3 the
 * slider's dot follows the slide in sight.
 */
class CardScrollTracker(val manager: LinearLayoutManager, val target: Any, val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        if (mode == 3) {
            val shown = manager.findFirstCompletelyVisibleItemPosition()
            (target as BabyGrowthViewHolder).dots.forEachIndexed { i, dot ->
                dot.setImageResource(if (i == shown) R.drawable.dot_indicator_selected else R.drawable.dot_indicator)
            }
            return
        }
        val adapter = target as ContentWallAdapter
        val first = manager.findFirstVisibleItemPosition()
        for (position in first..manager.findLastVisibleItemPosition()) {
            if (position < 0 || adapter.getItemViewType(position) != 8) continue
            val item = adapter.currentList[position] as ContentWallItem
            if (item.isTrackingLogged) continue
            item.isTrackingLogged = true
            ContentWallTracker(2).trackCoopBannerImpression(item.id ?: "", item.title ?: "", "false", item.type ?: "", null, null)
        }
    }
}

/** A button of the sales card: its icon, colours and texts, and the tap that opens it. */
sealed class SalesButtonItem(val icon: Int, val color: Int, val secondaryColor: Int, val title: Int?, val subtitle: Int?, val text: String?, val details: String?)

/** The user's subscription (its products and the next delivery). */
class SubscriptionSalesButton(icon: Int, color: Int, secondaryColor: Int, title: Int?, subtitle: Int?, text: String?, details: String?) :
    SalesButtonItem(icon, color, secondaryColor, title, subtitle, text, details)

/** No subscription yet: subscribe. */
object SubscribeSalesButton : SalesButtonItem(R.drawable.ic_subscription, R.color.subscriptionColor, R.color.subscriptionSecondaryColor,
    R.string.norrifen_app_contentwall_sales_subscribe, null, null, null)

/** The shop's trial pack. */
object ShopSalesButton : SalesButtonItem(R.drawable.ic_subscription, R.color.subscriptionSecondaryColor, R.color.subscriptionColor,
    R.string.norrifen_app_contentwall_sales_trial_pack, null, null, null)

/** The sales card's buttons: the subscription's details, subscribing, or the trial pack. */
class SalesButtonAdapter(val listener: ContentWallItemListener) : ListAdapter<SalesButtonItem, RecyclerView.ViewHolder>(SalesDiff) {
    object SalesDiff : DiffUtil.ItemCallback<SalesButtonItem>() {
        override fun areItemsTheSame(oldItem: SalesButtonItem, newItem: SalesButtonItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SalesButtonItem, newItem: SalesButtonItem) = oldItem === newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sales_button_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button = getItem(position)
        val view = holder.itemView
        val context = view.context
        view.setBackgroundColor(context.getColor(button.color))
        view.findViewById<ImageView>(R.id.image_icon).setImageResource(button.icon)
        view.findViewById<TextView>(R.id.title).text = button.title?.let { context.getString(it) } ?: button.text
        view.findViewById<TextView>(R.id.subtitle).text = button.details
        view.setOnClickListener {
            when (button) {
                is SubscriptionSalesButton -> listener.onSubscriptionClicked()
                SubscribeSalesButton -> listener.onDirectSubscriptionClicked()
                ShopSalesButton -> listener.onTrialPackClicked()
            }
        }
    }
}
