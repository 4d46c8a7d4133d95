/*
 * Holds the card, text and details-container views of a list row and fills the container with a
 * profile's details. The companion helper adds a name-sign view to a FrameLayout, picked by the
 * card style of the profile's first name sign. The view-holder method inflates a details layout
 * into the container, fills the name and detail fields, hides empty ones, and adds " |" separators
 * between visible fields. It hides the whole details group when no detail field is shown. The
 * STORY branch and the other branch differ only in which fields get separators.
 */
package com.belretec.messenger.support

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import android.content.Context

class NameSignViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val cardView: CardView = view.findViewById(R.id.cardView)
    @JvmField
    val holderView: View = view.findViewById(R.id.holder)
    @JvmField
    val textView: TextView = view.findViewById(zendesk.chat.R.id.text)
    @JvmField
    val detailsContainer: FrameLayout = view.findViewById(R.id.viewHolder)

    companion object {
        // Passed as the index to PostLayoutRunnable for the no-background style.
        const val NO_INDEX = 0

        @JvmStatic
        fun addNameSignViews(
            parent: FrameLayout,
            nameSign: ChildProfile
        ) {
            // A null first name sign or any other source falls to the empty branch, so nothing is
            // added; the alphabet is the name's first character, or empty for an empty name.
            when (nameSign.firstNameSign?.source) {
                CardStyle.DOCK -> {
                    val nameSignView =
                        PaddedNameSignView(
                            parent.context,
                            null
                        )
                    nameSignView.alphabet = nameSign.name.firstOrNull()?.toString() ?: ""
                    nameSignView.nameSignItem = nameSign.firstNameSign
                    // Extra bottom padding is set only when the first name sign equals
                    // NameSignDefaults.extraPaddingItem.
                    nameSignView.extraPaddingBottom = nameSign.firstNameSign == NameSignDefaults.extraPaddingItem
                    parent.addView(nameSignView)
                }
                CardStyle.SQUARE -> {
                    val nameSignView =
                        NameSignView(parent.context, null)
                    nameSignView.alphabet = nameSign.name.firstOrNull()?.toString() ?: ""
                    nameSignView.nameSignItem = nameSign.firstNameSign
                    parent.addView(nameSignView)
                }
                CardStyle.SQUARE_NO_BACKGROUNDCARD -> {
                    // This style adds nothing at once; the runnable is posted to the parent's
                    // message queue and runs later.
                    parent.post(PostLayoutRunnable(parent, NO_INDEX, nameSign))
                }
                else -> {
                }
            }
        }
    }
    fun inflateDetails(
        context: Context,
        layout: Int,
        profile: ChildProfile,
        progressStage: ContentType
    ) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a non-null root, inflate attaches the layout to detailsContainer and returns that
        // root, so the lookups below search the whole container. Each call appends another
        // inflated copy, because the container is not cleared here.
        val actualDetailsLayout = inflater.inflate(layout, detailsContainer)

        // TextUtils.isEmpty treats null and "" alike, so a null field is hidden just like a blank
        // one.
        if (progressStage == ContentType.STORY) {
            val firstName = actualDetailsLayout.findViewById<TextView>(R.id.firstName)
            val lastName = actualDetailsLayout.findViewById<TextView>(R.id.lastName)
            val birthDate = actualDetailsLayout.findViewById<TextView>(R.id.birthDate)
            val birthTime = actualDetailsLayout.findViewById<TextView>(R.id.birthTime)
            val weight = actualDetailsLayout.findViewById<TextView>(R.id.weight)
            val length = actualDetailsLayout.findViewById<TextView>(R.id.length)
            val nameSignHolder = actualDetailsLayout.findViewById<FrameLayout>(R.id.idNameFrame)
            // The layout must contain lyt_details as a ViewGroup; otherwise this cast throws.
            // Every detail TextView must also exist, because each one is used without a null
            // check.
            val lytDetails = actualDetailsLayout.findViewById<View>(R.id.lyt_details) as ViewGroup

            firstName.text = profile.name

            // The name-sign frame is optional: layouts without idNameFrame skip the name sign.
            nameSignHolder?.let { holder -> addNameSignViews(holder, profile) }

            if (!TextUtils.isEmpty(profile.lastName)) {
                lastName.visibility = View.VISIBLE
                val lastNameText = profile.lastName
                // In this branch the last name gets a separator only when a birth date follows,
                // e.g. "Smith" with a birth date shows "Smith |". The birth date itself never gets
                // one.
                val textToApply = if (!TextUtils.isEmpty(profile.birthDate)) {
                    "$lastNameText |"
                } else {
                    lastNameText
                }
                lastName.text = textToApply
            } else {
                lastName.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.birthDate)) {
                birthDate.visibility = View.VISIBLE
                birthDate.text = profile.birthDate
            } else {
                birthDate.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.birthTime)) {
                birthTime.visibility = View.VISIBLE
                val birthTimeText = profile.birthTime
                // The birth time gets a separator when weight or height follows, e.g. "10:30" with
                // a weight shows "10:30 |".
                val textToApply =
                    if (!TextUtils.isEmpty(profile.weight) || !TextUtils.isEmpty(profile.height)) {
                        "$birthTimeText |"
                    } else {
                        birthTimeText
                    }
                birthTime.text = textToApply
            } else {
                birthTime.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.weight)) {
                weight.visibility = View.VISIBLE
                // The unit is appended, and a separator is added when height follows, e.g. weight
                // "3200" with a height shows "3200 gr |".
                val weightText = "${profile.weight} gr"
                val textToApply = if (!TextUtils.isEmpty(profile.height)) {
                    BindingFactory.concatStrings(weightText, " |")
                } else {
                    weightText
                }
                weight.text = textToApply
            } else {
                weight.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.height)) {
                length.visibility = View.VISIBLE
                val weightText = "${profile.height} cm"
                length.text = weightText
            } else {
                length.visibility = View.GONE
            }

            // firstName is not in this list, so the details group is hidden when only the first
            // name is set.
            val details = listOf(length, weight, birthTime, birthDate, lastName)
            val isAtLeastOneShowing = details.any { it.visibility == View.VISIBLE }

            lytDetails.visibility = if (isAtLeastOneShowing) View.VISIBLE else View.GONE

        } else {
            val firstName = actualDetailsLayout.findViewById<TextView>(R.id.firstName)
            val lastName = actualDetailsLayout.findViewById<TextView>(R.id.lastName)
            val birthDate = actualDetailsLayout.findViewById<TextView>(R.id.birthDate)
            val birthTime = actualDetailsLayout.findViewById<TextView>(R.id.birthTime)
            val weight = actualDetailsLayout.findViewById<TextView>(R.id.weight)
            val length = actualDetailsLayout.findViewById<TextView>(R.id.length)
            val lytDetails = actualDetailsLayout.findViewById<View>(R.id.lyt_details) as ViewGroup
            val nameSignHolder = actualDetailsLayout.findViewById<FrameLayout>(R.id.idNameFrame)

            firstName.text = profile.name

            nameSignHolder?.let { holder -> addNameSignViews(holder, profile) }

            if (!TextUtils.isEmpty(profile.lastName)) {
                lastName.visibility = View.VISIBLE
                val lastNameText = profile.lastName
                // Here the last name gets a separator when any later field is present, e.g.
                // "Smith" with only a height shows "Smith |".
                val textToApply = if (!TextUtils.isEmpty(profile.birthDate) ||
                    !TextUtils.isEmpty(profile.birthTime) ||
                    !TextUtils.isEmpty(profile.weight) ||
                    !TextUtils.isEmpty(profile.height)
                ) {
                    "$lastNameText |"
                } else {
                    lastNameText
                }
                lastName.text = textToApply
            } else {
                lastName.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.birthDate)) {
                birthDate.visibility = View.VISIBLE
                val birthDateText = profile.birthDate
                // Unlike the STORY branch, the birth date gets a separator when birth time, weight
                // or height follows.
                val textToApply = if (!TextUtils.isEmpty(profile.birthTime) ||
                    !TextUtils.isEmpty(profile.weight) ||
                    !TextUtils.isEmpty(profile.height)
                ) {
                    "$birthDateText |"
                } else {
                    birthDateText
                }
                birthDate.text = textToApply
            } else {
                birthDate.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.birthTime)) {
                birthTime.visibility = View.VISIBLE
                val birthTimeText = profile.birthTime
                val textToApply =
                    if (!TextUtils.isEmpty(profile.weight) || !TextUtils.isEmpty(profile.height)) {
                        "$birthTimeText |"
                    } else {
                        birthTimeText
                    }
                birthTime.text = textToApply
            } else {
                birthTime.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.weight)) {
                weight.visibility = View.VISIBLE
                val weightText = "${profile.weight} gr"
                val textToApply = if (!TextUtils.isEmpty(profile.height)) {

                    // Same format as the STORY branch: "3200" with a height becomes "3200 gr |".
                    BindingFactory.concatStrings(
                        weightText,
                        " |"
                    )
                } else {
                    weightText
                }
                weight.text = textToApply
            } else {
                weight.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(profile.height)) {
                length.visibility = View.VISIBLE
                // The height is shown with " cm" and never gets a separator, because it is the
                // last field in the row.
                val weightText = "${profile.height} cm"
                length.text = weightText
            } else {
                length.visibility = View.GONE
            }

            val details = listOf(length, weight, birthTime, birthDate, lastName)
            val isAtLeastOneShowing = details.any { it.visibility == View.VISIBLE }

            // The details group stays visible if any of length, weight, birth time, birth date or
            // last name is visible.
            lytDetails.visibility = if (isAtLeastOneShowing) View.VISIBLE else View.GONE
        }
    }
}
