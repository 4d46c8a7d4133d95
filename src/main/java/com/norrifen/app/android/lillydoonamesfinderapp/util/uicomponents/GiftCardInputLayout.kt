/*
 * A compound view that inflates a promo-code layout into itself and gathers its children into a
 * binding. Construction fails with a message naming the first required child that is missing. The
 * hint is read from the first XML attribute. Callers drive the view through a submit listener, an
 * error toggle and three properties that push their values straight into the bound views.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.ContextCompat
import com.belretec.messenger.ofs.GiftCardInputLayoutStyleable
import com.belretec.messenger.ofs.GiftCardSubmitClickListener
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.ofs.ViewPromoInputLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class GiftCardInputLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ViewPromoInputLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_promo_input_layout, this)

        // Look up the inflated views; the first one missing is reported
        var missingId = R.id.btn_submit
        var views: ViewPromoInputLayoutBinding? = null
        val submitButton = ViewBindings.findChildViewById<View>(this, R.id.btn_submit) as ImageView?
        if (submitButton != null) {
            missingId = R.id.lyt_promo_code
            // lyt_promo_code is only checked for presence and is not stored in the binding.
            if ((ViewBindings.findChildViewById<View>(this, R.id.lyt_promo_code) as RelativeLayout?) != null) {
                missingId = R.id.promoCodeStatusText
                val statusText = ViewBindings.findChildViewById<View>(this, R.id.promoCodeStatusText) as TextView?
                if (statusText != null) {
                    missingId = R.id.promocodeImput
                    val codeInput = ViewBindings.findChildViewById<View>(this, R.id.promocodeImput) as TextInputEditText?
                    if (codeInput != null) {
                        missingId = R.id.promocodeInputLyt
                        val inputLayout = ViewBindings.findChildViewById<View>(this, R.id.promocodeInputLyt) as TextInputLayout?
                        if (inputLayout != null) {
                            missingId = R.id.viewError
                            val errorView: View? = ViewBindings.findChildViewById<View>(this, R.id.viewError)
                            if (errorView != null) {
                                views = ViewPromoInputLayoutBinding(this, submitButton, statusText, codeInput, inputLayout, errorView)
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_submit and lyt_promo_code exist but promoCodeStatusText does not,
        // missingId is promoCodeStatusText and the exception names that resource.
        binding = views ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )

        // Load attributes from xml
        val typedArray = context.obtainStyledAttributes(attrs, GiftCardInputLayoutStyleable.attributes)
        // Index 0 is the first entry of GiftCardInputLayoutStyleable.attributes. If that attribute
        // is absent from the XML, getString returns null and the hint is cleared.
        binding.promocodeInputLyt.hint = typedArray.getString(0)
        // The TypedArray must be recycled after the read and must not be used afterwards.
        typedArray.recycle()
    }

    fun setOnSubmitListener(submitListener: (String) -> Unit) {
        binding.btnSubmit.setOnClickListener(GiftCardSubmitClickListener(submitListener, 11, this))
    }

    fun setError(isError: Boolean) {
        // GONE removes the error view from the layout entirely instead of just hiding it. The
        // status text color switches between the snackBarError and snackBarSuccess resources in
        // step.
        binding.viewError.visibility = if (isError) View.VISIBLE else View.GONE
        binding.promoCodeStatusText.setTextColor(
            ContextCompat.getColor(context,
                if (isError) R.color.snackBarError else R.color.snackBarSuccess
            )
        )


    }

    /**
     * The getter returns the last value assigned here, not text the user has typed into
     * promocodeImput since then.
     */
    var promoCode: String? = null
        set(value) {
            field = value
            binding.promocodeImput.setText(value)
        }

    var promoCodeStatusText: String? = null
        set(value) {
            field = value
            binding.promoCodeStatusText.text = value
            // Only null hides the status text; an empty string keeps it visible.
            binding.promoCodeStatusText.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    /**
     * The initial true is not pushed to the views, because an initializer does not call the
     * setter. The views change only on the first assignment.
     */
    var enable: Boolean = true
        set(value) {
            field = value
            binding.btnSubmit.isEnabled = enable
            binding.promocodeInputLyt.isEnabled = enable
            binding.promocodeImput.isEnabled = enable
        }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
