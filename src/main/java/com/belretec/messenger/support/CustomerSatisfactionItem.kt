/*
 * Binds a chat message that asks the customer to rate the conversation on five icons and
 * optionally leave a comment. bind fills the question, the emoji icons and labels and the agent
 * avatar, then hands the message's state to applyState; rebind runs applyState again when a
 * payload with a new state arrives. applyState decides per state which comment views show and
 * whether the icons accept taps, and those taps go to selectItem, which moves and animates the
 * check card and reports the rating through onAction. selectedIndex is shared by these paths so a
 * rating already shown is not animated or reported again.
 */
package com.belretec.messenger.support

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class CustomerSatisfactionItem(
    message: CustomerSatisfaction,
    private val onAction: ViewStateHandler,
    private val onDismiss: () -> Unit
) : ViewBinder<ViewModelHolder, CustomerSatisfaction>(message) {

    override val viewFactory: (View) -> ViewModelHolder = { vh: View -> ViewModelHolder(vh) }
    /**
     * 1 to 5 once a rating is shown, -1 before any; selectItem compares against it to skip
     * repeats.
     */
    private var selectedIndex: Int = -1

    override fun bind(binding: ViewModelHolder) {

        with(binding) {
            title.text = item.ratingQuestion
            when (item.ratingType) {
                // Text ratings set no icons or labels here.
                RatingType.TEXT -> {}
                RatingType.EMOJI -> {
                    viewHolder?.let { vh ->
                        val options = RatingOption.values()
                        // Sorting in place by index lines the options up with the first to fifth
                        // icons; zip pairs them in order and stops at the shorter list.
                        options.sortBy { it.index }
                        val views = listOf(
                            vh.iconFirst to vh.labelFirst,
                            vh.iconSecond to vh.labelSecond,
                            vh.iconThird to vh.labelThird,
                            vh.iconFourth to vh.labelFourth,
                            vh.iconFifth to vh.labelFifth
                        ).zip(options) { (imageView, label), option ->
                            Triple(imageView, label, option)
                        }
                        for ((imageView, label, option) in views) {
                            imageView.setImageResource(option.iconResId)
                            val description = vh.string(option.labelRes)
                            imageView.contentDescription = description
                            label.text = description
                        }

                    }
                }
            }
            agentPhoto.bindInitials(
                item.agentInfo.name,
                12,
                item.agentInfo.avatar
            )
            applyState(item.state)
            val commentBinding = comment
            commentBinding.commentEditText.setOnTouchListener { _, _ ->
                // Keep the surrounding list from stealing scroll gestures while typing
                commentBinding.commentEditText.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the touch unconsumed, so the text field still handles it
                // as usual.
                false
            }
        }
    }

    override fun rebind(payload: Any, view: View) {
        super.rebind(payload, view)
        if (payload is CustomerSatisfactionMessage) {
            // Only CustomerSatisfactionMessage payloads carrying a CustomerSatisfactionState
            // change the view; other payloads get only the base rebind.
            when (val state = payload.state) {
                is CustomerSatisfactionState -> {
                    applyState(state)
                    // applyState has just set the thank-you label's visibility, and for Done it is
                    // visible only when the progress bar was showing, as when moving from Saved to
                    // Done; only then is onDismiss called and the label hidden after 3 seconds.
                    if (state is CustomerSatisfactionDone && viewHolder?.comment?.thankYouLabel?.visibility == View.VISIBLE) {
                        onDismiss()
                        viewHolder?.comment?.thankYouLabel?.postDelayed({
                            viewHolder?.comment?.thankYouLabel?.let {
                                ViewNotificationHelper.hide(it, true)
                            }
                        }, 3000L)
                    }
                }
            }
        }
    }

    /**
     * Returns null without a view holder. Every other icon is dimmed to 0.6 alpha and the tapped
     * one made opaque before its id is checked, so an unknown view id still changes the alphas yet
     * returns early with no rating.
     */
    fun selectItem(view: View, notify: Boolean): ViewModelHolder? {
        val viewHolder = viewHolder ?: return null

        getIconViews().filterNot { it == view }.forEach { it.alpha = 0.6f }
        view.alpha = 1.0f

        val index = when (view.id) {
            R.id.imageViewIconFirst -> 1
            R.id.imageViewIconSecond -> 2
            R.id.imageViewIconThird -> 3
            R.id.imageViewIconFourth -> 4
            R.id.imageViewIconFifth -> 5
            else -> return viewHolder
        }

        // Tapping the icon already selected changes nothing further and sends no second
        // RatingSelected.
        if (selectedIndex != index) {
            val option = RatingOption.values().find { it.index == index }

            // With no option for the index the card is left where it is, but selectedIndex is
            // still updated and the rating still reported.
            if (option != null) {
                val card = viewHolder.card
                val params = card.layoutParams as ConstraintLayout.LayoutParams

                // Only move and animate the check card when it is not already on the tapped icon
                if (params.t != view.id || params.v != view.id) {
                    ViewNotificationHelper.hide(card, false)
                    val checkIcon = viewHolder.checkIcon
                    ViewNotificationHelper.hide(checkIcon, false)

                    // Ratings one to three get the green checkmark, four and five the gray one.
                    val checkIconResId = when (option) {
                        RatingOption.ONE, RatingOption.TWO, RatingOption.THREE -> R.drawable.ic_dixa_customer_satisfaction_green_checkmark
                        RatingOption.FOUR, RatingOption.FIVE -> R.drawable.ic_dixa_customer_satisfaction_gray_checkmark
                    }
                    checkIcon.setImageResource(checkIconResId)
                    card.setCardBackgroundColor(viewHolder.color(option.containerColor))
                    card.strokeColor = viewHolder.color(option.strokeColor)
                    val newParams = card.layoutParams as ConstraintLayout.LayoutParams
                    newParams.t = view.id
                    newParams.v = view.id
                    // Assigning the layout params back makes the card request a new layout, so it
                    // follows the tapped icon.
                    card.layoutParams = newParams

                    // The check icon pops from scale 0 to 1 with an overshoot while the card fades
                    // in, both over 350 ms.
                    val scaleAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            checkIcon.scaleX = value
                            checkIcon.scaleY = value
                        }
                        interpolator = OvershootInterpolator(1.35f)
                        addListener(SelectedButtonAnimatorListener(viewHolder, 0))
                        duration = 350L
                    }

                    val fadeAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener {
                            card.alpha = it.animatedValue as Float
                        }
                        interpolator = DecelerateInterpolator()
                        addListener(SelectedButtonAnimatorListener(viewHolder, 1))
                        duration = 350L
                    }

                    // Run both at the same time
                    AnimatorSet().apply {
                        playTogether(scaleAnimation, fadeAnimation)
                        start()
                    }
                }
            }

            selectedIndex = index

            // highlightIcon passes false, so restoring a saved rating from state redraws the
            // selection without sending a new RatingSelected.
            if (notify) {
                onAction(RatingSelected(currentTimestamp(), index, item.id, null))
            }
        }
        return viewHolder
    }

    /**
     * Maps a rating of 1 to 5 onto its icon and selects it silently; any other value, or a missing
     * view holder, does nothing.
     */
    fun highlightIcon(index: Int) {

        viewHolder?.run {
            val icon = when (index) {
                1 -> iconFirst
                2 -> iconSecond
                3 -> iconThird
                4 -> iconFourth
                5 -> iconFifth
                else -> return
            }
            selectItem(icon, false)
        }
    }


    /**
     * Every branch acts only when a view holder with a comment section exists; otherwise the state
     * is ignored.
     */
    private fun applyState(state: CustomerSatisfactionState) {
        when (state) {
            is CustomerSatisfactionIdle -> {
                // Idle makes the icons tappable and hides the whole comment area and the thank-you
                // views.
                viewHolder?.comment?.apply {
                    getIconViews().forEach { icon ->
                        icon.clicks { selectItem(icon, true) }
                    }
                    ViewNotificationHelper.hide(commentCard, false)
                    ViewNotificationHelper.hide(thankYouIcon, false)
                    ViewNotificationHelper.hide(thankYouLabel, false)
                    ViewNotificationHelper.hide(inputCard, false)
                }
            }
            is CustomerSatisfactionRating -> {
                // Rating keeps the icons tappable, shows the chosen rating and the comment card
                // with its question and hint, and hides the saved-comment views; tapping the card
                // expands the input, cancel collapses it, and save collapses it passing onDismiss.
                viewHolder?.comment?.apply {
                    getIconViews().forEach { icon ->
                        icon.clicks { selectItem(icon, true) }
                    }
                    highlightIcon(state.ratingValue)

                    val questionText = item.commentQuestion
                    manageCommentLabel.text = questionText

                    val hintText = item.inputFieldHint
                    commentEditText.hint = hintText

                    ViewNotificationHelper.show(commentCard)
                    ViewNotificationHelper.show(manageCommentLabel)
                    ViewNotificationHelper.hide(savedIcon, false)
                    ViewNotificationHelper.hide(progressBar, false)
                    ViewNotificationHelper.hide(savedCommentDivider, false)
                    ViewNotificationHelper.hide(savedCommentLabel, false)

                    commentCard.clicks {
                        RatingViewHelper.setInputExpanded(this, true)
                    }

                    cancelButton.clicks {
                        RatingViewHelper.setInputExpanded(this, false)
                    }

                    saveButton.clicks {
                        RatingViewHelper.collapseInput(this, true, onDismiss)
                    }

                }
            }
            is CustomerSatisfactionSaved -> {
                viewHolder?.comment?.apply {
                    // Saved stops the icons from accepting taps and shows the progress bar, which
                    // Done later reads as the sign that a save was pending.
                    getIconViews().forEach { it.setOnClickListener(null) }
                    val index = state.ratingValue
                    highlightIcon(index)
                    RatingViewHelper.setInputExpanded(this, false)
                    ViewNotificationHelper.show(commentCard)
                    ViewNotificationHelper.hide(manageCommentLabel, false)
                    ViewNotificationHelper.show(progressBar)
                    ViewNotificationHelper.hide(savedIcon, false)
                }
            }
            is CustomerSatisfactionDone -> {
                viewHolder?.comment?.apply {
                    // Read before the progress bar is hidden below; reading it after that line
                    // would lose the sign of a pending save.
                    val wasLoading = progressBar.visibility == View.VISIBLE
                    RatingViewHelper.setInputExpanded(this, false)
                    val index = state.ratingValue
                    highlightIcon(index)
                    ViewNotificationHelper.show(commentCard)
                    savedCommentLabel.text = state.comment
                    ViewNotificationHelper.show(savedIcon)
                    ViewNotificationHelper.show(manageCommentLabel)
                    thankYouLabel.text = item.thankYouMessage
                    // The thank-you label and icon show only after a pending save, e.g. Saved then
                    // Done; a message bound directly in Done shows neither.
                    ViewNotificationHelper.setShown(thankYouLabel, wasLoading)
                    ViewNotificationHelper.setShown(thankYouIcon, wasLoading)
                    ViewNotificationHelper.hide(progressBar, false)
                    if (savedCommentLabel.visibility != View.VISIBLE) {
                        RatingViewHelper.collapseInput(this, false, onDismiss)
                    }
                    // Done locks the rating, while tapping the comment card still expands the
                    // input.
                    getIconViews().forEach { it.setOnClickListener(null) }
                    commentCard.clicks {
                        RatingViewHelper.setInputExpanded(this, true)
                    }
                }
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.dixa_item_customer_satisfaction

    private fun getIconViews(): List<ImageView> {
        // Empty without a view holder, so the callers' loops simply do nothing.
        val vh = viewHolder ?: return emptyList()
        return listOf(
            vh.iconFirst, vh.iconSecond, vh.iconThird, vh.iconFourth, vh.iconFifth
        )
    }
}
