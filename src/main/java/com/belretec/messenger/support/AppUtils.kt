/*
 * Collects helpers for timestamps, fragment switching, button and tab styling, bitmap capture and
 * caching, and binding profile data into card and detail layouts. Most time helpers take
 * timestamps in seconds and multiply by 1000, while isWithinLast274Days compares milliseconds.
 * bindProfileCard and bindProfileDetails both use getAge for the age line and pair getItemWidth
 * with setChildListWidth, so each child item width matches its holder's width. switchFragment tags
 * every fragment it adds with its simple class name and later finds it by that tag. The one piece
 * of state held by the object is the shared spinAnimation instance.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BBImageResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object AppUtils {

    /**
     * Returns whole days from now until a second-based timestamp; TimeUnit.DAYS.convert truncates
     * toward zero, so 36 hours ahead gives "1" and a time less than a day in the past gives "0".
     */
    fun getDaysUntil(timestamp: Long): String {
        val currentTimeDate: Date = Date()
        val timestampDate: Date = Date(timestamp * 1000)
        val diff: Long = timestampDate.time - currentTimeDate.time

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toString()
    }

    /**
     * Moves the date forward 280 days, then by weeks minus 28 days, so the net shift is weeks plus
     * 252 days: weeks = 28 gives 280 days and weeks = 30 gives 282.
     */
    fun getDueDateMillis(date: Date, weeks: Int): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 280)
        calendar.add(Calendar.DAY_OF_YEAR, weeks - 28)

        return calendar.timeInMillis
    }

    /**
     * Shows one navigation fragment in R.id.cw_container, using its simple class name as the tag;
     * ve is only added if no fragment with that tag exists yet.
     */
    fun switchFragment(
        fm: FragmentManager,
        ve: InjectedBaseFragment,
        navFragmentsList: List<String>,
    ) {

        // Walks the fragments from newest to oldest, popping the back stack once for each fragment
        // whose class is not in navFragmentsList and hiding every other one except the target;
        // popBackStack is asynchronous, so these pops run after this loop.
        for (cu in fm.fragments.asReversed()) {
            if (!navFragmentsList.contains(cu::class.simpleName))
                fm.popBackStack()
            else if ((cu::class.simpleName ?: "") != (ve::class.simpleName)) {
                fm.beginTransaction().hide(cu).commit()
            }
        }

        // The tag must match the one given to add below, or later calls cannot find the fragment
        // and would add a second copy.
        val tag: String? = ve::class.simpleName
        fm.findFragmentByTag(tag)?.let { cu ->
            if (cu.isAdded && !cu.isHidden) {
                // A target that is already visible is reset to its root by popping each child back
                // stack entry; the loop runs zero times when the count is 0.
                if (cu.childFragmentManager.backStackEntryCount != 0 || cu !is BaseActionFragment) {
                    for (i in 0 until cu.childFragmentManager.backStackEntryCount)
                        cu.childFragmentManager.popBackStack()
                }
            } else {
                fm.beginTransaction().show(cu).commit()
            }
        } ?: let {
            // Only reached when findFragmentByTag returns null.
            fm.beginTransaction().add(R.id.cw_container, ve, tag).commit()
        }
    }

    // Checks whether the timestamp lies between the truncated current time and about 274 days after it
    fun isWithinLast274Days(timestamp: Long): Boolean {
        val calendar: Calendar = Calendar.getInstance()
        // Calendar.HOUR_OF_DAY is the 24-hour field, so the base becomes midnight at any time of
        // day. Here the timestamp is compared in milliseconds,
        // unlike the second-based helpers in this object.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val currentTimeMillis: Long = calendar.timeInMillis
        // With midnight at 1,000,000 ms, a timestamp of 1,000,000 passes and 1,000,000 +
        // 23,668,200,001 fails, as does any timestamp before midnight.
        return currentTimeMillis <= timestamp && currentTimeMillis >= timestamp - 23668200000L
    }

    /**
     * Swaps background and text colour for the enabled state, dims the optional icon to 20% when
     * disabled, and sets isEnabled so a disabled button takes no clicks.
     */
    fun setButtonState(
        context: Context,
        button: RelativeLayout,
        text: TextView,
        view: ImageView?,
        enabled: Boolean,
    ) {

        if (enabled) {
            button.setBackgroundResource(R.drawable.lilbutton_standard_background)
            text.setTextColor(context.getCompatColor(R.color.black))
        } else {
            button.setBackgroundResource(R.drawable.lilbutton_off_background)
            text.setTextColor(context.getCompatColor(R.color.inactivecolor))
        }

        view?.alpha = if (enabled) 1.0f else 0.2f
        button.isEnabled = enabled
    }

    fun captureView(view: View?): Bitmap? {
        // Create a bitmap with the dimensions of the view
        if (view == null) {
            return null
        }
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // Create a canvas to draw the view into the bitmap
        val canvas = Canvas(bitmap)

        // Get the background drawable of the view and draw it onto the canvas
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            // If the view has no background, fill the canvas with black
            canvas.drawColor(Color.BLACK)
        }

        // Draw the view onto the canvas
        view.draw(canvas)

        // Return the bitmap
        return bitmap
    }

    /**
     * Gives the width in pixels of one child item: the screen width less 80 dp (138 dp when
     * pregnant), split into 6 columns (5 when pregnant).
     */
    fun getItemWidth(context: Context, isPregnant: Boolean): Int {
        val metrics = context.resources.displayMetrics
        // densityDpi divided by 160 turns dp into pixels; at 480 dpi the density is 3, so 80 dp
        // becomes 240 px.
        val density = metrics.densityDpi / 160f
        var pixel = 80 * density
        if (isPregnant) {
            pixel = 138 * density
        }
        // The metrics stay at zero unless the context unwraps to an Activity; a width of 0 is then
        // replaced by 1 before the reserved pixels are subtracted.
        val displayMetrics = DisplayMetrics()

        (ContextUnwrapper.unwrap(context) as? Activity)?.windowManager?.defaultDisplay?.getMetrics(
            displayMetrics
        )
        val width =
            (if (displayMetrics.widthPixels == 0) 1 else displayMetrics.widthPixels) - pixel.toInt()
        // At 480 dpi on a 1080 px screen, (1080 − 240) / 6 = 140 px, and when pregnant (1080 −
        // 414) / 5 = 133 px, using integer division.
        return if (isPregnant) width / 5 else width / 6
    }

    /**
     * The timestamp is in seconds; null yields an empty string rather than a formatted date.
     */
    fun formatTimestamp(format: String, timestamp: Long?): String {
        if (timestamp == null) return ""
        return DateFormat.format(format, Date(timestamp * 1000)).toString()
    }

    fun getDefaultLanguage(): String {
        // Falls back to the code of CountryCode.DE when the normalised language comes back null.
        return LocaleTags.normalizeLanguage(LocaleTags.resolveLanguageCode(Locale.getDefault())) ?: CountryCode.DE.code
    }

    /**
     * Counts age in whole years from a second-based birth timestamp, with 0 for null or zero.
     */
    fun getAge(birthTimestamp: Long?): Int {
        if (birthTimestamp == null || birthTimestamp == 0L) return 0
        val dob = Calendar.getInstance()
        dob.timeInMillis = birthTimestamp * 1000
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
        // Compares day of year to see whether the birthday has passed: a birth on day 200 of 1990
        // gives 33 on day 150 of 2024 and 34 from day 200 on.
        if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
            age--
        }
        return age
    }

    /**
     * Counts seconds between now and the second-based timestamp and picks the largest unit that
     * fits, with integer division, so 7,200 s gives "2" hours and 90,000 s gives "1" day. A future
     * timestamp gives a negative diff, which lands in the seconds branch.
     */
    fun getRelativeTime(context: Context, timestamp: Int): String {
        val currentTime = (Date().time / 1000).toInt()
        var diff = currentTime - timestamp

        return when {
            diff < 60 -> {
                diff.toString() + " " + context.resources.getString(R.string.norrifen_app_notifications_seconds)
            }

            diff < 60 * 60 -> {
                (diff / 60).toString() + " " + context.resources.getString(R.string.norrifen_app_notifications_minutes)
            }

            diff < 24 * 60 * 60 -> {
                (diff / (60 * 60)).toString() + " " + context.resources.getString(R.string.norrifen_app_notifications_hours)
            }

            // Anything from 604,800 s (seven days) upward is shown in whole weeks.
            diff < 24 * 60 * 60 * 7 -> {
                (diff / (60 * 60 * 24)).toString() + " " + context.resources.getString(R.string.norrifen_app_notifications_days)
            }

            else -> {
                (diff / (60 * 60 * 24 * 7)).toString() + " " + context.resources.getString(R.string.norrifen_app_notifications_weeks)
            }
        }
    }

    /**
     * Turns each key found in the TextView's text into a LinkSpan carrying its pair, then sets the
     * text back as spannable.
     */
    fun <T> setLinkSpans(view: TextView, vararg params: KeyValuePair<String, T>) {
        val sp = SpannableString(view.text)
        var pos = -1
        for (p: KeyValuePair<String, T> in params) {
            val span = LinkSpan(p, view)
            // Each search starts just after the previous match, so keys must occur in the text in
            // the order given. A key that is not found leaves pos at -1, as the check below
            // assumes, and the next search starts again from 0.
            pos = StringUtils.indexOf(pos + 1, view.text.toString(), p.key, true)
            if (pos != -1) {
                sp.setSpan(span, pos, pos + p.key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // LinkMovementMethod is what routes taps on the text to the clickable spans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(sp, TextView.BufferType.SPANNABLE)
    }

    /**
     * Writes the bitmap as a 70-quality JPEG into the app cache directory and returns the file, or
     * null if any exception occurs while writing.
     */
    fun saveBitmapToCache(context: Context, bmp: Bitmap): File? {
        val cachePath = context.cacheDir.path
        // The name holds a random number from 0 to 99999, so two calls can produce the same name;
        // an existing file of that name is deleted and overwritten.
        val fileName = "image-" + Random().nextInt(100000) + ".jpg"
        var file = File(cachePath, fileName)
        if (file.exists()) {
            file.delete()
            file = File(cachePath, fileName)
        }
        return try {
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
            out.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fills a profile card. It loads the photo or a placeholder, shows the super-like icon, the
     * optional progress bar, the name and the pregnant marker, builds the horizontal child list,
     * and writes the age and distance line.
     */
    fun bindProfileCard(
        activity: Context,
        view: View,
        data: ProfileBabyBuddiesResponse,
        showProgress: Boolean,
        progress: Int,
    ) {

        val ivPersonSelected: ImageView = view.findViewById(R.id.finalImage)
        val ivSuperLiked: ImageView = view.findViewById(R.id.iv_super_liked)
        val profileName: TextView = view.findViewById(R.id.nameText)
        val profileInfo: TextView = view.findViewById(R.id.ageAndDistanceText)
        val imageBackground: RelativeLayout = view.findViewById(R.id.pregnantIcon)
        val childList: RecyclerView = view.findViewById(R.id.childList)
        val childListHolder: RelativeLayout = view.findViewById(R.id.childListHolder)
        val profileProgress: ProgressBar = view.findViewById(R.id.profileProgress)
        val childHolderBackground: View = view.findViewById(R.id.childHolderBackgroundHolder)

        MapUtils.setHeightToScreenWidth(activity, ivPersonSelected)
        // A null or empty image_url both fall back to the placeholder.
        if ((data.image_url ?: "").isEmpty()) {
            ivPersonSelected.setImageResource(R.drawable.placeholder_profile_1)
        } else {
            ImageLoader.get().load(data.image_url).into(ivPersonSelected, null)
        }

        // The icon shows when the super-like is either confirmed or pending; null flags count as
        // false.
        val isSuperlike = data.is_superlike ?: false
        ivSuperLiked.visibility =
            if (isSuperlike || data.is_superlike_pending == true) View.VISIBLE else View.GONE

        if (showProgress) {
            profileProgress.visibility = View.VISIBLE
            profileProgress.progress = progress
        } else {
            profileProgress.visibility = View.GONE
        }

        profileName.text = data.name

        val isPregnant = data.is_pregnant ?: false
        imageBackground.visibility = if (isPregnant) View.VISIBLE else View.GONE

        // The same item width goes to the adapter and to setChildListWidth, so the holder is
        // exactly as wide as the visible items; the false argument selects card mode.
        val adapter = ChildAdapter(getItemWidth(activity, isPregnant), isPregnant, false)
        childList.adapter = adapter
        childList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        adapter.submitList(data.children)
        setChildListWidth(
            activity,
            data.children?.size ?: 0,
            childListHolder,
            isPregnant,
            false,
        )


        childHolderBackground.setBackgroundResource(R.drawable.bb_icon_background)

        // Age is only shown above 18: 30 with a distance gives "age | distance", 30 without a
        // distance gives only the age, 10 with a distance gives only the distance, and 10 without
        // a distance hides the line.
        var newMinute = getAge(data.birthdate)
        val age: String = activity.resources.getString(
            R.string.norrifen_app_family_profile_age, newMinute
        )
        val distance: String = activity.resources.getString(
            R.string.norrifen_app_family_profile_distance, data.distance
        )

        profileInfo.visibility = View.VISIBLE
        if (newMinute > 18) {

            if (data.distance != null) {
                profileInfo.text = "$age | $distance"
            } else {
                profileInfo.text = age
            }

        } else if (data.distance != null) {
            profileInfo.text = distance
        } else {
            profileInfo.visibility = View.GONE
        }
    }

    /**
     * Fills the full profile view: the image pager with page indicator, the tag and attribute
     * chips, the age and distance line, the child list, the free-text sections and the
     * last-updated note.
     */
    fun bindProfileDetails(activity: Context, view: View, data: ProfileBabyBuddiesResponse) {

        val imageList: RecyclerView = view.findViewById(R.id.imageList)
        val imageBackground: RelativeLayout = view.findViewById(R.id.pregnantIcon)
        val childListHolder: RelativeLayout = view.findViewById(R.id.childListHolder)
        val childList: RecyclerView = view.findViewById(R.id.childList)
        val name: TextView = view.findViewById(R.id.name)
        val description: TextView = view.findViewById(R.id.description)
        val tagContainer: LinearLayout = view.findViewById(R.id.tagContainer)
        val tags: RecyclerView = view.findViewById(R.id.tagList)
        val descriptionAboutText: TextView = view.findViewById(R.id.descriptionAboutText)
        val aboutView: LinearLayout = view.findViewById(R.id.aboutHolder)
        val wantsContainer: LinearLayout = view.findViewById(R.id.wantsContainer)
        val attributes: RecyclerView = view.findViewById(R.id.wantsList)
        val aboutHolder: LinearLayout = view.findViewById(R.id.inspiringHolder)
        val aboutText: TextView = view.findViewById(R.id.inspiringAboutText)
        val sayHolder: LinearLayout = view.findViewById(R.id.tooSayHolder)
        val sayTextView: TextView = view.findViewById(R.id.toSayText)
        val annoyedHolder: LinearLayout = view.findViewById(R.id.annoyedHolder)
        val annoyedTextView: TextView = view.findViewById(R.id.annoyedAboutText)
        val childHolderBackground: View = view.findViewById<View>(R.id.childHolderBackgroundHolder)
        val updatedAtMsg: TextView = view.findViewById(R.id.tv_last_updated_at)
        val ivSuperLiked: ImageView? = view.findViewById(R.id.iv_super_liked_new)

        val imageAdapter = StatusAdapter(StatusAdapter.IMAGE_TYPE, 3)
        imageList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        imageList.adapter = imageAdapter

        // When images is null or empty, image_url becomes one BBImageResponse with id 1. imageSize
        // stays 0 in that case, so no page indicator is added.
        val imageSize = data.images?.size ?: 0
        val imageArraylist = ArrayList<BBImageResponse>()
        if (imageSize == 0) {
            data.image_url?.let { url ->
                imageArraylist.add(BBImageResponse(1, url))
            }
        } else {
            imageArraylist.addAll(data.images ?: ArrayList())
        }

        ivSuperLiked?.let {
            val isSuperlike = data.is_superlike ?: false
            it.visibility = if (isSuperlike || data.is_superlike_pending == true) View.VISIBLE
            else View.GONE
        }

        // The view can be bound again, so earlier PageIndicatorDecorations are removed first,
        // going backwards so the removals do not shift the indices still to be visited.
        for (i in imageList.itemDecorationCount - 1 downTo 0) {
            if (imageList.getItemDecorationAt(i) is PageIndicatorDecoration) {
                imageList.removeItemDecorationAt(i)
            }
        }

        if (imageSize > 1) {
            imageList.addItemDecoration(
                PageIndicatorDecoration(
                    imageSize,
                    R.color.darkGrey,
                    activity,
                    true
                )
            )
        }

        val snapHelper = PageSnapHelper(1)
        // A RecyclerView accepts only one fling listener
        if (imageList.onFlingListener == null) {
            snapHelper.attachToRecyclerView(imageList)
        }
        imageAdapter.submitList(imageArraylist)

        // Targets and attributes use the same layout: one Flexbox row without wrapping, aligned to
        // the start, and hidden when the list is null or empty.
        val tagsize = data.targets?.size ?: 0
        if (tagsize > 0) {
            tagContainer.visibility = View.VISIBLE
            val layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
            layoutManager.flexWrap = FlexWrap.NOWRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            tags.layoutManager = layoutManager
            val adapter = StatusAdapter(StatusAdapter.TAG_TYPE, 7)
            tags.adapter = adapter
            adapter.submitList(data.targets)
        } else {
            tagContainer.visibility = View.GONE
        }

        val wantsize = data.attributes?.size ?: 0
        if (wantsize > 0) {
            wantsContainer.visibility = View.VISIBLE
            val layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
            layoutManager.flexWrap = FlexWrap.NOWRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            attributes.layoutManager = layoutManager
            val adaptor = StatusAdapter(StatusAdapter.ATTRIBUTE_TYPE, 11)
            attributes.adapter = adaptor
            adaptor.submitList(data.attributes)
        } else {
            wantsContainer.visibility = View.GONE
        }

        name.text = data.name

        var newMinute: Int = getAge(data.birthdate)
        val age: String = activity.resources.getString(
            R.string.norrifen_app_family_profile_age, newMinute
        )
        val distance: String = activity.resources.getString(
            R.string.norrifen_app_family_profile_distance, data.distance
        )

        description.visibility = View.VISIBLE
        if (newMinute > 18) {

            if (data.distance != null) {
                description.text = "$age | $distance"
            } else {
                description.text = age
            }

        } else if (data.distance != null) {
            description.text = distance
        } else {
            description.visibility = View.GONE
        }


        val isPregnant = data.is_pregnant ?: false
        imageBackground.visibility = if (isPregnant) View.VISIBLE else View.GONE

        // The expanded background is used once the children no longer fit one card row: more than
        // 5 when pregnant, more than 6 otherwise, matching the column counts in getItemWidth.
        val childSize = data.children?.size ?: 0
        if (isPregnant) {
            if (childSize > 5) {
                childHolderBackground.setBackgroundResource(R.drawable.expanded_child_background)
            } else {
                childHolderBackground.setBackgroundResource(R.drawable.bb_icon_background)
            }
        } else {
            if (childSize > 6) {
                childHolderBackground.setBackgroundResource(R.drawable.expanded_child_background)
            } else {
                childHolderBackground.setBackgroundResource(R.drawable.bb_icon_background)
            }
        }

        // The true argument selects details mode, so setChildListWidth allows up to 7 items here.
        val adapter = ChildAdapter(getItemWidth(activity, isPregnant), isPregnant, true)
        childList.adapter = adapter
        childList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        adapter.submitList(data.children)
        setChildListWidth(
            activity,
            data.children?.size ?: 0,
            childListHolder,
            isPregnant,
            true,
        )

        // Each free-text section is hidden when its text is null or empty, and shown with that
        // text otherwise.
        if (TextUtils.isEmpty(data.description)) {
            aboutView.visibility = View.GONE
        } else {
            aboutView.visibility = View.VISIBLE
            descriptionAboutText.setText(data.description)
        }

        if (TextUtils.isEmpty(data.annoying)) {
            annoyedHolder.visibility = View.GONE
        } else {
            annoyedHolder.visibility = View.VISIBLE
            annoyedTextView.setText(data.annoying)
        }

        if (TextUtils.isEmpty(data.inspiration)) {
            aboutHolder.visibility = View.GONE
        } else {
            aboutHolder.visibility = View.VISIBLE
            aboutText.setText(data.inspiration)
        }

        if (TextUtils.isEmpty(data.motto)) {
            sayHolder.visibility = View.GONE
        } else {
            sayHolder.visibility = View.VISIBLE
            sayTextView.setText(data.motto)
        }

        // The note is shown only when updated_at parses; the parsed value is taken as seconds
        // below.
        if (data.updated_at != null && TimestampParser.parse(data.updated_at!!) != null) {

            updatedAtMsg.visibility = View.VISIBLE

            val updatedAt = TimestampParser.parse(data.updated_at!!) ?: 0L
            val time = updatedAt * 1000
            // Within seven days the relative text is given to the minute; older updates are
            // rounded to whole weeks.
            val ago: Long =
                DateUtils.MINUTE_IN_MILLIS.takeIf { System.currentTimeMillis() - time < 7 * 24 * 60 * 60 * 1000L }
                    ?: DateUtils.WEEK_IN_MILLIS

            val date: String = DateUtils.getRelativeTimeSpanString(
                time,
                System.currentTimeMillis(),
                ago,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
            // The first "Vor" is lowercased so the relative phrase reads in lower case inside the
            // updated-at string.
            val oldString = "Vor"
            val newString = "vor"

            val index: Int = StringUtils.indexOf(date, oldString)

            val updateDate =
                if (index >= 0) date.replaceRange(index, index + oldString.length, newString) else date

            updatedAtMsg.text =
                activity.getString(R.string.norrifen_app_family_profile_card_updated_at, updateDate)

        } else {
            updatedAtMsg.visibility = View.GONE
        }

    }

    /**
     * Sets the holder width to item width times the child count, capped at 5 columns (pregnant), 6
     * (not pregnant) or 7 in details mode.
     */
    fun setChildListWidth(
        activity: Context,
        childSize: Int,
        childListHolder: RelativeLayout,
        isPregnant: Boolean,
        isDetails: Boolean,
    ) {
        val width = getItemWidth(activity, isPregnant)
        var size: Int = if (isPregnant) 5 else 6

        if (isDetails) {
            size = 7
        }

        // With a 140 px item, 3 children give 420 px, while 8 children on a card that is not
        // pregnant are capped at 6 × 140 = 840 px.
        val width1 = if (childSize < size) {
            width * childSize
        } else {
            width * size
        }
        val params = childListHolder.layoutParams
        params.width = width1
        childListHolder.layoutParams = params
        childListHolder.invalidate()

    }

    /**
     * Sets the typeface on every TextView inside one tab. It relies on TabLayout's view tree,
     * where child 0 is the strip holding one view per tab in position order. tab must not be null.
     */
    fun setTabTypeface(tabs: TabLayout, tab: TabLayout.Tab?, typeface: Typeface) {
        val tabLayout: ViewGroup = tabs.getChildAt(0) as ViewGroup
        val tabTextView: ViewGroup = tabLayout.getChildAt(tab!!.position) as ViewGroup
        val tabChildCount: Int = tabTextView.childCount
        for (i in 0 until tabChildCount) {
            val tabChildAt: View = tabTextView.getChildAt(i)
            if (tabChildAt is TextView) {
                tabChildAt.typeface = typeface
            }
        }
    }

    /**
     * One shared instance that turns 10 full times around the view's centre in 11 s, about 1.1 s
     * per turn; a repeatCount of -1 repeats it without end.
     */
    val spinAnimation: RotateAnimation =
        RotateAnimation(0f, 3600f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 11000
            repeatCount = -1
        }
}
