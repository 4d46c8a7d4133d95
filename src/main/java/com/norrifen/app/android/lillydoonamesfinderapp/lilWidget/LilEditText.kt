/*
 * Wraps a Material text field with an error line and an optional end icon in one view configured
 * from XML attributes. init inflates the layout, reads the styled attributes and applies them in a
 * fixed order where later settings overwrite earlier ones. It then attaches focus, text-change and
 * end-icon listeners that receive this view. showError and hideError toggle the error line, and
 * text, setText and editTextView give callers access to the inner field.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belretec.messenger.support.LilWidgetStyleables
import com.belretec.messenger.support.LilEditTextFocusListener
import com.belretec.messenger.support.LilEditTextWatcher
import com.belretec.messenger.support.LilEditTextEndIconClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class LilEditText(context: Context, attrs: AttributeSet) :  LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val textInputLayout: TextInputLayout
    private lateinit var editText: TextInputEditText
    private val errorText: TextView
    private val errorContainer: View
    private val endIcon: ImageView
    var enable: Boolean = true
    var textChangeListener: ((String) -> Unit)? = null
    // The date picked for this field (the due-date calculator sets it; its date picker calls it).
    var onDateSelectedListener: ((java.util.Date) -> Unit)? = null
    var validator: Function2<Boolean, String, Unit>? = null
    /**
     * Settable from outside only through setOnDrawableEndClickListener.
     */
    var onDrawableEndClickListener: Function0<Unit>? = null
        private set
    /**
     * The setter only swaps the reference used by text, setText and the getter; it neither places
     * the new field in the layout nor moves the listeners from init onto it.
     */
    var editTextView: TextInputEditText
        get() = editText
        set(value) {
            editText = value
        }
    

    init {

        inflate(context, R.layout.lil_edit_text, this)
        textInputLayout = findViewById(R.id.textHolder)
        editText = findViewById(R.id.text)
        errorText = findViewById(R.id.errorText)
        errorContainer = findViewById(R.id.errorBack)
        endIcon = findViewById(R.id.iv_end)
        val styledAttributes =
            context.obtainStyledAttributes(
                attrs,
                LilWidgetStyleables.LilEditText
            )

        var hint = styledAttributes.getString(8)
        if(hint == null)
        {
            hint = styledAttributes.getString(0)
        }
        val isMobile = styledAttributes.getBoolean(9,false)
        val isPassword = styledAttributes.getBoolean(10,false)
        // -1 is the default returned for a missing attribute and marks it as unset below; an
        // attribute actually set to -1 is therefore ignored too.
        val nextField = styledAttributes.getInt(5, -1)
        val inputType = styledAttributes.getInt(3, -1)
        val maxLines = styledAttributes.getInt(1, -1)
        val imeAction = styledAttributes.getInt(4, -1)
        val drawable = styledAttributes.getDrawable(
            6
        )
        /*
        Setting the received attributes to the appropriate views
         */

        // Set hint for the textInputLayout
        textInputLayout.hint = hint

        if (maxLines != -1)
            editText.setMaxLines(maxLines)

        if (inputType != -1) {
            editText.inputType = inputType
        }

        if (imeAction != -1) {
            editText.setImeOptions(imeAction)
        }

        /*
        Setting other variables whose attributes were specified
         */

        if (isMobile) {
            // Applied after the inputType attribute, so the mobile flag overrides it; the password
            // flag below overrides both.
            editText.inputType = (InputType.TYPE_CLASS_NUMBER)
        }

        if (drawable != null) {
            // Setting custom drawable to the end
            endIcon.setImageDrawable(drawable)
            endIcon.visibility= View.VISIBLE
            // The end icon becomes clickable only here, when the attribute supplies a drawable;
            // setDrawableEnd does not add a listener.
            endIcon.setOnClickListener(
                LilEditTextEndIconClickListener(23, this)
            )

        }

        if (isPassword) {
            // Setting input type of password
            editText.inputType = (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
        }



        // Because this runs after the imeAction attribute, a next field replaces that action with
        // IME_ACTION_NEXT and uses the value as the view id to focus next.
        if (nextField != -1) {
            // Moving focus to the given view on the next action
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            editText.setNextFocusForwardId(nextField)
        }

        // Assigning replaces any focus listener the field had before.
        this.editText.onFocusChangeListener = LilEditTextFocusListener(0, this)

        editText.addTextChangedListener(
            LilEditTextWatcher(
                7,
                this
            )
        )

        invalidate()

        // Recycled only after the last attribute read; the TypedArray must not be used after this.
        styledAttributes.recycle()
    }


    val text: String
        get() {
            return editText.text.toString()
        }

    /**
     * The error text shrinks to nothing with an animation while its container turns INVISIBLE at
     * once, so it keeps its space and the layout does not shift.
     */
    fun hideError() {
        errorText
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .start()
        errorContainer
            .visibility = View.INVISIBLE
    }

    fun showError(msg: String?) {
        // A null message is treated as a request to hide the error.
        if (msg == null) {
            hideError()
            return
        }

        errorText
            .setText(msg)

        errorText
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .start()
        errorContainer
            .visibility = View.VISIBLE
    }

    fun setDrawableEnd(drawable: Drawable?) {
        // A null drawable removes the icon with GONE, unlike the error row, which only becomes
        // INVISIBLE.
        endIcon.visibility = if (drawable != null) View.VISIBLE else View.GONE
        endIcon.setImageDrawable(drawable)
    }

    fun setOnDrawableEndClickListener(onClick: Function0<Unit>) {
        onDrawableEndClickListener = onClick
    }

    fun setText(inputText: String?) {
        editText.setText(inputText)
    }

}
