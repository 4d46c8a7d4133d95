/*
 * Draws an agent avatar: an initial and a masked photo in the center, a gradient ring behind them
 * and a status icon, all found in an inflated child layout. The bind methods set the initial, tint
 * a placeholder by the name's hash and load a photo with Glide, from a resource id or a URL.
 * setColors and reset drive applyState, which remembers the last state, shows or hides the ring
 * and status icon, and pads the photo so it sits inside the ring. The binding is built during
 * construction, so every looked-up view must exist in the layout.
 */
package com.belretec.messenger.ui.customview.agentphoto

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.belretec.messenger.support.AssignedViewState
import com.belretec.messenger.support.AvatarColors
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Transformation
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.MaskTransform
import com.belretec.messenger.support.AgentPhotoLayoutBinding as MultiLayoutBinding
import com.belretec.messenger.support.PhotoRequestListener
import com.belretec.messenger.support.SimpleViewState
import com.belretec.messenger.support.UnassignedViewState
import com.belretec.messenger.support.AgentPhotoViewState as ViewState
import android.graphics.Bitmap
import androidx.core.widget.ImageViewCompat
import com.belretec.messenger.support.dp
import com.belretec.messenger.support.setInvisibleOrGone
import com.belretec.messenger.support.show
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlin.math.absoluteValue

class AgentPhotoView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Starts as IDLE, so a first reset() does nothing, because applyState skips a state equal to
     * the current one.
     */
    private var state: ViewState = SimpleViewState.IDLE

    /**
     * Inflates without attaching and then adds the root itself, so the layout is already a child
     * of this view before the lookups run.
     */
    private val binding: MultiLayoutBinding = let {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dixa_agent_photo_layout, this, false)
        addView(view)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.imageViewAgentGradientBackground
        // Each lookup runs only when the previous one succeeded, so missingId always names the
        // first view that was not found.
        val gradientBackground = ViewBindings.findChildViewById<View>(view, R.id.imageViewAgentGradientBackground) as ImageView?
        if (gradientBackground != null) {
            missingId = R.id.imageViewAgentPhoto
            val container = ViewBindings.findChildViewById<View>(view, R.id.imageViewAgentPhoto) as ImageView?
            if (container != null) {
                missingId = R.id.imageViewAgentStatusBackground
                val statusIcon = ViewBindings.findChildViewById<View>(view, R.id.imageViewAgentStatusBackground) as ImageView?
                if (statusIcon != null) {
                    missingId = R.id.textViewAgentInitial
                    val initials = ViewBindings.findChildViewById<View>(view, R.id.textViewAgentInitial) as TextView?
                    if (initials != null) {
                        return@let MultiLayoutBinding(
                            view as ConstraintLayout,
                            gradientBackground,
                            container,
                            statusIcon,
                            initials,
                            20
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The exception names that view's
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Loaded on first use by colorForName, not during construction.
     */
    private val avatarColors: List<Int> by lazy(AvatarColors.INITIALIZER)

    private val agentPhotoMask: MaskTransform = MaskTransform(R.drawable.ic_dixa_agent_photo_mask)

    private val unassignedPhotoMask: MaskTransform =
        MaskTransform(R.drawable.ic_dixa_unassigned_agent_photo_mask)

    /**
     * Uses a fixed initial text size of 12 and loads a drawable resource instead of a URL. The
     * listener gets 1 here and 0 in bindInitials.
     */
    fun bindAgentPhoto(name: String, photoRes: Int?) {
        setInitialText(12, name)
        loadPhotoResource(
            photoRes = photoRes,
            view = binding.container as ImageView,
            placeholderRes = R.drawable.ic_dixa_agent_photo_mask,
            tintColor = colorForName(name),
            maskTransform = agentPhotoMask
        )
    }

    fun bindInitials(name: String, textSize: Int, avatarUrl: String?) {
        setInitialText(textSize, name)
        loadPhoto(
            photoUrl = avatarUrl,
            view = binding.container as ImageView,
            placeholderRes = R.drawable.ic_dixa_agent_photo_mask,
            tintColor = colorForName(name),
            maskTransform = agentPhotoMask
        )
    }

    /** Shows the agent's gradient ring in [colors]. */
    fun setColors(colors: AvatarColors) {
        // An equal state is ignored by applyState, so repeating the same colors does not reload
        // the ring.
        applyState(AssignedViewState(colors.start, colors.end))
    }

    fun reset() {
        applyState(SimpleViewState.IDLE)
    }

    /**
     * Picks an entry by the name's hash modulo lastIndex. With five colors, lastIndex is 4, so a
     * hash of 23 gives index 3. If the computed index is negative or out of range, getOrNull
     * returns null and the first color is used.
     */
    private fun colorForName(name: String): Int {
        val avatarColors = avatarColors
        return avatarColors.getOrNull(
            index = (name.hashCode().absoluteValue % avatarColors.lastIndex)
        ) ?: avatarColors.first()
    }

    private fun setInitialText(textSize: Int, name: String) {
        val initials = binding.initials as TextView
        // take(1) keeps just the first character and does not throw on an empty name.
        initials.text = name.take(1)
        // TextView's Float text size setter reads the value in sp.
        initials.textSize = textSize.toFloat()
        initials.visibility = View.VISIBLE
    }

    private fun applyState(viewState: ViewState) {
        // Skipping an equal state avoids reloading the gradient with Glide on repeated calls. The
        // new state is stored before the branches run, so it is recorded even when the else branch
        // returns.
        if (state == viewState) return

        state = viewState
        when (viewState) {
            SimpleViewState.IDLE -> {
                (binding.gradientBackground as ImageView).setInvisibleOrGone(false)
                (binding.statusIcon as ImageView).setInvisibleOrGone(false)
                // The padding insets the photo: none when idle, 2.dp inside a gradient ring, and
                // 4.dp when the status icon is shown.
                setStatusPadding(0.dp)
            }

            is UnassignedViewState -> {
                loadGradientPhoto(
                    start = viewState.colorStart,
                    end = viewState.colorEnd,
                    transform = unassignedPhotoMask
                )
                (binding.gradientBackground as ImageView).show()
                setStatusPadding(2.dp)
            }

            SimpleViewState.FAILED -> {
                (binding.gradientBackground as ImageView).setInvisibleOrGone(false)
                (binding.statusIcon as ImageView).show()
                setStatusPadding(4.dp)
            }

            SimpleViewState.LOADING -> {
                (binding.gradientBackground as ImageView).setInvisibleOrGone(false)
                (binding.statusIcon as ImageView).apply {
                    // Tints the status icon orange before showing it. The FAILED branch shows the
                    // icon without setting a tint, so it keeps whatever tint was applied last.
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dixa_orange))
                    )
                    show()
                }
                setStatusPadding(4.dp)
            }

            is AssignedViewState -> {
                loadGradientPhoto(
                    start = viewState.colorStart,
                    end = viewState.colorEnd,
                    transform = agentPhotoMask
                )
                (binding.gradientBackground as ImageView).show()
                setStatusPadding(2.dp)
            }

            else -> return
        }
    }

    private fun loadPhotoResource(photoRes: Int?, view: ImageView, placeholderRes: Int, tintColor: Int, maskTransform: Transformation<Bitmap>) {
        val placeholder = ContextCompat.getDrawable(context, placeholderRes)?.apply {
            // tintColor is passed to ContextCompat.getColor, so it is read as a color resource id.
            // If the drawable cannot be resolved, the placeholder is null.
            setTint(ContextCompat.getColor(context, tintColor))
        }
        // into(view) replaces any earlier Glide request on the same ImageView, so rebinding
        // cancels a photo still loading.
        Glide.with(context)
            .load(photoRes)
            .transform(maskTransform)
            .placeholder(placeholder)
            .listener(PhotoRequestListener(this, 1))
            .into(view)
    }

    private fun loadPhoto(photoUrl: String?, view: ImageView, placeholderRes: Int, tintColor: Int, maskTransform: Transformation<Bitmap>) {
        val placeholder = ContextCompat.getDrawable(context, placeholderRes)?.apply {
            setTint(ContextCompat.getColor(context, tintColor))
        }
        Glide.with(context)
            .load(photoUrl)
            .transform(maskTransform)
            .placeholder(placeholder)
            .listener(PhotoRequestListener(this, 0))
            .into(view)
    }

    /**
     * Renders the two colors as a top-left to bottom-right gradient at a fixed 52.dp square, then
     * shapes it with the mask. dontAnimate stops Glide from cross-fading when the ring changes.
     */
    private fun loadGradientPhoto(start: Int, end: Int, transform: Transformation<Bitmap>) {
        Glide.with(context)
            .load(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                orientation = GradientDrawable.Orientation.TL_BR
                colors = intArrayOf(start, end)
            })
            .override(52.dp, 52.dp)
            .transform(transform)
            .dontAnimate()
            .into(binding.gradientBackground as ImageView)
    }

    /**
     * Applies the same value on all four sides of the photo view.
     */
    private fun setStatusPadding(padding: Int) {
        (binding.container as ImageView).setPadding(padding, padding, padding, padding)
    }
}
