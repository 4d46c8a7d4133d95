/*
 * Renders a message item inside a shared detailed-message frame. The base layout holds a
 * container, the subclass's content layout is inflated into it once, and a subclass factory wraps
 * that child view as the content holder. Binding fills the timestamp, the status text and icon and
 * the progress indicator, and sets the container margins from the expanded flag and the status.
 * Rebinding with a delivery-status payload refreshes the timestamp and status. An expand payload
 * animates the margins and fades status views in or out, in an order set by the direction. The
 * status helpers return early until viewHolder holds a DetailedMessageBinding, so bind must have
 * set it first.
 */
package com.belretec.messenger.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isEmpty
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Provides the base functionality of any detailed message items.
 *
 * @param message The [MessageModel] that needs to be shown.
 */
internal abstract class BaseDetailedMessageItem<out T : MessageModel>(message: T) :
    ViewBinder<T, DetailedMessageBinding>(message) {

    /**
     * The view provider of the actual view type of this item view.
     */
    protected abstract val holderFactory: (view: View) -> ViewProvider

    /**
     * A method that is called to set the view provider instance which actually renders the content
     * of the item corresponding to each message type.
     */
    protected abstract fun setItemHolder(holder: ViewProvider)

    /**
     * The layout resource of the actual view type of this item view.
     */
    protected abstract val messageType: Int

    /**
     * The status of the message.
     */
    protected abstract val status: MessageStatus

    /**
     * Controlling whether this message item should be rendered in expanded style.
     */
    abstract val isExpanded: Boolean

    /**
     * Flag referencing whether the sending of the message is in progress or not.
     */
    protected abstract val isPending: Boolean

    /**
     * Held once so that viewFactory and bind create the binding with the same function.
     */
    private val bindingFactory = DetailedMessageBinding::bind

    /**
     * Content holder last built from the container's first child; setClickListener reads it, and
     * it stays null until bind or rebind creates one.
     */
    private var currentHolder: ViewProvider? = null

    /**
     * Every subtype shares this frame layout; only the inner content layout comes from
     * messageType.
     */
    final override val viewType: Int
        get() = R.layout.dixa_item_base_detailed_message

    final override val contentLayout: Int
        get() = messageType

    final override val viewFactory: (view: View) -> DetailedMessageBinding
        get() = bindingFactory

    final override fun bind(view: View) {
        val binding = bindingFactory(view)
        viewHolder = binding
        // Inflating only into an empty container keeps a recycled frame from getting a second
        // content view; passing the container as root attaches the inflated view to it.
        if (binding.container.isEmpty()) {
            LayoutInflater.from(binding.root.context)
                .inflate(messageType, binding.container)
        }
        // first() throws on an empty container, which the inflation above rules out, so the holder
        // always wraps the content view.
        val holder = holderFactory(binding.container.children.first())
        currentHolder = holder
        // The holder is stored and handed to the subclass before bindViews runs, so subclass code
        // sees it during binding.
        setItemHolder(holder)
        bindViews(binding)
    }

    final override fun attachHolder(viewHolder: ViewProvider) {
        // The cast throws ClassCastException if a binding of another type is passed in.
        bindViews(viewHolder as DetailedMessageBinding)
    }

    /**
     * The holder is rebuilt from the current first child so setClickListener targets the view now
     * shown; if viewHolder is not a DetailedMessageBinding it is left unchanged.
     */
    override fun rebind(payload: Any?, viewHolder: View) {
        super.rebind(payload, viewHolder)
        (this.viewHolder as? DetailedMessageBinding)?.container
            ?.children?.first()
            ?.let { childView -> currentHolder = holderFactory(childView) }
        when (payload) {
            is DeliveryStatusChange -> {
                // The payload's state is used instead of the status property, so the views show
                // the new state even if status still returns the old one.
                val newDeliveryState = payload.newDeliveryState
                bindTimestamp(newDeliveryState)
                // Unlike bindViews, a DefaultProvider state alone does not count as pending here;
                // only isPending or isExpanded keep the icon or progress indicator shown.
                bindStatus(isPending || isExpanded, newDeliveryState)
            }

            is ExpandEvent -> {
                val binding = this.viewHolder as? DetailedMessageBinding ?: return
                val expanded = payload.expanded
                // The margin animates between the two dimension values, from collapsed to expanded
                // when expanding and the reverse when collapsing.
                val animator = if (expanded) {
                    ValueAnimator.ofFloat(
                        binding.dimension(R.dimen.dixa_message_vertical_margin_collapsed),
                        binding.dimension(R.dimen.dixa_message_vertical_margin_expanded)
                    )
                } else {
                    ValueAnimator.ofFloat(
                        binding.dimension(R.dimen.dixa_message_vertical_margin_expanded),
                        binding.dimension(R.dimen.dixa_message_vertical_margin_collapsed)
                    )
                }
                animator.duration = 200
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    // toInt truncates, so each frame applies a whole pixel margin.
                    binding.applyTopMargin(value.toInt())
                }

                // The views to fade in and to fade out are collected first, then filtered by
                // current visibility inside the animator setup below.
                val visibleViews: MutableList<View> = mutableListOf()
                val invisibleViews: MutableList<View> = mutableListOf()
                // isInitialSendingStatus refers to the visible list only when expanding with a
                // Sent, DeliveredStatus or FailedToDeliverStatus status; otherwise the timestamp
                // and both seen checks are faded out.
                val isInitialSendingStatus =
                    if (shouldShowStatus(expanded)) visibleViews else invisibleViews
                isInitialSendingStatus.add(binding.messageSeenCheckOneFragment)
                isInitialSendingStatus.add(binding.messageSeenCheckTwoFragment)
                isInitialSendingStatus.add(binding.messageTimestampText)
                (if (expanded) visibleViews else invisibleViews).add(binding.messageSendingStatusText)

                val messageSendingStatusImage = binding.messageSendingStatusImage
                val messageSendingProgress = binding.messageSendingProgressIndicator
                // Collapsing with nothing pending and a status other than DefaultProvider fades
                // out both icon and progress; expanding shows the icon for settled states and the
                // progress for SendingStatus; collapsing while pending or with DefaultProvider
                // leaves both untouched.
                when {
                    !expanded && !isPending && status !is DefaultProvider -> {
                        invisibleViews.add(messageSendingStatusImage)
                        invisibleViews.add(messageSendingProgress)
                    }

                    expanded -> when (status) {
                        DefaultProvider, is MessageStatus.FailedToDeliverStatus,
                        is MessageStatus.DeliveredStatus, is MessageStatus.Sent,
                        is MessageStatus.SeenStatus -> {
                            invisibleViews.add(messageSendingProgress)
                            visibleViews.add(messageSendingStatusImage)
                        }

                        MessageStatus.SendingStatus -> {
                            visibleViews.add(messageSendingProgress)
                            invisibleViews.add(messageSendingStatusImage)
                        }
                    }
                }

                // Runs 150 ms from alpha 1 to 0 and then sets the views to GONE, so they stop
                // taking layout space only after the fade.
                val hidingAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    .apply {
                        // Only views that are currently visible need to be faded out
                        invisibleViews.removeAll { it.visibility != View.VISIBLE }
                        // The lists are filtered during construction, before the animators start,
                        // so the listeners only touch the views that remain.
                        addUpdateListener { animation ->
                            invisibleViews.forEach { it.alpha = animation.animatedValue as Float }
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                invisibleViews.forEach { it.visibility = View.GONE }
                            }
                        })
                        interpolator = AccelerateInterpolator()
                        duration = 150
                    }

                val showingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    .apply {
                        // Only views that are not visible yet need to be faded in
                        visibleViews.removeAll { it.visibility == View.VISIBLE }
                        // These views become VISIBLE at alpha 0 at once, before the set starts, so
                        // when expanding they already take space during the margin phase.
                        visibleViews.forEach {
                            it.alpha = 0f
                            it.visibility = View.VISIBLE
                        }
                        addUpdateListener { animation ->
                            visibleViews.forEach { it.alpha = animation.animatedValue as Float }
                        }
                        interpolator = AccelerateInterpolator()
                        duration = 150
                    }

                // If both lists end up empty, visibilityAnimatorSet holds no animators and only
                // the margin animation has a visible effect.
                val animatorSet = AnimatorSet()
                val visibilityAnimatorSet = AnimatorSet()
                when {
                    visibleViews.isNotEmpty() && invisibleViews.isNotEmpty() ->
                        visibilityAnimatorSet.playTogether(showingAnimator, hidingAnimator)

                    visibleViews.isNotEmpty() -> visibilityAnimatorSet.play(showingAnimator)
                    invisibleViews.isNotEmpty() -> visibilityAnimatorSet.play(hidingAnimator)
                }

                // Expanding grows the margin for 200 ms and then fades views for 150 ms;
                // collapsing fades first and then shrinks, so about 350 ms in total either way.
                if (expanded) {
                    animatorSet.playSequentially(animator, visibilityAnimatorSet)
                } else {
                    animatorSet.playSequentially(visibilityAnimatorSet, animator)
                }
                animatorSet.start()
            }
        }
    }

    /**
     * Binds the timestamp, the status and the margins of this item view.
     */
    protected fun bindViews(viewHolder: DetailedMessageBinding) {
        // DefaultProvider also counts as pending here, so its failed-to-send icon stays visible
        // even while collapsed.
        bindTimestamp(status)
        bindStatus(isPending || isExpanded || status is DefaultProvider, status)

        // A SeenStatus item hides the timestamp and seen checks even when expanded, because
        // shouldShowStatus is false for it.
        viewHolder.messageTimestampText
            .setVisibleOrGone(shouldShowStatus(isExpanded))
        viewHolder.messageSeenCheckOneFragment
            .setVisibleOrGone(shouldShowStatus(isExpanded))
        viewHolder.messageSeenCheckTwoFragment
            .setVisibleOrGone(shouldShowStatus(isExpanded))
        viewHolder.messageSendingStatusText
            .setVisibleOrGone(isExpanded)

        // The margin is set directly here without animation; only ExpandEvent animates it.
        viewHolder.applyTopMargin(
            viewHolder.dimension(
                if (isExpanded) {
                    R.dimen.dixa_message_vertical_margin_expanded
                } else {
                    R.dimen.dixa_message_vertical_margin_collapsed
                }
            ).toInt()
        )
    }

    /**
     * Applies this message click to the underlying child view which renders the actual content of
     * the corresponding message item.
     *
     * @param onClick the click listener of this message
     */
    protected fun setClickListener(onClick: (view: View) -> Unit) {
        // If no holder exists yet, the listener is dropped rather than kept for later.
        currentHolder?.apply {
            view?.setOnClickListener(onClick)
        }
    }

    /**
     * Sets the timestamp to the message.
     *
     * @param status of this message
     */
    protected fun bindTimestamp(status: MessageStatus) {
        // Returns without changes until bind has stored a DetailedMessageBinding in viewHolder.
        val binding = viewHolder as? DetailedMessageBinding ?: return
        val context = binding.messageTimestampText.context
        // The pattern follows the device's 24-hour setting, read from the timestamp view's
        // context.
        val timestampPattern = if (DateFormat.is24HourFormat(context)) {
            binding.string(R.string.dixa_message_readable_timestamp_24_hours_pattern)
        } else {
            binding.string(R.string.dixa_message_readable_timestamp_12_hours_pattern)
        }
        binding.messageTimestampText.text = when (status) {
            is MessageStatus.DeliveredStatus ->
                TimestampFormatter.format(status.timestamp, timestampPattern)

            is MessageStatus.Sent -> TimestampFormatter.format(status.timestamp, timestampPattern)
            is MessageStatus.SeenStatus ->
                TimestampFormatter.format(status.timestamp, timestampPattern)

            is MessageStatus.FailedToDeliverStatus ->
                TimestampFormatter.format(status.timestamp, timestampPattern)

            // Sending and DefaultProvider states have no timestamp, so the text is cleared.
            DefaultProvider -> null
            MessageStatus.SendingStatus -> null
        }
    }

    /**
     * binds the necessary views to the status of the message
     *
     * @param status
     */
    protected fun bindStatus(pending: Boolean, status: MessageStatus) {
        val binding = viewHolder as? DetailedMessageBinding ?: return

        val invisibleViews: MutableList<View> = mutableListOf()
        val visibleViews: MutableList<View> = mutableListOf()

        val isDelivered = status is MessageStatus.DeliveredStatus
        // The destructured pair gives the shared text, used both as the label and as the icon's
        // content description, plus an optional drawable resource.
        val (statusText, drawableRes) = when (status) {
            is MessageStatus.DeliveredStatus -> Pair(
                binding.string(R.string.dixa_message_state_delivered),
                R.drawable.ic_dixa_message_status_delivered
            )

            DefaultProvider -> Pair(
                binding.string(R.string.dixa_message_state_failed_to_send),
                R.drawable.ic_dixa_message_status_failed
            )

            is MessageStatus.FailedToDeliverStatus -> Pair(
                binding.string(R.string.dixa_message_state_failed_to_deliver),
                R.drawable.ic_dixa_message_status_failed
            )

            is MessageStatus.Sent -> Pair(
                binding.string(R.string.dixa_message_state_sent),
                R.drawable.ic_dixa_message_status_sent
            )

            is MessageStatus.SeenStatus -> Pair(
                binding.string(R.string.dixa_message_state_seen),
                R.drawable.ic_dixa_message_status_seen
            )

            // SendingStatus has no icon; the null resource yields a null drawable, which clears
            // the image.
            MessageStatus.SendingStatus ->
                Pair(binding.string(R.string.dixa_message_state_sending), null)
        }

        val drawable = drawableRes?.let { binding.drawable(it) }
        binding.messageSendingStatusImage.apply {
            setImageDrawable(drawable)
            contentDescription = statusText
        }
        binding.messageSendingStatusText.text = statusText

        val messageSendingStatusImage = binding.messageSendingStatusImage
        val messageSendingProgress = binding.messageSendingProgressIndicator
        // Example: a collapsed, non-pending Sent message gets pending false from bindViews, so
        // both icon and progress are hidden; a collapsed DefaultProvider message gets pending
        // true, so the icon shows and the progress hides.
        if (pending) {
            when {
                isDelivered || status == DefaultProvider ||
                        status is MessageStatus.FailedToDeliverStatus ||
                        status is MessageStatus.Sent || status is MessageStatus.SeenStatus -> {
                    invisibleViews.add(messageSendingProgress)
                    visibleViews.add(messageSendingStatusImage)
                }

                status == MessageStatus.SendingStatus -> {
                    visibleViews.add(messageSendingProgress)
                    invisibleViews.add(messageSendingStatusImage)
                }
            }
        } else {
            invisibleViews.add(messageSendingStatusImage)
            invisibleViews.add(messageSendingProgress)
        }

        visibleViews.forEach { it.show() }
        invisibleViews.forEach { it.invisibleOrGone(false) }
    }

    /**
     * Whether the status views are shown: only when expanded and the message was sent, delivered
     * or failed to deliver.
     */
    protected fun shouldShowStatus(isExpanded: Boolean): Boolean {
        // Only Sent, DeliveredStatus and FailedToDeliverStatus count; SeenStatus, SendingStatus
        // and DefaultProvider always give false.
        val shouldShowStatus = status is MessageStatus.Sent ||
                status is MessageStatus.DeliveredStatus ||
                status is MessageStatus.FailedToDeliverStatus
        return isExpanded && shouldShowStatus
    }

    private fun DetailedMessageBinding.applyTopMargin(margin: Int) {
        // The cast throws if the container is not a direct child of a ConstraintLayout;
        // reassigning layoutParams makes the view lay out again with the new margins.
        container.layoutParams = (container.layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = margin
            // The bottom margin is 70 percent of the top, truncated: a margin of 20 gives top 20
            // and bottom 14.
            it.bottomMargin = (margin * 0.7f).toInt()
        }
    }
}
