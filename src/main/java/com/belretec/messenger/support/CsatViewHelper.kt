/*
 * Holds stateless helpers for a comment panel and for checking camera lens facings. The comment
 * helpers switch groups of views through ViewNotificationHelper, while the camera helpers read
 * facings from ReceiverSet and CameraRepository and report through ViewBindingUtils logging.
 */
package com.belretec.messenger.support

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R

object CsatViewHelper {
    /**
     * Shows or hides the card, input and both buttons together; when showing, it focuses the input
     * and requests the soft keyboard for it, skipping that request if the input has no context.
     */
    fun showCommentInput(binding: AddCommentBinding, showCommentInput: Boolean) {
        ViewNotificationHelper.setVisible(binding.commentCard as MaterialCardView, showCommentInput)
        val commentInput = binding.commentInput as EditText
        ViewNotificationHelper.setVisible(commentInput, showCommentInput)
        ViewNotificationHelper.setVisible(binding.submitButton as Button, showCommentInput)
        ViewNotificationHelper.setVisible(binding.cancelButton as Button, showCommentInput)
        if (showCommentInput) {
            commentInput.requestFocus()
            commentInput.context?.let { context ->
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(commentInput, 1)
            }
        }
    }

    /**
     * Rotates the arrow 180 degrees and swaps the label between the hide and see strings; onShow
     * runs only when show is true, and a null onShow is ignored.
     */
    fun toggleComment(binding: AddCommentBinding, show: Boolean, onShow: Function0<Unit>?) {
        ViewNotificationHelper.setVisible(binding.commentText as TextView, show)
        ViewNotificationHelper.setVisible(binding.commentDivider, show)
        (binding.toggleArrow as ImageView).rotation = if (show) 180.0f else 0.0f
        (binding.toggleCommentText as TextView).setText(
            if (show) R.string.dixa_csat_hide_comment else R.string.dixa_csat_see_comment
        )
        if (show) {
            onShow?.invoke()
        }
    }

    /**
     * Returns the union of facings across all infos, or null as soon as any info reports none; an
     * empty input gives an empty set, not null.
     */
    fun unionOfSets(cameraInfos: Iterable<ReceiverSet>): HashSet<Any>? {
        val hashSet = HashSet<Any>()
        for (cameraInfo in cameraInfos) {
            val availableCameraLensFacingSet = cameraInfo.availableLensFacings() ?: return null
            hashSet.addAll(availableCameraLensFacingSet)
        }
        return hashSet
    }

    @Throws(CameraValidationException::class)
    fun verifyCameraLensFacing(
        context: Context,
        cameraInfos: CameraRepository,
        selector: LensFacingSelector?,
    ) {
        // A null selector checks every facing; a selector with no facing, or one throwing
        // IllegalStateException, makes the method return without checking.
        val lensFacing: Int? = if (selector != null) {
            try {
                val value = selector.lensFacing()
                if (value == null) {
                    ViewBindingUtils.info("CameraValidator", "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing.")
                    return
                }
                value
            } catch (e: IllegalStateException) {
                ViewBindingUtils.warn("CameraValidator", "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.", e)
                return
            }
        } else {
            null
        }
        ViewBindingUtils.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: " + lensFacing)
        val packageManager = context.packageManager
        try {
            // Example: lensFacing 0 skips this block and only reaches the front check below, while
            // a null selector runs both checks.
            if (packageManager.hasSystemFeature("android.hardware.camera") && (selector == null || lensFacing == 1)) {
                val cameras = LensFacingSelector.BACK_CAMERA.filter(cameraInfos.availableCameras()).iterator()
                if (!cameras.hasNext()) {
                    throw IllegalArgumentException("No available camera can be found")
                }
                // The camera is not used; only its existence matters, and an empty filter result
                // throws into the catch below.
                cameras.next()
            }
            if (packageManager.hasSystemFeature("android.hardware.camera.front") && (selector == null || lensFacing == 0)) {
                val cameras2 = LensFacingSelector.FRONT_CAMERA.filter(cameraInfos.availableCameras()).iterator()
                if (!cameras2.hasNext()) {
                    throw IllegalArgumentException("No available camera can be found")
                }
                cameras2.next()
            }
        } catch (e: IllegalArgumentException) {
            val availableCameraInfos = cameraInfos.availableCameras()
            ViewBindingUtils.error("CameraValidator", "Camera LensFacing verification failed, existing cameras: ${availableCameraInfos}")
            throw CameraValidationException("Expected camera missing from device.", e)
        }
    }
}
