/*
 * Shows the cropped photo and lets the user place emoji stickers on it. Each sticker pops in over
 * one of four placeholder spots and can then be dragged, pinch-scaled or removed with a double
 * tap. onCreateView inflates the layout and checks every required child before it builds the
 * binding. onActivityCreated fills in the photo and starts observing the selected emoji from the
 * activity's view model, and onViewCreated posts four RepeatTask jobs 100 ms apart. The binding
 * must be assigned in onCreateView before the other callbacks read it. Each sticker keeps its drag
 * and scale state in locals captured by its own listeners, so stickers never share gesture state.
 */
package com.belretec.messenger.support

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.BestCropingActivity
import com.belretec.messenger.support.AddEmojiBinding as LayoutBinding2

/**
 * Requires its host to be a BestCropingActivity, because both the photo and the selected emoji
 * come from that activity's view model; any other host fails the cast.
 */
class AddEmojiFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null bitmap leaves the footer image empty.
        val bitmap: Bitmap? = (requireActivity() as BestCropingActivity).viewModel.croppedBitmap
        (binding.footerView as ImageView).setImageBitmap(bitmap)
        val selectedEmoji = (requireActivity() as BestCropingActivity).viewModel.selectedEmoji
        val owner = viewLifecycleOwner
        // Passing the view lifecycle owner ties this observation to the fragment's view rather
        // than to the fragment itself.
        val action = ObserverAction(8, this)
        selectedEmoji.observe(owner, ObserverAdapter(0, action))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container.
        val view = inflater.inflate(R.layout.fragment_add_emoji, container, false)
        // id of the child currently looked up, reported when it is missing
        var id = R.id.emoji1Reference
        // Each lookup sets id first, so when a child is missing the exception names exactly that
        // ID; the holders, the test text and the toolbar are only checked for presence and are not
        // kept in the binding.
        val emoji1Reference = ViewFinder.findChildViewById(view, R.id.emoji1Reference) as ImageView?
        if (emoji1Reference != null) {
            id = R.id.emoji2Reference
            val emoji2Reference = ViewFinder.findChildViewById(view, R.id.emoji2Reference) as ImageView?
            if (emoji2Reference != null) {
                id = R.id.emoji3Reference
                val emoji3Reference = ViewFinder.findChildViewById(view, R.id.emoji3Reference) as ImageView?
                if (emoji3Reference != null) {
                    id = R.id.emoji4Reference
                    val emoji4Reference = ViewFinder.findChildViewById(view, R.id.emoji4Reference) as ImageView?
                    if (emoji4Reference != null) {
                        id = R.id.emojiHolder
                        if ((ViewFinder.findChildViewById(view, R.id.emojiHolder) as RelativeLayout?) != null) {
                            id = R.id.emojiHolder1
                            if ((ViewFinder.findChildViewById(view, R.id.emojiHolder1) as RelativeLayout?) != null) {
                                id = R.id.emojiHolder2
                                if ((ViewFinder.findChildViewById(view, R.id.emojiHolder2) as RelativeLayout?) != null) {
                                    id = R.id.emojiHolder3
                                    if ((ViewFinder.findChildViewById(view, R.id.emojiHolder3) as RelativeLayout?) != null) {
                                        id = R.id.emojiHolder4
                                        if ((ViewFinder.findChildViewById(view, R.id.emojiHolder4) as RelativeLayout?) != null) {
                                            id = R.id.pickedPhoto
                                            val pickedPhoto = ViewFinder.findChildViewById(view, R.id.pickedPhoto) as ImageView?
                                            if (pickedPhoto != null) {
                                                // The root must itself be a RelativeLayout, and it
                                                // is passed twice: as the root and as the last
                                                // binding view.
                                                val layout = view as RelativeLayout
                                                id = R.id.test
                                                if ((ViewFinder.findChildViewById(view, R.id.test) as TextView?) != null) {
                                                    id = R.id.toolbarHolder
                                                    if ((ViewFinder.findChildViewById(view, R.id.toolbarHolder) as LinearLayout?) != null) {
                                                        binding = LayoutBinding2(
                                                            layout,
                                                            emoji1Reference,
                                                            emoji2Reference,
                                                            emoji3Reference,
                                                            emoji4Reference,
                                                            pickedPhoto,
                                                            layout
                                                        )
                                                        return layout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached when any lookup returns null; for example, a missing emojiHolder3 reports that
        // resource's name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Four jobs with indices 0 to 3 run after 100, 200, 300 and 400 ms on a Handler bound to
        // the current thread's looper.
        Handler().postDelayed(RepeatTask(this, 0), 100)
        Handler().postDelayed(RepeatTask(this, 1), 200)
        Handler().postDelayed(RepeatTask(this, 2), 300)
        Handler().postDelayed(RepeatTask(this, 3), 400)
    }

    /**
     * Adds one sticker over a placeholder: index 2, 3 or 4 picks that emoji and spot, while 1 or
     * any other value falls back to emoji1 on imageView.
     */
    fun animateEmoji(index: Int){

        val views = binding
        val image = ImageView(requireContext())

        var resource: Int = R.drawable.emoji1
        var viewPlace: View = views.imageView as ImageView

        when(index) {
            4 -> {
                resource = R.drawable.emoji4
                viewPlace = views.actionView as ImageView
            }
            3 -> {
                resource = R.drawable.emoji3
                viewPlace = views.bodyView as ImageView
            }
            2 -> {
                resource = R.drawable.emoji2
                viewPlace = views.headerView as ImageView
            }
            1 -> {
                resource = R.drawable.emoji1
                viewPlace = views.imageView as ImageView
            }
        }

        var rext = Rect()
        // The drawing rect is in the placeholder's own coordinates; offsetting it into the
        // container's coordinates gives the top-left used as margins, so a spot at left 40 and top
        // 120 inside the container yields margins 40 and 120.
        viewPlace.getDrawingRect(rext)

        val container: ViewGroup = views.root as RelativeLayout
        container.offsetDescendantRectToMyCoords(viewPlace, rext)

        val actualY = rext.top
        val actualX = rext.left
        image.setImageResource(resource)

       val lLayout = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            lLayout.setMargins(actualX, actualY, 0, 0)

        // Width and height are copied from the placeholder so the sticker starts exactly over it;
        // a placeholder that has not been laid out yet gives 0 for both.
        lLayout.height = viewPlace.height
        lLayout.width = viewPlace.width
        image.layoutParams = lLayout

        // Starting at scale 0 makes the animation to 1 grow the sticker from its centre.
        image.scaleX = 0f
        image.scaleY = 0f

        container.addView(image)

        image.animate()
            .scaleX(1f)
            .scaleY(1f)
            .start()

        // Per-sticker gesture state for the listeners below; the start position holds the finger's
        // offset from the sticker's corner.
        var addEmojiStartPositionX = 0f
        var addEmojiStartPositionY = 0f
        var isScaling = false
        var scale = 1f

        val mGestureListener = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap removes only this sticker from the container.
                container.removeView(image)
                return super.onDoubleTap(e)
            }
        })
        val mScaleGesture = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Scale builds up across pinch events and is clamped to the range 0.1 to 5; for
                // example, 4 times a factor of 1.5 gives 6, which is held at 5.
                scale *= detector.scaleFactor
                scale = 0.1f.coerceAtLeast(scale.coerceAtMost(5.0f))

                image.scaleX = scale
                image.scaleY = scale

                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // While isScaling is true, dragging is blocked.
                isScaling = true
                return super.onScaleBegin(detector)
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                isScaling = false
                super.onScaleEnd(detector)
            }
        })
        image.setOnTouchListener { v, event ->
            // item movement
            image.requestLayout()
            // Both detectors see every event before the drag logic runs, and returning true keeps
            // this sticker receiving the rest of the gesture.
            mScaleGesture.onTouchEvent(event)
            mGestureListener.onTouchEvent(event)

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the pointer's offset from the sticker's position in raw screen
                    // coordinates, so later moves keep the same grab point.
                    addEmojiStartPositionX = event.rawX - image.x
                    addEmojiStartPositionY = event.rawY - image.y

                }
                MotionEvent.ACTION_MOVE -> {

                    // Only single-finger moves made outside a pinch drag the sticker.
                    if (!isScaling && event.pointerCount == 1) {
                        val paddingTop = v.rootView.paddingTop
                        // The limits use the unscaled view size and subtract the root's top
                        // padding from the height; for example, a parent 1000 wide and a sticker
                        // 200 wide allow x from 0 to 800.
                        val maxYaxis = (v.parent as ViewGroup).height - image.height - paddingTop
                        val maxXaxis = (v.parent as ViewGroup).width - image.width

                        val x1 = event.rawX - addEmojiStartPositionX
                        val y1 = event.rawY - addEmojiStartPositionY

                        // coerceAtLeast runs last, so when the sticker is larger than the parent
                        // and the limit is negative, the position ends up at 0.
                        image.x = x1.coerceAtMost(maxXaxis.toFloat()).coerceAtLeast(0F)
                        image.y = y1.coerceAtMost(maxYaxis.toFloat()).coerceAtLeast(0F)
                    }
                }
                MotionEvent.ACTION_UP -> {
                }
            }
            true
        }
    }
}
