/*
 * A single RecyclerView adapter that serves thirteen different lists, from interest chips and
 * favourite names to consent toggles and photo themes. The constructor that is called fixes three
 * things for the adapter's lifetime: the integer viewType, the comparison callback handed to
 * AsyncListAdapter, and the host object kept in listener. onCreateViewHolder and onBindViewHolder
 * both switch on that field rather than on anything per row, so every row in one instance uses the
 * same layout and holder class. Binding reads rows from currentList through getItem, casts them to
 * the model that list carries and attaches click listeners that receive the host or this adapter
 * together with the row's item.
 */
package com.belretec.messenger.support

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AttributeResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.LoyaltyProductsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import java.util.ArrayList

/**
 * Items are stored as Any in the superclass list, so each bind branch casts getItem's result to
 * the model its constructor implies. A list of the wrong model type fails with ClassCastException
 * at bind time, not when the list is submitted.
 */
class MultiTypeAdapter : AsyncListAdapter<Any, RecyclerView.ViewHolder> {

    // Which list this adapter shows; fixed by the constructor used.
    val viewType: Int
    /**
     * Holds the host passed to the constructor; only the no-argument constructor (viewType 1)
     * leaves it null. Each bind branch re-casts it to the type its constructor accepted.
     */
    var listener: Any? = null

    constructor(listener: OnGiftClickListener) : super(GIFT_CALLBACK) {
        this.viewType = 2
        this.listener = listener
    }

    /**
     * Each constructor pairs a viewType code with a comparison callback. Some callbacks are shared
     * companion instances, while others, like this one, are created fresh for each adapter.
     */
    constructor(listener: InnovationClubOptionsHost) : super(ItemDiffCallback(17)) {
        this.viewType = 11
        this.listener = listener
    }

    /**
     * The only constructor without a host: favourite rows are bound with a null-tolerant cast of
     * listener.
     */
    constructor() : super(FAVOURITE_CALLBACK) {
        this.viewType = 1
    }

    constructor(listener: PhotoThemeHost) : super(DiffCallback2(9)) {
        this.viewType = 12
        this.listener = listener
    }

    constructor(listener: NpsSurveyHost) : super(NPS_CALLBACK) {
        this.viewType = 3
        this.listener = listener
    }

    /**
     * The argument is cast to ContentWallHost here, so it must implement both interfaces, or
     * construction throws ClassCastException.
     */
    constructor(contentWallClickListener: ContentWallClickListener) : super(ArticleModuleDiffCallback.CONTENT_WALL) {
        this.viewType = 9
        this.listener = contentWallClickListener as ContentWallHost
    }

    constructor(listener: ItemClickHost) : super(ArticleModuleDiffCallback(15)) {
        this.viewType = 6
        this.listener = listener
    }

    constructor(listener: ConsentToggleHost) : super(ConsentDiffCallback) {
        this.viewType = 8
        this.listener = listener
    }

    constructor(listener: SelectPhotoFragment) : super(PHOTO_CALLBACK) {
        this.viewType = 4
        this.listener = listener
    }

    constructor(listener: BabyBuddiesHost) : super(ItemDiffCallback(5)) {
        this.viewType = 10
        this.listener = listener
        ArrayList<Any>()
    }

    constructor(listener: SizeSelectionHost) : super(SUB_SIZE_CALLBACK) {
        this.viewType = 5
        this.listener = listener
    }

    /**
     * Takes the same host type as the ItemClickHost constructor above; the extra Byte gives it a
     * distinct signature. Calling it selects viewType 7 (navigation rows) and a different callback
     * instead of 6.
     */
    constructor(listener: ItemClickHost, marker: Byte) : super(ArticleModuleDiffCallback(17)) {
        this.viewType = 7
        this.listener = listener
    }

    /**
     * viewType 0 is the only case whose row count differs from the list size; see getItemCount.
     */
    constructor(listener: SetInterestsFragment) : super(INTEREST_CALLBACK) {
        this.viewType = 0
        this.listener = listener
    }

    /**
     * Interest lists (viewType 0) report one extra row past the data for the 'suggest a new
     * attribute' entry. With 4 attributes the count is 5, and position 4 has no backing item.
     * Every other type reports the list size unchanged.
     */
    override fun getItemCount(): Int {
        return when (this.viewType) {
            0 -> super.getItemCount() + 1
            else -> super.getItemCount()
        }
    }

    /**
     * Dispatches on the adapter-wide viewType. The holder passed in was always made by the
     * matching branch of onCreateViewHolder, which is what makes the unchecked casts below hold.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when (this.viewType) {
            0 -> {

                viewHolder as InterestViewHolder

                // The trailing suggestion row sits at index currentList.size, which is past the
                // end of the list, so getItem is skipped there. attributeResponse is null for that
                // row and for any null element in the list.
                val attributeResponse: AttributeResponse? =
                    if (position == currentList.size) null else getItem(position) as AttributeResponse?
                val interestFragment = this.listener as SetInterestsFragment

                val imageView = viewHolder.imageView
                imageView.visibility = View.VISIBLE

                // New LayoutParams are built on every bind and replace whatever the inflated view
                // had. densityDpi/160 is the dp-to-pixel factor, so the first chip gets a 15dp
                // start margin and the others 1dp. At 480 dpi that is 45 px and 3 px; at 120 dpi
                // the 1dp margin truncates from 0.75 to 0 px.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                if (position == 0) {
                    params.marginStart =
                        (viewHolder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 15.0f).toInt()
                } else {
                    params.marginStart =
                        (viewHolder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 1.0f).toInt()
                }

                viewHolder.itemView.layoutParams = params

                val titleView = viewHolder.titleView

                // The suggestion row gets a fixed question icon, a grey caption colour and a fixed
                // string, and no selection state is applied to it.
                if (position == currentList.size) {

                    imageView.setImageDrawable(
                        ContextDrawables.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_question
                        )
                    )
                    titleView.setTextColor(
                        ColorResolver.getColor(
                            viewHolder.itemView.context,
                            R.color.captionGray
                        )
                    )
                    titleView.text = viewHolder.itemView.context.resources.getString(
                        R.string.norrifen_app_family_create_profile_step3_suggest_new_attribute
                    )

                } else {

                    with(titleView) {
                        text = attributeResponse?.title
                    }

                    // When there is no image URL, no load is started and the image view is
                    // cleared instead.
                    if (!TextUtils.isEmpty(attributeResponse?.image_url)) {

                        // The load is handed a callback built from the item and this holder, so
                        // whatever happens once the image arrives is handled there, not in this
                        // method.
                        ImageLoader
                            .get()
                            .load(attributeResponse?.image_url)
                            .into(imageView, KoinRegistry(attributeResponse, 28, viewHolder))
                    } else {
                        imageView.setImageDrawable(null)
                    }

                    // Real rows must hold a non-null AttributeResponse; a null element makes the
                    // !! throw here. The selection state is applied to the check view and the
                    // title on every bind, so recycled holders do not keep stale selection.
                    StatusKind.applySelection(
                        viewHolder.itemView.context,
                        attributeResponse!!.selected,
                        viewHolder.checkView,
                        titleView
                    )
                }

                // The same click listener class serves both row kinds. It receives whether this is
                // the suggestion row, the fragment, the item (null for the suggestion row) and the
                // position.
                viewHolder.itemView.setOnClickListener(
                    FragmentClickListener2(
                        position == currentList.size,
                        interestFragment,
                        attributeResponse,
                        position,
                        0
                    )
                )
            }
            1 -> {

                val item = getItem(position) as NameResponse
                (viewHolder as FavouriteViewHolder).apply {
                    // A nullable cast, because this viewType's constructor never sets listener.
                    val myListener = this@MultiTypeAdapter.listener as FavouritesHost?
                    if (adapterPosition % 2 == 0) {
                        itemView.setBackgroundColor(
                            ColorResolver.getColor(itemView.context, R.color.lightGray)
                        )
                    } else {
                        itemView.setBackgroundColor(ColorResolver.getColor(itemView.context, R.color.white))
                    }
                    // A null name becomes an empty string, so the text view and the click handler
                    // both receive a non-null value.
                    val name = item.getName() ?: ""
                    nameView.text = name
                    itemView.setOnClickListener(DispatchingClickListener(myListener, 21, name))
                }
            }
            2 -> {
                val item = getItem(position) as LoyaltyProductsResponse

                (viewHolder as GiftViewHolder).apply {
                    // The divider is hidden only under the final row of the list.
                    val isLast = position == currentList.size - 1
                    val myListener = this@MultiTypeAdapter.listener as OnGiftClickListener

                    dividerView.visibility = if (isLast) View.GONE else View.VISIBLE

                    val strBuilder = SpannableStringBuilder(item.getName())
                    val quantity = StringBuilder(
                        "\u00A0|\u00A0${item.getQuantity() ?: ""}x"
                    ).toString()
                    val quantityString = SpannableString(quantity)
                    // The span covers the whole suffix, from 0 to its length, so only the name
                    // keeps the view's default colour.
                    quantityString.setSpan(
                        ForegroundColorSpan(ColorResolver.getColor(nameView.context, R.color.darkGrey)),
                        0,
                        quantity.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    strBuilder.append(quantityString)
                    nameView.text = strBuilder
                    itemView.setOnClickListener(GiftClickHandler(myListener, 0))
                }
            }
            3 -> {
                (viewHolder as NpsViewHolder).apply {
                    // NPS rows hold plain text, and the row's click listener is given its position
                    // and this adapter.
                    binding.textView.text = getItem(position) as CharSequence?
                    itemView.setOnClickListener(AccessibilityLambda(position, 4, this@MultiTypeAdapter))
                }
            }
            4 -> {
                (viewHolder as PhotoViewHolder).apply {
                    val fragment = this@MultiTypeAdapter.listener as SelectPhotoFragment
                    // Position 0 is always bound with a null item whatever the list holds, while
                    // later positions read getItem(position) directly. The list's element at index
                    // 0 is therefore never passed to bind.
                    if (position == 0) {
                        bind(position, null, fragment)
                    } else {
                        val item = getItem(position) as PhotoBundle?

                        bind(position, item, fragment)
                    }
                }
            }
            5 -> {
                val item = getItem(position) as SizeItem

                (viewHolder as SizeViewHolder).apply {

                    // Same dp-to-pixel margins as the interest chips, but non-first cards get 5dp.
                    // At 320 dpi that is 30 px for the first card and 10 px for the others.
                    val params =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )

                    if (position == 0) {
                        params.marginStart =
                            (itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 15.0f).toInt()
                    } else {
                        params.marginStart =
                            (itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 5.0f).toInt()
                    }
                    itemView.layoutParams = params
                    val sizeDiaperFrameCard = cardView
                    CardStyleHelper.applyCardStyle(sizeDiaperFrameCard)
                    // Stops the card from insetting its content to clear the rounded corners.
                    sizeDiaperFrameCard.setPreventCornerOverlap(false)

                    // A diaper count of zero or less falls back to 10. For example, a diaperCount
                    // of 0 shows the string with "10", and 24 shows "24".
                    sizeTitleView.text = "N° ${item.sizeNumber}"
                    weightView.text = item.weightRange
                    amountView.text =
                        itemView.context.resources.getString(
                            R.string.x_diapers,
                            (item.diaperCount.takeIf { it > 0 } ?: 10).toString()
                        )

                    val colorIcon = colorView
                    // The colour dot is tinted only when colorHex is present. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    item.colorHex?.let {
                        BackgroundTintHelper.setBackgroundTintList(colorIcon, ColorStateList.valueOf(Color.parseColor(it)))
                    }

                    val diaperImg = holderView
                    // A selected card gets a frame drawable whose stroke is 3 px. The cast to
                    // GradientDrawable requires the size_four_frame resource to resolve to one,
                    // otherwise it throws ClassCastException.
                    if (item.isSelected) {

                        diaperImg.background =
                            ContextDrawables.getDrawable(
                                itemView.context,
                                R.drawable.size_four_frame
                            )

                        // When StringMatcher matches the colour name against "green", both the
                        // frame stroke and the colour dot use a fixed hex colour in place of
                        // colorHex. Other colours stroke the frame with colorHex only when it is
                        // non-null.
                        if (StringMatcher.matches(item.colorName, "green", false)) {
                            (diaperImg.background as GradientDrawable).setStroke(
                                3,
                                Color.parseColor("#57854E")
                            )
                            BackgroundTintHelper.setBackgroundTintList(
                                colorIcon,
                                ColorStateList.valueOf(Color.parseColor("#57854E"))
                            )
                        } else {
                            val frame = diaperImg.background as GradientDrawable
                            item.colorHex?.let {
                                frame.setStroke(
                                    3,
                                    Color.parseColor(it)
                                )
                            }
                        }
                    } else {
                        // Clearing the frame on unselected cards matters because holders are
                        // recycled; without it, a previously selected card's frame would reappear
                        // on another size.
                        diaperImg.background = null
                    }

                    // The click is attached to the card, not to itemView, so taps on the margin
                    // area do nothing.
                    sizeDiaperFrameCard.setOnClickListener(
                        ChangeListener(this@MultiTypeAdapter.listener as SizeSelectionHost?, 2, item)
                    )
                }
            }
            6 -> {

                (viewHolder as TocViewHolder).apply {
                    val tocItem = getItem(position) as TocItem

                    (binding.linkCard as CardView).setOnClickListener(ClickDispatcher(this@MultiTypeAdapter, tocItem, 0))
                    val tvTitle = binding.titleText as TextView
                    tvTitle.setOnClickListener(ClickDispatcher(this@MultiTypeAdapter, tocItem, 1))

                    // For this viewType itemCount equals the list size, so only the last row hides
                    // its separator. With 3 items, rows 0 and 1 show it and row 2 does not.
                    binding.lineView.visibility =
                        if (position != this@MultiTypeAdapter.itemCount - 1) View.VISIBLE else View.GONE

                    tvTitle.text = tocItem.title
                }
            }
            7 -> {
                (viewHolder as NavHolder).apply {
                    val item = getItem(position) as MenuOption

                    // Only the title varies per row; every navigation row gets the same start and
                    // end drawables.
                    navView.setTitle(item.title)
                    navView.setDrawableStart(
                        ContextDrawables.getDrawable(
                            navView.context,
                            R.drawable.ic_return_subscription
                        )
                    )
                    navView.setDrawableEnd(
                        ContextDrawables.getDrawable(
                            navView.context,
                            R.drawable.nav_arrow
                        )
                    )
                    navView.setOnClickListener(DispatchingClickListener(this@MultiTypeAdapter, 2, item))
                }
            }
            8 -> {

                (viewHolder as ConsentViewHolder).apply {
                    val item = getItem(position) as ConsentItem

                    val root = binding.fourthView as ConstraintLayout
                    (binding.fifthView as TextView).text = root.context.getString(item.titleRes)
                    (binding.thirdView as TextView).text = root.context.getString(item.descriptionRes)
                    with(binding.secondView as SwitchCompat) {
                        // The old listener is removed before setting isChecked. Otherwise, on a
                        // recycled holder, the programmatic change would fire the previous item's
                        // listener with the new state. The listener for this item is attached only
                        // after the state is set.
                        setOnCheckedChangeListener(null)
                        isChecked = item.isGranted
                        // EssentialConsent is shown disabled and at half opacity; every other
                        // consent stays toggleable.
                        isEnabled = item != EssentialConsent
                        alpha = if (item == EssentialConsent) 0.5f else 1f
                        setOnCheckedChangeListener(ChangeListenerImpl(item, 1, this@MultiTypeAdapter))
                    }
                    // The last row's divider is INVISIBLE rather than GONE, so it still takes up
                    // its space in the layout.
                    binding.firstView.visibility =
                        if (position != this@MultiTypeAdapter.itemCount - 1) View.VISIBLE else View.INVISIBLE
                }
            }
            // A null item skips the whole block, so the recycled holder keeps whatever it showed
            // before.
            9 -> {
                (viewHolder as ContentWallHolder).apply {
                    (getItem(position) as ContentWallItem?)?.let { appConfigContent ->
                        binding.apply {
                            val cardView = card as CardView
                            cardView.setCardBackgroundColor(
                                ColorResolver.getColor(cardView.context, appConfigContent.backgroundColorRes)
                            )

                            val drawable = ContextDrawables.getDrawable(cardView.context, appConfigContent.iconRes)
                            (salesTypeIcon as ImageView).setImageDrawable(drawable)
                            // Both decorative circles get the same tint from the item's
                            // tintColorRes.
                            val context = cardView.context
                            (firstCircle as ImageView).setImageTintList(
                                ColorCompat.getColorStateList(context, appConfigContent.tintColorRes)
                            )
                            (secondCircle as ImageView).setImageTintList(
                                ColorCompat.getColorStateList(cardView.context, appConfigContent.tintColorRes)
                            )

                            // A string resource wins when titleRes is set; otherwise the raw title
                            // is shown. The description below follows the same rule.
                            with(titleText as TextView) {
                                text =
                                    appConfigContent.titleRes?.let { id ->
                                        cardView.context.getString(id)
                                    } ?: appConfigContent.title
                            }
                            with(descriptionText as TextView) {
                                text = appConfigContent.descriptionRes?.let { id -> cardView.context.getString(id) }
                                    ?: appConfigContent.description
                            }

                            cardView.setOnClickListener(
                                DispatchingClickListener(
                                    appConfigContent,
                                    10,
                                    this@MultiTypeAdapter
                                )
                            )
                        }
                    }
                }
            }
            10 -> {
                (viewHolder as BuddyViewHolder).apply {
                    val item = getItem(position) as ProfileBabyBuddiesResponse

                    binding.apply {

                        (fifthView as TextView).text = item.getName()

                        // TextUtils.isEmpty is true for both null and "", and either case loads
                        // the placeholder drawable. Both paths apply ProfileImageTransform, so
                        // placeholder and photo are rendered the same way.
                        val imageUrl = item.getImage_url()
                        val matchImage = fourthView as ImageView
                        if (TextUtils.isEmpty(imageUrl)) {
                            val request = ImageLoader.get().loadResource(R.drawable.placeholder_profile_1)
                            request.transform(ProfileImageTransform())
                            request.into(matchImage, null)
                        } else {
                            val request = ImageLoader.get().load(item.getImage_url())
                            request.transform(ProfileImageTransform())
                            request.into(matchImage, null)
                        }

                        val root = firstView as RelativeLayout
                        root.setOnClickListener(DispatchingClickListener(this@MultiTypeAdapter, 18, item))

                        val context = root.context

                        // is_superlike() == true treats null as false. Only a true value tints the
                        // icon with the highlight colour and shows the badge; otherwise the icon
                        // is dark grey and the badge is GONE.
                        ImageTintHelper.setImageTintList(
                            secondView as ImageView,
                            ColorStateList.valueOf(
                                context.getColor(
                                    if (item.is_superlike() == true) R.color.highlightColor else R.color.darkGrey
                                )
                            )
                        )
                        (thirdView as ImageView).visibility =
                            if (item.is_superlike() == true) View.VISIBLE else View.GONE
                    }
                }
            }
            11 -> {
                (viewHolder as OptionViewHolder).apply {
                    // Option rows carry resource ids only, so every text and the icon are resolved
                    // at bind time.
                    val innovationClubOption = getItem(position) as OptionItem

                    binding.apply {
                        titleView.text = root.context.getString(innovationClubOption.titleRes)
                        descriptionView.text = root.context.getString(innovationClubOption.descriptionRes)
                        iconView.setImageResource(innovationClubOption.iconRes)

                        root.setOnClickListener(
                            DispatchingClickListener(
                                this@MultiTypeAdapter,
                                27,
                                innovationClubOption
                            )
                        )
                    }
                }
            }
            else -> {
                (viewHolder as StepViewHolder).apply {
                    // This branch handles every viewType not matched above, which among the
                    // constructors means 12 (PhotoThemeHost).
                    val innovationClubPhotoThemeItem = getItem(position) as StepItem
                    (binding.themeImage as ImageView).setImageResource(innovationClubPhotoThemeItem.imageRes)
                    (binding.card as MaterialCardView).setOnClickListener(
                        ThemeClickListener(
                            this@MultiTypeAdapter,
                            20,
                            innovationClubPhotoThemeItem
                        )
                    )
                }
            }
        }
    }

    /**
     * RecyclerView passes the view type in the second parameter, despite its name here. It is
     * ignored, because the adapter-wide viewType field already decides the layout. Branches that
     * bind children explicitly throw NullPointerException naming the resource of the first child
     * they fail to find.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        var itemView: View
        var interestViewHolder: RecyclerView.ViewHolder? = null
        when (this.viewType) {
            0 -> {
                itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.interests_list_item, viewGroup, false)
                interestViewHolder = InterestViewHolder(itemView)
            }
            1 -> {
                itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.favourite_item, viewGroup, false)
                interestViewHolder = FavouriteViewHolder(itemView)
            }
            2 -> {
                itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.gift_list_item, viewGroup, false)
                interestViewHolder = GiftViewHolder(itemView)
            }
            3 -> {
                // The root of this layout must itself be a TextView, or the cast below throws
                // ClassCastException.
                val inflate: View = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_nps_survey,
                    viewGroup,
                    false
                ) ?: throw NullPointerException("rootView")
                interestViewHolder = NpsViewHolder(SingleViewBinding(inflate as TextView, 1))
            }
            4 -> {
                itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.photo_item, viewGroup, false)
                interestViewHolder = PhotoViewHolder(itemView)
            }
            5 -> {
                itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.new_sub_size_item, viewGroup, false)
                interestViewHolder = SizeViewHolder(itemView)
            }
            6 -> {
                val rootView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_table_of_content,
                    viewGroup,
                    false
                )
                // id is moved forward before each lookup, so the exception names the first missing
                // child. For example, if iv_link is found but tv_title is not, id is R.id.tv_title
                // when the throw runs.
                var id = R.id.iv_link
                val ivLink = ChildViewFinder.findChildViewById(rootView, R.id.iv_link) as CardView?
                if (ivLink != null) {
                    id = R.id.tv_title
                    val tvTitle = ChildViewFinder.findChildViewById(rootView, R.id.tv_title) as TextView?
                    if (tvTitle != null) {
                        id = R.id.view_line_link
                        val viewLineLink: View? = ChildViewFinder.findChildViewById(rootView, R.id.view_line_link)
                        if (viewLineLink != null) {
                            interestViewHolder = TocViewHolder(
                                LinkRowBinding(
                                    rootView as ConstraintLayout,
                                    ivLink,
                                    tvTitle,
                                    viewLineLink,
                                    27
                                )
                            )
                        }
                    }
                }
                if (interestViewHolder == null) {
                    throw  NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                }
            }
            7 -> {
                // Built in code instead of inflated: full parent width, wrapped height. The holder
                // returns at once.
                val navView = NavRowItemView(viewGroup.context, null)
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                navView.layoutParams = lp
                val navHolder = NavHolder(navView)
                navHolder.navView = navView
                return navHolder
            }
            8 -> {
                val rootView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_consent_manager_toggle,
                    viewGroup,
                    false
                )

                // The barrier is only checked for presence and is not kept in the binding. Its
                // lookup still fails the whole row if it is missing.
                var id = R.id.barrier_bottom

                val barrier = ChildViewFinder.findChildViewById(rootView, R.id.barrier_bottom) as Barrier?
                if (barrier != null) {

                    id = R.id.divider
                    val divider: View? = ChildViewFinder.findChildViewById(rootView, R.id.divider)
                    if (divider != null) {

                        id = R.id.switch_consent
                        val switchConsent =
                            ChildViewFinder.findChildViewById(rootView, R.id.switch_consent) as SwitchCompat?
                        if (switchConsent != null) {

                            id = R.id.tv_consent_description
                            val tvConsentDescription =
                                ChildViewFinder.findChildViewById(rootView, R.id.tv_consent_description) as TextView?
                            if (tvConsentDescription != null) {

                                id = R.id.tv_consent_type
                                val tvConsentType =
                                    ChildViewFinder.findChildViewById(rootView, R.id.tv_consent_type) as TextView?
                                if (tvConsentType != null) {
                                    interestViewHolder = ConsentViewHolder(
                                        RowViewBinding(
                                            rootView as ConstraintLayout,
                                            divider,
                                            switchConsent,
                                            tvConsentDescription,
                                            tvConsentType,
                                            17
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                if (interestViewHolder == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                }
            }
            9 -> {
                        val rootView = LayoutInflater.from(viewGroup.context).inflate(
                            R.layout
                                .list_item_content_wall_sales_buttons,
                            viewGroup,
                            false
                        )

                        // On success this branch returns straight away. Falling out of the nested
                        // checks reaches the throw, with id naming the view that was missing.
                        var id = R.id.iv_bottom_right_circle

                        val ivBottomRightCircle =
                            ChildViewFinder.findChildViewById(rootView, R.id.iv_bottom_right_circle) as ImageView?
                        if (ivBottomRightCircle != null) {
                            id = R.id.iv_sales_type
                            val ivSalesType =
                                ChildViewFinder.findChildViewById(rootView, R.id.iv_sales_type) as ImageView?
                            if (ivSalesType != null) {
                                id = R.id.iv_top_left_circle
                                val ivTopLeftCircle =
                                    ChildViewFinder.findChildViewById(rootView, R.id.iv_top_left_circle) as ImageView?
                                if (ivTopLeftCircle != null) {
                                    id = R.id.tv_description
                                    val tvDescription =
                                        ChildViewFinder.findChildViewById(rootView, R.id.tv_description) as TextView?
                                    if (tvDescription != null) {
                                        id = R.id.tv_title
                                        val tvTitle =
                                            ChildViewFinder.findChildViewById(rootView, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            interestViewHolder = ContentWallHolder(
                                                ContentCardBinding(
                                                    rootView as CardView,
                                                    ivBottomRightCircle,
                                                    ivSalesType,
                                                    ivTopLeftCircle,
                                                    tvDescription,
                                                    tvTitle,
                                                    11
                                                )
                                            )
                                            return interestViewHolder!!
                                        }
                                    }
                                }
                            }
                        }
                        throw  NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                    id
                                )
                            )
                        )
                    }
            10 -> {
                        val rootView = LayoutInflater.from(viewGroup.context).inflate(
                            R.layout.family_likes_item, viewGroup,
                            false
                        )

                        // Six children are checked in turn, but the binding keeps five: block is
                        // only required to exist. The branch returns on success.
                        var id = R.id.block

                        val block = ChildViewFinder.findChildViewById(rootView, R.id.block) as ImageView?
                        if (block != null) {
                            id = R.id.iconHolder
                            val iconHolder =
                                ChildViewFinder.findChildViewById(rootView, R.id.iconHolder) as RelativeLayout?
                            if (iconHolder != null) {
                                id = R.id.iv_border
                                val ivBorder = ChildViewFinder.findChildViewById(rootView, R.id.iv_border) as ImageView?
                                if (ivBorder != null) {
                                    id = R.id.iv_super_like
                                    val ivSuperLike =
                                        ChildViewFinder.findChildViewById(rootView, R.id.iv_super_like) as ImageView?
                                    if (ivSuperLike != null) {
                                        id = R.id.matchImage
                                        val matchImage =
                                            ChildViewFinder.findChildViewById(rootView, R.id.matchImage) as ImageView?
                                        if (matchImage != null) {
                                            id = R.id.matchName
                                            val matchName =
                                                ChildViewFinder.findChildViewById(rootView, R.id.matchName) as TextView?
                                            if (matchName != null) {
                                                interestViewHolder = BuddyViewHolder(
                                                    RowViewBinding(
                                                        rootView as RelativeLayout, ivBorder,
                                                        ivSuperLike, matchImage, matchName, 4
                                                    )
                                                )
                                                return interestViewHolder!!
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw  NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(
                                    id
                                )
                            )
                        )
                    }
            11 -> {

                val rootView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_innovation_club_options,
                    viewGroup,
                    false
                )

                // Same pattern: the type icon, description and title must all exist, or the throw
                // names the first one missing.
                var id = R.id.iv_type

                val ivType = ChildViewFinder.findChildViewById(rootView, R.id.iv_type) as ImageView?
                if (ivType != null) {
                    id = R.id.tv_description
                    val tvDescription = ChildViewFinder.findChildViewById(rootView, R.id.tv_description) as TextView?
                    if (tvDescription != null) {
                        id = R.id.tv_title
                        val tvTitle = ChildViewFinder.findChildViewById(rootView, R.id.tv_title) as TextView?
                        if (tvTitle != null) {
                            interestViewHolder = OptionViewHolder(
                                OptionCardBinding(
                                    rootView as CardView,
                                    ivType,
                                    tvDescription,
                                    tvTitle,
                                    1
                                )
                            )
                            return  interestViewHolder!!
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
            }
            else -> {

                val rootView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_photo_steps_theme_item,
                    viewGroup,
                    false
                )

                val id = R.id.iv_theme

                // Only iv_theme is looked up; the root itself must be a MaterialCardView, or the
                // cast below throws ClassCastException.
                val ivTheme = ChildViewFinder.findChildViewById(rootView, R.id.iv_theme) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                interestViewHolder = StepViewHolder(ThemeCardBinding(12, ivTheme, rootView as MaterialCardView))
            }
        }
        // Every branch that reaches this point has assigned the holder, or has already returned or
        // thrown, so the !! does not fail here.
        return  interestViewHolder!!
    }

    /**
     * These callbacks are single instances shared by every adapter built with the constructors
     * that use them. Constructors that call a callback's constructor instead get a fresh one per
     * adapter.
     */
    companion object {
        @JvmField
        val INTEREST_CALLBACK: ArticleModuleDiffCallback = ArticleModuleDiffCallback(18)
        @JvmField
        val FAVOURITE_CALLBACK: ItemDiffCallback = ItemDiffCallback(7)
        @JvmField
        val GIFT_CALLBACK: ItemDiffCallback = ItemDiffCallback(9)
        @JvmField
        val NPS_CALLBACK: DiffCallback2 = DiffCallback2(3)
        @JvmField
        val PHOTO_CALLBACK: DiffCallback2 = DiffCallback2(7)
        @JvmField
        val SUB_SIZE_CALLBACK: DiffCallback2 = DiffCallback2(11)
    }
}
