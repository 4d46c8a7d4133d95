/*
 * One click listener serves four click targets, chosen by caseIndex, and keeps its arguments in
 * five untyped slots that each branch casts back to its own types. Branches 0 and 2 open a chat
 * through BaseNavigationActivity.openBestChat. Branch 1 toggles a filter row and updates the
 * shared filter state. Any other index logs a copy-code analytics event and copies text to the
 * clipboard. Each branch relies on the slot order its creator used, and a wrongly typed slot
 * throws ClassCastException on click.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.Toast
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import java.io.Serializable

/**
 * fifth is declared Serializable because it holds an IntHolder, a FilterType or a String depending
 * on the branch.
 */
class FilterCheckClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Serializable?,
    val caseIndex: Int
) : View.OnClickListener {

    /**
     * Builds the branch-2 listener, reordering the parameters so that activity lands in first and
     * fromId in fifth, as branch 2's casts expect.
     */
    constructor(
        fromId: IntHolder,
        activity: BaseNavigationActivity,
        imageUrl: StringHolder,
        name: StringHolder,
        conversationId: LongHolder
    ) : this(activity, imageUrl, name, conversationId, fromId, 2)

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val holder = first as MatchViewHolder
                val matchImage = second as StringHolder
                val matchName = third as StringHolder
                // A missing chat id becomes -1 and a missing is_blocked becomes false. If the
                // view's context does not unwrap to a BaseNavigationActivity, the safe casts end
                // in null and no chat opens.
                val data = fourth as ChatResponse
                val matchId = fifth as IntHolder

                // Unwrap the context to an Activity
                val activity = ContextUtils.unwrap(holder.itemView.context) as? Activity
                
                // Cast to BaseNavigationActivity to access openBestChat
                (activity as? BaseNavigationActivity)?.openBestChat(
                    data.id ?: -1,
                    matchImage.value as String,
                    matchId.value,
                    matchName.value as String,
                    data.is_blocked ?: false
                )
            }

            1 -> {
                val item = first
                // selection is keyed by adapter position, and this branch both reads and edits it.
                val selection = second as SparseBooleanArray
                val holder = third as FilterViewHolder
                val viewModel = fourth as FilterState
                val filterType = fifth as FilterType

                // Handle "All" countries case
                if (item is CountryResponse && item.id == -1) {
                    // If the id -1 country's row is marked selected, the click sends Event(false)
                    // to allCountriesClicked and clears every position. Otherwise it sends
                    // Event(true) and leaves selection untouched here.
                    if (selection.get(holder.getAdapterPosition(), false)) {
                        viewModel.allCountriesClicked.c(Event(false))
                        selection.clear()
                        return
                    }
                    viewModel.allCountriesClicked.c(Event(true))
                    return
                }

                // Handle "All countries" and "All letters" entries
                if (item is String) {
                    val s = item
                    val str2 = holder.itemView.context.resources
                        .getString(R.string.all_countries)
                    // The text counts as an All entry if it equals either the all_countries or the
                    // all_letters string; all_letters is read only when the first comparison
                    // fails.
                    var isAllEntry = s.contentEquals(str2)
                    if (!isAllEntry) {
                        val str3 = holder.itemView.context.resources
                            .getString(R.string.all_letters)
                        isAllEntry = s.contentEquals(str3)
                    }
                    if (isAllEntry) {
                        // Same toggle as the id -1 country, but reported through allItemClicked.
                        if (selection.get(holder.getAdapterPosition(), false)) {
                            viewModel.allItemClicked.c(Event(false))
                            selection.clear()
                            return
                        }
                        viewModel.allItemClicked.c(Event(true))
                        return
                    }
                }

                // Regular filter toggling logic
                if (!selection.get(holder.getAdapterPosition(), false)) {
                    holder.checkBox.setChecked(true)
                    selection.put(holder.getAdapterPosition(), true)
                } else {
                    holder.checkBox.setChecked(false)
                    selection.put(holder.getAdapterPosition(), false)
                }

                val context = holder.itemView.context
                val allToggle = viewModel.allSelectedChanged
                // Branches on the enum's declaration position: 0 edits selectedCountries, 1 edits
                // selectedLetters and 2 edits selectedLengths. Any later constant stops after the
                // checkbox toggle.
                when (filterType.ordinal) {
                    0 -> {
                        val selectedCountries = viewModel.selectedCountries
                        // Removing an item while position 0 is marked in selection sends
                        // Event(false) to allSelectedChanged; position 0 itself is not cleared
                        // here.
                        if (selectedCountries.contains(item as CountryResponse?)) {
                            selectedCountries.remove(item)
                            if (selection.get(0, false)) {
                                allToggle.c(Event(false))
                                return
                            }
                            return
                        }
                        selectedCountries.add(item)
                        // Event(true) goes out only when this add makes selectedCountries cover
                        // every entry of CountryList.countries; earlier adds send nothing.
                        if (selectedCountries.containsAll(CountryList.countries)) {
                            allToggle.c(Event(true))
                            return
                        }
                        return
                    }
                    1 -> {
                        val selectedLetters = viewModel.selectedLetters
                        if (selectedLetters.contains(item as String?)) {
                            selectedLetters.remove(item)
                            if (selection.get(0, false)) {
                                allToggle.c(Event(false))
                                return
                            }
                            return
                        }
                        selectedLetters.add(item)
                        // Same rule as for countries, compared against getAllLetters(context,
                        // false).
                        if (selectedLetters.containsAll(getAllLetters(context, false))) {
                            allToggle.c(Event(true))
                            return
                        }
                        return
                    }
                    2 -> {
                        val selectedLengths = viewModel.selectedLengths
                        // Length labels are matched by text and stored as codes: short_length 1,
                        // medium_length 2, long_length 3. Each click adds the code if it is absent
                        // and removes it if present, no all-toggle event is sent, and any other
                        // text changes nothing.
                        if (item == holder.itemView.context.resources
                            .getString(R.string.short_length)) {
                            if (selectedLengths.contains(1)) {
                                selectedLengths.remove(1)
                                return
                            }
                            selectedLengths.add(1)
                            return
                        }
                        if (item == holder.itemView.context.resources
                            .getString(R.string.medium_length)) {
                            if (selectedLengths.contains(2)) {
                                selectedLengths.remove(2)
                                return
                            }
                            selectedLengths.add(2)
                            return
                        }
                        if (item == holder.itemView.context.resources
                            .getString(R.string.long_length)) {
                            if (selectedLengths.contains(3)) {
                                selectedLengths.remove(3)
                                return
                            }
                            selectedLengths.add(3)
                            return
                        }
                        return
                    }
                    else -> return
                }
            }

            2 -> {
                val fromId = fifth as IntHolder
                val activity = first as BaseNavigationActivity
                val imageUrl = second as StringHolder
                val name = third as StringHolder
                val conversationId = fourth as LongHolder

                // Only open chat if fromId is valid (not -1)
                if (fromId.value != -1) {
                    activity.openBestChat(
                        conversationId.value.toInt(),
                        imageUrl.value as String,
                        fromId.value,
                        name.value as String,
                        false
                    )
                }
            }

            else -> {
                // Reached for every caseIndex other than 0, 1 and 2; here fourth holds the Context
                // and fifth holds the text to copy.
                val context = fourth as Context
                val item = first as ContentWallItem?
                val banner = second as Banner?
                val article = third as ContentWallArticleResponse?
                val copiedText = fifth as String?

                val contentId = item?.id?: banner?.id?: ""
                // bannerTitle and contentType, like contentId, take the item's value, then the
                // banner's, then an empty string. For example, a null item with a titled banner
                // yields the banner title.
                val bannerTitle = item?.title?: banner?.title?: ""
                val articleId = article?.id
                val articleTitle = article?.title
                // This is the string "true" whenever a banner was passed, even if an item was
                // passed too.
                val isWithinArticle = if (banner != null) "true" else "false"
                val contentType = item?.type?: banner?.type?:""

                // Track analytics event
                val analyticsData = EventTracker.getUserParams()
                analyticsData.put("coop_banner_id", contentId)
                analyticsData.put("coop_banner_context", bannerTitle)
                analyticsData.put("is_within_article", isWithinArticle)
                analyticsData.put("content_type", contentType)
                // Article keys are added only when that article field is non-null.
                articleTitle?.let { analyticsData.put("context", it) }
                articleId?.let { analyticsData.put("content_id", it) }

                EventTracker.trackEvent("cw_coop_banner_copied_code", "mucvuy", analyticsData)

                // Copy code to clipboard
                val clipboard = context
                    .getSystemService(
                        Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The confirmation toast uses the copied_to_clipboard string and appears right
                // after setText.
                clipboard.setText(copiedText)
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
